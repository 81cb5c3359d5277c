/*
 * Connects the fields of ScoreOrderDetailActivity to views in its layout through ButterKnife. The
 * constructor looks each view up by id under the source view and casts it to the field's type, and
 * unbind clears the fields again. The one-argument constructor uses the activity window's decor
 * view as the source, so it must run after the content view is set, and unbind may run only once
 * per binding.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ScoreOrderDetailActivity_ViewBinding implements Unbinder {
  private ScoreOrderDetailActivity target;

  @UiThread
  public ScoreOrderDetailActivity_ViewBinding(ScoreOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreOrderDetailActivity_ViewBinding(ScoreOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing under source or its view has another
    // type, naming the field in the message, so all ten views must exist in the bound layout.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.sdv_pic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdv_pic'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.bt_pay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'bt_pay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released once; the
    // fields are nulled so the activity holds no views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.iv_status = null;
    target.tv_status = null;
    target.sdv_pic = null;
    target.tv_name = null;
    target.tv_sn = null;
    target.tv_money = null;
    target.tv_score = null;
    target.tv_date = null;
    target.bt_pay = null;
  }
}
