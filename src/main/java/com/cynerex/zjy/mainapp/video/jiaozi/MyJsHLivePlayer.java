package com.cynerex.zjy.mainapp.video.jiaozi;

import android.content.Context;
import android.util.AttributeSet;

import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

/**
 * Player of the horizontal live room: the landscape player with the room's title in its top bar
 * and, for live and preview streams, no progress or times in its bottom bar.
 */
public class MyJsHLivePlayer extends MyJsHPlayer {

    protected HomeVideoBean videoData;

    public MyJsHLivePlayer(Context context) {
        super(context);
    }

    public MyJsHLivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows or hides the progress bar and the play times (hidden for streams without an end).
     */
    public void isProgressShow(boolean show) {
        int visibility = show ? VISIBLE : INVISIBLE;
        progressBar.setVisibility(visibility);
        currentTimeTextView.setVisibility(visibility);
        totalTimeTextView.setVisibility(visibility);
    }

    public void setVideoData(HomeVideoBean data) {
        this.videoData = data;
        if (data != null && data.getTitle() != null) {
            titleTextView.setText(data.getTitle());
        }
    }
}
