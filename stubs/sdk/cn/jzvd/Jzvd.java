/*
 * Stand-in for the Jzvd player view of the cn.jzvd video player (the served jiaozivideoplayer
 * lacks the static isCileckFullScreen that the app's cn/jzvd/MySensorHelper uses, so the player is
 * replaced). The view holds one clip (url, title) and its media engine (a JZMediaInterface made
 * from the class given to setUp), keeps the player state, and moves itself into the activity's
 * window for fullscreen and back. One player is current at a time (CURRENT_JZVD); the static
 * calls act on it for the activity's lifecycle and back key. Subclasses draw their controls in
 * the onState* hooks.
 */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    /** Cover scaling: fit inside, stretch to fill, crop to fill, original size. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER = 0;
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT = 1;
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP = 2;
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL = 3;

    /** The player that last started a clip, or null. */
    public static Jzvd CURRENT_JZVD;
    /** When the device rotation last switched fullscreen (MySensorHelper keeps it). */
    public static long lastAutoFullscreenTime = 0;
    /** True while fullscreen was entered with the fullscreen button, so rotation leaves it alone. */
    public static boolean isCileckFullScreen = false;
    public static int VIDEO_IMAGE_DISPLAY_TYPE = VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER;

    private static boolean pausedByLifecycle;

    public int state = STATE_IDLE;
    public int screen = SCREEN_NORMAL;
    public String url;
    public String title;
    public Class mediaInterfaceClass = JZMediaSystem.class;
    public JZMediaInterface mediaInterface;
    /** Where frames would be drawn; the renderer stand-ins draw none. */
    public FrameLayout textureViewContainer;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the views; subclasses add theirs after calling super. */
    public void init(Context context) {
        textureViewContainer = new FrameLayout(context);
        textureViewContainer.setBackgroundColor(Color.BLACK);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, String title) {
        setUp(url, title, SCREEN_NORMAL);
    }

    public void setUp(String url, String title, int screen) {
        setUp(url, title, screen, JZMediaSystem.class);
    }

    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        if (mediaInterface != null) {
            mediaInterface.release();
            mediaInterface = null;
        }
        this.url = url;
        this.title = title;
        this.mediaInterfaceClass = mediaInterfaceClass == null ? JZMediaSystem.class : mediaInterfaceClass;
        if (screen == SCREEN_FULLSCREEN && this.screen != SCREEN_FULLSCREEN) {
            gotoFullscreen();
        }
        onStateNormal();
    }

    public void startVideo() {
        if (TextUtils.isEmpty(url)) {
            onStateError();
            return;
        }
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        try {
            mediaInterface = newEngine();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("media engine " + mediaInterfaceClass + " needs a (Jzvd) constructor", e);
        }
        onStatePreparing();
        mediaInterface.prepare();
    }

    private JZMediaInterface newEngine() throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> constructor = mediaInterfaceClass.getDeclaredConstructor(Jzvd.class);
        constructor.setAccessible(true);
        return (JZMediaInterface) constructor.newInstance(this);
    }

    /** Plays a clip that was paused, or starts it. */
    public void startVideoAfterPreloading() {
        if (state == STATE_PAUSE && mediaInterface != null) {
            mediaInterface.start();
            onStatePlaying();
        } else {
            startVideo();
        }
    }

    /** Called by the media engine when the clip can play. */
    public void onPrepared() {
        if (state != STATE_PREPARING || mediaInterface == null) {
            return;
        }
        mediaInterface.start();
        onStatePlaying();
    }

    /** Called by the media engine at the end of the clip. */
    public void onCompletion() {
        onStateAutoComplete();
    }

    /** Called by the media engine when the clip cannot be played. */
    public void onError(int what, int extra) {
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        onStateError();
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
    }

    public void onStatePause() {
        state = STATE_PAUSE;
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
    }

    public void onStateError() {
        state = STATE_ERROR;
    }

    /** Pauses a playing clip. */
    public void pauseVideo() {
        if (mediaInterface != null && (state == STATE_PLAYING || state == STATE_PREPARING)) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    /** Stops the clip, frees the engine and leaves fullscreen. */
    public void reset() {
        if (mediaInterface != null) {
            mediaInterface.release();
            mediaInterface = null;
        }
        if (screen == SCREEN_FULLSCREEN) {
            gotoNormalScreen();
        }
        onStateNormal();
        if (CURRENT_JZVD == this) {
            CURRENT_JZVD = null;
        }
    }

    public void gotoFullscreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || screen == SCREEN_FULLSCREEN) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        normalParent = (ViewGroup) getParent();
        if (normalParent != null) {
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
        }
        normalOrientation = activity.getRequestedOrientation();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        screen = SCREEN_FULLSCREEN;
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void gotoNormalScreen() {
        Activity activity = findActivity(getContext());
        if (screen != SCREEN_FULLSCREEN) {
            return;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        screen = SCREEN_NORMAL;
        isCileckFullScreen = false;
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activity.setRequestedOrientation(normalOrientation);
        }
    }

    /** Rotation to landscape: fullscreen on the side the device turned to (x > 0: left side down). */
    public void autoFullscreen(float x) {
        if ((state == STATE_PLAYING || state == STATE_PAUSE) && screen == SCREEN_NORMAL) {
            gotoFullscreen();
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    /** Rotation back to portrait: leaves fullscreen. */
    public void autoQuitFullscreen() {
        if (screen == SCREEN_FULLSCREEN) {
            gotoNormalScreen();
        }
    }

    /** The activity went to the background: pauses the current clip. */
    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD != null && (CURRENT_JZVD.state == STATE_PLAYING || CURRENT_JZVD.state == STATE_PREPARING)) {
            CURRENT_JZVD.pauseVideo();
            pausedByLifecycle = true;
        }
    }

    /** The activity came back: resumes the clip that goOnPlayOnPause paused. */
    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && pausedByLifecycle && CURRENT_JZVD.state == STATE_PAUSE) {
            CURRENT_JZVD.startVideoAfterPreloading();
        }
        pausedByLifecycle = false;
    }

    /** Back key: leaves fullscreen and returns true, or returns false when not fullscreen. */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen == SCREEN_FULLSCREEN) {
            CURRENT_JZVD.gotoNormalScreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        pausedByLifecycle = false;
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = null;
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
