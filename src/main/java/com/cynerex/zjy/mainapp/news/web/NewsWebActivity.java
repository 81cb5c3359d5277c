/*
 * Shows a news article in an X5 web view and bridges the page's file-upload requests to native
 * pickers, the camera and recorders. onCreate loads the "url" extra, or an address built from the
 * "resource_id" extra when that is missing or empty. Each chooser hook in initWebViewClient stores
 * the page's pending callback in mFilePathCallback or mFilePathCallbacks and calls
 * showSelectPhone. showSelectPhone routes to the picture selector or to openCamera. Results arrive
 * through the selector listener or onActivityResult, set fileUri and isSelected, and
 * handlePopWindow delivers them; resetFilePathCallback answers null on cancel or denial.
 */
package com.cynerex.zjy.mainapp.news.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.FileUriPermissionCompat;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.engine.SystemWebChromeClient;
import com.cynerex.jyrmtwebview.engine.SystemWebViewClient;
import com.cynerex.jyrmtwebview.listener.WebViewListenerImpForCYNEREX;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

/**
 * Implements the contract View so the presenter can pass back NewsDetailBean data through
 * getNewsData.
 */
public class NewsWebActivity extends BaseActivity implements NewsWebContract.View, ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.wv_zxweb)
    X5WebView mX5WebView;

    /**
     * Raw "url" extra; when it is null or empty, current_url is built from the news id instead.
     */
    String url;
    private static boolean main_initialized;

    NewsWebPresenter presenter;
    protected String current_newsId;
    protected NewsDetailBean newsDetailData;
    public static final String TYPE_PHOTO = "image/*";
    public static final String TYPE_VIDEO = "video/*";
    public static final String TYPE_AUDIO = "audio/*";
    public static final String TYPE_FILE = "*/*";
    /**
     * Requested once from onCreate; a refusal only shows a toast, and the page still loads.
     */
    private static String[] PERMISSIONS_LIST = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    private PermissionUtils permissionUtils;
    /**
     * Address actually loaded, also passed to the share sheet.
     */
    String current_url = "";
    /**
     * Last picked or captured file, handed to the page by handlePopWindow.
     */
    Uri fileUri;
    /**
     * Set true only once a result Uri exists; handlePopWindow delivers fileUri when it is true and
     * cancels the pending callbacks when it is false.
     */
    boolean isSelected = false;
    /**
     * Pending callbacks from the page's file input: the single-Uri form comes from the
     * openFileChooser overloads and the array form from onShowFileChooser. Each one held must be
     * answered, with a value or with null.
     */
    public ValueCallback<Uri> mFilePathCallback;
    public ValueCallback<Uri[]> mFilePathCallbacks;
    String newTitle = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras; "resource_id" is cast to String.
        current_newsId = (String) getIntent().getExtras().get("resource_id");


        url = (String) getIntent().getExtras().get("url");
        // For example, a missing or "" url extra with resource_id "42" loads the fixed article
        // address ending in /id/42.
        if (url != null && !url.equals("")) {
            current_url = url;

        } else {
            current_url = "http://article.portal.example/index.php/portal/news/index/id/" + current_newsId;
        }
        // Built after current_newsId is read because the presenter takes the id.
        presenter = new NewsWebPresenter(this, this, current_newsId);
        mX5WebView.setAct(this);
        // History and cached content from earlier loads are dropped before initParams loads this
        // article.
        mX5WebView.clearHistory();
        mX5WebView.clearCache(true);
        initParams(mX5WebView);

        //权限检查
        requestsPermission(this);

    }
    private Context mContext = null;
    private void requestsPermission(final Activity context){

        permissionUtils = new PermissionUtils();

        permissionUtils.requestsPermission(context,PERMISSIONS_LIST,
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure() {
                        T.show(context, "无权限操作");
                    }
                });

    }
    /**
     * Clients are installed before loadUrl so the first page load already reports to them.
     */
    private void initParams(X5WebView mWebView) {
        Bundle extras = getIntent().getExtras();
        initWebViewClient();
        mWebView.set_WebViewListener(new WebViewListenerImpForCYNEREX());  //默认加载
        mWebView.loadUrl(current_url);

    }
    @Override
    public void getNewsData(NewsDetailBean newsDetailBean) {
        this.newsDetailData = newsDetailBean;
    }
    @OnClick({R.id.iv_zxweb_share, R.id.iv_zxweb_back})
    public void sayHi(View view) {
        switch (view.getId()) {
            case R.id.iv_zxweb_share:
                ShareUtils.shareShow(this,current_url,current_url,current_url,"");
                break;
            case R.id.iv_zxweb_back:
                finish();
                break;
        }
    }

    public void initWebViewClient() {
        SystemWebViewClient webViewClient = new SystemWebViewClient(this);
        mX5WebView.setWebViewClient(webViewClient);
        // Anonymous chrome client overriding the file chooser, title, JavaScript dialog,
        // new-window and geolocation hooks.
        SystemWebChromeClient webChromeClient = new SystemWebChromeClient(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }


            // The three openFileChooser overloads differ only in what they receive; each keeps the
            // single-Uri callback and asks showSelectPhone to choose. With no accept type,
            // showSelectPhone falls back to any file without capture.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                L.i("openFileChooser 3.0--版本" + valueCallback);
                mFilePathCallback = valueCallback;
                showSelectPhone("", false);
            }

            // For Android  >= 3.0
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                L.i("openFileChooser 3.0++版本" + valueCallback);
                mFilePathCallback = valueCallback;
                showSelectPhone(acceptType, false);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                        String capture) {
                L.i("openFileChooser 4.4++版本" + valueCallback);
                mFilePathCallback = valueCallback;
                // A non-empty capture attribute sends the request down the camera path.
                showSelectPhone(acceptType, !StringUtils.isEmpty(capture));
            }


            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                L.i("onShowFileChooser " + filePathCallback);
                mFilePathCallbacks = filePathCallback;
                // Only the first accept type is used; none at all means any file. Returning true
                // tells the web view the app will answer filePathCallback itself.
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                String type = acceptTypes != null && acceptTypes.length > 0
                        ? acceptTypes[0] : TYPE_FILE;
                showSelectPhone(type, fileChooserParams.isCaptureEnabled());
                return true;
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Returning false refuses to create a new window for requests to open one.
                return false;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (null != tUtils) {
                    if (s == null)
                        s = "";
                    if (!s.startsWith("http://") && !s.startsWith("https://") && StringUtils.isEmpty(newTitle)) {// 起始为http链接的则不采用
                        tUtils.setTitle(s);
                    }
                }

            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                // Every prompt is cancelled at once, so the page's prompt() gets null and no
                // dialog is shown.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, final JsResult jsResult) {
                // Not cancelable, so OK is the only way out and jsResult.confirm always runs; the
                // page's script waits until it does.
                new AlertDialog.Builder(_act)
                        .setTitle("提示")
                        .setMessage(s1)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        jsResult.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }

            /*
             * JavaScript Confirm Dialog
             *
             * @see com.tencent.smtt.sdk.WebChromeClient#onJsConfirm(com.tencent.smtt.sdk.WebView,
             * java.lang.String, java.lang.String, com.tencent.smtt.export.external.interfaces.JsResult)
             */
            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1,
                                       final JsResult jsResult) {
                // OK confirms (the page's confirm() gets true) and Cancel cancels (false);
                // back-press dismissal is disabled so one of the two always runs.
                new AlertDialog.Builder(_act)
                        .setTitle("提示")
                        .setMessage(s1)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        jsResult.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        jsResult.cancel();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }


            /*
             * @see com.tencent.smtt.sdk.WebChromeClient#onShowCustomView(android.view.View,
             * com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback)
             */
            @Override
            public void onShowCustomView(View view,
                                         IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissionsCallback geolocationPermissionsCallback) {
                //处理地理位置权限

                PermissionApi.doWithPermissionCheck(_act,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtils.PermissionListener() {


                            @Override
                            public void onSuccess() {
                                geolocationPermissionsCallback.invoke(origin, true, true);
                            }

                            @Override
                            public void onFailure() {
                                geolocationPermissionsCallback.invoke(origin, false, false);
                            }
                        });
                super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
            }

        };
        mX5WebView.setWebChromeClient(webChromeClient);
    }

    /**
     * 选择图片
     *
     * @param fileType
     * @param isCapture
     */
    private void showSelectPhone(String fileType, boolean isCapture) {
        L.i("当前选择图片:" + fileType);
        if (TextUtils.isEmpty(fileType)) {
            fileType = TYPE_FILE;
            isCapture = false;
        }
        if (isCapture) {
            openCamera(fileType);
        } else {
            // The non-capture path checks storage and camera permissions before opening the
            // selector. Only the first selected item is used.
            PermissionApi.doWithPermissionCheck(_act,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    new PermissionUtils.PermissionListener() {
                        @Override
                        public void onSuccess() {
                            SelectPicUtils.selectPic(_act, 1, new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // 图片、视频、音频选择结果回调
                                    if (result != null && result.size() > 0) {
                                        LocalMedia media = result.get(0);
                                        String path = media.getRealPath();
                                        // The selected item's real path is turned into the Uri
                                        // that handlePopWindow hands to the page.
                                        fileUri = FileUriPermissionCompat.grantPathPermission(_act, path);
                                        isSelected = true;
                                        handlePopWindow();
                                    }

                                }

                                @Override
                                public void onCancel() {
                                    resetFilePathCallback();
                                }
                            });

                        }

                        @Override
                        public void onFailure() {
                            T.show(_this, "此功能需要您授权，否则将不能正常使用");
                            resetFilePathCallback();
                        }
                    });
        }
    }

    /**
     * 重置
     */
    public void resetFilePathCallback() {
        L.i("取消事件  resetFilePathCallback....");
        if (null != mFilePathCallback) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (null != mFilePathCallbacks) {
            mFilePathCallbacks.onReceiveValue(null);
            mFilePathCallbacks = null;
        }
    }

    /**
     * 处理 popwindow
     */
    private void handlePopWindow() {
        // The same fileUri goes to whichever callbacks are pending (the array form wraps it in a
        // one-element array). The flag and both callbacks are then cleared for the next request.
        if (isSelected) {
            L.i("回调事件  handlePopWindow....");
            //valueCallback
            if (null != mFilePathCallback) {
                mFilePathCallback.onReceiveValue(fileUri);
            }

            //filePathCallback
            if (null != mFilePathCallbacks) {
                mFilePathCallbacks.onReceiveValue(new Uri[]{fileUri});
            }
            //reset
            isSelected = false;
            mFilePathCallback = null;
            mFilePathCallbacks = null;
        } else {
            resetFilePathCallback();
        }

    }

    /**
     * 拍摄
     * 拍照，录音，视频
     *
     * @param fileType
     */
    public void openCamera(final String fileType) {
        PermissionApi.doWithPermissionCheck(_act,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE},
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        if (fileType.equals(TYPE_VIDEO)) {
                            recordVideo();
                        } else if (fileType.equals(TYPE_AUDIO)) {
                            recordSound();
                        } else if (fileType.equals(TYPE_PHOTO)) {
                            SelectPicUtils.selectPic(_act, 1, new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // 图片、视频、音频选择结果回调
                                    if (result != null && result.size() > 0) {
                                        LocalMedia media = result.get(0);
                                        String path = media.getRealPath();
                                        fileUri = FileUriPermissionCompat.grantPathPermission(_act, path);
                                        isSelected = true;
                                        handlePopWindow();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    resetFilePathCallback();
                                }
                            });
                        } else {
                            resetFilePathCallback();
                        }
                    }

                    @Override
                    public void onFailure() {
                        T.show(_this, "此功能需要您授权，否则将不能正常使用");
                        resetFilePathCallback();
                    }
                });


    }

    /**
     * 录制
     */
    private void recordVideo() {
        Intent recordVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the camera app for high-quality video.
        recordVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The result comes back to onActivityResult under REQUEST_OPEN_VIDEO.
        startActivityForResult(recordVideoIntent, Constants.REQUEST_OPEN_VIDEO);
    }

    /**
     * 录音
     */
    private void recordSound() {
        Intent soundRecorder = new Intent(Media.RECORD_SOUND_ACTION);
        startActivityForResult(soundRecorder, Constants.REQUEST_OPEN_RECORD_SOUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the video and sound requests set fileUri here; any other OK result reaches
        // handlePopWindow with isSelected as it already stood. An OK video result with null data
        // leaves isSelected false, so handlePopWindow cancels instead.
        if (resultCode == Activity.RESULT_OK) {  //-1
            if (requestCode == Constants.REQUEST_OPEN_VIDEO || requestCode == Constants.REQUEST_OPEN_RECORD_SOUND) {
                if (data != null) {
                    fileUri = data.getData();
                    isSelected = true;
                }
            }
            handlePopWindow();
        } else {
            resetFilePathCallback();
        }


    }
}
