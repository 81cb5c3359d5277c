/*
 * Connects ShequCommentPopWindow to its inflated layout. The constructor finds five views by id
 * and assigns them to the popup's fields, then reads three colors from the source view's context
 * into highLightColor, lowLightColor and colorPrimary. It sets no listeners; the popup attaches
 * those itself after binding. unbind sets the five view fields to null, leaves the color ints as
 * they are, and throws IllegalStateException on a second call.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ShequCommentPopWindow_ViewBinding implements Unbinder {
    private ShequCommentPopWindow target;

    public ShequCommentPopWindow_ViewBinding(ShequCommentPopWindow target, View source) {
        this.target = target;

        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_background_dialog, "field 'll_bg'", LinearLayout.class);
        target.bt_comment_commit = Utils.findRequiredViewAsType(source, R.id.tv_pop_shequ_comment_commit, "field 'bt_comment_commit'", Button.class);
        target.ed = Utils.findRequiredViewAsType(source, R.id.ed_pop_shequ_comment, "field 'ed'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_pop_shequ_comment_num, "field 'tv_num'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_pop_shequn_comment_title, "field 'tv_title'", TextView.class);


        // The colors are read through the inflated view's own context, so they come from that
        // context's resources and theme.
        Context context = source.getContext();

        target.highLightColor = ContextCompat.getColor(context, R.color.white);
        target.lowLightColor = ContextCompat.getColor(context, R.color.color_535353_gray);
        target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);

    }

    @Override
    public void unbind() {
        ShequCommentPopWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_bg = null;
        target.bt_comment_commit = null;
        target.ed = null;
        target.tv_num = null;
        target.tv_title = null;
    }
}
