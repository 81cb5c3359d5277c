/*
 * Connects BianminCommentActivity's annotated fields and click handlers to views in its layout.
 * The constructor looks up each view by id, failing with the named field if a required view is
 * missing. It also attaches debounced listeners that call addPic and toPlace. unbind reverses
 * this: it clears each bound field and both listeners, and it may run only once.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.R;

public class BianminCommentActivity_ViewBinding implements Unbinder {
    private BianminCommentActivity target;

    private View viewIvAdd;
    private View viewBtSend;

    public BianminCommentActivity_ViewBinding(BianminCommentActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BianminCommentActivity_ViewBinding(final BianminCommentActivity target, View source) {
        this.target = target;

        target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
        target.star1 = Utils.findRequiredViewAsType(source, R.id.star_service, "field 'star1'", StarIndicator.class);
        target.star_attitude = Utils.findRequiredViewAsType(source, R.id.star_attitude, "field 'star_attitude'", StarIndicator.class);
        target.star_quality = Utils.findRequiredViewAsType(source, R.id.star_quality, "field 'star_quality'", StarIndicator.class);
        target.star_specification = Utils.findRequiredViewAsType(source, R.id.star_specification, "field 'star_specification'", StarIndicator.class);
        target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv_bianmin_comment, "field 'gv'", GridView.class);
        // The add-picture view is kept in a field so unbind can remove its listener; the same view
        // is assigned to iv_add and also given the click handler.
        viewIvAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'addPic'");
        target.iv_add = Utils.castView(viewIvAdd, R.id.iv_add, "field 'iv_add'", TextView.class);
        viewIvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPic();

            }
        });

        target.tv_score1=Utils.findRequiredViewAsType(source,R.id.tv_bianmin_comment_score1,"field 'tv_score1'",TextView.class);
        target.tv_score2=Utils.findRequiredViewAsType(source,R.id.tv_bianmin_comment_score2,"field 'tv_score2'",TextView.class);
        target.tv_score3=Utils.findRequiredViewAsType(source,R.id.tv_bianmin_comment_score3,"field 'tv_score3'",TextView.class);
        target.tv_score4=Utils.findRequiredViewAsType(source,R.id.tv_bianmin_comment_score4,"field 'tv_score4'",TextView.class);

        // The send button is bound only for its click and has no field on the activity, so the
        // view reference is kept here.
        viewBtSend = Utils.findRequiredView(source, R.id.bt_send, "method 'toPlace'");
        viewBtSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPlace();

            }
        });
    }

    @Override
    public void unbind() {
        BianminCommentActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top = null;
        target.star1 = null;
        target.star_attitude = null;
        target.star_quality = null;
        target.star_specification = null;
        target.edit_remark = null;
        target.gv = null;
        target.iv_add = null;

        target.tv_score1=null;
        target.tv_score2=null;
        target.tv_score3=null;
        target.tv_score4=null;

        // Removing the listeners drops their references to the activity.
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewBtSend.setOnClickListener(null);
        viewBtSend = null;
    }
}
