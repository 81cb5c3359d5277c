/*
 * Tells whether any camera faces a given direction by asking for the info of each camera index in
 * turn.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.hardware.Camera;

/**
 * 类用途：检查设备是否有前置/后置摄像头
 */
public class CheckhasCameraUtils {

    public static boolean hasBackFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static boolean hasFrontFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    private static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        // With no cameras the loop is skipped and the answer is false; one CameraInfo is refilled
        // for each index.
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }
}
