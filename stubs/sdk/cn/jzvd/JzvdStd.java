/*
 * Stand-in for JzvdStd, the standard-controls player of the cn.jzvd video player (the served
 * player is not used). Over the picture area it shows the cover (thumbImageView), a play/pause
 * button, a loading spinner, a top bar (back in fullscreen, title) and a bottom bar (time,
 * progress, fullscreen button), switched by the player state; time and progress refresh each
 * second while playing.
 */
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Builds its controls in code, lays them over the picture area, shows or hides them by player
 * state, and refreshes time and progress every second while playing; the library's JzvdStd
 * inflates its controls from a layout resource instead.
 */
public class JzvdStd extends Jzvd {

    public ImageView thumbImageView;
    public ImageView startButton;
    public ProgressBar loadingProgressBar;
    public LinearLayout topContainer;
    public ImageView backButton;
    public TextView titleTextView;
    public LinearLayout bottomContainer;
    public TextView currentTimeTextView;
    public SeekBar progressBar;
    public TextView totalTimeTextView;
    public ImageView fullscreenButton;
    private Runnable progressTicker;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topContainer = new LinearLayout(context);
        topContainer.setGravity(Gravity.CENTER_VERTICAL);
        topContainer.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        topContainer.addView(backButton);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(GONE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomContainer = new LinearLayout(context);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setPadding(pad, pad, pad, pad);
        currentTimeTextView = new TextView(context);
        currentTimeTextView.setTextColor(Color.WHITE);
        progressBar = new SeekBar(context);
        // The seek bar only shows progress in this stub, unlike the library's JzvdStd, where
        // dragging it seeks the clip.
        progressBar.setEnabled(false);
        totalTimeTextView = new TextView(context);
        totalTimeTextView.setTextColor(Color.WHITE);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottomContainer.addView(currentTimeTextView);
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomContainer.addView(totalTimeTextView);
        bottomContainer.addView(fullscreenButton);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        startButton.setOnClickListener(v -> clickStart());
        fullscreenButton.setOnClickListener(v -> {
            if (screen == SCREEN_FULLSCREEN) {
                gotoNormalScreen();
            } else {
                gotoFullscreen();
                isCileckFullScreen = true;
            }
        });
        backButton.setOnClickListener(v -> backPress());
        progressTicker = () -> {
            showTimes();
            if (state == STATE_PLAYING) {
                postDelayed(progressTicker, 1000);
            }
        };
        applyDisplayType();
        showTimes();
    }

    private void clickStart() {
        switch (state) {
            case STATE_PLAYING:
                pauseVideo();
                break;
            case STATE_PAUSE:
                startVideoAfterPreloading();
                break;
            case STATE_PREPARING:
                break;
            default:
                startVideo();
                break;
        }
    }

    @Override
    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        super.setUp(url, title, screen, mediaInterfaceClass);
        titleTextView.setText(title);
        applyDisplayType();
    }

    private void applyDisplayType() {
        switch (VIDEO_IMAGE_DISPLAY_TYPE) {
            case VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT:
                thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP:
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL:
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER);
                break;
            default:
                thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
    }

    private void showControls(boolean thumb, boolean start, boolean loading, int startIcon) {
        thumbImageView.setVisibility(thumb ? VISIBLE : GONE);
        startButton.setVisibility(start ? VISIBLE : GONE);
        startButton.setImageResource(startIcon);
        loadingProgressBar.setVisibility(loading ? VISIBLE : GONE);
        showTimes();
    }

    private void showTimes() {
        long position = mediaInterface == null ? 0 : mediaInterface.getCurrentPosition();
        long duration = mediaInterface == null ? 0 : mediaInterface.getDuration();
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
        progressBar.setProgress(duration > 0 ? (int) (position * 100 / duration) : 0);
    }

    private static String stringForTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        showControls(true, true, false, android.R.drawable.ic_media_play);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        showControls(true, false, true, android.R.drawable.ic_media_play);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        showControls(false, true, false, android.R.drawable.ic_media_pause);
        removeCallbacks(progressTicker);
        postDelayed(progressTicker, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == STATE_PLAYING) {
            removeCallbacks(progressTicker);
            postDelayed(progressTicker, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTicker);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        showControls(false, true, false, android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        showControls(true, true, false, android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        showControls(true, true, false, android.R.drawable.ic_media_play);
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        backButton.setVisibility(screen == SCREEN_FULLSCREEN ? VISIBLE : GONE);
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        backButton.setVisibility(screen == SCREEN_FULLSCREEN ? VISIBLE : GONE);
    }
}
