/*
 * Takes a video address from the launching intent and plays it in a VideoView with standard
 * playback controls. Playback pauses when the screen pauses and stops when the screen is
 * destroyed.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * Plays the video of a community post full screen. Extra "video_path": the video's URL.
 */
public class VideoViewActivity extends BaseActivity {

    VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("视频");
        videoView = findViewById(R.id.vv_video_view);
        String path = getIntent().getStringExtra("video_path");
        // With no address the screen closes at once, and the return keeps the player from being
        // set up.
        if (TextUtils.isEmpty(path)) {
            T.show(_act, "视频地址异常");
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener((mp, what, extra) -> {
            T.show(_act, "视频播放失败");
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own, only this toast.
            return true;
        });
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    public void onDestroy() {
        // Stops playback so the player lets go of the video as the screen is destroyed.
        if (videoView != null) videoView.stopPlayback();
        super.onDestroy();
    }
}
