/*
 * Binds the views of a ShequnAuditActivity layout into the activity's fields and links the back
 * view to the activity's close() method. The constructor looks up every required view under a
 * source root and stores each one on the target. It also keeps the back view so that unbind() can
 * later remove its click listener. unbind() clears all these fields and may run only once per
 * binding.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class ShequnAuditActivity_ViewBinding implements Unbinder {
  private ShequnAuditActivity target;

  private View view7f0903a9;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or each required lookup fails.
   */
  public ShequnAuditActivity_ViewBinding(ShequnAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequnAuditActivity_ViewBinding(final ShequnAuditActivity target, View source) {
    this.target = target;

    View view;
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_shequn_aduit, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_shequn_news_audit, "field 'rv'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_shequn_aduit, "field 'tab'", TabLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_shequn_aduit, "field 'rg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_shequn_aduit1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_shequn_aduit2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_shequn_aduit3, "field 'rb3'", RadioButton.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_shequn_audit_search, "field 'ed_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shequn_aduit_back, "method 'close'");
    // Kept so that unbind() can detach the listener, because the listener's anonymous class
    // captures the activity.
    view7f0903a9 = view;
    // The ButterKnife debouncing listener ignores a repeat tap that arrives while an earlier click
    // is still pending, so a quick double tap calls close() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ShequnAuditActivity target = this.target;
    // A second unbind() call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrl = null;
    target.rv = null;
    target.tab = null;
    target.rg = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.ed_search = null;

    // Removing the listener drops the last reference this binding holds to the activity through
    // the captured target.
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
  }
}
