/*
 * Hosts a Tencent X5 web page with a native title bar and connects the page to native features.
 * onCreate reads the "url" and "title" extras, wires the bar buttons, installs a web view client
 * and an anonymous chrome client, and then loads the url. Lifecycle changes, network broadcasts,
 * orientation sensor readings and several EventBus events are passed to the page through
 * noticeJsCallback. A file-chooser request from the page is kept in mFilePathCallback or
 * mFilePathCallbacks and launches a picker, camera or recorder after a permission check; the
 * result later answers that callback through handlePopWindow or resetFilePathCallback, which then
 * clear it. Full-screen video is shown by placing a black FullscreenHolder over the decor view and
 * forcing landscape until hideCustomView reverses both.
 */
package com.cynerex.jyrmtwebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.event.CloseWebViewEvent;
import com.cynerex.event.WebViewUpdateTitleEvent;
import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.jyrmtlibrary.utils.FileUriPermissionCompat;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.utils.WhiteListUtils;
import com.cynerex.jyrmtwebview.command.CitizenRead_10025;
import com.cynerex.jyrmtwebview.command.CitizenReadEvent;
import com.cynerex.jyrmtwebview.command.CitizenWite_10026;
import com.cynerex.jyrmtwebview.command.CitizenWriteEvent;
import com.cynerex.jyrmtwebview.command.WxPayEvent;
import com.cynerex.jyrmtwebview.command.readcardinfo.ReadCardInfoEvent;
import com.cynerex.jyrmtwebview.command.readcardinfo.ReadIdCardInfo_10018;
import com.cynerex.jyrmtwebview.command.readcardinfo.UserCardIdBean;
import com.cynerex.jyrmtwebview.engine.SystemWebChromeClient;
import com.cynerex.jyrmtwebview.engine.SystemWebViewClient;
import com.cynerex.jyrmtwebview.listener.WebViewListenerImpForCYNEREX;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the orientation sensor listener and as the receiver of runtime permission
 * results, which it forwards to permissionUtils.
 */
public class WebViewActivity extends BaseInitActivity implements SensorEventListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Static, so it lasts for the whole process: new_init's remote-debugging setup runs for the
     * first activity instance only, not for every page opened.
     */
    private static boolean main_initialized;
    private X5WebView mX5WebView;
    /**
     * Requested when the page opens, except for the two pages named by AgreementUtils. A refusal
     * only shows a toast, and the page still loads.
     */
    private static String[] PERMISSIONS_LIST = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Set from the intent extras in initParams. requestsPermission and the web view client's host
     * both read it, so initParams has to run first.
     */
    String url;
    String title;
    String id_2;
    TextView tv_title;
    ImageView iv_share;
    ImageView iv_back;
    ImageView iv_close;
    /**
     * Set to true when a recorder or the picture selector has left a result in fileUris.
     * handlePopWindow reads it to decide between delivering fileUris and cancelling, then resets
     * it to false.
     */
    boolean isSelected = false;
    /**
     * True only when the page's chooser asked for MODE_OPEN_MULTIPLE. takePic then converts every
     * selected item instead of only the first.
     */
    boolean isMultiple = false;
    RelativeLayout rl_title;
    private LinearLayout fl_top;
    private PermissionUtils permissionUtils;
    private Context mContext = null;

    //文件选择回调，单选与多选分别对应
    public ValueCallback<Uri> mFilePathCallback;
    /**
     * Whichever of the two is non-null receives the chooser result. Both are set back to null
     * after the answer so the web view callback is not invoked a second time.
     */
    public ValueCallback<Uri[]> mFilePathCallbacks;

    int multilpleMax = 9;
    SystemWebViewClient client;
    SystemWebChromeClient chromeClient;
    /**
     * Title pushed by WebViewUpdateTitleEvent. Once it is non-empty, onReceivedTitle stops
     * replacing the bar title with the page's document title.
     */
    String newTitle = null;

    /**
     * Compared with the page's first accept type to choose between video capture, sound recording,
     * the picture selector and the generic document chooser. TYPE_FILE is the fallback when the
     * page gives no type.
     */
    public final static String TYPE_VIDEO = "video/*";
    public final static String TYPE_AUDIO = "audio/*";
    public final static String TYPE_PHOTO = "image/*";
    public final static String TYPE_FILE = "*/*";
    private ProgressBar progressBar;
    /**
     * Last picked or recorded URIs, waiting for handlePopWindow. The single-value callback gets
     * element 0 and the multi-value callback gets the whole array.
     */
    Uri fileUris[];



    View view_top;
    SensorManager mSensorManager;
    /**
     * Registered in onResume and unregistered in onPause and onDestroy, so readings only arrive
     * while the activity is in the foreground.
     */
    Sensor mSensor;


    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent format and the hardware-acceleration flag are set before setContentView
        // so the window already has them when the web view is created. The version check passes
        // only on API 11 and later.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
