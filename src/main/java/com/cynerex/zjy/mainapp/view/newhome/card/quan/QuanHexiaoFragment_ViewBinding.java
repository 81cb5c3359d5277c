/*
 * Binds the twelve view fields of QuanHexiaoFragment from the fragment's root view and releases
 * them on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing from
 * the layout or the view is not of the named class, so every id listed must exist in
 * fragment_quan_hexiao. unbind nulls target before clearing the fields, so a second call throws
 * IllegalStateException. After unbind, tv_name is null, and the detail callback checks exactly
 * that to avoid touching views that are gone.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QuanHexiaoFragment_ViewBinding implements Unbinder {
  private QuanHexiaoFragment target;

  @UiThread
  public QuanHexiaoFragment_ViewBinding(QuanHexiaoFragment target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_date, "field 'tv_date'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_name2, "field 'tv_name2'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_money, "field 'tv_money'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_address, "field 'tv_address'", TextView.class);
    target.tv_used = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_used, "field 'tv_used'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_left_use, "field 'tv_left'", TextView.class);
    target.tv_detial = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_detail, "field 'tv_detial'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_quan_detail, "field 'bt'", Button.class);
    target.ll_money2 = Utils.findRequiredViewAsType(source, R.id.ll_quan_hexiao_num2, "field 'll_money2'", LinearLayout.class);
    target.ll_used_num = Utils.findRequiredViewAsType(source, R.id.ll_quan_detail_used_num, "field 'll_used_num'", LinearLayout.class);
    target.ll_left_num = Utils.findRequiredViewAsType(source, R.id.ll_quan_detail_left_num, "field 'll_left_num'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuanHexiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_date = null;
    target.tv_name2 = null;
    target.tv_money = null;
    target.tv_address = null;
    target.tv_used = null;
    target.tv_left = null;
    target.tv_detial = null;
    target.bt = null;
    target.ll_money2 = null;
    target.ll_used_num = null;
    target.ll_left_num = null;
  }
}
