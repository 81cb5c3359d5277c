/*
 * Wires VideoVeritalActivity's @BindView fields and @OnClick methods to views found under a root
 * view, and takes those links apart again in unbind. The one-argument constructor uses the
 * window's decor view as that root. The two-argument constructor looks up each required view by id
 * and casts it to its field's type. For the five clickable views it keeps the view in a field and
 * sets a DebouncingOnClickListener that forwards taps to back or doZan. unbind clears the target,
 * nulls each bound field and detaches each listener, and can succeed only once.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class VideoVeritalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null target to tell that bindings
     * were already cleared.
     */
    private VideoVeritalActivity target;

    /**
     * These five fields keep the views that were given click listeners, so unbind can detach
     * exactly those listeners later.
     */
    private View view2131296978;
    private View view2131296982;
    private View view2131296981;
    private View view2131298084;
    private View view2131296979;

    public VideoVeritalActivity_ViewBinding(VideoVeritalActivity target) {
        // Using the decor view as the root lets the lookups reach every view in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public VideoVeritalActivity_ViewBinding(final VideoVeritalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_video_verital_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_video_verital_back, "field 'iv_back'", ImageView.class);
        view2131296978 = view;
        // The debouncing listener ignores a tap that follows another too closely, so one tap calls
        // back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        target.vv = Utils.findRequiredViewAsType(source, R.id.vv_video_verital, "field 'vv'", PLVideoView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_name, "field 'tv_name'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_num, "field 'tv_num'", TextView.class);
        // The follow text view is routed to doZan as well, which tells the four buttons apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.tv_video_verital_follow, "field 'tv_follow' and method 'doZan'");
        target.tv_follow = Utils.castView(view, R.id.tv_video_verital_follow, "field 'tv_follow'", TextView.class);
        view2131298084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doZan(p0);
            }
        });
        target.sdv_ava = Utils.findRequiredViewAsType(source, R.id.sdv_video_verital, "field 'sdv_ava'", SimpleDraweeView.class);
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_video_verital_play, "field 'iv_play'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_title, "field 'tv_title'", TextView.class);
        // The like, comment and share buttons below are wired the same way: keep the view, then
        // forward clicks to doZan.
        view = Utils.findRequiredView(source, R.id.iv_video_verital_zan, "field 'iv_zan' and method 'doZan'");
        target.iv_zan = Utils.castView(view, R.id.iv_video_verital_zan, "field 'iv_zan'", ImageView.class);
        view2131296982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doZan(p0);
            }
        });
        target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_zan, "field 'tv_zan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_verital_comment, "field 'iv_comment' and method 'doZan'");
        target.iv_comment = Utils.castView(view, R.id.iv_video_verital_comment, "field 'iv_comment'", ImageView.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doZan(p0);
            }
        });
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_comment, "field 'tv_comment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_verital_share, "field 'iv_share' and method 'doZan'");
        target.iv_share = Utils.castView(view, R.id.iv_video_verital_share, "field 'iv_share'", ImageView.class);
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doZan(p0);
            }
        });
        target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_share, "field 'tv_share_num'", TextView.class);
        target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_video_v_cover, "field 'sdv_cover'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        VideoVeritalActivity target = this.target;
        // A second unbind call throws here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so none of them can be
        // used after unbinding.
        target.iv_back = null;
        target.vv = null;
        target.tv_name = null;
        target.tv_num = null;
        target.tv_follow = null;
        target.sdv_ava = null;
        target.iv_play = null;
        target.tv_title = null;
        target.iv_zan = null;
        target.tv_zan = null;
        target.iv_comment = null;
        target.tv_comment = null;
        target.iv_share = null;
        target.tv_share_num = null;
        target.sdv_cover = null;

        // Removing each listener stops taps from reaching an activity whose bindings are gone, and
        // nulling the field releases the view.
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
        view2131298084.setOnClickListener(null);
        view2131298084 = null;
        view2131296982.setOnClickListener(null);
        view2131296982 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
    }
}
