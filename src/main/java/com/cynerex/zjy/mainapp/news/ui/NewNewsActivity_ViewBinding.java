/*
 * Fills NewNewsActivity's four view fields by looking up required views by id in a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup fails with an error naming the field when the view is missing or, for
 * typed lookups, has the wrong class.
 */
package com.cynerex.zjy.mainapp.news.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class NewNewsActivity_ViewBinding implements Unbinder {
    private NewNewsActivity target;

    public NewNewsActivity_ViewBinding(NewNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewNewsActivity_ViewBinding(NewNewsActivity target, View source) {
        this.target = target;

        target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
        target.tab = Utils.findRequiredViewAsType(source, R.id.news_tablayout, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewNewsActivity target = this.target;
        // Unbinding works only once: a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.view_top = null;
        target.tab = null;
        target.vp = null;
        target.iv_back = null;
    }
}
