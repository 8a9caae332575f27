package com.dalbenix.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page: a pull or autoRefresh loads page 1 and replaces the rows; scrolling
 * to the end loads the next page while hasNextPage, and its rows are appended. After each load the
 * refresh listener gets the whole list.
 */
public class PagingRecycleView extends FrameLayout {
    private final PagingRefresh pagingRefresh;
    private final RecyclerView pagingRecycleList;
    private final List dataList = new ArrayList();
    private OnLoadDataListener onLoadDataListener;
    private OnRefreshDataListener onRefreshDataListener;
    private boolean hasNextPage;
    private boolean loading;
    private int page;
    private int loadingPage;
    private List lastTaken;

    public PagingRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingRefresh = new PagingRefresh(context);
        pagingRecycleList = new RecyclerView(context);
        pagingRefresh.addView(pagingRecycleList, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(pagingRefresh, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pagingRefresh.setOnRefreshListener(() -> loadPage(1));
        pagingRecycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (hasNextPage && !loading && !recyclerView.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
    }

    private void loadPage(int page) {
        loading = true;
        loadingPage = page;
        if (onLoadDataListener != null) {
            onLoadDataListener.onLoadData(page);
        }
    }

    public RecyclerView getPagingRecycleList() {
        return pagingRecycleList;
    }

    public PagingRefresh getPagingRefresh() {
        return pagingRefresh;
    }

    public List getDataList() {
        return dataList;
    }

    public PagingRecycleView setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
        return this;
    }

    public PagingRecycleView setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
        return this;
    }

    public PagingRecycleView setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
    }

    /**
     * Takes the rows of the page being loaded. A list already taken, as a LiveData hands its last
     * value again to each new observer, is not taken twice.
     */
    public void onLoadDataSuccess(List list) {
        if (list == null || list == lastTaken) {
            return;
        }
        lastTaken = list;
        if (loadingPage <= 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        page = Math.max(loadingPage, 1);
        loading = false;
        pagingRefresh.setRefreshing(false);
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData(dataList);
        }
    }

    /**
     * The rows stay; the next scroll to the end asks for the same page again.
     */
    public void onLoadDataError() {
        loading = false;
        pagingRefresh.setRefreshing(false);
    }

    public class PagingRefresh extends SwipeRefreshLayout {

        PagingRefresh(Context context) {
            super(context);
        }

        public void autoRefresh() {
            setRefreshing(true);
            loadPage(1);
        }
    }

    public interface OnLoadDataListener {
        void onLoadData(int page);
    }

    public interface OnRefreshDataListener {
        void onRefreshData(List dataList);
    }
}
