/*
 * Connects BianminServiceQueryActvity's annotated fields and click methods to views in its layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root. Each required lookup fails if its id is missing, and the quoted field or method
 * name identifies which one. The clear and back views get debouncing listeners that call tv_clear
 * and tv_cancel.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminServiceQueryActvity_ViewBinding implements Unbinder {
    private BianminServiceQueryActvity target;

    private View tvClearView;
    private View ivBackView;

    @UiThread
    public BianminServiceQueryActvity_ViewBinding(BianminServiceQueryActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BianminServiceQueryActvity_ViewBinding(final BianminServiceQueryActvity target, View source) {
        this.target = target;

        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.screen_history = Utils.findRequiredView(source, R.id.screen_history, "field 'screen_history'");
        target.listview_not_data = Utils.findRequiredView(source, R.id.listview_not_data, "field 'listview_not_data'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'etSearch'", EditText.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv_search'", ListView.class);
        // The view with id ll_search is bound to the field named ll_history.
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_history'", LinearLayout.class);
        tvClearView = Utils.findRequiredView(source, R.id.tv_clear, "method 'tv_clear'");
        tvClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_clear();
            }
        });
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'tv_cancel'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_cancel();
            }
        });
    }

    /**
     * Usable once: target is read and set to null first, so a second call throws
     * IllegalStateException. Then all seven bound fields are set to null and both click listeners
     * are removed, so the views stop referencing the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        BianminServiceQueryActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top = null;
        target.screen_history = null;
        target.listview_not_data = null;
        target.etSearch = null;
        target.listview = null;
        target.lv_search = null;
        target.ll_history = null;

        tvClearView.setOnClickListener(null);
        tvClearView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
