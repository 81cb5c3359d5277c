/*
 * Measures and empties the app's internal and external cache directories; both walk the tree
 * recursively and treat a null or missing directory as empty.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除 (内部与外部缓存目录)
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 删除目录下的所有内容, 目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // A directory is emptied first because File.delete fails on a non-empty one.
            if (f.isDirectory()) {
                deleteDir(f);
            }
            f.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null when the directory cannot be read, and this branch then adds
        // nothing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 例: 0K、512.00KB、1.25MB
     */
    private static String getFormatSize(double size) {
        // Anything under 1024 bytes shows as 0K. For 1310720 bytes, 1280 KB is not below 1024, so
        // mega is 1.25 and the result is 1.25MB. Each unit is rounded half up to two places.
        double kilo = size / 1024;
        if (kilo < 1) {
            return "0K";
        }
        double mega = kilo / 1024;
        if (mega < 1) {
            return new BigDecimal(kilo).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double giga = mega / 1024;
        if (giga < 1) {
            return new BigDecimal(mega).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(giga).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
