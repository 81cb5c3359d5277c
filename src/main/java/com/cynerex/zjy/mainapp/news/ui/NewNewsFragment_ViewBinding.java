/*
 * Binds NewNewsFragment's four view fields from the given root view by id, and nulls them on
 * unbind. The pager must be a NoCacheViewPager and the search button a LinearLayout. A missing or
 * mistyped view fails at bind time with an error naming the field. No constructor picks the root
 * on its own, so the caller always passes it.
 */
package com.cynerex.zjy.mainapp.news.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.widget.viewpager.NoCacheViewPager;
import com.cynerex.zjy.R;

public class NewNewsFragment_ViewBinding implements Unbinder {
    private NewNewsFragment target;

    public NewNewsFragment_ViewBinding(NewNewsFragment target, View source) {
        this.target = target;

        target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
        target.tab = Utils.findRequiredViewAsType(source, R.id.news_tablayout, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoCacheViewPager.class);
        target.ll_query = Utils.findRequiredViewAsType(source, R.id.query_btn, "field 'll_query'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewNewsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.view_top = null;
        target.tab = null;
        target.vp = null;
        target.ll_query = null;
    }
}
