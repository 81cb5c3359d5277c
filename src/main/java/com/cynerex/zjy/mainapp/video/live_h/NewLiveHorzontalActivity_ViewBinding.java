/*
 * Binds a live-room activity's views by id and routes taps on four of them to the activity's
 * click(View). The two-argument constructor does all the work; the one-argument form uses the
 * window's decor view as the search root, so it must run after the activity's layout is set. The
 * four tapped views are also kept in private fields so unbind can detach their listeners, and
 * unbind clears every bound field on the target and can run only once.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHLivePlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

/**
 * Assigns the live room's view fields by id and sends taps on like, reminder, collect and invite to
 * click(View). Each lookup throws if the view is missing or has the wrong type.
 */
public class NewLiveHorzontalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private NewLiveHorzontalActivity target;

  /**
   * Held only so unbind can remove the click listener; the target keeps its own reference to the
   * same view.
   */
  private View view_iv_live_h_zan;
  private View view_bt_tx;
  private View view_iv_live_h_lotter;
  private View view_tv_live_h_invite;

  /**
   * Searching from the decor view finds views anywhere in the window, so setContentView must
   * already have run.
   */
  public NewLiveHorzontalActivity_ViewBinding(NewLiveHorzontalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLiveHorzontalActivity_ViewBinding(final NewLiveHorzontalActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.jzplayer_live_h, "field 'mPlayer'", MyJsHLivePlayer.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_live_h, "field 'vp'", ViewPager.class);
    // A view that is both a field and a click source is looked up untyped first, then cast; the
    // description names field and method so a failure says which binding needs the view.
    view = Utils.findRequiredView(source, R.id.bt_tx, "field 'bt_tx' and method 'click'");
    target.bt_tx = Utils.castView(view, R.id.bt_tx, "field 'bt_tx'", Button.class);
    view_bt_tx = view;
    // Butter Knife's debouncing listener ignores further taps until its re-enable post has run, so
    // a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so click can tell the four sources apart by id.
        target.click(p0);
      }
    });
    // Same pattern as bt_tx: required lookup, typed cast, view kept for unbind, debounced tap to
    // click.
    view = Utils.findRequiredView(source, R.id.iv_live_h_zan, "field 'iv_zan' and method 'click'");
    target.iv_zan = Utils.castView(view, R.id.iv_live_h_zan, "field 'iv_zan'", ImageView.class);
    view_iv_live_h_zan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_h_lotter, "field 'iv_lotter' and method 'click'");
    target.iv_lotter = Utils.castView(view, R.id.iv_live_h_lotter, "field 'iv_lotter'", ImageView.class);
    view_iv_live_h_lotter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound without a listener; any tap handling for iv_back has to be set up by the activity
    // itself.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_live_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_live_h_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_live_h_num, "field 'tv_num'", TextView.class);
    target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_live_h_status, "field 'tv_statue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_h_invite, "field 'tv_invite' and method 'click'");
    // The view behind tv_invite must be an ImageView in the layout or castView throws, whatever
    // the field's name suggests.
    target.tv_invite = Utils.castView(view, R.id.tv_live_h_invite, "field 'tv_invite'", ImageView.class);
    view_tv_live_h_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_live_h_zan, "field 'tv_zan'", TextView.class);
    // Taken as a plain View, so any view type under this id is accepted.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_live_h_banner, "field 'rl_banner'", RelativeLayout.class);
    target.banner_vp = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner_vp'", BannerViewPager.class);
    target.banner_ind = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'banner_ind'", BounceIndicator.class);
    // Bound only as a field; no click is routed from here for iv_share.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", SimpleDraweeView.class);
    target.tv_soon = Utils.findRequiredViewAsType(source, R.id.tv_live_h_soon, "field 'tv_soon'", TextView.class);
    target.rl_video_contrainer = Utils.findRequiredViewAsType(source, R.id.rl_live_h_vv, "field 'rl_video_contrainer'", RelativeLayout.class);
    target.tv_start_status = Utils.findRequiredViewAsType(source, R.id.tv_start_status, "field 'tv_start_status'", TextView.class);
    target.ll_start_status = Utils.findRequiredViewAsType(source, R.id.ll_start_status, "field 'll_start_status'", LinearLayout.class);
    target.gv_seat = Utils.findRequiredViewAsType(source, R.id.gv_seat, "field 'gv_seat'", GridView.class);
    target.ll_seat = Utils.findRequiredViewAsType(source, R.id.ll_seats, "field 'll_seat'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_live_horizontal, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Nulls every field the constructor set so the activity no longer holds its views; calling it
   * twice throws.
   */
  @Override
  public void unbind() {
    NewLiveHorzontalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    target.mPlayer = null;
    target.vp = null;
    target.bt_tx = null;
    target.iv_zan = null;
    target.iv_lotter = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_statue = null;
    target.tv_invite = null;
    target.tv_zan = null;
    target.view_top = null;
    target.rl_banner = null;
    target.banner_vp = null;
    target.banner_ind = null;
    target.iv_share = null;
    target.sdv_cover = null;
    target.tv_soon = null;
    target.rl_video_contrainer = null;
    target.tv_start_status = null;
    target.ll_start_status = null;
    target.gv_seat = null;
    target.ll_seat = null;
    target.tabLayout = null;

    // Removing the listeners drops the anonymous classes that capture the target, then the held
    // views are released.
    view_iv_live_h_zan.setOnClickListener(null);
    view_iv_live_h_zan = null;
    view_bt_tx.setOnClickListener(null);
    view_bt_tx = null;
    view_iv_live_h_lotter.setOnClickListener(null);
    view_iv_live_h_lotter = null;
    view_tv_live_h_invite.setOnClickListener(null);
    view_tv_live_h_invite = null;
  }
}
