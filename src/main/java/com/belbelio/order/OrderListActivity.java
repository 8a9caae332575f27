/*
 * Hosts three order-list pages in a ViewPager, one OrderListFragment each for state_type 1, 2 and
 * 3, with three text tabs above them. A tab click moves the pager to page 0, 1 or 2, and the
 * page-change listener restyles the tabs so the selected one gets the selected color and
 * background while the other two turn white. initView sets the tab texts, builds the fragments and
 * adapter, then styles the first tab as selected by hand.
 */
package com.belbelio.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.belbelio.order.databinding.ActivityOrderListBinding;
import com.dalbenix.base.adapter.BasePagerAdapter;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.ui.base.BaseActivity;
import com.dalbenix.base.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity<ActivityOrderListBinding> implements View.OnClickListener {

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        getTitleBar().setTitle(R.string.order_list);
        initStateType();
        // Page order fixes the mapping: page 0 is state_type 1, page 1 is state_type 2 and page 2
        // is state_type 3, matching the tab order used in onClick and onPageSelected.
        List<BaseFragment> orderListFragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("state_type", 1);
        orderListFragments.add(OrderListFragment.newInstance(bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putInt("state_type", 2);
        orderListFragments.add(OrderListFragment.newInstance(bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state_type", 3);
        orderListFragments.add(OrderListFragment.newInstance(bundle2));
        // The activity's support fragment manager holds the three page fragments.
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), orderListFragments);
        dataBinding.nsvDepotOrderListContainer.setAdapter(basePagerAdapter);
        dataBinding.atvOrderState1.setOnClickListener(this);
        dataBinding.atvOrderState2.setOnClickListener(this);
        dataBinding.atvOrderState3.setOnClickListener(this);
        // The page-change listener is added only further down, so this call cannot restyle the
        // tabs; the styling that follows sets the starting state by hand and must match case 0.
        dataBinding.nsvDepotOrderListContainer.setCurrentItem(0);
        dataBinding.atvOrderState1.setTextColor(getResources().getColor(R.color.order_submit_selected));
        dataBinding.atvOrderState1.setBackgroundResource(R.drawable.bg_depot_type_selected);
        dataBinding.atvOrderState2.setTextColor(getResources().getColor(R.color.order_submit_unselected));
        dataBinding.atvOrderState2.setBackgroundColor(Color.WHITE);
        dataBinding.atvOrderState3.setTextColor(getResources().getColor(R.color.order_submit_unselected));
        dataBinding.atvOrderState3.setBackgroundColor(Color.WHITE);
        dataBinding.nsvDepotOrderListContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab is styled as selected; each case resets the other two to white
                // so an earlier selection leaves no trace.
                switch (position) {
                    case 0:
                    // Any position other than 1 or 2 is styled like the first page.
                    default:
                        dataBinding.atvOrderState1.setTextColor(getResources().getColor(R.color.order_submit_selected));
                        dataBinding.atvOrderState1.setBackgroundResource(R.drawable.bg_depot_type_selected);
                        dataBinding.atvOrderState2.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvOrderState2.setBackgroundColor(Color.WHITE);
                        dataBinding.atvOrderState3.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvOrderState3.setBackgroundColor(Color.WHITE);
                        break;
                    case 1:
                        dataBinding.atvOrderState1.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvOrderState1.setBackgroundColor(Color.WHITE);
                        dataBinding.atvOrderState2.setTextColor(getResources().getColor(R.color.order_submit_selected));
                        dataBinding.atvOrderState2.setBackgroundResource(R.drawable.bg_depot_type_selected);
                        dataBinding.atvOrderState3.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvOrderState3.setBackgroundColor(Color.WHITE);
                        break;
                    case 2:
                        dataBinding.atvOrderState1.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvOrderState1.setBackgroundColor(Color.WHITE);
                        dataBinding.atvOrderState2.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvOrderState2.setBackgroundColor(Color.WHITE);
                        dataBinding.atvOrderState3.setTextColor(getResources().getColor(R.color.order_submit_selected));
                        dataBinding.atvOrderState3.setBackgroundResource(R.drawable.bg_depot_type_selected);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initStateType() {
        // Labels are set in code, so they replace any text the layout gives these tabs.
        dataBinding.atvOrderState1.setText("待入场");
        dataBinding.atvOrderState2.setText("待出场");
        dataBinding.atvOrderState3.setText("已完成");
    }

    @Override
    public void onClick(View v) {
        // Moving the pager to another page makes it call onPageSelected, which does the restyling,
        // so this handler only picks the page.
        int id = v.getId();
        if (id == R.id.atv_order_state1) {
            dataBinding.nsvDepotOrderListContainer.setCurrentItem(0);
        } else if (id == R.id.atv_order_state2) {
            dataBinding.nsvDepotOrderListContainer.setCurrentItem(1);
        } else if (id == R.id.atv_order_state3) {
            dataBinding.nsvDepotOrderListContainer.setCurrentItem(2);
        }
    }
}
