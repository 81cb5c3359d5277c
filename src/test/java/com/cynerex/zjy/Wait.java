package com.cynerex.zjy;

import android.os.Looper;

import org.robolectric.Shadows;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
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
     * Idles the main looper until no request is still on xUtils' threads (sent but not yet answered and posted to
     * the main looper) and the backend stand-in has answered every request and none came for 50 ms, so the app
     * has handled each reply (2 s at most).
     */
    public static void settle() {
        Backend backend = AppTestCase.backend;
        long end = System.currentTimeMillis() + 2000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        } while ((requestRunning() || backend != null && !backend.quietFor(50)) && System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** True while one of xUtils' request pools runs or holds a request. */
    private static boolean requestRunning() {
        try {
            for (String pool : new String[]{"HTTP_EXECUTOR", "CACHE_EXECUTOR"}) {
                Field f = HttpTask.class.getDeclaredField(pool);
                f.setAccessible(true);
                ThreadPoolExecutor threads = ((PriorityExecutor) f.get(null)).getThreadPoolExecutor();
                if (threads.getActiveCount() > 0 || !threads.getQueue().isEmpty()) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Like until, but moves the main looper's clock on by a second for each 100 ms of waiting, so the app's delayed
     * retries (the live-room chat reconnects 5 s after a failed connect) run too.
     */
    public static boolean untilRetrying(BooleanSupplier condition) {
        long[] next = {System.currentTimeMillis() + 100};
        return until(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                next[0] = System.currentTimeMillis() + 100;
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
            return condition.getAsBoolean();
        });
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
