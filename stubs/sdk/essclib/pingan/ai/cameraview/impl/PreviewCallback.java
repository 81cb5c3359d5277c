/*
 * Plain stand-in for the ESSC camera view's preview-frame callback.
 */
package essclib.pingan.ai.cameraview.impl;

public interface PreviewCallback {
    void onPreviewFrame(byte[] data);
}
