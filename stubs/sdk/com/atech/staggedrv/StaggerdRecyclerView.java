/*
 * Stand-in for StaggerdRecyclerView of the com.atech.staggedrv staggered list library (UI library,
 * not served). A FrameLayout holding a SwipeRefreshLayout around a RecyclerView with a staggered
 * grid: pulling down calls LoadMoreAndRefresh.onRefresh, scrolling to the last row calls onLoadMore
 * once until the adapter's data changes. The spinner stops when the data changes or after 2 s.
 */
package com.atech.staggedrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;

public class StaggerdRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private LoadMoreAndRefresh callback;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private final Runnable stopSpinner = new Runnable() {
        @Override
        public void run() {
            swipe.setRefreshing(false);
        }
    };
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataArrived();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataArrived();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataArrived();
        }
    };

    public StaggerdRecyclerView(Context context) {
        this(context, null);
    }

    public StaggerdRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipe.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.setOnRefreshListener(() -> {
            if (callback != null) {
                loading = false;
                callback.onRefresh();
                removeCallbacks(stopSpinner);
                postDelayed(stopSpinner, 2000);
            } else {
                swipe.setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && loadMoreEnabled && !loading && callback != null && atLastRow()) {
                    loading = true;
                    callback.onLoadMore();
                }
            }
        });
    }

    /** Shows the adapter in a vertical staggered grid of spanCount columns. */
    public void link(StaggedAdapter adapter, int spanCount) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(Math.max(1, spanCount), StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public void addCallbackListener(LoadMoreAndRefresh callback) {
        this.callback = callback;
    }

    public void enableRefresh(boolean enable) {
        swipe.setEnabled(enable);
    }

    public void enableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    private void dataArrived() {
        loading = false;
        removeCallbacks(stopSpinner);
        swipe.setRefreshing(false);
    }

    private boolean atLastRow() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (adapter == null || !(lm instanceof StaggeredGridLayoutManager) || adapter.getItemCount() == 0) {
            return false;
        }
        int last = -1;
        for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
            last = Math.max(last, p);
        }
        return last >= adapter.getItemCount() - 1;
    }
}
