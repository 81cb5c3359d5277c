/*
 * Drives the platform MediaPlayer for a Jzvd player: prepare drops any earlier player, builds a
 * new one, hooks its callbacks and a fresh TextureView, and starts asynchronous preparation. Each
 * callback is posted to handler and acts only if its player is still the current one, so events
 * from a released player are ignored. A start before preparation ends only sets a flag that the
 * prepared callback acts on.
 */
package com.cynerex.zjy.mainapp.video.jiaozi;

import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Media engine the app's players use (JzUtils.playVideoByExo): plays the player's url (files,
 * http, HLS streams) through the platform MediaPlayer and draws into a TextureView inside the
 * player. Prepared, completion and error go back to the player on the main thread.
 */
public class JZMediaExo extends JZMediaInterface {

    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;
    /**
     * Becomes true only in the prepared callback; position and duration report 0 until then
     * instead of querying the player early.
     */
    private boolean prepared;
    /**
     * Set by start before preparation ends and cleared by pause and release, so a pause between
     * start and prepared keeps playback from beginning.
     */
    private boolean startWhenPrepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Tears down any earlier player, surface, view and pending posts first, so stale callbacks
        // cannot reach the player that follows.
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        player.setOnPreparedListener(mp -> handler.post(() -> {
            // Drops the callback if release or a later prepare has replaced the player meanwhile.
            if (mediaPlayer != mp) return;
            prepared = true;
            if (startWhenPrepared) {
                startWhenPrepared = false;
                mp.start();
            }
            jzvd.onPrepared();
        }));
        player.setOnCompletionListener(mp -> handler.post(() -> {
            if (mediaPlayer == mp) jzvd.onCompletion();
        }));
        player.setOnErrorListener((mp, what, extra) -> {
            handler.post(() -> {
                if (mediaPlayer == mp) jzvd.onError(what, extra);
            });
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        // Attached before setDataSource; the surface reaches whichever player is current once the
        // texture is available, and with no textureViewContainer no view is made at all.
        attachSurface();
        try {
            player.setDataSource(jzvd.url);
            player.prepareAsync();
        } catch (Exception e) {
            handler.post(() -> {
                // A failure to set the source or begin preparing is reported as onError(1, 0),
                // posted and checked like the listener callbacks.
                if (mediaPlayer == player) jzvd.onError(1, 0);
            });
        }
    }

    private void attachSurface() {
        if (jzvd.textureViewContainer == null) {
            return;
        }
        textureView = new TextureView(jzvd.getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) mediaPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) mediaPlayer.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        jzvd.textureViewContainer.removeAllViews();
        jzvd.textureViewContainer.addView(textureView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void start() {
        // With no player, before any prepare or after release, start does nothing.
        if (mediaPlayer == null) return;
        if (prepared) {
            mediaPlayer.start();
        } else {
            startWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (isPlaying()) mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void release() {
        // Removes every pending post on handler, including queued prepared, completion or error
        // callbacks.
        handler.removeCallbacksAndMessages(null);
        MediaPlayer player = mediaPlayer;
        // Clearing the field before releasing makes any callback already queued see a different
        // player and stop.
        mediaPlayer = null;
        prepared = false;
        startWhenPrepared = false;
        if (player != null) {
            player.release();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (textureView != null && jzvd.textureViewContainer != null) {
            jzvd.textureViewContainer.removeView(textureView);
        }
        textureView = null;
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mediaPlayer == null || !prepared ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            // Clamps negative values to 0, since MediaPlayer reports -1 when no duration is known,
            // as for live streams.
            return mediaPlayer == null || !prepared ? 0 : Math.max(0, mediaPlayer.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }
}
