/*
 * Sets the scan screen's layout through fragment arguments, switches the torch on the open scan
 * camera, and defines the callback that gets the scan outcome.
 */
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * 类用途：扫码工具：界面参数、闪光灯开关与结果回调
 */
public class CodeUtils {

    /** 扫码界面布局id的参数名 */
    public static final String LAYOUT_ID = "layout_id";

    /**
     * 为扫码界面设置定制化布局；布局里需有id为essc_preview_view的SurfaceView
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        // A null fragment or -1 is ignored; -1 is also what CaptureFragment reads as no custom
        // layout.
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 打开或关闭闪光灯（作用于当前打开的扫码相机，没有时不做任何事）
     */
    public static void isLightEnable(boolean isEnable) {
        // Acts only while a CaptureFragment holds a camera; otherwise nothing happens.
        CaptureFragment.setTorch(isEnable);
    }

    /**
     * 解析二维码结果回调
     */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
