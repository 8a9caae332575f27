/*
 * Shows a paged, searchable list of orders for one state type and opens a detail screen when a row
 * is tapped. initView reads the state type from the arguments and wires the paging view. Its load
 * listener calls order_shebei_list, which observes OrderViewModel and reports each page back as
 * success or error. Its refresh listener then pushes the collected data into OrderListAdapter. The
 * search button and the REFRESH_ORDER_LIST event both restart paging through autoRefresh, reusing
 * the current state_type and keyword fields.
 */
package com.belbelio.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelio.order.adapter.OrderListAdapter;
import com.belbelio.order.databinding.FragmentOrderListBinding;
import com.belbelio.order.viewmodel.OrderViewModel;
import com.dalbenix.base.Constants;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<FragmentOrderListBinding> implements View.OnClickListener {
    /**
     * Stays 1 only when the fragment has no arguments bundle; a bundle without the key makes
     * Bundle.getInt return 0.
     */
    private int state_type = 1;
    /**
     * Sent with every page request and kept across refreshes, so pulls and event refreshes repeat
     * the last submitted search.
     */
    private String keyword = "";
    private OrderViewModel orderViewModel;
    private OrderListAdapter orderListAdapter;

    private RecyclerView pagingRecycleList;

    public static OrderListFragment newInstance(Bundle bundle) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            state_type = arguments.getInt("state_type");
        }

        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        dataBinding.layoutSearchBar.aetSearchDepotOrder.setHint(R.string.order_list_hint1);
        dataBinding.layoutSearchBar.aivSearch.setOnClickListener(this);

        pagingRecycleList = dataBinding.layoutPagingRecycleview.pagingRecycleView.getPagingRecycleList();
        pagingRecycleList.setLayoutManager(new LinearLayoutManager(context));
        // Receives the page number to load and passes the field values as they are at call time,
        // not as they were when the listener was registered.
        dataBinding.layoutPagingRecycleview.pagingRecycleView.setOnLoadDataListener(page -> {
            order_shebei_list(state_type, keyword, page);
        }).setOnRefreshDataListener(dataList -> {
            if (dataList == null){
                return;
            }
            orderListAdapter.setStateType(state_type);
            orderListAdapter.setOrderInfoList(dataList);
            orderListAdapter.notifyDataSetChanged();
        });

        orderListAdapter = new OrderListAdapter(context, new ArrayList<>());
        orderListAdapter.setOnRecycleViewItemClickListener((parent, view, position) -> {
            // The position is looked up in the paging view's own data list, not the adapter's, so
            // the two must hold the same rows.
            OrderInfo orderInfo = ((List<OrderInfo>) dataBinding.layoutPagingRecycleview.pagingRecycleView.getDataList()).get(position);
            Intent intent = new Intent(context, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            // The receiving screen must read these exact string keys.
            bundle.putString("ruchu_id", orderInfo.getRuchu_id());
            bundle.putString("order_id", orderInfo.getOrder_id());
            bundle.putInt("opera_type", orderInfo.getOpera_type());
            intent.putExtras(bundle);
            startActivity(intent);
        });

        pagingRecycleList.setAdapter(orderListAdapter);

        // Starts the first load only after the adapter is attached.
        dataBinding.layoutPagingRecycleview.pagingRecycleView.getPagingRefresh().autoRefresh();
    }

    /**
     * Each call observes a fresh LiveData with the fragment as owner. A null result or null list
     * reports a load error. Otherwise hasNextPage is set before onLoadDataSuccess is called.
     */
    private void order_shebei_list(int state_type, String keyword, int page) {
        orderViewModel.order_shebei_list(state_type, keyword, page).observe(this, orderListResult -> {
            if (orderListResult == null || orderListResult.getList() == null) {
                dataBinding.layoutPagingRecycleview.pagingRecycleView.onLoadDataError();
            } else {
                List<OrderInfo> orderInfos = orderListResult.getList();
                dataBinding.layoutPagingRecycleview.pagingRecycleView.setHasNextPage(orderListResult.isHasNextPage()).onLoadDataSuccess(orderInfos);

            }
        });
    }

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {
        // Only REFRESH_ORDER_LIST is acted on; other actions are ignored.
        switch (eventBusInfo.getEventAction()) {
            case Constants.REFRESH_ORDER_LIST:
                dataBinding.layoutPagingRecycleview.pagingRecycleView.getPagingRefresh().autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.aiv_search) {
            // The keyword is stored before the empty check, so a blank submission clears the saved
            // search without refreshing.
            keyword = dataBinding.layoutSearchBar.aetSearchDepotOrder.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                return;
            }
            dataBinding.layoutPagingRecycleview.pagingRecycleView.getPagingRefresh().autoRefresh();
            hideSoftKeyboard();
        }
    }
}
