package com.cynerex.zjy.mainapp.video.jiaozi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * Full-screen player of the vertical live room (拍客): no bars, the cover fills the screen and
 * the play button shows only while the stream is not playing.
 */
public class MyJsVLivePlayer extends JzvdStd {

    public MyJsVLivePlayer(Context context) {
        super(context);
    }

    public MyJsVLivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        startButton.setVisibility(GONE);
    }
}
