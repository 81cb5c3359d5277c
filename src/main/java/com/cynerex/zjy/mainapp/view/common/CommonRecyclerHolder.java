/*
 * Wraps a CommonHolder for RecyclerView recycling. Its item view must already be set, because the
 * superclass constructor rejects a null view.
 */
package com.cynerex.zjy.mainapp.view.common;

import androidx.recyclerview.widget.RecyclerView;

final class CommonRecyclerHolder<T> extends RecyclerView.ViewHolder {
    private CommonHolder<T> mCommonHolder;


    public CommonRecyclerHolder(CommonHolder<T> commonHolder) {
        super(commonHolder.getItemView());
        this.mCommonHolder = commonHolder;

    }

    public CommonHolder<T> getCommonHolder() {
        return mCommonHolder;
    }
}
