/*
 * Binds three NewsCommentActivity fields and its click handler to views found in a source view,
 * which defaults to the activity window's decor view, and undoes this in unbind. Each lookup is
 * required, so construction fails if the layout lacks any of these views. The post-image view is
 * kept in a field so unbind can detach its listener.
 */
package com.cynerex.zjy.mainapp.news.ui.comment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cynerex.zjy.R;

public class NewsCommentActivity_ViewBinding implements Unbinder {
  private NewsCommentActivity target;

  private View iconForumPostImg;

  public NewsCommentActivity_ViewBinding(NewsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsCommentActivity_ViewBinding(final NewsCommentActivity target, View source) {
    this.target = target;

    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_news_comment, "field 'ed_content'", TextInputEditText.class);
    target.relKeybroad = Utils.findRequiredViewAsType(source, R.id.rel_keybroad, "field 'relKeybroad'", RelativeLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_zx_comment, "field 'gv'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_forum_post_img, "method 'click'");
    iconForumPostImg = view;
    // DebouncingOnClickListener forwards taps to target.click while collapsing rapid repeat taps
    // into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsCommentActivity target = this.target;
    // A second call throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_content = null;
    target.relKeybroad = null;
    target.gv = null;

    iconForumPostImg.setOnClickListener(null);
    iconForumPostImg = null;
  }
}
