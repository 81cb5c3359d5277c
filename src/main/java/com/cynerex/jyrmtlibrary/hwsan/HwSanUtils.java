/*
 * Starts the HMS scanner and renders QR code bitmaps. openZxing opens the scanner directly, so the
 * result comes back to the given activity's onActivityResult under HW_SCAN_REQUEST_CODE.
 * openQcCoedVal instead stores the listener in a static field and starts ScanCodeActivty, which
 * asks for camera permission, calls openZxing on itself and reports the outcome through that
 * listener. createCode draws a blue QR code on a red background and gives null if the library
 * rejects the content.
 */
package com.cynerex.jyrmtlibrary.hwsan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * 华为扫描二维码
 */
public class HwSanUtils {
    public final static int HW_SCAN_REQUEST_CODE = 0x99;
    /**
     * Shared with ScanCodeActivty and holds one listener at a time, so a later openQcCoedVal call
     * replaces an earlier one.
     */
    static CodeListener listener;

    /**
     * 华为扫描二维码
     *
     * @param activity 当前activity
     */
    public static void openZxing(Activity activity) {
        ScanUtil.startScan(activity, HW_SCAN_REQUEST_CODE, new HmsScanAnalyzerOptions.Creator().create());
    }

    public static void openQcCoedVal(Activity activity, CodeListener codeListener) {
        listener = codeListener;
        Intent intent = new Intent(activity, ScanCodeActivty.class);
        activity.startActivity(intent);
    }

    /**
     * 生成二维码图标
     * @param content 二维码内容
     * @param width   宽度
     * @param height  高度
     * @return 生成失败时返回null
     */
    public static Bitmap createCode(String content,int width,int height){
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.RED)
                .setBitmapColor(Color.BLUE)
                .setBitmapMargin(3)
                .create();

        try {
            return ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, width, height, options);
        } catch (WriterException e) {
        }
        return null;
    }

    public interface CodeListener {
        void onSuccess(String code);

        void onFailure();
    }
}
