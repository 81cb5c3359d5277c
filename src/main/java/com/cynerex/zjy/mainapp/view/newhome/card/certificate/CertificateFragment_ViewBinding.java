/*
 * Binds CertificateFragment's list, add icon, add row and refresh layout under the fragment's
 * root. Clicks on the add icon go to addCard through a DebouncingOnClickListener, so a quick
 * double tap opens AddCardActivity once. All lookups are required, so a layout missing any of
 * these ids fails at bind time.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CertificateFragment_ViewBinding implements Unbinder {
  private CertificateFragment target;

  private View view2131297046;

  @UiThread
  public CertificateFragment_ViewBinding(final CertificateFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_card, "field 'iv_add_card' and method 'addCard'");
    target.iv_add_card = Utils.castView(view, R.id.iv_add_card, "field 'iv_add_card'", ImageView.class);
    // Kept so unbind can remove the listener from the icon.
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.rl_add_card = Utils.findRequiredViewAsType(source, R.id.rl_add_card, "field 'rl_add_card'", RelativeLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateFragment target = this.target;
    // A second unbind throws, showing the binder was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv_add_card = null;
    target.rl_add_card = null;
    target.sll = null;

    // Detaching the listener stops the icon from calling addCard on a fragment whose fields are
    // now null.
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
  }
}
