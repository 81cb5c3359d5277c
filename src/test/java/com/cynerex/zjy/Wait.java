package com.cynerex.zjy;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the main looper while the app's requests go to the backend stand-in on other threads. */
public final class Wait {
    private Wait() {
    }

    /** Idles the main looper until the condition holds (or 5 s pass); true when it holds. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.yield();
        }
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
