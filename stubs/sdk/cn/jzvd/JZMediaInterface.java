/*
 * Stand-in for the media engine base of the cn.jzvd video player (the served player lacks
 * Jzvd.isCileckFullScreen, so the player is replaced). An engine is made by reflection through a
 * (Jzvd) constructor, from the class given to Jzvd.setUp; it reports back on the main
 * thread through jzvd.onPrepared(), jzvd.onCompletion() and jzvd.onError(what, extra).
 */
package cn.jzvd;

import android.os.Handler;
import android.os.Looper;

public abstract class JZMediaInterface {

    public final Jzvd jzvd;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    /** Opens jzvd.url; reports jzvd.onPrepared() when it can play. */
    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void release();

    /** Milliseconds. */
    public abstract long getCurrentPosition();

    /** Milliseconds, 0 when unknown (a live stream). */
    public abstract long getDuration();
}
