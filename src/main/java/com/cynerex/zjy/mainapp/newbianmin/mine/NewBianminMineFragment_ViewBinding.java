/*
 * Connects NewBianminMineFragment to its layout. The constructor looks up the name text view and
 * the avatar image view into the fragment's fields, and attaches a click listener to each of
 * eleven views, every one forwarding to the fragment's click method. Each clickable view is kept
 * in its own field so that unbind can later detach its listener. The constructor runs against the
 * inflated layout before unbind, and unbind clears everything and can succeed only once.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewBianminMineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private NewBianminMineFragment target;

  private View view2131297401;

  private View view2131297402;

  private View view2131297403;

  private View view2131297404;

  private View view2131298421;

  private View view2131297298;

  private View view2131297409;

  private View view2131297452;

  private View view2131297297;

  private View view2131297420;

  private View view2131297352;

  @UiThread
  public NewBianminMineFragment_ViewBinding(final NewBianminMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted string names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_mine_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_bianmin_mine_avar, "field 'iv_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_order1, "method 'click'");
    view2131297401 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // fully handled, so a quick double tap does not open two screens or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The local view variable is reused for each lookup; only the per-view fields keep the
    // references for unbind.
    view = Utils.findRequiredView(source, R.id.ll_order2, "method 'click'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order3, "method 'click'");
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order4, "method 'click'");
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'click'");
    view2131298421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'click'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quan, "method 'click'");
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'click'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'click'");
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ruzhu, "method 'click'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This last listener covers ll_liulan, which completes the eleven ids listed in the fragment's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.ll_liulan, "method 'click'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBianminMineFragment target = this.target;
    // A second call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches a repeated call even if a later
    // line throws.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding on to views of a layout that is
    // being torn down.
    target.tv_name = null;
    target.iv_head = null;

    // Each listener is removed before its field is dropped, so the views no longer reach the
    // fragment through the anonymous listener.
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131298421.setOnClickListener(null);
    view2131298421 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}
