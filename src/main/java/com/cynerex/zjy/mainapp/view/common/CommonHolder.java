/*
 * Base for row holders used by CommonAdapter. setItemView stores the row view, binds annotated
 * fields with ButterKnife, then calls initView. Subclasses supply a layout per view type and fill
 * the views in update.
 */
package com.cynerex.zjy.mainapp.view.common;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class CommonHolder<T> {
    private View mItemView;
    private Activity _act;

    public View getItemView() {
        return mItemView;
    }

    public void setItemView(View itemView) {
        mItemView = itemView;
        ButterKnife.bind(this, itemView);
        initView();
    }

    public Activity getAct() {
        return _act;
    }

    public void setAct(Activity act) {
        this._act = act;
    }

    public void initView() {
    }

    public abstract int getLayoutId(int type);

    public abstract void update(T data, int position);
}
