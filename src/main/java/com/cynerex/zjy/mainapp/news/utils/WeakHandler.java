/*
 * A Handler that holds its Activity only weakly and forwards messages to the overridable
 * handleDefMsg only while that Activity has not been garbage-collected.
 */
package com.cynerex.zjy.mainapp.news.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<Activity> mActivity;

    public WeakHandler(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
    }

    /**
     * Final, so subclasses override handleDefMsg instead.
     */
    public final void handleMessage(Message msg) {
        Activity activity = this.mActivity.get();
        if (activity != null) {
            handleDefMsg(msg);
        }
    }

    public void handleDefMsg(Message msg) {
    }
}
