/*
 * Binds BroadcastHistoryAvtivity's annotated view fields to views found under a source view and
 * wires the tv_goall_hear click to the activity's click method. The one-argument constructor uses
 * the window's decor view as the source; each findRequiredViewAsType lookup fails when the id is
 * missing or the view has the wrong type. unbind clears every bound field and the click listener,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class BroadcastHistoryAvtivity_ViewBinding implements Unbinder {
    private BroadcastHistoryAvtivity target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View view2131298535;

    public BroadcastHistoryAvtivity_ViewBinding(BroadcastHistoryAvtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BroadcastHistoryAvtivity_ViewBinding(final BroadcastHistoryAvtivity target, View source) {
        this.target = target;

        View view;
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_live_b_des, "field 'tv_des'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_live_b_title, "field 'tv_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_live_b_name, "field 'tv_name'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'seekBar'", SeekBar.class);
        target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_live_b, "field 'sdv_avar'", SimpleDraweeView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_gb, "field 'rv'", RecyclerView.class);
        target.sdv_bg = Utils.findRequiredViewAsType(source, R.id.sdv_broadcast_bg, "field 'sdv_bg'", SimpleDraweeView.class);
        target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_goall_hear, "method 'click'");
        view2131298535 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession before forwarding
        // to the activity's click method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BroadcastHistoryAvtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the null check and
        // throws.
        this.target = null;

        target.tv_des = null;
        target.tv_title = null;
        target.tv_name = null;
        target.seekBar = null;
        target.sdv_avar = null;
        target.rv = null;
        target.sdv_bg = null;
        target.tv_time_start = null;
        target.tv_time_end = null;
        target.iv_play = null;

        view2131298535.setOnClickListener(null);
        view2131298535 = null;
    }
}
