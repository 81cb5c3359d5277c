/*
 * Turns device tilt into fullscreen changes on the current Jzvd player: a roughly sideways reading
 * asks it to enter fullscreen, and a roughly upright or upside-down one asks it to leave. Two
 * listeners share Jzvd.lastAutoFullscreenTime as a one-second throttle, and each direction can be
 * locked off on its own. Sensing runs only between enable and disable.
 */
package cn.jzvd;

import android.app.Activity;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class MySensorHelper {

    private WeakReference<Activity> mActivityWeakRef;
    private OrientationEventListener mLandOrientationListener;
    private OrientationEventListener mPortOrientationListener;

    /**
     * Read on every sensor callback, so a lock takes effect at the next reading.
     */
    private boolean isPortLock = false;
    private boolean isLandLock = false;

    public MySensorHelper(Activity activity) {
        mActivityWeakRef = new WeakReference<>(activity);
        mLandOrientationListener = new OrientationEventListener(activity,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Rotation is in degrees; only 81 to 99 and 261 to 279 count, so 90 passes and 100
                // does not.
                boolean landscape = (rotation < 100 && rotation > 80)
                        || (rotation < 280 && rotation > 260);
                if (landscape&&!isLandLock) {
                    if (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 1000) {
                        if (Jzvd.CURRENT_JZVD != null && !Jzvd.isCileckFullScreen) {
                            Jzvd.CURRENT_JZVD.autoFullscreen(12.0f);
                        }
                        // Set even when no player is current, so each reading within the next 1000
                        // ms is ignored.
                        Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
                    }
                }
            }
        };

        mPortOrientationListener = new OrientationEventListener(activity,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Accepts 0 to 9, 351 to 359 and 171 to 189; the listener's -1 for a flat device
                // also passes the first test.
                boolean portrait = (rotation < 10 || rotation > 350)
                        || (rotation < 190 && rotation > 170);
                if (portrait&&!isPortLock) {
                    if (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 1000) {
                        if (Jzvd.CURRENT_JZVD != null && !Jzvd.isCileckFullScreen) {
                            Jzvd.CURRENT_JZVD.autoQuitFullscreen();
                        }
                        Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
                    }
                }
            }
        };
    }

    public void disable() {
        mPortOrientationListener.disable();
        mLandOrientationListener.disable();
    }

    public void enable() {
        mPortOrientationListener.enable();
        mLandOrientationListener.enable();
    }

    public void setPortLock(boolean isPortLock) {
        this.isPortLock = isPortLock;
    }

    public void setLandLock(boolean isLandLock) {
        this.isLandLock = isLandLock;
    }
}
