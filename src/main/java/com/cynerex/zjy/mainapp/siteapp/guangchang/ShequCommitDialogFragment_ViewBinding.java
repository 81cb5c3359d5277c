/*
 * Binds the dialog's views and colors for ButterKnife. The constructor finds the five views by id
 * in the inflated view and resolves the three color resources into the fragment's int fields.
 * unbind clears the view fields and the stored target, so a second call fails.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ShequCommitDialogFragment_ViewBinding implements Unbinder {
  private ShequCommitDialogFragment target;

  @UiThread
  public ShequCommitDialogFragment_ViewBinding(ShequCommitDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and names the field in the message.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_background_dialog, "field 'll_bg'", LinearLayout.class);
    target.bt_comment_commit = Utils.findRequiredViewAsType(source, R.id.tv_pop_shequ_comment_commit, "field 'bt_comment_commit'", Button.class);
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed_pop_shequ_comment, "field 'ed'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_pop_shequ_comment_num, "field 'tv_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_pop_shequn_comment_title, "field 'tv_title'", TextView.class);
    // The colors are resolved through the inflated view's context, so they follow that context's
    // theme.
    Context context = source.getContext();
    target.highLightColor = ContextCompat.getColor(context, R.color.white);
    target.lowLightColor = ContextCompat.getColor(context, R.color.color_535353_gray);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    ShequCommitDialogFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the color ints stay as they were.
    target.ll_bg = null;
    target.bt_comment_commit = null;
    target.ed = null;
    target.tv_num = null;
    target.tv_title = null;
  }
}
