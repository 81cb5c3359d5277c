/*
 * Plain stand-in for the face detector manager. This phone has no face detector:
 * initFaceDetector answers false, and no detection is ever reported to the listener.
 */
package com.pingan.ai.face.manager;

import android.content.Context;

import com.pingan.ai.face.control.LiveFaceConfig;
import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;

import java.util.List;

public class PaFaceDetectorManager {
    private static final PaFaceDetectorManager INSTANCE = new PaFaceDetectorManager();

    public static PaFaceDetectorManager getInstance() {
        return INSTANCE;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public boolean initFaceDetector(Context context) {
        return false;
    }

    public void setOnFaceDetectorListener(OnPaFaceDetectorListener listener) {
    }

    public void setLiveFaceConfig(LiveFaceConfig config) {
    }

    public void setMotions(List<Integer> motions) {
    }

    public void startFaceDetect() {
    }

    public void stopFaceDetect() {
    }

    public void detectPreviewFrame(int previewCount, byte[] data, int cameraMode, int cameraOri,
                                   int width, int height) {
    }

    public void release() {
    }
}
