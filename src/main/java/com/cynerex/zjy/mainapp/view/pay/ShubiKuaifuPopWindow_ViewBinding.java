/*
 * Binds the popup's three ButterKnife fields. The constructor finds each view by id in the
 * inflated source and assigns it to the target, and a missing view or one of the wrong type makes
 * the lookup throw. unbind clears the fields again.
 */
package com.cynerex.zjy.mainapp.view.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ShubiKuaifuPopWindow_ViewBinding implements Unbinder {
  private ShubiKuaifuPopWindow target;

  @UiThread
  public ShubiKuaifuPopWindow_ViewBinding(ShubiKuaifuPopWindow target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_pop_shubi_kuaifu, "field 'rv'", RecyclerView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_pop_shubi_kuaifu, "field 'bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShubiKuaifuPopWindow target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.rv = null;
    target.bt = null;
  }
}
