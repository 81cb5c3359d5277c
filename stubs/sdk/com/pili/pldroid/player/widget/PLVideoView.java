/*
 * Plain stand-in for the streaming video view. It is an ordinary FrameLayout holding an empty
 * SurfaceView; there is no decoder, so nothing plays: no info, completion or progress is ever
 * reported, and the duration is 0.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoView extends FrameLayout {

    public static final int ASPECT_RATIO_FIT_PARENT = 1;

    private SurfaceView surfaceView;
    private String videoPath;

    public PLVideoView(Context context) {
        super(context);
        init(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    public void setAVOptions(AVOptions options) {
    }

    /** Takes the app's own controller; with nothing playing it is never driven. */
    public void setMediaController(Object controller) {
    }

    public void setBufferingIndicator(View indicator) {
    }

    public void setCoverView(View cover) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setVolume(float left, float right) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stopPlayback() {
    }

    public long getDuration() {
        return 0;
    }
}
