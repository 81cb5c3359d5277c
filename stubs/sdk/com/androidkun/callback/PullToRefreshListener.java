/*
 * Stand-in for the listener of the com.androidkun pull-to-refresh RecyclerView (UI library, not
 * served).
 */
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
