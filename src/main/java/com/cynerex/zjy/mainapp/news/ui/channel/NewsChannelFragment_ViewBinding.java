/*
 * Binds NewsChannelFragment's ImgTabLayout and ViewPager from the given root view by id, and nulls
 * both on unbind. Either lookup fails at bind time with the field name when the view is missing or
 * has the wrong type. A second unbind throws because the target reference is cleared first.
 */
package com.cynerex.zjy.mainapp.news.ui.channel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.zgq.imgtablibrary.ImgTabLayout;

public class NewsChannelFragment_ViewBinding implements Unbinder {
    private NewsChannelFragment target;

    public NewsChannelFragment_ViewBinding(NewsChannelFragment target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.news_tablayout, "field 'tab'", ImgTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_zx, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsChannelFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab = null;
        target.vp = null;
    }
}
