/*
 * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
 * becomes false; a null or empty name returns false without a lookup.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 判断应用是否已安装
 */
public class ApkExistUtils {

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
