/*
 * Connects NewsDingyueDetailActivity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity's whole window from its decor view, and
 * the two-argument one searches a given root. Each field is assigned by id through a required
 * lookup cast to the field's type. unbind drops the references and may run only once.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewsDingyueDetailActivity_ViewBinding implements Unbinder {
  private NewsDingyueDetailActivity target;

  @UiThread
  public NewsDingyueDetailActivity_ViewBinding(NewsDingyueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDingyueDetailActivity_ViewBinding(NewsDingyueDetailActivity target, View source) {
    this.target = target;

    // Each id must exist and match the type, or the lookup fails; the quoted name identifies the
    // field in that failure.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_news_dingyu_detail_bg, "field 'iv_bg'", ImageView.class);
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_news_dingyu_detail_avar, "field 'sdv_avar'", SimpleDraweeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_dingyu_detail_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_news_dingyu_detail_des, "field 'tv_des'", TextView.class);
    target.bt_gz = Utils.findRequiredViewAsType(source, R.id.bt_news_dingyu_detail_gz, "field 'bt_gz'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_dingyu_detail, "field 'rv'", RecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDingyueDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.sdv_avar = null;
    target.tv_title = null;
    target.tv_des = null;
    target.bt_gz = null;
    target.rv = null;
    target.iv_nodata = null;
  }
}
