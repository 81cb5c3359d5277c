/*
 * Handles WebView browser events for a host Activity: it shows a location prompt, drives a
 * progress bar and a title view, opens an upload picker dialog for file inputs, and lays
 * fullscreen video over the window. A file upload spans two calls. A chooser callback stores the
 * WebView's ValueCallback in a field and shows UpLoadPicSelectDialog. The Activity must then
 * forward its onActivityResult here, so that the stored callback gets the picked Uris and is
 * cleared. Fullscreen state lives in customView, fullscreenContainer and customViewCallback, which
 * showCustomView sets together.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.dialog.UpLoadPicSelectDialog;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;

public  class EsscWebChromeClient extends WebChromeClient {
    //视频全屏参数
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null while a fullscreen view is shown; showCustomView turns away a second view while
     * this is set.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Supplies the dialog context, the FragmentManager for the upload dialog, and the window whose
     * decor view and system UI flags are changed, so it must not be null.
     */
    private Activity mActivity;
    /**
     * The bar and the title may both be null: onProgressChanged skips the bar and onReceivedTitle
     * skips the title when they are.
     */
    private ProgressBar progressBar;
    private TextView mtvTitle;
    //webklitapi 5.0以上
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    //以下
    private ValueCallback<Uri> mUploadCallbackBelow;

    public EsscWebChromeClient(ProgressBar progressBar, TextView mtvTitle, Activity mActivity) {
        this.progressBar=progressBar;
        this.mtvTitle = mtvTitle;
        this.mActivity = mActivity;
    }
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The prompt cannot be cancelled by back or an outside touch, so the callback is
            // answered only through one of the two buttons; the third argument false means the
            // choice is not retained.
            new AlertDialog.Builder(mActivity)
                    .setTitle("位置信息")
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setCancelable(false)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            // show() returns at once, so the base call runs while the dialog is still open.
            super.onGeolocationPermissionsShowPrompt(origin,callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar!=null){
            // The bar hides only once progress passes 95: 96 or 100 hides it and 95 keeps it
            // visible, and the value is set either way.
            progressBar.setVisibility(newProgress > 95 ? View.GONE : View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }



    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Stored so that onActivityResult can send the result through hightRequest; returning true
        // tells the WebView that the callback will be answered later.
        mUploadCallbackAboveL = filePathCallback;
        // The dialog receives both callback fields, so any legacy callback still stored goes along
        // with this one.
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
        return true;
    }

    /**
     * Builds the Uri array for the newer callback from an activity result, answers
     * mUploadCallbackAboveL and then clears it; the field must be non-null, which onActivityResult
     * checks before calling.
     */
    private void hightRequest(Intent data) {
        Uri[] results = null;

        if (data == null) {
            LogUtils.e("upload", "data为空");
            // A null Intent counts as a camera capture, so the single result is the Uri held in
            // UploadFileUtils.takePhotoUri.
            results = new Uri[]{UploadFileUtils.takePhotoUri};
        } else {
            LogUtils.e("upload", "data不为空");
            String dataString = data.getDataString();
            LogUtils.e("upload", "datastring" + dataString);
            ClipData clipData = data.getClipData();
            // A multiple selection arrives as ClipData: three picked images give an array of three
            // Uris in clip order.
            if (clipData != null) {
                LogUtils.e("upload", "clipdata不为空");
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            // A data string, when present, replaces any ClipData array with a single Uri, so two
            // clip items plus a data string yield one Uri.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        } else {
            // With neither a data string nor ClipData, the callback gets an empty array rather
            // than null.
            Uri[] resultsFail = new Uri[0];
            mUploadCallbackAboveL.onReceiveValue(resultsFail);
        }
        // Cleared so that a later result with the same request code cannot reach a callback that
        // was already answered.
        mUploadCallbackAboveL = null;

    }

    /**
     * These are legacy single-Uri chooser entry points, not overrides of the platform class. Each
     * of the three stores its callback in mUploadCallbackBelow and shows the same dialog; the
     * accept type and capture arguments are only logged.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg)");
        mUploadCallbackBelow = uploadMsg;
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        LogUtils.e("openFileChoose", "openFileChoose( ValueCallback uploadMsg, String acceptType )" + acceptType);
        mUploadCallbackBelow = uploadMsg;
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)" + acceptType + "-->" + capture);
        mUploadCallbackBelow = uploadMsg;
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is shown only when it is non-empty, not contained in the current URL and not
        // starting with http. A title equal to the URL therefore leaves the view unchanged.
        // view.getUrl() must not be null here.
        if (!TextUtils.isEmpty(title)&&mtvTitle!=null&&!view.getUrl().contains(title)) {
            if (!title.startsWith("http"))
            mtvTitle.setText(title);
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        showCustomView(view, callback);
        LogUtils.e("全屏播放");
        // Sensor orientation lets the fullscreen video rotate with the device.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * With visible true, the flags are reset to SYSTEM_UI_FLAG_VISIBLE. With false, the flags
     * depend on API level: above HONEYCOMB and below KITKAT a raw flag value is used, from KITKAT
     * on sticky immersive mode hides the navigation bar, and at HONEYCOMB or below nothing
     * changes.
     */
    public void setStatusBarVisibility(boolean visible) {
        if (visible) {
            LogUtils.e("显示状态栏", visible + "");
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LogUtils.e("取消状态栏", visible + "");
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The new view's callback is told at once that it is hidden, and the current
            // fullscreen view and its callback stay in place.
            callback.onCustomViewHidden();
            return;
        }
        mActivity.getWindow().getDecorView();

        // The cast requires the window's decor view to be a FrameLayout.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mActivity);//显示视频的容器
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);//将视频的容器加到decorview
        // customView is set only after both views are attached, and it is this field that blocks a
        // second fullscreen request.
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;//用来通知h5页面，客户端隐藏了视频播放组件
    }


    //点击了取消
    public native void ErrorCancle();

    /**
     * 获取视频播放的图标
     */
    @Override
    public native Bitmap getDefaultVideoPoster();

    /**
     * 获取视频播放的进度条
     */
    @Override
    public native View getVideoLoadingProgressView();

    /**
     * 隐藏播放视频的组件
     */
    public native void hideCustomView();

    /**
     * onActivityResult 文件上传回调监听
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is the upload dialog's UPLOADPICCODE. Both callbacks are
        // answered if both are set. On RESULT_OK with any other request code, nothing is done.
        // Result codes other than OK and CANCELED are ignored.
        LogUtils.e("requestCode===",requestCode+"====");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UploadFileUtils.UPLOADPICCODE) {
                LogUtils.e("upload", "进入上传请求");
                if (mUploadCallbackBelow != null) {
                    LogUtils.e("upload", "低版本请求");
                    lowRequest(data);

                }
                if (mUploadCallbackAboveL != null) {
                    LogUtils.e("upload", "高版本请求");
                    hightRequest(data);
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            LogUtils.e("upload", "请求取消");
            // On cancel, ErrorCancle runs whatever the request code was, and neither stored
            // callback is touched here.
            ErrorCancle();
        }
    }

    /**
     * Answers the legacy callback with one Uri, the Intent's data or takePhotoUri when the Intent
     * is null, then clears the field; a non-null Intent without data sends null.
     */
    private void lowRequest(Intent data) {
        Uri result = data == null ? UploadFileUtils.takePhotoUri : data.getData();
        mUploadCallbackBelow.onReceiveValue(result);
        mUploadCallbackBelow = null;
    }



    @Override
    public native void onHideCustomView();

    public native void pauseKeepStatusBar();

    /**
     * A black full-window container for the fullscreen view; onTouchEvent returns true, so touches
     * that reach it are consumed and never fall through to the page beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
