/*
 * Binds TrafficStatusActivity's view fields to views found by id and clears them again on unbind.
 * The one-argument constructor looks the views up under the activity window's decor view, while
 * the two-argument form takes any root. Each lookup fails if the id is missing or the view has a
 * different type, and unbind may run only once.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class TrafficStatusActivity_ViewBinding implements Unbinder {
    private TrafficStatusActivity target;

    public TrafficStatusActivity_ViewBinding(TrafficStatusActivity target) {
        // Uses the window's decor view as root, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TrafficStatusActivity_ViewBinding(TrafficStatusActivity target, View source) {
        this.target = target;

        target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_video_monitor, "field 'rrl'", RefreshRelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.prrv_live_monitor, "field 'rv'", RecyclerView.class);
        target.ll_rank = Utils.findRequiredViewAsType(source, R.id.ll_live_monitor_rank, "field 'll_rank'", LinearLayout.class);
        target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_live_monitor_rank, "field 'tv_rank'", TextView.class);
        target.ll_slide = Utils.findRequiredViewAsType(source, R.id.ll_monitor_slide, "field 'll_slide'", LinearLayout.class);
        // Looked up as a plain View, so no type check is applied to this field.
        target.mLayoutLiveBanner = Utils.findRequiredView(source, R.id.layout_gov_banner, "field 'mLayoutLiveBanner'");
    }

    @Override
    public void unbind() {
        TrafficStatusActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.rrl = null;
        target.rv = null;
        target.ll_rank = null;
        target.tv_rank = null;
        target.ll_slide = null;
        target.mLayoutLiveBanner = null;
    }
}
