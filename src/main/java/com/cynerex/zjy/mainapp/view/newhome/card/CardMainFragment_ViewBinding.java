/*
 * Fills a CardMainFragment's fields with views found under the given root, and clears them again
 * in unbind. Each lookup is required, so a missing id or a view of the wrong type throws during
 * binding instead of leaving a null field.
 */
package com.cynerex.zjy.mainapp.view.newhome.card;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class CardMainFragment_ViewBinding implements Unbinder {
  private CardMainFragment target;

  @UiThread
  public CardMainFragment_ViewBinding(CardMainFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.card_tablayout, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vp'", ViewPager.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.titleViwe = Utils.findRequiredView(source, R.id.server_title_content, "field 'titleViwe'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardMainFragment target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks this binder as used before the fields are cleared.
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.view_top = null;
    target.titleViwe = null;
  }
}
