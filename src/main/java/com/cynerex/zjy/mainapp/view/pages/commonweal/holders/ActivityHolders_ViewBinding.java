/*
 * Looks up the holder's five views by id in the row view, checks each one's type, and stores them
 * in the holder's fields. unbind clears those fields again.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ActivityHolders_ViewBinding implements Unbinder {
    private ActivityHolders target;

    public ActivityHolders_ViewBinding(ActivityHolders target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has a different type,
        // so the layout must contain all five ids.
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
        target.mImgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'mImgActivity'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ActivityHolders target = this.target;
        // target is cleared before the fields, so unbind works once and a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mTvLabel = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvApply = null;
        target.mImgActivity = null;
    }
}
