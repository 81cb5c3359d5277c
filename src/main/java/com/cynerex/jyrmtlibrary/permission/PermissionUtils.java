/*
 * Groups a static permission check, the all-granted test that PermissionApi shares, and instance
 * methods that start a request. An instance keeps one listener and one request code for results
 * that arrive through onRequestPermissionsResult. requestsPermission hands the work to
 * PermissionApi.
 */
package com.cynerex.jyrmtlibrary.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限申请. 结果由 {@link PermissionApi} 回调; 页面转给 {@link #onRequestPermissionsResult} 的结果不再有监听.
 */
public class PermissionUtils {

    public static final int DEFAULT_REQUEST_CODE = 1001;

    public interface PermissionListener {
        /**
         * 全部权限已授予
         */
        void onSuccess();

        /**
         * 有权限被拒绝
         */
        void onFailure();
    }

    private int requestCode = DEFAULT_REQUEST_CODE;
    private PermissionListener listener;

    /**
     * 全部已授予时返回 true
     */
    public static boolean validationPermission(Context context, String[] permissions) {
        // A null array means there is nothing to ask for, so it counts as granted, as does an
        // empty one, since the loop never fails.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestsPermission(Activity activity, String[] permissions, PermissionListener listener) {
        requestsPermission(activity, permissions, DEFAULT_REQUEST_CODE, listener);
    }

    /**
     * 已全部授予时直接回调 onSuccess, 否则经 {@link PermissionApi} 向系统申请并回调结果
     * (多数调用页面不转发 onRequestPermissionsResult)
     */
    public void requestsPermission(Activity activity, String[] permissions, int requestCode, PermissionListener listener) {
        PermissionApi.doWithPermissionCheck(activity, permissions, listener);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || listener == null) {
            return;
        }
        // The listener is cleared before it runs, so a repeated result for the same code reaches
        // it at most once.
        PermissionListener imp = listener;
        listener = null;
        if (isAllGranted(grantResults)) {
            imp.onSuccess();
        } else {
            imp.onFailure();
        }
    }

    static boolean isAllGranted(int[] grantResults) {
        // Results come back empty when the system request is cancelled, so an empty result counts
        // as denied.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
