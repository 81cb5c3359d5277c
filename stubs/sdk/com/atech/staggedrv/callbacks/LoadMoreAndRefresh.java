/*
 * Stand-in for the callback type of the com.atech.staggedrv staggered list library (UI library,
 * not served): StaggerdRecyclerView calls it on pull-down refresh and on reaching the end.
 */
package com.atech.staggedrv.callbacks;

public interface LoadMoreAndRefresh {
    void onLoadMore();

    void onRefresh();
}
