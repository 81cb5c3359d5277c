/*
 * Binds the live-room activity's views and click handlers. A constructor looks up each required
 * view under a root view (by default the window's decor view), casts it and stores it in a field
 * of the target activity. Six of the views also get a debounced click listener that routes to the
 * target's single click method. Those six views are kept here so unbind can later detach the
 * listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.cynerex.zjy.mainapp.video.pating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.gift.GiftFrameLayout;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsVLivePlayer;
import com.cynerex.zjy.mainapp.video.live_h.interact.MessageLayout;

public class PatLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private PatLiveActivity target;

  /**
   * Holds the back view only so unbind can remove its click listener; the five fields below do the
   * same for the follow, send, gift, like and button views.
   */
  private View view7f09038b;

  private View view7f090a23;

  private View view7f09038a;

  private View view7f090388;

  private View view7f090389;

  private View view7f0900f7;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required-view lookups throw.
   */
  public PatLiveActivity_ViewBinding(PatLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatLiveActivity_ViewBinding(final PatLiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_pating_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_pating_back, "field 'iv_back'", ImageView.class);
    view7f09038b = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target method, so click must tell the views apart by the
        // view passed in.
        target.click(v);
      }
    });
    // Finds and casts in one step; a missing view, or one of another type, raises an exception
    // naming the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_pat_live_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_pat_live_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pat_live_follow, "field 'tv_follow' and method 'click'");
    target.tv_follow = Utils.castView(view, R.id.tv_pat_live_follow, "field 'tv_follow'", TextView.class);
    view7f090a23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_pat_live_back, "field 'll_back'", LinearLayout.class);
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed_pat_live, "field 'ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pat_live_send, "field 'iv_send' and method 'click'");
    target.iv_send = Utils.castView(view, R.id.iv_pat_live_send, "field 'iv_send'", ImageView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pat_live_gift, "field 'iv_gift' and method 'click'");
    target.iv_gift = Utils.castView(view, R.id.iv_pat_live_gift, "field 'iv_gift'", ImageView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pat_live_like, "field 'iv_like' and method 'click'");
    target.iv_like = Utils.castView(view, R.id.iv_pat_live_like, "field 'iv_like'", ImageView.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.sdv_ava = Utils.findRequiredViewAsType(source, R.id.sdv_pat_live, "field 'sdv_ava'", SimpleDraweeView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_pating, "field 'rv'", RecyclerView.class);
    target.iv_dm = Utils.findRequiredViewAsType(source, R.id.iv_pat_dm, "field 'iv_dm'", ImageView.class);
    target.ll_rv_container = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'll_rv_container'", LinearLayout.class);
    target.gfl = Utils.findRequiredViewAsType(source, R.id.gfl, "field 'gfl'", GiftFrameLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_patting_shop, "field 'iv_shop'", ImageView.class);
    target.tv_soon = Utils.findRequiredViewAsType(source, R.id.tv_soon, "field 'tv_soon'", TextView.class);
    target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_pat_cover, "field 'sdv_cover'", SimpleDraweeView.class);
    target.ml = Utils.findRequiredViewAsType(source, R.id.ml, "field 'ml'", MessageLayout.class);
    target.iv_bot_line = Utils.findRequiredViewAsType(source, R.id.iv_pat_bot_line, "field 'iv_bot_line'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_pat_tx, "field 'bt_tx' and method 'click'");
    target.bt_tx = Utils.castView(view, R.id.bt_pat_tx, "field 'bt_tx'", Button.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.jzplayer_v_live, "field 'mPlayer'", MyJsVLivePlayer.class);
  }

  @Override
  public void unbind() {
    PatLiveActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_follow = null;
    target.ll_back = null;
    target.ed = null;
    target.iv_send = null;
    target.iv_gift = null;
    target.iv_like = null;
    target.sdv_ava = null;
    target.rv = null;
    target.iv_dm = null;
    target.ll_rv_container = null;
    target.gfl = null;
    target.iv_shop = null;
    target.tv_soon = null;
    target.sdv_cover = null;
    target.ml = null;
    target.iv_bot_line = null;
    target.bt_tx = null;
    target.mPlayer = null;

    // Each anonymous listener holds the activity, so removing it stops a view that outlives the
    // activity from keeping it reachable; the stored reference is then dropped too.
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f090a23.setOnClickListener(null);
    view7f090a23 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
