/*
 * Plain stand-in for the face detector's listener base (callers override the callbacks and call
 * super on some of them, so every callback has an empty body here).
 */
package com.pingan.ai.face.manager.impl;

import com.pingan.ai.face.entity.PaFaceDetectFrame;

import java.util.List;

public abstract class OnPaFaceDetectorListener {
    public void onDetectTips(int tips, PaFaceDetectFrame frame) {
    }

    public void onDetectMotionTips(int motion) {
    }

    public void onDetectFaceInfo(int previewCount, PaFaceDetectFrame frame) {
    }

    public void onDetectComplete(int previewCount, PaFaceDetectFrame[] frames) {
    }

    public void onInterruptError(int code, List<PaFaceDetectFrame> frames) {
    }

    public void onDetectMotionDone(int motionType) {
    }
}
