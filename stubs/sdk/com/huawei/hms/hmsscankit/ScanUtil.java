/*
 * Plain stand-in for the scan kit's ScanUtil. This phone has no scan kit: startScan opens no
 * scanner (so no result ever reaches the caller), and buildBitmap cannot draw a code.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height,
                                     HmsBuildBitmapOption options) throws WriterException {
        throw new WriterException("scan kit not available");
    }
}
