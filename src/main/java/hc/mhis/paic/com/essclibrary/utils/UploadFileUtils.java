/*
 * Starts WebView image uploads either by opening a content picker or by launching the camera to
 * write into a new file, in each case after asking for the camera and storage permission groups.
 * Both start methods hand the result back through the caller's activity under UPLOADPICCODE. A
 * refusal or a thrown exception instead answers the pending single-Uri and Uri-array callbacks
 * with null, which is also all upLoadCancle does.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.widget.Toast;

import essclib.esscpermission.Action;
import essclib.esscpermission.AndPermission;
import essclib.esscpermission.runtime.Permission;
import essclib.pingan.ai.request.biap.net.LogUtils;

import java.io.File;
import java.util.List;

public class UploadFileUtils {

    /**
     * Set just before the camera opens and read later by whoever handles the activity result,
     * because a capture given EXTRA_OUTPUT writes into that file. It is static and shared, so each
     * new capture overwrites the previous value.
     */
    public static Uri takePhotoUri;
    /**
     * Request code used by both upLoadPic and upLoadTakePhoto, so the activity's result handler
     * sees the same code for a picked file and for a camera shot.
     */
    public static final int UPLOADPICCODE = 1234;

    /**
     * Neither callback is answered on the granted path; the caller must deliver the picked Uri
     * itself when the activity result comes back.
     */
    public static void upLoadPic(final Context context, final Activity mActivity, ValueCallback<Uri> mUploadCallbackBelow, ValueCallback<Uri[]> mUploadCallbackAboveL) {
        try {
            AndPermission
                    .with(context)
                    .runtime()
                    .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // GET_CONTENT with CATEGORY_OPENABLE and an image MIME type limits the
                            // chooser to images whose content can be opened as a stream.
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("image/*");
                            mActivity.startActivityForResult(i, UPLOADPICCODE);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Shows a short toast, then answers whichever callbacks exist with
                            // null so the page's pending file request ends with no file.
                            Toast.makeText(context, "请先开启权限",
                                    Toast.LENGTH_SHORT).show();
                            if (mUploadCallbackBelow != null) {
                                LogUtils.e("upload", "低版本取消");
                                mUploadCallbackBelow.onReceiveValue(null);
                            }

                            if (mUploadCallbackAboveL != null) {
                                LogUtils.e("upload", "高版本取消");
                                mUploadCallbackAboveL.onReceiveValue(null);
                            }
                        }
                    }).start();
        } catch (Exception e) {
            // Any exception while building or starting the request is handled like a denial, so a
            // failed start still releases both callbacks.
            LogUtils.e("uploadError", e.toString());

            if (mUploadCallbackBelow != null) {
                LogUtils.e("upload", "低版本取消");
                mUploadCallbackBelow.onReceiveValue(null);
            }

            if (mUploadCallbackAboveL != null) {
                LogUtils.e("upload", "高版本取消");
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        }
    }

    public static void upLoadTakePhoto(final Context context, final Activity mActivity, ValueCallback<Uri> mUploadCallbackBelow, ValueCallback<Uri[]> mUploadCallbackAboveL) {
        try {
            AndPermission
                    .with(context)
                    .runtime()
                    .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Uses the public Pictures directory and creates it, with parents,
                            // when it does not exist yet.
                            File fileDir = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)));
                            if (!fileDir.exists()) {
                                fileDir.mkdirs();
                            }
                            // The name carries the current time in milliseconds, so a call at time
                            // 123456 writes IMG_123456.jpg into that directory.
                            File file = new File(fileDir + File.separator + "IMG_"
                                    + System.currentTimeMillis() + ".jpg");
                            LogUtils.e("upload",file.getAbsolutePath());

                            // The file is turned into a Uri through AndPermission.getFileUri and
                            // stored in takePhotoUri before the camera starts, so the result
                            // handler can find the file later.
                            takePhotoUri = AndPermission.getFileUri(context, file);
                            LogUtils.e("upload",takePhotoUri.toString()+"---");

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
                            mActivity.startActivityForResult(intent, UPLOADPICCODE);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Toast.makeText(context, "请先开启权限",
                                    Toast.LENGTH_SHORT).show();
                            if (mUploadCallbackBelow != null) {
                                LogUtils.e("upload", "低版本取消");
                                mUploadCallbackBelow.onReceiveValue(null);
                            }

                            if (mUploadCallbackAboveL != null) {
                                LogUtils.e("upload", "高版本取消");
                                mUploadCallbackAboveL.onReceiveValue(null);
                            }
                        }
                    }).start();
        } catch (Exception e) {
            // Same fallback as in upLoadPic: log the exception and hand null to each callback that
            // is not null.
            LogUtils.e("uploadError", e.toString());
            if (mUploadCallbackBelow != null) {
                LogUtils.e("upload", "低版本取消");
                mUploadCallbackBelow.onReceiveValue(null);
            }

            if (mUploadCallbackAboveL != null) {
                LogUtils.e("upload", "高版本取消");
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        }
    }

    /**
     * Answers each non-null callback with null so that a chooser the user dismissed does not leave
     * the page's request open.
     */
    public static void upLoadCancle(ValueCallback<Uri> mUploadCallbackBelow, ValueCallback<Uri[]> mUploadCallbackAboveL) {
        try {
            if (mUploadCallbackBelow != null) {
                LogUtils.e("upload", "低版本取消");
                mUploadCallbackBelow.onReceiveValue(null);
            }

            if (mUploadCallbackAboveL != null) {
                LogUtils.e("upload", "高版本取消");
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        } catch (Exception e) {
            // An exception thrown by either callback is only logged, so if the first callback
            // throws, the second one is never answered.
            LogUtils.e("uploadError", e.toString());
        }
    }



}
