/*
 * Plain stand-in for the gallery picker. No picker screen opens: a pick answers on the main
 * looper with onCancel, unless a test has queued a pick with queueResult; the oldest queued pick
 * is then handed to onResult (cut to the allowed number of files).
 */
package com.luck.picture.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public final class PictureSelector {

    private static final Deque<ArrayList<LocalMedia>> QUEUE = new ArrayDeque<>();

    private PictureSelector() {
    }

    /** Test hook: the files the next pick returns, one LocalMedia per file path. */
    public static synchronized void queueResult(String... filePaths) {
        ArrayList<LocalMedia> pick = new ArrayList<>();
        for (String p : filePaths) {
            pick.add(new LocalMedia(p));
        }
        QUEUE.addLast(pick);
    }

    /** Test hook: drops every queued pick. */
    public static synchronized void clearQueue() {
        QUEUE.clear();
    }

    /** Picks up to maxCount images. */
    public static void pickImages(Context context, int maxCount, OnResultCallbackListener<LocalMedia> listener) {
        answer(maxCount, listener);
    }

    /** Picks up to maxCount videos. */
    public static void pickVideos(Context context, int maxCount, OnResultCallbackListener<LocalMedia> listener) {
        answer(maxCount, listener);
    }

    private static synchronized ArrayList<LocalMedia> takeNext() {
        return QUEUE.pollFirst();
    }

    private static void answer(final int maxCount, final OnResultCallbackListener<LocalMedia> listener) {
        final ArrayList<LocalMedia> pick = takeNext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (pick == null || pick.isEmpty()) {
                    listener.onCancel();
                    return;
                }
                int n = Math.max(0, Math.min(maxCount, pick.size()));
                listener.onResult(new ArrayList<>(pick.subList(0, n)));
            }
        });
    }
}
