package com.cynerex.zjy.mainapp.news.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Helpers for the video screens: the status-bar height for top spacers, a 16:9 player box, and
 * switching the player between portrait and full-screen landscape.
 */
public class VideoUtils {

    /**
     * True until a screen has told the user once that playback uses mobile data.
     */
    public static boolean isFirstEnter = true;

    /**
     * Height of the system status bar in pixels, or 0 when the system does not report one.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Gives the view the full width and a height of 9/16 of the portrait screen width.
     */
    public static void set16_9Height(View view, Activity activity) {
        if (view == null) {
            return;
        }
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = width * 9 / 16;
        view.setLayoutParams(lp);
    }

    /**
     * Back from a player screen: from landscape it returns to portrait; in portrait it closes the
     * screen.
     */
    public static void doback(Activity activity, View videoView) {
        if (isLandscape(activity)) {
            toPortrait(activity, videoView);
        } else {
            activity.finish();
        }
    }

    /**
     * Toggles between portrait with a 16:9 player and landscape with the player filling the
     * screen.
     */
    public static void changeVideoHorV(Activity activity, View videoView) {
        if (isLandscape(activity)) {
            toPortrait(activity, videoView);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (videoView != null && videoView.getLayoutParams() != null) {
                ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoView.setLayoutParams(lp);
            }
        }
    }

    private static void toPortrait(Activity activity, View videoView) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        set16_9Height(videoView, activity);
    }

    private static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
