/*
 * Plain stand-in for the location SDK's LocationClient. This phone gets no location fix: start()
 * reports nothing, unless a test has set the next fix with setNextFix. That fix is then handed
 * once, on the main looper, to the listeners of the next client started (if it is still started).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation nextFix;

    /** Test hook: the fix the next started client reports (null clears it). */
    public static synchronized void setNextFix(BDLocation fix) {
        nextFix = fix;
    }

    private static synchronized BDLocation takeNextFix() {
        BDLocation fix = nextFix;
        nextFix = null;
        return fix;
    }

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation fix = takeNextFix();
        if (fix == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
