/*
 * Stand-in for the row holder of the com.twiceyuan common adapter library (UI library, not
 * served). Subclasses name their layout with @LayoutId and their views with @ViewId; the adapter
 * creates them by their no-argument constructor, inflates the layout, fills the fields and calls
 * bindData for each row.
 */
package com.twiceyuan.commonadapter.library.holder;

import android.view.View;

public abstract class CommonHolder<T> {

    private View itemView;

    public View getItemView() {
        return itemView;
    }

    /** Set by the adapter right after inflation. */
    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public abstract void bindData(T t);
}
