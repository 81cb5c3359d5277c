package com.cynerex.zjy;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the main looper while the app's requests go to the backend stand-in on other threads. */
public final class Wait {
    private Wait() {
    }

    /**
     * Idles the main looper until the condition holds (or 5 s pass), then lets the replies still on their way
     * land too (see settle); true when the condition holds.
     */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                settle();
                return true;
            }
            if (System.currentTimeMillis() > end) return false;
            Thread.yield();
        }
    }

    /**
     * Idles the main looper until the backend stand-in has answered every request and none came for 50 ms, so
     * the app has handled each reply (2 s at most).
     */
    public static void settle() {
        Backend backend = AppTestCase.backend;
        long end = System.currentTimeMillis() + 2000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        } while (backend != null && !backend.quietFor(50) && System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the backend stand-in has seen no new request for a short quiet spell. */
    public static void network(Backend backend) {
        long end = System.currentTimeMillis() + 5000;
        long quietSince = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            int now = backend.requests().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            Thread.yield();
        }
    }
}
