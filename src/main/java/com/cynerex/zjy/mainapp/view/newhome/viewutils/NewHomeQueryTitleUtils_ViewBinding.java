/*
 * Connects the search button in a NewHomeQueryTitleUtils view tree to its query_btn method, and
 * detaches the listener again on unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome.viewutils;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewHomeQueryTitleUtils_ViewBinding implements Unbinder {
    private NewHomeQueryTitleUtils target;

    private View queryBtnView;

    @UiThread
    public NewHomeQueryTitleUtils_ViewBinding(final NewHomeQueryTitleUtils target, View source) {
        this.target = target;

        queryBtnView = Utils.findRequiredView(source, R.id.query_btn, "method 'query_btn'");
        // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
        // opens the search page once.
        queryBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.query_btn();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        queryBtnView.setOnClickListener(null);
        queryBtnView = null;
    }
}
