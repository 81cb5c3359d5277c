/*
 * Binds the list and header image fields of ZhengwuListDetailActivity by id, failing if either
 * view is missing or has the wrong type, and nulls both fields on unbind.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ZhengwuListDetailActivity_ViewBinding implements Unbinder {
  private ZhengwuListDetailActivity target;

  public ZhengwuListDetailActivity_ViewBinding(ZhengwuListDetailActivity target) {
    // The one-argument form looks views up from the activity window's decor view, so the layout
    // must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhengwuListDetailActivity_ViewBinding(ZhengwuListDetailActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_zhengwu_list_detial, "field 'rv'", RecyclerView.class);
    target.sdv_bg = Utils.findRequiredViewAsType(source, R.id.sdv_zhengwu_detail_bg, "field 'sdv_bg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ZhengwuListDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sdv_bg = null;
  }
}
