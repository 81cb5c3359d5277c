/*
 * Connects ZjyCodeActivity's thirteen view fields to views found by id, and releases them again.
 * Construction looks up each field in the source view and fails at once if an id is absent or the
 * view has the wrong type. unbind clears the same fields and may be called only once.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ZjyCodeActivity_ViewBinding implements Unbinder {
    private ZjyCodeActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public ZjyCodeActivity_ViewBinding(ZjyCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZjyCodeActivity_ViewBinding(ZjyCodeActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and casts the view to the given class;
        // the quoted field name only labels the error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_vip_code_avar, "field 'sdv_avar'", ImageView.class);
        target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_vip_code_open, "field 'iv_open'", ImageView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_vip_code_idcard, "field 'tv_idcard'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_code_name, "field 'tv_name'", TextView.class);
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_vip_code, "field 'iv_code'", ImageView.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_vip_code_refresh, "field 'tv_refresh'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_vip_code_data, "field 'rv'", RecyclerView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rv_zjy_code_title, "field 'rl_title'", RelativeLayout.class);
        target.ll_main_code = Utils.findRequiredViewAsType(source, R.id.ll_zjy_code_main, "field 'll_main_code'", LinearLayout.class);
        target.rl_main_code = Utils.findRequiredViewAsType(source, R.id.rl_zjy_code_main, "field 'rl_main_code'", RelativeLayout.class);
        target.rv_code = Utils.findRequiredViewAsType(source, R.id.rv_zjy_code_main, "field 'rv_code'", RecyclerView.class);
        target.sdv_code = Utils.findRequiredViewAsType(source, R.id.sdv_zjy_code_main, "field 'sdv_code'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ZjyCodeActivity target = this.target;
        // Nulling this.target before the fields makes a second unbind throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the activity's views be collected after release.
        target.iv_back = null;
        target.sdv_avar = null;
        target.iv_open = null;
        target.tv_idcard = null;
        target.tv_name = null;
        target.iv_code = null;
        target.tv_refresh = null;
        target.rv = null;
        target.rl_title = null;
        target.ll_main_code = null;
        target.rl_main_code = null;
        target.rv_code = null;
        target.sdv_code = null;
    }
}
