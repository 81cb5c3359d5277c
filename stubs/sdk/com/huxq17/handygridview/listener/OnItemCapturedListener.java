/*
 * Stand-in for a listener type of the com.huxq17 draggable grid library (UI library, not served):
 * the grid reports the tile picked up for dragging and the tile let go.
 */
package com.huxq17.handygridview.listener;

import android.view.View;

public interface OnItemCapturedListener {
    void onItemCaptured(View view, int position);

    void onItemReleased(View view, int position);
}
