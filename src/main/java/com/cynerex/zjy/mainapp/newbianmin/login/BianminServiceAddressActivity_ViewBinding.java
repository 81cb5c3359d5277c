/*
 * A ButterKnife binder that looks up the activity's top spacer, list and submit label and stores
 * them in its fields; unbind() sets those fields back to null.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminServiceAddressActivity_ViewBinding implements Unbinder {
  private BianminServiceAddressActivity target;

  @UiThread
  public BianminServiceAddressActivity_ViewBinding(BianminServiceAddressActivity target) {
    // With no source given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianminServiceAddressActivity_ViewBinding(BianminServiceAddressActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, with the field name in the message.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
  }

  @Override
  public void unbind() {
    BianminServiceAddressActivity target = this.target;
    // A second unbind() throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.rv = null;
    target.tv_sub = null;
  }
}
