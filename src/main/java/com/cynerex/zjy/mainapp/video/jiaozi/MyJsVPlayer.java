package com.cynerex.zjy.mainapp.video.jiaozi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * Full-page player of the vertical short-video feed: no bars, the cover fills the page, and a
 * tap anywhere pauses or resumes the clip. The play button shows only while it is not playing.
 */
public class MyJsVPlayer extends JzvdStd {

    public MyJsVPlayer(Context context) {
        super(context);
    }

    public MyJsVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                pauseVideo();
            } else {
                startVideoAfterPreloading();
            }
        });
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        startButton.setVisibility(GONE);
    }
}
