/*
 * Extends the JiaoZi standard player by appending back, cast and share views to its top bar in
 * init, each forwarding taps to a PlayerClickLisnter set through setClickListener. The listener is
 * read at tap time, so it can be set before or after layout, and taps are dropped while it is
 * null. Back is answered by the player itself in fullscreen, where gotoFullscreen also hides the
 * library's own back button so only one back control shows.
 */
package com.cynerex.zjy.mainapp.video.jiaozi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

/**
 * Landscape-ratio player of the video, TV and news screens. Its top bar adds back, cast (投屏)
 * and share buttons that report to the screen's PlayerClickLisnter; back leaves fullscreen
 * first when the player is fullscreen.
 */
public class MyJsHPlayer extends JzvdStd {

    /**
     * Screens implement this to receive the top-bar taps; backClick only arrives when the player
     * is not fullscreen.
     */
    public interface PlayerClickLisnter {
        void shareClick();

        void backClick();

        void toupinClick();
    }

    protected PlayerClickLisnter clickListener;
    protected ImageView iv_player_back;
    protected TextView tv_player_toupin;
    protected ImageView iv_player_share;

    public MyJsHPlayer(Context context) {
        super(context);
    }

    public MyJsHPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // 8 dp converted to pixels for the current density, truncated by the cast; at density 3.0
        // this gives 24 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        iv_player_back = new ImageView(context);
        iv_player_back.setImageResource(android.R.drawable.ic_menu_revert);
        iv_player_back.setPadding(0, 0, pad, 0);
        // Index 0 puts back ahead of the views the bar already holds; cast and share are appended,
        // so the order is back, existing views, cast, share.
        topContainer.addView(iv_player_back, 0);
        tv_player_toupin = new TextView(context);
        tv_player_toupin.setText("投屏");
        tv_player_toupin.setTextColor(Color.WHITE);
        tv_player_toupin.setPadding(pad, 0, pad, 0);
        topContainer.addView(tv_player_toupin, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        iv_player_share = new ImageView(context);
        iv_player_share.setImageResource(android.R.drawable.ic_menu_share);
        topContainer.addView(iv_player_share);

        iv_player_back.setOnClickListener(v -> {
            // In fullscreen the tap only returns to the normal screen and the listener is not
            // told; a second tap in normal mode reaches backClick.
            if (screen == SCREEN_FULLSCREEN) {
                gotoNormalScreen();
            } else if (clickListener != null) {
                clickListener.backClick();
            }
        });
        tv_player_toupin.setOnClickListener(v -> {
            if (clickListener != null) clickListener.toupinClick();
        });
        iv_player_share.setOnClickListener(v -> {
            if (clickListener != null) clickListener.shareClick();
        });
    }

    /**
     * Replaces any earlier listener; passing null makes all three views ignore taps.
     */
    public void setClickListener(PlayerClickLisnter clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The bar's own back button stands in for the standard one in fullscreen too.
     */
    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        // Hidden after the super call returns, so this is the last visibility applied on entering
        // fullscreen.
        backButton.setVisibility(GONE);
    }
}
