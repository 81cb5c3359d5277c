/*
 * Links the two click targets of a title layout to QueryTitleUtils.icon_scan and query_btn, and
 * keeps the views so unbind can remove their listeners. Both views are required, and a missing one
 * throws during construction. DebouncingOnClickListener ignores rapid repeat clicks.
 */
package com.cynerex.zjy.mainapp.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QueryTitleUtils_ViewBinding implements Unbinder {
  private QueryTitleUtils target;
  private View iconScanView;
  private View queryBtnView;

  public QueryTitleUtils_ViewBinding(final QueryTitleUtils target, View view) {
    this.target = target;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.icon_scan, "method 'icon_scan'");
    iconScanView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_scan();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.query_btn, "method 'query_btn'");
    queryBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query_btn();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    iconScanView.setOnClickListener(null);
    iconScanView = null;
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
  }
}
