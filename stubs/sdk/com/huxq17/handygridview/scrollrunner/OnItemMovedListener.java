/*
 * Stand-in for a listener type of the com.huxq17 draggable grid library (UI library, not served):
 * implemented by the grid's adapter, told when a dragged tile moves from one position to another,
 * and asked whether a position is fixed (cannot be dragged or displaced).
 */
package com.huxq17.handygridview.scrollrunner;

public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
