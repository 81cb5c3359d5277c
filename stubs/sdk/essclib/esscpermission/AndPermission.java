/*
 * Plain stand-in for the permission helper used by the ESSC screens. It asks nobody: start()
 * answers on the main looper with the permissions as they stand (onGranted when all are held,
 * otherwise onDenied with those missing). getFileUri gives a plain file Uri.
 */
package essclib.esscpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AndPermission {

    public static Options with(Context context) {
        return new Options(context);
    }

    /**
     * Unlike AndPermission, which gives a FileProvider content Uri on newer Android releases, this
     * stub always gives a file Uri.
     */
    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    public static class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public Request runtime() {
            return new Request(context);
        }
    }

    public static class Request {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String[]... groups) {
            for (String[] group : groups) {
                for (String p : group) {
                    if (!permissions.contains(p)) permissions.add(p);
                }
            }
            return this;
        }

        public Request onGranted(Action<List<String>> action) {
            this.granted = action;
            return this;
        }

        public Request onDenied(Action<List<String>> action) {
            this.denied = action;
            return this;
        }

        /**
         * Never shows the system permission dialog, unlike AndPermission, which asks the user for
         * the missing permissions before calling back.
         */
        public void start() {
            final List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (missing.isEmpty()) {
                        if (granted != null) granted.onAction(permissions);
                    } else if (denied != null) {
                        denied.onAction(missing);
                    }
                }
            });
        }
    }
}
