/*
 * Plain stand-in for the ID-card OCR library. This phone has no OCR scanner: initOCR is accepted
 * and startScan opens nothing, so no result reaches the caller.
 */
package com.msd.ocr.idcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class LibraryInitOCR {

    public static void initOCR(Context context) {
    }

    public static void startScan(Activity activity, Bundle options) {
    }
}
