/*
 * Receives item moves and delete taps from the drag grid adapter.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

public interface HandyGridListener {

    void onItemMoved(int fromPosition, int toPosition);

    void removeHandyGridItem(int position);
}
