/*
 * Connects CreditPersonInfoActivity's four TextView fields and its manifest click handler to views
 * in the layout, and unbind undoes both the field assignments and the listener.
 */
package com.cynerex.zjy.mainapp.view.pages.creditPersonInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CreditPersonInfoActivity_ViewBinding implements Unbinder {
  private CreditPersonInfoActivity target;

  private View viewToCreditManifest;

  public CreditPersonInfoActivity_ViewBinding(
      CreditPersonInfoActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreditPersonInfoActivity_ViewBinding(final CreditPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.item_pdfs = Utils.findRequiredViewAsType(source, R.id.item_pdfs, "field 'item_pdfs'", TextView.class);
    target.item_xydj = Utils.findRequiredViewAsType(source, R.id.item_xydj, "field 'item_xydj'", TextView.class);
    target.item_xm = Utils.findRequiredViewAsType(source, R.id.item_xm, "field 'item_xm'", TextView.class);
    target.item_sfzjhm = Utils.findRequiredViewAsType(source, R.id.item_sfzjhm, "field 'item_sfzjhm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_credit_manifest, "method 'to_credit_manifest'");
    // The view is kept so that unbind can remove its listener later.
    viewToCreditManifest = view;
    // The debouncing listener drops a repeated tap that arrives before the first one is handled,
    // so a double tap does not open the manifest page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_credit_manifest();
      }
    });
  }

  @Override
  public void unbind() {
    CreditPersonInfoActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_pdfs = null;
    target.item_xydj = null;
    target.item_xm = null;
    target.item_sfzjhm = null;

    viewToCreditManifest.setOnClickListener(null);
    viewToCreditManifest = null;
  }
}
