/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from a given root view by id and clears
 * them on unbind. Each lookup fails if the id is missing and casts to the field's type. A second
 * unbind throws because the target has already been cleared.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HexiaoRecordFragment_ViewBinding implements Unbinder {
  private HexiaoRecordFragment target;

  public HexiaoRecordFragment_ViewBinding(HexiaoRecordFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.rv_hexiao_record, "field 'lv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_hexiao_record, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HexiaoRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.srl = null;
  }
}
