/*
 * Connects a DepartmentsDetailJycxhlActivity to its layout. The constructor looks up eight views
 * by id and stores them in the activity's fields, then wires clicks on the tv_view view to the
 * activity's tv_view method. unbind reverses both steps and may run only once per binding.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class DepartmentsDetailJycxhlActivity_ViewBinding implements Unbinder {
    private DepartmentsDetailJycxhlActivity target;

    private View viewTvView;

    public DepartmentsDetailJycxhlActivity_ViewBinding(DepartmentsDetailJycxhlActivity target) {
        // When only the activity is given, its window's decor view becomes the root searched for
        // every id, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DepartmentsDetailJycxhlActivity_ViewBinding(final DepartmentsDetailJycxhlActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has a different class;
        // the quoted text names the field in that error.
        target.page_view_box = Utils.findRequiredViewAsType(source, R.id.page_view_box, "field 'page_view_box'", LinearLayout.class);
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", SimpleDraweeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        // This view is kept only in viewTvView, not in an activity field, so that unbind can
        // detach its listener later.
        view = Utils.findRequiredView(source, R.id.tv_view, "method 'tv_view'");
        viewTvView = view;
        // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so
        // a double tap calls tv_view once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_view();
            }
        });
    }

    @Override
    public void unbind() {
        DepartmentsDetailJycxhlActivity target = this.target;
        // The first call nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_view_box = null;
        target.mImgLogo = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mSwipeRefreshLayout = null;
        target.appBarLayout = null;

        // Removing the listener drops the anonymous class's reference to the old activity, which
        // the view would otherwise keep alive.
        viewTvView.setOnClickListener(null);
        viewTvView = null;
    }
}
