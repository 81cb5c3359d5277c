/*
 * Plain stand-in for the ESSC camera preview view. It is an ordinary SurfaceView placed in the
 * given frame; this phone opens no camera, so no preview frame is ever delivered.
 */
package essclib.pingan.ai.cameraview.surfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import essclib.pingan.ai.cameraview.impl.PreviewCallback;

public class CameraSurfaceView extends SurfaceView {
    private int cameraMode;
    private PreviewCallback previewCallback;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds this view to the frame, filling it; mode picks the camera (kept only). */
    public void initPreview(FrameLayout frame, int mode) {
        this.cameraMode = mode;
        if (getParent() == null && frame != null) {
            frame.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setPreviewCallback(PreviewCallback callback) {
        this.previewCallback = callback;
    }

    public void openCamera() {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void relaseCamera() {
    }

    public void relase() {
        previewCallback = null;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public int getCameraOri() {
        return 0;
    }

    public int getCameraWidth() {
        return 0;
    }

    public int getCameraHeight() {
        return 0;
    }
}
