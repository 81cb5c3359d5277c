package com.cynerex.zjy.mainapp.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.Wait;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

import backend.Backend;

/** The app's start as its host does it: the launcher intent on SplashActivity, then the screens it starts. */
final class StartChain {
    static final String SPLASH_ADS = Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmAd&module=QIDONG";

    private StartChain() {
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
    }

    /** The activity started last by a (after the main looper has run what is due), or null. */
    static Intent next(Activity a) {
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextClass(Activity a) {
        Intent i = next(a);
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** A later launch with no splash ad: the main screen the splash starts, built from the splash's intent. */
    static MainActivity main(Backend backend) {
        SPUtils.setBoolean("version_4.1.2", true);
        backend.ok(SPLASH_ADS, "[]");
        SplashActivity s = splash();
        Wait.until(s::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    /** Runs the action and returns the status it passed to System.exit, or null when it did not call it. */
    @SuppressWarnings("removal")
    static Integer exitStatus(Runnable action) {
        class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
            return null;
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
