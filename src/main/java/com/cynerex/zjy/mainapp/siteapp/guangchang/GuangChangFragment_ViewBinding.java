/*
 * Connects GuangChangFragment to its layout. The constructor looks up the refresh layout, the list
 * and the audit entry by id, stores them in the fragment's fields, and sends clicks on the audit
 * and post entries to click through debouncing listeners. unbind clears those fields and
 * listeners. It works only once: a second call finds target null and throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class GuangChangFragment_ViewBinding implements Unbinder {

    private GuangChangFragment target;
    private View shView;
    private View ftView;

    public GuangChangFragment_ViewBinding(GuangChangFragment target, View source) {
        this.target = target;
        target.rrl = Utils.findRequiredViewAsType(source, R.id.srl_shequ_guangchang, "field 'rrl'",
                RefreshRelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_shequ_guangchang, "field 'rv'", RecyclerView.class);
        // The audit view is both a field and a click source, so it is looked up once and then cast
        // to RelativeLayout.
        View shView = Utils.findRequiredView(source, R.id.rl_shequn_news_sh, "field 'rl_sh' and method 'click'");
        target.rl_sh = Utils.castView(shView, R.id.rl_shequn_news_sh, "field 'rl_sh'", RelativeLayout.class);
        this.shView = shView;
        shView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The post view is only a click source, so no fragment field receives it; it is kept here
        // so unbind can remove its listener.
        View ftView = Utils.findRequiredView(source, R.id.rl_shequn_news_ft, "method 'click'");
        this.ftView = ftView;
        ftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuangChangFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rrl = null;
        target.rv = null;
        target.rl_sh = null;

        shView.setOnClickListener(null);
        shView = null;
        ftView.setOnClickListener(null);
        ftView = null;
    }
}
