/*
 * Shows reimbursement requests in a three-page swipeable pager under a row of three text tabs,
 * with a title-bar action that opens ReimbursementInfoActivity in add mode. initView builds one
 * list fragment per page, and page index i gets a state_type argument of i + 1. Tapping a tab only
 * moves the pager. The pager's page-selected callback is what restyles the tabs, so the highlight
 * follows both taps and swipes. The first tab's starting highlight is set by hand, because no
 * page-selected callback runs for the starting page.
 */
package com.belbelio.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.belbelio.user.databinding.ActivityReimbursementListBinding;
import com.dalbenix.base.adapter.BasePagerAdapter;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.ui.base.BaseActivity;
import com.dalbenix.base.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that one onClick serves all three tabs, telling them apart by view
 * id.
 */
public class ReimbursementListActivity extends BaseActivity<ActivityReimbursementListBinding> implements View.OnClickListener {

    @Override
    protected int bindLayout() {
        return R.layout.activity_reimbursement_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The title reads "reimbursement request list". The right-side "add" action starts
        // ReimbursementInfoActivity with isAdd set to true in its extras.
        getTitleBar().setTitle("报销申请列表").setRightText("新增").setRightOnClickListener(view -> {
            Intent startIntent = new Intent(context, ReimbursementInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdd", true);
            startIntent.putExtras(bundle);
            startActivity(startIntent);
        });

        // From left to right the tabs read approved, pending review and rejected, matching pages
        // 0, 1 and 2.
        initStateType();

        // Order in this list is page order: the first fragment added is page 0 and pairs with the
        // first tab. Reordering these blocks changes which tab shows which state_type.
        List<BaseFragment> fragmentList = new ArrayList<>();

        Bundle bundle1 = new Bundle();
        bundle1.putInt("state_type", 1);
        fragmentList.add(RebimbursementListFragment.newInstance(bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("state_type", 2);
        fragmentList.add(RebimbursementListFragment.newInstance(bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("state_type", 3);
        fragmentList.add(RebimbursementListFragment.newInstance(bundle3));

        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);

        dataBinding.nsvReimbursementListContainer.setAdapter(basePagerAdapter);

        dataBinding.atvReimbursementState1.setOnClickListener(this);
        dataBinding.atvReimbursementState2.setOnClickListener(this);
        dataBinding.atvReimbursementState3.setOnClickListener(this);

        // The page-change listener is only attached below, so the first tab's selected look and
        // the plain look of the other two must be applied here directly.
        dataBinding.nsvReimbursementListContainer.setCurrentItem(0);
        dataBinding.atvReimbursementState1.setTextColor(getResources().getColor(R.color.order_submit_selected));
        dataBinding.atvReimbursementState1.setBackgroundResource(R.drawable.bg_depot_type_selected);
        dataBinding.atvReimbursementState2.setTextColor(getResources().getColor(R.color.order_submit_unselected));
        dataBinding.atvReimbursementState2.setBackgroundColor(Color.WHITE);
        dataBinding.atvReimbursementState3.setTextColor(getResources().getColor(R.color.order_submit_unselected));
        dataBinding.atvReimbursementState3.setBackgroundColor(Color.WHITE);

        // Each selection restyles all three tabs. The selected tab gets the selected colour and
        // the bg_depot_type_selected drawable; the others get the unselected colour on white.
        dataBinding.nsvReimbursementListContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 highlights the second tab and position 2 the third. Position 0, or
                // any other value, falls to default and highlights the first. Example: swiping
                // from page 0 to page 2 lands in case 2, so tab 3 turns selected and tabs 1 and 2
                // revert to white.
                switch (position) {
                    case 1:
                        dataBinding.atvReimbursementState1.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvReimbursementState1.setBackgroundColor(Color.WHITE);
                        dataBinding.atvReimbursementState2.setTextColor(getResources().getColor(R.color.order_submit_selected));
                        dataBinding.atvReimbursementState2.setBackgroundResource(R.drawable.bg_depot_type_selected);
                        dataBinding.atvReimbursementState3.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvReimbursementState3.setBackgroundColor(Color.WHITE);
                        break;
                    case 2:
                        dataBinding.atvReimbursementState1.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvReimbursementState1.setBackgroundColor(Color.WHITE);
                        dataBinding.atvReimbursementState2.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvReimbursementState2.setBackgroundColor(Color.WHITE);
                        dataBinding.atvReimbursementState3.setTextColor(getResources().getColor(R.color.order_submit_selected));
                        dataBinding.atvReimbursementState3.setBackgroundResource(R.drawable.bg_depot_type_selected);
                        break;
                    default:
                        dataBinding.atvReimbursementState1.setTextColor(getResources().getColor(R.color.order_submit_selected));
                        dataBinding.atvReimbursementState1.setBackgroundResource(R.drawable.bg_depot_type_selected);
                        dataBinding.atvReimbursementState2.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvReimbursementState2.setBackgroundColor(Color.WHITE);
                        dataBinding.atvReimbursementState3.setTextColor(getResources().getColor(R.color.order_submit_unselected));
                        dataBinding.atvReimbursementState3.setBackgroundColor(Color.WHITE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initStateType() {
        dataBinding.atvReimbursementState1.setText("已同意");
        dataBinding.atvReimbursementState2.setText("待审核");
        dataBinding.atvReimbursementState3.setText("已拒绝");
    }

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {
    }

    @Override
    public void onClick(View view) {
        // Tab ids map to pages 0, 1 and 2. When the page changes, setCurrentItem raises
        // onPageSelected, which restyles the tabs; tapping the tab already shown changes nothing.
        // Other ids are ignored.
        int id = view.getId();
        if (id == R.id.atv_reimbursement_state1) {
            dataBinding.nsvReimbursementListContainer.setCurrentItem(0);
        } else if (id == R.id.atv_reimbursement_state2) {
            dataBinding.nsvReimbursementListContainer.setCurrentItem(1);
        } else if (id == R.id.atv_reimbursement_state3) {
            dataBinding.nsvReimbursementListContainer.setCurrentItem(2);
        }
    }
}
