/*
 * Stand-in for the com.mbg.library pull-up listener (UI library, not served): callers pass a
 * lambda to RefreshRelativeLayout.addNegativeRefreshListener.
 */
package com.mbg.library;

public interface INegativeRefreshListener {
    void onNegativeRefresh();
}
