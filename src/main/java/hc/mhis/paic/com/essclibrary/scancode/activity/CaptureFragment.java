/*
 * Runs a QR scan loop on the back camera: once the surface exists, initCamera starts the preview
 * and asks for one frame at a time through a one-shot preview callback. Each frame goes to a
 * HandlerThread, which decodes the centre square with a reader limited to QR codes. A miss posts
 * back to the main thread to ask for the next frame; a hit posts the text and a thumbnail, closes
 * the camera and reports once. The static sCamera is shared with setTorch, and finished stops
 * further camera opens and frame requests for the rest of this fragment's life. onPause tears down
 * the camera and decode thread, and onResume rebuilds the thread before any camera is opened.
 */
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 类用途：相机扫码界面
 * Shows the back camera in the layout's SurfaceView (id essc_preview_view) and decodes QR codes
 * from the preview frames with zxing, one frame at a time on a worker thread. The first code found
 * goes to AnalyzeCallback.onAnalyzeSuccess with a small grey picture of the scanned area. When the
 * camera cannot be opened, onAnalyzeFailed is called.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** The camera this screen has open, kept for CodeUtils.isLightEnable. */
    private static Camera sCamera;

    /**
     * May stay null; then success and failure are dropped without notice.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView surfaceView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, so onResume can open the camera at
     * once when the surface outlived a pause.
     */
    private boolean hasSurface;
    /**
     * Set on camera failure or on the first posted result and never cleared, so this instance
     * scans at most once.
     */
    private boolean finished;
    /**
     * Created in onResume and dropped in onPause; a null decodeHandler makes onPreviewFrame
     * discard frames.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Carries frame requests and results back from the decode thread; onPause removes anything
     * still queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only on the decode thread, one frame at a time, with hints set once in onCreate.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Limiting formats to QR_CODE keeps the reader from trying other barcode kinds on each
        // frame.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = R.layout.essc_camera;
        Bundle args = getArguments();
        // -1 means no custom layout, the same value setFragmentArgs refuses to store.
        if (args != null && args.getInt(CodeUtils.LAYOUT_ID, -1) != -1) {
            layoutId = args.getInt(CodeUtils.LAYOUT_ID);
        }
        View view = inflater.inflate(layoutId, container, false);
        // A custom layout must hold a SurfaceView with this id: without it onResume hits a null
        // surfaceView, and another view type fails the cast.
        surfaceView = (SurfaceView) view.findViewById(R.id.essc_preview_view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh thread each time, because onPause quits the previous one and a quit looper
        // cannot be reused.
        decodeThread = new HandlerThread("essc-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        SurfaceHolder holder = surfaceView.getHolder();
        // An existing surface sends no new surfaceCreated, so the camera is opened here; otherwise
        // the callback opens it later.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is closed before the thread quits, so no new frames are posted to a dead
        // handler.
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        // Removes a pending requestFrame or success post; a code decoded just before the pause is
        // dropped without setting finished, so scanning starts again on resume.
        mainHandler.removeCallbacksAndMessages(null);
        // With a live surface the callback stays registered, so surfaceDestroyed can still clear
        // hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * 闪光灯开关；没有打开的相机或相机不支持时不做任何事
     */
    static void setTorch(boolean on) {
        // Reads the static once, so a close during the call cannot turn the reference null
        // halfway.
        Camera camera = sCamera;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            LogUtils.e("scan", "light " + e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the camera itself is released in onPause.
        hasSurface = false;
    }

    private void initCamera(SurfaceHolder holder) {
        // Any open camera counts, since sCamera is static; a finished scan never reopens.
        if (sCamera != null || finished) {
            return;
        }
        Camera camera = null;
        try {
            // Camera.open() returns null when there is no back camera, so that case is turned into
            // an exception to reach the same failure path.
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back-facing camera");
            }
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview for portrait; the frame bytes passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only when listed; otherwise the camera keeps its default
            // focus mode.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.startPreview();
            // Published only after startPreview succeeds, so a failure never leaves a half-set-up
            // camera in sCamera.
            sCamera = camera;
            requestFrame();
        } catch (Exception e) {
            LogUtils.e("scan", "camera " + e);
            // Releases a camera that opened but failed later in set-up.
            if (camera != null) {
                camera.release();
            }
            // Marks the fragment done before reporting, so later resumes do not retry the camera.
            finished = true;
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
        }
    }

    private void closeCamera() {
        // Cleared first, so requestFrame and onPreviewFrame see no camera from here on.
        Camera camera = sCamera;
        sCamera = null;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
    }

    private void requestFrame() {
        if (sCamera != null && !finished) {
            // A one-shot callback fires for a single frame, so at most one frame is decoded at a
            // time, and the next one is asked for only after that decode finishes.
            sCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        Handler handler = decodeHandler;
        // Drops frames with no data, frames that arrive while paused, and frames from a camera
        // that has since been closed or replaced.
        if (data == null || handler == null || camera != sCamera) {
            return;
        }
        // The size is read on the main thread, where the camera is used, and passed to the decode
        // thread with the frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        handler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, width, height);
            }
        });
    }

    /**
     * Decodes the centre square (three quarters of the shorter side) of one NV21 preview frame.
     */
    private void decode(byte[] data, int width, int height) {
        // For a 1280x720 preview: side = 720*3/4 = 540, left = (1280-540)/2 = 370, top =
        // (720-540)/2 = 90, so a 540x540 square is cropped from the middle.
        int side = Math.min(width, height) * 3 / 4;
        PlanarYUVLuminanceSource source = null;
        Result result = null;
        try {
            // The constructor throws IllegalArgumentException when the crop does not fit the
            // frame; that is caught below and treated as a miss.
            source = new PlanarYUVLuminanceSource(data, width, height,
                    (width - side) / 2, (height - side) / 2, side, side, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            result = null;
        } finally {
            // Clears the reader's state after every attempt, hit or miss, so the next frame starts
            // fresh.
            reader.reset();
        }
        // A miss asks for the next frame through the main thread; if a pause came in between, the
        // post is removed or sCamera is null, and no frame is requested.
        if (result == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    requestFrame();
                }
            });
            return;
        }
        final String text = result.getText();
        // renderThumbnail gives a greyscale image at half the crop size, so a 540 square gives a
        // 270x270 bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(source.renderThumbnail(),
                source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stops a report after a camera failure or a second report.
                if (finished) {
                    return;
                }
                finished = true;
                // The camera is released before the callback, so the callback runs with no camera
                // held.
                closeCamera();
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeSuccess(bitmap, text);
                }
            }
        });
    }
}
