/*
 * Keeps the JzvdStd player's controls hidden in every playback state and forwards the playing,
 * finished and error states to one PlayListener. The constructors defer to JzvdStd. init hides the
 * controls once the parent has created them. Each state override lets the parent run first and
 * then hides the controls again. With no listener set, state changes only update the view.
 */
package com.cynerex.zjy.mainapp.video.splash;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Player of the splash advert video: no controls. The listener hears prepared when the video
 * starts to play and complete when it ends or cannot be played, so the splash always moves on.
 */
public class MyJzSplashPlayer extends JzvdStd {

    public interface PlayListener {
        void prepared();

        void complete();
    }

    private PlayListener listener;

    public MyJzSplashPlayer(Context context) {
        super(context);
    }

    public MyJzSplashPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The container, button and progress fields are filled by super.init, so hiding has to
        // come after it.
        hideControls();
    }

    /**
     * Passing null stops all further callbacks, because every state handler checks for null before
     * calling.
     */
    public void setLisnter(PlayListener listener) {
        this.listener = listener;
    }

    private void hideControls() {
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        startButton.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        hideControls();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        hideControls();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        hideControls();
        // Runs on every entry into the playing state, so after a pause and resume the listener
        // hears prepared again.
        if (listener != null) listener.prepared();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        hideControls();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        hideControls();
        if (listener != null) listener.complete();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        hideControls();
        if (listener != null) listener.complete();
    }
}
