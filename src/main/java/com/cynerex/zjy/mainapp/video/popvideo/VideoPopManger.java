package com.cynerex.zjy.mainapp.video.popvideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Floating mini player over other screens (needs the overlay permission). The live screens
 * record in play_url what they play and in className the screen a tap on the window brings
 * back; the goods list shows the window before it opens a shop page, and the live screen closes
 * it when it is in front again. isShow is true until the overlay-permission prompt has been
 * offered once.
 */
public class VideoPopManger {
    public static String className;
    public static boolean isShow = true;
    public static String play_url;

    private static VideoPopManger single;

    private Context context;
    private WindowManager windowManager;
    private FrameLayout popView;
    private VideoView videoView;

    private VideoPopManger() {
    }

    public static VideoPopManger getInstance() {
        if (single == null) {
            single = new VideoPopManger();
        }
        return single;
    }

    public void setInfo(Context context) {
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Shows the window playing play_url. Nothing happens before setInfo, without an address, or
     * while the window is already up.
     */
    public void showPop() {
        if (context == null || windowManager == null || play_url == null || popView != null) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels * 2 / 5;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        lp.format = PixelFormat.RGBA_8888;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.width = width;
        lp.height = width * 9 / 16;
        lp.y = context.getResources().getDisplayMetrics().heightPixels / 6;

        popView = new FrameLayout(context);
        popView.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        popView.addView(videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(18);
        close.setPadding(12, 0, 12, 0);
        popView.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        close.setOnClickListener(v -> closeWindow());
        popView.setOnClickListener(v -> backToLive());
        try {
            windowManager.addView(popView, lp);
            videoView.setVideoPath(play_url);
            videoView.setOnPreparedListener(mp -> videoView.start());
        } catch (Exception e) {
            // Without the overlay permission the window is refused.
            popView = null;
            videoView = null;
        }
    }

    /**
     * Removes the window and stops its playback; does nothing when no window is shown.
     */
    public void closeWindow() {
        if (popView == null) {
            return;
        }
        try {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            windowManager.removeView(popView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popView = null;
        videoView = null;
    }

    private void backToLive() {
        closeWindow();
        if (className == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(context, className);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } catch (Exception e) {
            // className may name no screen of this app.
            e.printStackTrace();
        }
    }
}
