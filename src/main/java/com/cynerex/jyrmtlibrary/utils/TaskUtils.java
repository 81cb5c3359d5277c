/*
 * Tracks live activities in creation order and, when FlagSecureUtils.isFlagSecure() returns true,
 * adds FLAG_SECURE to each newly created activity's window. init must be called once with the
 * Application before getTopActivity can return anything, because only the lifecycle callbacks
 * registered there fill and empty the shared list.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈: 记录打开中的页面; 开启禁止截屏时给每个新页面加 FLAG_SECURE
 */
public class TaskUtils {

    /**
     * Shared list in onActivityCreated order; the last element is the most recently created
     * activity that has not yet been destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The activity is added before the secure check, so it is tracked whatever the
                // setting is.
                activities.add(activity);
                // The setting is read at creation, so a later change does not reach windows that
                // already exist.
                if (FlagSecureUtils.isFlagSecure()) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove(Object) drops the first equal entry and does nothing if the activity is
                // not in the list.
                activities.remove(activity);
            }
        });
    }

    /**
     * 最上层的页面, 没有时为 null
     */
    public static Activity getTopActivity() {
        // Example: create A, then B, then destroy B; the list is [A], so A is returned. An empty
        // list gives null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