//            Android 3.0 Honeycomb

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        setContentView(R.layout.webview_activity);
        initTitleUtils();
        //全屏后，解决布局被顶上去的情况
        AndroidBug5497Workaround.assistActivity(this);


        mContext = this;
        // Only the first activity created in the process runs new_init, because new_init sets the
        // static flag.
        if (!main_initialized) {
            new_init();
        }

        rl_title = findViewById(R.id.rl_webview_title);
        fl_top = findViewById(R.id.fl_webview_top);
        iv_share = findViewById(R.id.iv_share);
        iv_back = findViewById(R.id.iv_back);
        iv_close = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);


        //设置状态栏大小
        view_top = findViewById(R.id.view_news_top);
        // Gives the spacer view the system status bar's height. The status bar is made transparent
        // just below, so without this spacer the title bar would sit underneath it.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this)));
        Window window = getWindow();

        window.setStatusBarColor(Color.TRANSPARENT);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        mX5WebView = findViewById(R.id.mX5WebView);
        mX5WebView.setAct(this);
        // History and both memory and disk cache are cleared before the first load, so each
        // opening fetches fresh content instead of reusing pages from an earlier visit.
        mX5WebView.clearHistory();
        mX5WebView.clearCache(true);
        progressBar = findViewById(R.id.prog);
        //初始化参数
        initParams(mX5WebView);
        //请求权限
        requestsPermission(WebViewActivity.this);
        setEventBus(true);

        Intent intent = getIntent();
        id_2 = intent.getStringExtra("id");


        //        允许加载网络图片
        mX5WebView.getSettings().setBlockNetworkImage(false);

        //        启动网络变化监听
        initReceiver();

        //        启动旋转变化监听
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ORIENTATION reports azimuth, pitch and roll in degrees in values[0..2].
        // onSensorChanged decides the orientation from values[2], the roll.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME delivers frequent readings. onSensorChanged limits what reaches the
        // page to one notification every two seconds.
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        //通知页面已恢复
        if (mX5WebView != null) {
            // Lets the page know it is visible again. onPause sends the matching "onPause" notice
            // so the page can pause its own work.
            mX5WebView.noticeJsCallback("onResume", 0, "onResume", "");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        //通知页面已暂停
        if (mX5WebView != null) {
            mX5WebView.noticeJsCallback("onPause", 0, "onPause", "");
        }

    }

    /**
     * 更新toolbar标题
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWebViewTitle(WebViewUpdateTitleEvent event) {

        try {
            // Storing the value in newTitle, as well as showing it, keeps later document titles
            // from onReceivedTitle from overwriting a title the page set explicitly.
            newTitle = event.title;
            tv_title.setText(newTitle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 关闭WebView
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWebViewTitle(CloseWebViewEvent event) {

        try {
            // The isFinishing check means a repeated close event does not call finish again on an
            // activity that is already closing.
            if (!isFinishing()) {
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 获取用户实名信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserCardInfo(ReadCardInfoEvent event) {
        // A missing event or missing card info is still answered, with null, so
        // ReadIdCardInfo_10018.getData is reached on every path. Otherwise the five fields are
        // copied into a JSON object such as {"name":…, "num":…, "gender":…, "address":…,
        // "nation":…}. An exception while building it also results in null.
        if (event == null || event.getUsercardInfo() == null) {
            ReadIdCardInfo_10018.getData(null);
            return;
        }

        UserCardIdBean usercardInfo = event.getUsercardInfo();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", usercardInfo.getName());
            jsonObject.put("num", usercardInfo.getNum());
            jsonObject.put("gender", usercardInfo.getGender());
            jsonObject.put("address", usercardInfo.getAddress());
            jsonObject.put("nation", usercardInfo.getNation());
            ReadIdCardInfo_10018.getData(jsonObject);
        } catch (Exception ex) {
            ReadIdCardInfo_10018.getData(null);
        }
    }

    private void requestsPermission(Activity context) {
        // The agreement and intimacy pages can be viewed without any permission prompt. In that
        // case permissionUtils stays unset.
        if (url.equals(AgreementUtils.getAgreementUrl()) || url.equals(AgreementUtils.getIntimacyUrl())) {
            return;
        }
        permissionUtils = new PermissionUtils();
        // onSuccess does nothing, because features that need a permission check it again at the
        // moment they are used (see showSelectPhone and openCamera).
        permissionUtils.requestsPermission(context, PERMISSIONS_LIST, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
                T.show(context, "您未开启摄像头，存储权限");
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initParams(final X5WebView mX5WebView) {
        // getExtras returns null when the intent carries no extras, so the launching intent must
        // include a bundle with "url" and "title".
        Bundle bundle = this.getIntent().getExtras();
        url = bundle.getString("url");
        title = bundle.getString("title");

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要刷新网页
                WebViewSharePopWindow webViewSharePopWindow;
                // The whitelist only decides the boolean passed to the share window. Both variants
                // reload the page when the window calls refresh.
                if (WhiteListUtils.isShareWhiteList(url)) {
                    webViewSharePopWindow = new WebViewSharePopWindow(_act, url, title, true, new WebViewSharePopWindow.ReFreshCallback() {
                        @Override
                        public void refresh() {
                            mX5WebView.reload();
                        }
                    });

                } else {
                    webViewSharePopWindow = new WebViewSharePopWindow(_act, url, title, false, new WebViewSharePopWindow.ReFreshCallback() {
                        @Override
                        public void refresh() {
                            mX5WebView.reload();
                        }
                    });
                }
                webViewSharePopWindow.showAtBottom(fl_top);
            }
        });
        tv_title.setText(title);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes back through the web history first and closes the activity only
                // when there is no earlier page, the same rule that onKeyDown and onBackPressed
                // apply.
                if (mX5WebView.canGoBack()) {
                    mX5WebView.goBack();//返回上个页面
                } else {
                    finish();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both clients are installed before loadUrl so the very first navigation already goes
        // through them.
        initWebViewClient();

        mX5WebView.set_WebViewListener(new WebViewListenerImpForCYNEREX());
        // 默认缓存模式:
        mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // LOAD_DEFAULT follows the normal HTTP cache headers. The cache was emptied in onCreate,
        // so this first load always goes to the network.
        mX5WebView.loadUrl(url);

    }


    private void new_init() {
        //可调试的构建下开启远程调试
        if ((0 != (mContext.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                enableRemoteDebugging();
            }
        }

        // The flag is set whether or not debugging was enabled, so the check itself runs once per
        // process.
        main_initialized = true;
    }

    //返回的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Consuming the back key while history exists keeps the activity open. Returning true
            // stops the default handling, which would finish it.
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();//返回上个页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void enableRemoteDebugging() {
        try {
            // Called through X5WebView, so the setting applies to every web view in the process,
            // not only to this one.
            X5WebView.setWebContentsDebuggingEnabled(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is guarded. The field is then nulled so a second onDestroy skips
        // this step.
        if (netReceiver != null) {
            try {
                unregisterReceiver(netReceiver);
            } catch (Exception ex) {

            }

            netReceiver = null;
        }
        if (mX5WebView != null) {
            // Tear-down order: X5WebView's own release, hide the view, detach its children, and
            // finally destroy. After destroy the web view must not be touched.
            mX5WebView.release();
            mX5WebView.getSettings().setBuiltInZoomControls(true);
            mX5WebView.setVisibility(View.GONE);
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
        }
        //取消传感器监听
        mSensorManager.unregisterListener(this);
        super.onDestroy();

    }

    @Override
    public Resources getResources() {
        // Every resource lookup resets the configuration to its defaults, including fontScale 1,
        // before returning. As a result the user's system font size setting does not scale text in
        // this activity.
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper that made the request, so that helper's success or
        // failure listener runs.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK goes to the else branch, where every pending chooser
        // callback is answered with null.
        if (resultCode == RESULT_OK) {
            Uri[] uris = null;
            switch (requestCode) {
                // A single pick comes back as the intent's data string. A multiple pick comes back
                // as ClipData, so three selected files give a three-element array. If anything
                // fails, uris stays null.
                case Constants.REQUEST_OPEN_FILE_PICKER:
                    if (data == null) {
                        break;
                    }
                    try {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            uris = new Uri[]{Uri.parse(data.getDataString())};
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && data.getClipData() != null) {
                            int count = data.getClipData().getItemCount();
                            uris = new Uri[count];

                            for (int i = 0; i < count; i++) {
                                uris[i] =
                                        data.getClipData().getItemAt(i).getUri();
                            }
                        }
                    } catch (Exception ex) {

                    }

                    try {
                        // The single-value callback takes the first URI. An exception here is
                        // caught so that the multi-value callback below is still answered.
                        if (mFilePathCallback != null)
                            mFilePathCallback.onReceiveValue(uris[0]);
                    } catch (Exception ex) {

                    }
                    if (mFilePathCallbacks != null)
                        mFilePathCallbacks.onReceiveValue(uris);
                    // Both callbacks are cleared after this case, so the handlePopWindow call that
                    // follows finds nothing left to answer.
                    mFilePathCallback = null;
                    mFilePathCallbacks = null;


                    break;
                case Constants.REQUEST_OPEN_VIDEO:
                case Constants.REQUEST_OPEN_RECORD_SOUND:
                    // Video and sound results are only stored here. They are delivered by the
                    // handlePopWindow call after the switch, because isSelected is now true.
                    if (data != null) {
                        Uri uri = null;
                        uri = data.getData();
                        fileUris = new Uri[]{uri};
                        isSelected = true;
                    }
                    break;

                // Identity-card recognition returns an image path in the "data" extra, which is
                // posted as a CitizenReadEvent. A null data intent throws, and the exception is
                // swallowed, so no event is sent.
                case CitizenRead_10025.CITIZEN_READ_REQUEST:
                    //身份证识别
                    try {
                        String imagePath = data.getStringExtra("data");
                        EventBus.getDefault().post(new CitizenReadEvent(imagePath));
                    } catch (Exception ex) {

                    }
                    break;

                case CitizenWite_10026.CITIZEN_WRITE_REQUEST:
                    try {
                        // Same pattern as the read case: the "data" extra carries a status string,
                        // which is posted as a CitizenWriteEvent.
                        String status = data.getStringExtra("data");
                        EventBus.getDefault().post(new CitizenWriteEvent(status));
                    } catch (Exception ex) {

                    }
                    break;

                default:
                    break;
            }
            //统一处理选择结果，未选择时还原回调
            handlePopWindow();
        } else {

            //如果返回错误
            resetFilePathCallback();

        }
    }

    /**
     * Answering with null is how the web view learns that the chooser was cancelled. Each callback
     * is nulled straight after, so a later call finds nothing and does nothing.
     */
    public void resetFilePathCallback() {
        L.i("取消事件  resetFilePathCallback....");
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mFilePathCallbacks != null) {
            mFilePathCallbacks.onReceiveValue(null);
            mFilePathCallbacks = null;
        }
    }

    private void handlePopWindow() {
        //确保只回调一次
        if (isSelected) {
            L.i("回调事件  handlePopWindow....");
            // For example, when fileUris holds two URIs, the single-value callback gets the first
            // and the multi-value callback gets both. An empty or null array gives the
            // single-value callback null.
            if (mFilePathCallback != null) {
                Uri uri = null;
                if (fileUris != null && fileUris.length > 0)
                    uri = fileUris[0];
                mFilePathCallback.onReceiveValue(uri);
            }
            if (mFilePathCallbacks != null) {
                mFilePathCallbacks.onReceiveValue(fileUris);
            }
            // Both callbacks and isSelected are reset together so the next chooser request starts
            // with no leftover result.
            mFilePathCallback = null;
            mFilePathCallbacks = null;
            isSelected = false;

        } else {
            //取消时，还原回调事件
            resetFilePathCallback();
        }


    }


    @SuppressLint("JavascriptInterface")
	public void initWebViewClient() {
        client = new SystemWebViewClient(this);
        // The client receives the starting url as its host, so it sees the page the activity was
        // opened with.
        client.setHost(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容
            mX5WebView.getSettings().setMixedContentMode(0);
        }
        mX5WebView.setWebViewClient(client);
        //接管所有的文件操作，文件的结果传回给mFilePathCallback，mFilePathCallbacks
        chromeClient = new SystemWebChromeClient(this) {

            //5.0以上
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                L.i("onShowFileChooser " + filePathCallback);
                // Only the multi-value callback is set on this path. The single-value one is set
                // by the openFileChooser overloads below.
                mFilePathCallbacks = filePathCallback;
                //模式为1时支持多选
                isMultiple = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
                L.i("图片多选:" + isMultiple);
                String type = "";
                try {
                    type = fileChooserParams.getAcceptTypes()[0];
                } catch (Exception ex) {

                }
                if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    type = fileChooserParams.getAcceptTypes()[0];
                }
                showSelectPhone(type, fileChooserParams.isCaptureEnabled());
                // Returning true tells the web view that this activity now owns the callback and
                // will answer it later.
                return true;
            }

            //5.0以下
            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                // Older web view versions call these openFileChooser overloads by name. They never
                // allow multiple selection; only the last one passes a capture hint.
                L.i("openFileChooser 3.0--版本" + filePathCallback);
                mFilePathCallback = filePathCallback;
                isMultiple = false;
                showSelectPhone("", false);
            }

            public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
                L.i("openFileChooser 3.0++版本" + filePathCallback);
                mFilePathCallback = filePathCallback;
                isMultiple = false;
                showSelectPhone(acceptType, false);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                L.i("openFileChooser 4.4++版本" + filePathCallback);
                mFilePathCallback = filePathCallback;
                isMultiple = false;
                showSelectPhone(acceptType, !StringUtils.isEmpty(capture));
            }

            @Override
            public boolean onCreateWindow(WebView arg0, boolean arg1, boolean arg2,
                                          Message arg3) {
                // Returning false refuses every request from the page to open a new window.
                return false;

            }


            //            接管进度
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (progressBar != null)
                    if (i >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(i);
                    }


            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (tUtils == null) {
                    return;
                }
                String title = s;
                if (title == null) {
                    title = "";
                }
                if (title.startsWith("http://") || title.startsWith("https://") || title.contains(".html") || title.contains("index")) {
                    return;
                }
                //已设置过标题时不再覆盖
                if (!StringUtils.isEmpty(newTitle)) {
                    return;
                }
                // Assigned to the activity's title field as well, so the share window created from
                // iv_share uses the latest page title.
                WebViewActivity.this.title = title;
                tv_title.setText(title);


            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //弹出提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(_act);
                // setCancelable(false) means only the OK button can dismiss the dialog. The
                // JsResult must be confirmed or the page's alert call stays blocked.
                builder.setTitle("提示").setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        result.confirm();//点击确认

                    }
                }).setCancelable(false).create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                //按钮提示
                AlertDialog.Builder builder = new AlertDialog.Builder(_act);
                // OK maps to confirm and Cancel to cancel, which the page sees as true or false
                // from confirm(). Dismissal by other means is disabled.
                builder.setTitle("提示").setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        result.confirm();//点击确认

                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        result.cancel();//点击取消

                    }
                }).setCancelable(false).create().show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Prompts are cancelled without showing anything, so window.prompt returns null to
                // the page.
                result.cancel();
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {//视频加载时进程loading
                // An empty full-size FrameLayout stands in for the loading indicator while a video
                // loads.
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Full-screen video requests from the page are handled by showCustomView and
                // hideCustomView below.
                showCustomView(view, customViewCallback);

            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback geolocationPermissionsCallback) {
                //简化控制权限
                PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        // The third argument, retain, is true on success and false on refusal, so
                        // the web view remembers the decision for this origin.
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
        mX5WebView.setWebChromeClient(chromeClient);
    }

    /**
     * 请求文件选择权限
     *
     * @param permission 接收的文件类型
     * @param capture    是否直接拍摄
     */
    private void showSelectPhone(final String permission, boolean capture) {
        L.i("当前选择图片:" + permission);
        boolean isCapture = capture;
        if (TextUtils.isEmpty(permission)) {
            isCapture = false;
        }

        String acceptType = TextUtils.isEmpty(permission) ? TYPE_FILE : permission;

        if (isCapture) {
            openCamera(acceptType);
        } else {
            PermissionApi.doWithPermissionCheck(_act,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    new PermissionUtils.PermissionListener() {
                        @Override
                        public void onSuccess() {
                            // Images go to the picture selector. Every other type goes to the
                            // system ACTION_GET_CONTENT chooser, whose result arrives under
                            // REQUEST_OPEN_FILE_PICKER.
                            if (acceptType.equals(TYPE_PHOTO)) {
                                takePic();
                            } else {
                                Intent i2 = new Intent(Intent.ACTION_GET_CONTENT);
                                i2.addCategory(Intent.CATEGORY_OPENABLE);
                                i2.setType(acceptType);
                                startActivityForResult(Intent.createChooser(i2, "选择文件"), Constants.REQUEST_OPEN_FILE_PICKER);

                            }
                        }

                        @Override
                        public void onFailure() {
                            T.show(_this, "此功能需要您授权，否则将不能正常使用");
                            // A refused permission cancels the pending chooser so the page is not
                            // left waiting.
                            resetFilePathCallback();
                        }
                    });
        }
    }


    public void openCamera(final String type) {
        PermissionApi.doWithPermissionCheck(_act,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE},
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        if (type.equals(TYPE_VIDEO)) {
                            recordVideo();
                        } else if (type.equals(TYPE_AUDIO)) {
                            recordSound();
                        } else if (type.equals(TYPE_PHOTO)) {
                            takePic();
                        } else {
                            resetFilePathCallback();
                        }
                    }

                    @Override
                    public void onFailure() {
                        T.show(WebViewActivity.this._this, "此功能需要您授权，否则将不能正常使用");
                        resetFilePathCallback();
                    }
                });
    }

    private void recordVideo() {
        Intent i1 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_VIDEO_QUALITY 1 asks the camera app for high quality. The result arrives under
        // REQUEST_OPEN_VIDEO and is stored by onActivityResult.
        i1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(i1, Constants.REQUEST_OPEN_VIDEO);

    }

    private void recordSound() {
        Intent i = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        // The recorder's result arrives under REQUEST_OPEN_RECORD_SOUND, which shares the video
        // case in onActivityResult.
        startActivityForResult(i, Constants.REQUEST_OPEN_RECORD_SOUND);

    }


    private void takePic() {
        // The selector answers through this listener rather than onActivityResult, so the result
        // is delivered right here with handlePopWindow. Each real path is turned into a URI by
        // FileUriPermissionCompat.
        SelectPicUtils.selectPic(_act, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    if (result != null && result.size() > 0) {
                        String imagePath = "";
                        Uri uri;

                        // In multiple mode every item becomes a URI, so three selected images give
                        // a three-element fileUris. Otherwise only the first item is used.
                        if (isMultiple) {
//                        使用多图设置
                            int length = result.size();
                            fileUris = new Uri[length];
                            for (int i = 0; i < length; i++) {
                                imagePath = result.get(i).getRealPath();
                                uri = FileUriPermissionCompat.grantPathPermission(_act, imagePath);
                                fileUris[i] = uri;
                            }

                        } else {
                            imagePath = result.get(0).getRealPath();
                            uri = FileUriPermissionCompat.grantPathPermission(_act, imagePath);
                            fileUris = new Uri[]{uri};
                        }

                        isSelected = true;
                        handlePopWindow();
                    }

                }
            }

            @Override
            public void onCancel() {
                // Cancelling the selector answers the page's chooser with null.
                resetFilePathCallback();
            }
        });

    }


    /* Android 获取当前设备状态栏高度
     *@paramcontext
     *@return
     */
    public static int getStatusBarHeight(final Context context) {
        final Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name in the "android" package and
        // converts it to pixels for the current display.
        final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 更新微信支付状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upWxPayStatus(WxPayEvent event) {
        // Passes the payment result message from the event to the page under the "wxPayCallback"
        // name.
        mX5WebView.noticeJsCallback("wxPayCallback", 0, "wxPayCallback", event.msg);
    }

    /**
     * These fields are set together by showCustomView and cleared by hideCustomView. A non-null
     * customView means full-screen video is showing.
     */
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    private View customView;

    @Override
    public void onBackPressed() {
        // Leaving full-screen video comes first. After that the web history is walked back, and
        // only then is the activity closed.
        if (customView != null) {
            hideCustomView();
        } else if (mX5WebView.canGoBack()) {
            mX5WebView.goBack();//返回上个页面
        } else {
            finish();
        }
    }

    //网络数据
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The page receives 1 for Wi-Fi, 2 for mobile data and 0 for no network. Other
            // connected network types send nothing.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                //获得ConnectivityManager对象
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                //获取当前活动网络的信息
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (mX5WebView == null) {
                        return;
                    }
                    int netType = networkInfo.getType();
                    switch (netType) {
                        case ConnectivityManager.TYPE_WIFI:
                            //WiFi网络
                            if (mX5WebView != null) {
                                mX5WebView.noticeJsCallback("onNetChange", 1, "onNetChange", "");
                            }
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            //移动数据
                            if (mX5WebView != null) {
                                mX5WebView.noticeJsCallback("onNetChange", 2, "onNetChange", "");
                            }
                            break;
                    }

                } else {
                    //回调到页面无网络状态
                    mX5WebView.noticeJsCallback("onNetChange", 0, "onNetChange", "");
                }

            }
        }
    };


    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        // Ethernet and Wi-Fi actions are registered too, but onReceive acts only on
        // CONNECTIVITY_ACTION broadcasts.
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //        WIFI数据
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // Registered in onCreate and unregistered in onDestroy, so page notifications stop once
        // the activity is gone.
        registerReceiver(netReceiver, filter);
    }


    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // While one custom view is showing, a second request is ended at once through its own
            // callback instead of replacing the first.
            customViewCallback.onCustomViewHidden();
            return;
        }

        // 1. Stash the current state
        customView = view;

        // 2. Stash the custom view callback
        this.customViewCallback = customViewCallback;

        // 3. Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // FullscreenHolder is added directly to the decor view, so it covers the title bar and the
        // web view together.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(customView, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        // 4. Change the state of the window
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //隐藏状态栏与导航栏
        final int mUIFlagFullScreen = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decor = (FrameLayout) getWindow().getDecorView();
        // Resetting to visible first and then applying the immersive flags hides the status and
        // navigation bars, which reappear only briefly after a swipe.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        decor.setSystemUiVisibility(mUIFlagFullScreen);
    }

    private void hideCustomView() {
        // 1. Check if the parent exists
        if (customView == null) {
            return;
        }

        // 2. Remove the custom view
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The container is removed before the callback runs, so the web view can take the video
        // back into its own layout.
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;

        // 3. Call the custom view callback
        customViewCallback.onCustomViewHidden();

        // 4. Show the WebView
        mX5WebView.setVisibility(View.VISIBLE);

        // 5. Restore the state
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // These flags keep the layout behind the transparent status bar, as set up in onCreate,
        // and the light status bar style is applied again.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
    }


    /**
     * Black container for full-screen video that consumes every touch, so touches never reach the
     * views beneath it.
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

    //        监控屏幕旋转时间隔
    private long lastAutoFullscreenTime;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Readings are throttled: at most one orientation notice every 2000 ms, and the timestamp
        // advances even when nothing is sent.
        if (System.currentTimeMillis() - lastAutoFullscreenTime > 2000) {
            // A roll beyond ±60 degrees counts as landscape and sends 0; within ±10 it counts as
            // portrait and sends 1. For example, z = 75 sends 0, z = 5 sends 1 and z = 30 sends
            // nothing.
            if (z > 60 || z < -60) {
                //横向
                mX5WebView.noticeJsCallback("onOrientationChange", 0, "onNetChange", "");

                if (customView != null) {
                    // During full-screen video, landscape is requested again so the video stays
                    // sideways.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            } else if (z > -10 && z < 10) {
                //竖向
                mX5WebView.noticeJsCallback("onOrientationChange", 1, "onNetChange", "");
            }

            lastAutoFullscreenTime = System.currentTimeMillis();


        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
