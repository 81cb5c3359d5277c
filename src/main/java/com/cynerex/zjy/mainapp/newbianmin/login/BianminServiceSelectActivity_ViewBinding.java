/*
 * A ButterKnife binder that fills the activity's top spacer, list, submit label and title fields
 * from the view tree; unbind() sets each of them back to null.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminServiceSelectActivity_ViewBinding implements Unbinder {
  private BianminServiceSelectActivity target;

  @UiThread
  public BianminServiceSelectActivity_ViewBinding(BianminServiceSelectActivity target) {
    // Lookups start from the decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianminServiceSelectActivity_ViewBinding(BianminServiceSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view; the typed lookups also cast
    // the view to the field's class.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_bianmin_service, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BianminServiceSelectActivity target = this.target;
    // Guards against a second unbind(), since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.rv = null;
    target.tv_sub = null;
    target.tv_title = null;
  }
}
