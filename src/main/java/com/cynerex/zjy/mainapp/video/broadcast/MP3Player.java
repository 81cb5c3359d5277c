package com.cynerex.zjy.mainapp.video.broadcast;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * Audio player of the radio screens (live stream or recorded programme). init prepares the
 * address in the background; the screen, when it implements MPPlayerListener, hears when it is
 * prepared, completed or failed and then calls play.
 */
public class MP3Player {

    public interface MPPlayerListener {
        void onPrePared();

        void onCompleted();

        void onError();
    }

    private MediaPlayer mediaPlayer;
    private MPPlayerListener listener;

    public MP3Player(BaseActivity activity) {
        if (activity instanceof MPPlayerListener) {
            listener = (MPPlayerListener) activity;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrePared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompleted();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError();
            return true;
        });
    }

    /**
     * Starts preparing url. A missing or unreadable address reports onError.
     */
    public void init(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onError();
        }
    }

    public void play() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Stops and frees the player; later calls do nothing.
     */
    public void destroy() {
        listener = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
