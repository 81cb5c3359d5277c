/*
 * Shrinks photos in two passes, a bounds-only decode and then a subsampled decode; saveBitmap
 * writes the result as JPEG.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩 (上传前)
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 按采样率读取, 长边不超过 1280
     */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample until the long side fits: 3000 px goes 1, 2, 4, giving a 750 px long
        // side. An unreadable file reports -1 and keeps sample 1.
        while (side > MAX_SIDE * sample) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG (质量 80) 写入文件
     */
    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            // Closed in finally, so the stream is released even when compress or flush throws.
            out.close();
        }
    }
}
