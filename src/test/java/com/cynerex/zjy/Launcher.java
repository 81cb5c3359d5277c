/*
 * Runs the app once from a plain command line. main runs the nested Run class through JUnit so it
 * gets the Robolectric runner, prints each failure's trace and exits with 0 or 1. Run.launch
 * starts the backend with the data under stubs/backend/data, resolves the launcher activity, and
 * then builds each activity that the previous one started, waiting for network quiet after each
 * step. It prints the final screen's class, the visible texts of its view tree and those of a
 * showing pop-up, and stops the backend in a finally block.
 */
package com.cynerex.zjy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import com.cynerex.jyrmtlibrary.utils.SPUtils;

/**
 * Starts the app as its host would: the backend stand-in with its shipped data, the proxy setting, the manifest's
 * launcher intent; then follows the activities that get started and prints the screen it lands on.
 * Run: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.cynerex.zjy.Launcher
 * -Dlauncher.guideSeen=true marks the first-run guide as seen.
 */
public class Launcher {

    public static void main(String[] args) {
        // Running Run as a JUnit class gives it the Robolectric sandbox, which a plain main method
        // would not have.
        Result r = JUnitCore.runClasses(Run.class);
        r.getFailures().forEach(f -> System.out.println("launcher failed: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void launch() {
            Backend backend = new Backend().start().load(new File("stubs/backend/data"));
            PhoneHttp.install();
            try {
                // Boolean.getBoolean reads a system property, so the flag is set with -D on the
                // command line and is false when it is unset.
                if (Boolean.getBoolean("launcher.guideSeen")) {
                    // what the first-run guide stores once it has been seen (SplashActivity reads it)
                    SPUtils.setBoolean("version_4.1.2", true);
                }
                Context context = RuntimeEnvironment.getApplication();
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(context.getPackageName());
                // An empty list means the manifest declares no launcher activity; the run reports
                // that and returns without a failure.
                List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
                if (found.isEmpty()) {
                    System.out.println("No launcher activity is in the build yet (SplashActivity does not compile).");
                    return;
                }
                // Only the first matching activity is started.
                Activity activity = start(backend, main.setClassName(context, found.get(0).activityInfo.name));
                // At most ten hops are followed, which bounds screens that keep starting each
                // other. Each hop looks first at the activity's own started intents and then at
                // those started from the application; a null intent, or one without a component,
                // ends the walk.
                for (int step = 0; step < 10; step++) {
                    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                    if (next == null) next = Shadows.shadowOf((Application) context).getNextStartedActivity();
                    if (next == null || next.getComponent() == null) break;
                    activity = start(backend, next);
                }
                // a moment on the screen: what it shows after a short delay (the first-run consent pop-up) comes up
                org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                Wait.network(backend);
                System.out.println("Screen: " + activity.getClass().getName());
                // launcher.requests, like launcher.guideSeen, is a -D flag; it lists the requests
                // the backend received.
                if (Boolean.getBoolean("launcher.requests")) backend.requests().forEach(r -> System.out.println("  sent: " + r));
                for (String text : texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
                // A pop-up is not part of the activity's window, so it is read from the
                // application's latest PopupWindow.
                android.widget.PopupWindow pop = Shadows.shadowOf((Application) context).getLatestPopupWindow();
                if (pop != null && pop.isShowing()) {
                    System.out.println("Pop-up:");
                    for (String text : texts(pop.getContentView())) System.out.println("  " + text);
                }
            } finally {
                // Runs on every exit path, including the early return and a failed start.
                backend.stop();
            }
        }

        /**
         * Builds the intent's component class through setup and waits for network quiet; an
         * unknown class name turns into IllegalStateException, which fails the run.
         */
        private static Activity start(Backend backend, Intent intent) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                Wait.network(backend);
                return a;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Walks the tree depth-first in child order. A view that is not visible hides its whole
         * subtree, and TextView subclasses such as buttons count as texts.
         */
        private static List<String> texts(View v) {
            List<String> out = new ArrayList<>();
            if (v.getVisibility() != View.VISIBLE) return out;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
            return out;
        }
    }
}
