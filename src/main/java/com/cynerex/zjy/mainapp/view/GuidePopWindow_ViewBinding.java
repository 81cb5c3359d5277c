/*
 * Binds the guide popup's detail text, enter button and quit text from a source view into the
 * target's fields, then clears them again on unbind.
 */
package com.cynerex.zjy.mainapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class GuidePopWindow_ViewBinding implements Unbinder {
  private GuidePopWindow target;

  public GuidePopWindow_ViewBinding(GuidePopWindow target, View source) {
    this.target = target;

    target.tv_detal = Utils.findRequiredViewAsType(source, R.id.tv_guide_pop_detail, "field 'tv_detal'", TextView.class);
    target.bt_enter = Utils.findRequiredViewAsType(source, R.id.bt_guide_pop_enter, "field 'bt_enter'", Button.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_guide_pop_quit, "field 'tv_quit'", TextView.class);
  }

  /**
   * The stored target is nulled before the three view fields are cleared, so a second call finds
   * null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    GuidePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detal = null;
    target.bt_enter = null;
    target.tv_quit = null;
  }
}
