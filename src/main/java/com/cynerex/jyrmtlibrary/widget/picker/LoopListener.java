package com.cynerex.jyrmtlibrary.widget.picker;

/**
 * Told when a LoopView wheel comes to rest on an item after the user turned it.
 */
public interface LoopListener {
    void onItemSelect(int index);
}
