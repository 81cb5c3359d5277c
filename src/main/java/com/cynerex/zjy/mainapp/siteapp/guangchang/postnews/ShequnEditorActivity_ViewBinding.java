/*
 * Connects the editor activity's fields to the views of its layout and attaches the commit and
 * back clicks. The constructor looks up each view and stores it straight into the activity's
 * fields. It then keeps its own references to the two clickable views. unbind must follow exactly
 * once and undoes both, so the activity and its views stop referring to each other.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * Binds the views of ShequnEditorActivity (activity_shequ_post_news) and wires the commit and
 * back clicks.
 */
public class ShequnEditorActivity_ViewBinding implements Unbinder {
  private ShequnEditorActivity target;

  private View view_bt_shequ_news_editor_group_commit;

  private View view_iv_shequn_post_back;

  @UiThread
  public ShequnEditorActivity_ViewBinding(ShequnEditorActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShequnEditorActivity_ViewBinding(final ShequnEditorActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if its id is missing from the layout or the view has another
    // class, so a layout change that drops a view fails here rather than later as a null field.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_editor_group_name, "field 'tv_type'", TextView.class);
    target.tv_select_type = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_editor_select_group_name, "field 'tv_select_type'", TextView.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_shequ_news_editor_group_commit, "field 'bt_commit'", Button.class);
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_shequ_news_editor_group_title, "field 'ed_title'", EditText.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_shequ_news_editor_group_content, "field 'ed_content'", EditText.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_shequ_news_editor_group_pic, "field 'gv_pic'", GridView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_sq_root, "field 'll_root'", LinearLayout.class);
    target.rv_ht = Utils.findRequiredViewAsType(source, R.id.rv_ht, "field 'rv_ht'", RecyclerView.class);
    target.rv_ht_user = Utils.findRequiredViewAsType(source, R.id.rv_ht_user, "field 'rv_ht_user'", RecyclerView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // The commit button is looked up a second time as a plain View and kept in a field, so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_shequ_news_editor_group_commit, "field 'bt_commit' and method 'commit'");
    view_bt_shequ_news_editor_group_commit = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shequn_post_back, "method 'close'");
    view_iv_shequn_post_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShequnEditorActivity target = this.target;
    // A second unbind fails here, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_select_type = null;
    target.bt_commit = null;
    target.ed_title = null;
    target.ed_content = null;
    target.gv_pic = null;
    target.ll_root = null;
    target.rv_ht = null;
    target.rv_ht_user = null;
    target.view_top = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity.
    view_bt_shequ_news_editor_group_commit.setOnClickListener(null);
    view_bt_shequ_news_editor_group_commit = null;
    view_iv_shequn_post_back.setOnClickListener(null);
    view_iv_shequn_post_back = null;
  }
}
