/*
 * Stand-in for the RefreshLayout interface of the com.scwang.smart refresh library (the served
 * build targets the old support library): the members the app calls from its listeners.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    /** Ends the pull-down refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
