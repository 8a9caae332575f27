/*
 * Shows a paged list of reimbursement claims, filtered by a state type taken from the fragment
 * arguments. A PagingRecycleView drives loading. Its load listener calls baoxiao_list with the
 * page it wants, and that method reports success or error back. Its refresh listener hands the
 * collected list to the adapter. Tapping a row opens ReimbursementInfoActivity for that claim, and
 * a REFRESH_REIMBURSEMENT_LIST event triggers another refresh.
 */
package com.belbelio.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelio.user.adapter.ReimbursementListAdapter;
import com.belbelio.user.databinding.FragmentReimbursementListBinding;
import com.belbelio.user.viewmodel.ReimbursementViewModel;
import com.dalbenix.base.Constants;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.ui.base.BaseFragment;
import com.dalbenix.base.widget.PagingRecycleView;

import java.util.ArrayList;
import java.util.List;

public class RebimbursementListFragment extends BaseFragment<FragmentReimbursementListBinding> {
    /**
     * Stays 1 only when there are no arguments; a bundle without the key yields 0 from getInt.
     */
    private int state_type = 1;
    private ReimbursementViewModel reimbursementViewModel;
    private ReimbursementListAdapter reimbursementListAdapter;

    private PagingRecycleView pagingRecycleView;

    public static RebimbursementListFragment newInstance(Bundle bundle) {
        RebimbursementListFragment fragment = new RebimbursementListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_reimbursement_list;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            state_type = arguments.getInt("state_type");
        }

        reimbursementViewModel = ViewModelProviders.of(this).get(ReimbursementViewModel.class);

        pagingRecycleView = dataBinding.layoutPagingRecycleview.pagingRecycleView;
        RecyclerView pagingRecycleList = pagingRecycleView.getPagingRecycleList();
        pagingRecycleList.setLayoutManager(new LinearLayoutManager(context));
        // The refresh listener uses reimbursementListAdapter, which is assigned only further down.
        // It relies on no refresh firing before the autoRefresh call at the end of this method.
        pagingRecycleView.setOnLoadDataListener(page -> {
            baoxiao_list(state_type, page);
        }).setOnRefreshDataListener(dataList -> {
            // A null list leaves the rows already shown untouched.
            if (dataList == null) {
                return;
            }
            reimbursementListAdapter.setReimbursementInfoList(dataList);
            reimbursementListAdapter.notifyDataSetChanged();
        });

        reimbursementListAdapter = new ReimbursementListAdapter(context, new ArrayList<>());
        reimbursementListAdapter.setOnRecycleViewItemClickListener((parent, view, position) -> {
            // The position is looked up in the paging view's data list, so the rows shown must
            // come from that same list.
            ReimbursementInfo reimbursementInfo = ((List<ReimbursementInfo>) pagingRecycleView.getDataList()).get(position);
            Intent intent = new Intent(context, ReimbursementInfoActivity.class);
            intent.putExtra("baoxiao_id", reimbursementInfo.getBaoxiao_id());
            startActivity(intent);
        });

        pagingRecycleList.setAdapter(reimbursementListAdapter);

        // Starts the first load; without it the list stays empty until an event arrives.
        pagingRecycleView.getPagingRefresh().autoRefresh();
    }

    private void baoxiao_list(int state_type, int page) {
        // Each page request adds an observer tied to this fragment. A null result or a null list
        // is reported as an error; otherwise hasNextPage is set before the page's items are passed
        // on.
        reimbursementViewModel.baoxiao_list(state_type, page).observe(this, listResult -> {
            if (listResult == null || listResult.getList() == null) {
                pagingRecycleView.onLoadDataError();
            } else {
                pagingRecycleView.setHasNextPage(listResult.isHasNextPage()).onLoadDataSuccess(listResult.getList());
            }
        });
    }

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {
        // ReimbursementInfoActivity posts this action after a successful add or edit, so the list
        // reloads.
        if (eventBusInfo.getEventAction() == Constants.REFRESH_REIMBURSEMENT_LIST) {
            pagingRecycleView.getPagingRefresh().autoRefresh();
        }
    }
}
