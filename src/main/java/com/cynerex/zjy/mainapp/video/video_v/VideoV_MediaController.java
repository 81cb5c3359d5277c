package com.cynerex.zjy.mainapp.video.video_v;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Thin progress line at the foot of the old vertical video player. refreshProgress starts the
 * line over when a clip ends; relase detaches the controller.
 */
public class VideoV_MediaController extends FrameLayout {

    private final ProgressBar progressBar;

    public VideoV_MediaController(Activity activity) {
        super(activity);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (2 * activity.getResources().getDisplayMetrics().density), Gravity.BOTTOM));
    }

    public void refreshProgress() {
        progressBar.setProgress(0);
    }

    public void relase() {
        progressBar.setProgress(0);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
