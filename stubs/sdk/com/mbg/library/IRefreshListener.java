/*
 * Stand-in for the listener type of the com.mbg.library pull-to-refresh layout (UI library, not
 * served). Pull down from the top is the "positive" refresh, pull up at the bottom the "negative"
 * one (load more).
 */
package com.mbg.library;

public interface IRefreshListener {
    void onPositiveRefresh();

    void onNegativeRefresh();
}
