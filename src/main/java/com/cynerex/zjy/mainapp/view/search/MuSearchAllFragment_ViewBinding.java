/*
 * Binds each of the 13 annotated fields of MuSearchAllFragment to the view with the matching id
 * inside source, and sets them back to null on unbind. The constructor must run before the
 * fragment touches any of those fields, and unbind can succeed only once.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.zjy.R;

public class MuSearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private MuSearchAllFragment target;

  public MuSearchAllFragment_ViewBinding(MuSearchAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up in source and casts the view to the given class. A
    // missing id or a wrong view type fails with an error that quotes the field description passed
    // here.
    target.ll_fuwu = Utils.findRequiredViewAsType(source, R.id.ll_muti_fuwu, "field 'll_fuwu'", LinearLayout.class);
    target.rv_fuwu = Utils.findRequiredViewAsType(source, R.id.rv_muti_fuwu, "field 'rv_fuwu'", RecyclerView.class);
    target.ll_all_fuwu = Utils.findRequiredViewAsType(source, R.id.ll_muti_all_fw, "field 'll_all_fuwu'", LinearLayout.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_muti_news, "field 'll_news'", LinearLayout.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_muti_news, "field 'rv_news'", RecyclerView.class);
    target.ll_all_news = Utils.findRequiredViewAsType(source, R.id.ll_muti_all_news, "field 'll_all_news'", LinearLayout.class);
    target.ll_zw = Utils.findRequiredViewAsType(source, R.id.ll_muti_zw, "field 'll_zw'", LinearLayout.class);
    target.rv_zw = Utils.findRequiredViewAsType(source, R.id.rv_muti_zw, "field 'rv_zw'", RecyclerView.class);
    target.ll_all_zw = Utils.findRequiredViewAsType(source, R.id.ll_muti_all_zw, "field 'll_all_zw'", LinearLayout.class);
    target.ll_sq = Utils.findRequiredViewAsType(source, R.id.ll_muti_sq, "field 'll_sq'", LinearLayout.class);
    target.srv_sq = Utils.findRequiredViewAsType(source, R.id.srv_myti_sq, "field 'srv_sq'", StaggerdRecyclerView.class);
    target.ll_all_sq = Utils.findRequiredViewAsType(source, R.id.ll_muti_all_sq, "field 'll_all_sq'", LinearLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    MuSearchAllFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field of the fragment is null, so nothing may use them after
    // unbind.
    target.ll_fuwu = null;
    target.rv_fuwu = null;
    target.ll_all_fuwu = null;
    target.ll_news = null;
    target.rv_news = null;
    target.ll_all_news = null;
    target.ll_zw = null;
    target.rv_zw = null;
    target.ll_all_zw = null;
    target.ll_sq = null;
    target.srv_sq = null;
    target.ll_all_sq = null;
    target.iv_nodata = null;
  }
}
