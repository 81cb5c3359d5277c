/*
 * Only builds the Uri; no read or write permission flags are set anywhere here.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件路径转 Uri: Android 7.0 起用 FileProvider (authority: 包名 + ".fileprovider"),
 * 没有配置该 provider 时退回 file:// 地址
 */
public class FileUriPermissionCompat {

    public static Uri grantPathPermission(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                // getUriForFile fails when no provider has this authority or the path lies outside
                // its configured roots. The error is logged and the file Uri below is returned
                // instead.
                L.e("FileProvider不可用:" + e.getMessage());
            }
        }
        return Uri.fromFile(file);
    }
}
