/*
 * Stand-in for the com.mbg.library pull-down listener (UI library, not served): callers pass a
 * lambda to RefreshRelativeLayout.addPositiveRefreshListener.
 */
package com.mbg.library;

public interface IPositiveRefreshListener {
    void onPositiveRefresh();
}
