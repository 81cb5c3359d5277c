/*
 * Connects NewsDingyueFragment's four view fields to views under a given root and clears them
 * again. The constructor assigns each field by id through a required lookup cast to its type.
 * unbind drops the references and may run only once.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.zjy.R;

public class NewsDingyueFragment_ViewBinding implements Unbinder {
  private NewsDingyueFragment target;

  @UiThread
  public NewsDingyueFragment_ViewBinding(NewsDingyueFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail and name the field given in
    // the quoted text.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_news_dingyue_all, "field 'tv_all'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_news_dingyue_mine, "field 'tv_mine'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv_dingyue, "field 'srv'", StaggerdRecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_news_bumen_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDingyueFragment target = this.target;
    // Clearing twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_mine = null;
    target.srv = null;
    target.iv_nodata = null;
  }
}
