/*
 * Web view built on the Tencent X5 engine that lets page scripts call numbered native commands
 * through an object named JS and sends results back by calling zjyapi.callback in the page. The
 * two-argument constructor sets up the web settings, fills the command list and installs a
 * download listener. jsCallMethods parses a call into a CallBackMethod and checks its sign and,
 * when a WebViewListener is set, its permission. It then hands the call to each command whose ID
 * matches. Replies go through noticeJsCallback, which escapes each string and runs on the UI
 * thread; release unregisters the three commands that initCommand put on the default EventBus.
 */
package com.cynerex.jyrmtwebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.ImgUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.command.AbsCommand;
import com.cynerex.jyrmtwebview.command.CallBackMethod;
import com.cynerex.jyrmtwebview.command.CbbDaoliu_10023;
import com.cynerex.jyrmtwebview.command.CheckGpsState_10007;
import com.cynerex.jyrmtwebview.command.CheckLoginState_10000;
import com.cynerex.jyrmtwebview.command.CheckWifiStatus_10020;
import com.cynerex.jyrmtwebview.command.CitizenRead_10025;
import com.cynerex.jyrmtwebview.command.CitizenWite_10026;
import com.cynerex.jyrmtwebview.command.GetUserInfoAllEnc_10022;
import com.cynerex.jyrmtwebview.command.GetUserInfoBasicEnc_10021;
import com.cynerex.jyrmtwebview.command.IdentifyQrCode_10009;
import com.cynerex.jyrmtwebview.command.OpenApp_10012;
import com.cynerex.jyrmtwebview.command.OpenIdentify_10003;
import com.cynerex.jyrmtwebview.command.OpenShare_10005;
import com.cynerex.jyrmtwebview.command.PayUtils_IsOpenWallet_10017;
import com.cynerex.jyrmtwebview.command.PayUtils_OpenWallet_10016;
import com.cynerex.jyrmtwebview.command.PayUtils_Pay_10014;
import com.cynerex.jyrmtwebview.command.PayUtils_Search_Order_10015;
import com.cynerex.jyrmtwebview.command.QueryAPKIsINstall_10011;
import com.cynerex.jyrmtwebview.command.QueryAppVersion_10008;
import com.cynerex.jyrmtwebview.command.QueryLocation_10006;
import com.cynerex.jyrmtwebview.command.QueryUserInfoAll_10002;
import com.cynerex.jyrmtwebview.command.QueryUserInfoBasic_10001;
import com.cynerex.jyrmtwebview.command.Router_10013;
import com.cynerex.jyrmtwebview.command.SetTitle_10004;
import com.cynerex.jyrmtwebview.command.WebViewFinsih_10010;
import com.cynerex.jyrmtwebview.command.WxCommonPay_10024;
import com.cynerex.jyrmtwebview.command.aliauth.OpenIdentifyNew_10019;
import com.cynerex.jyrmtwebview.command.readcardinfo.ReadIdCardInfo_10018;
import com.cynerex.jyrmtwebview.engine.DownLoadListener;
import com.cynerex.jyrmtwebview.listener.WebViewListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class X5WebView extends WebView {
    private static final String TAG = "X5WebView";
    /**
     * Activity passed to every command and used for the save-image dialog; it stays null until
     * setAct is called.
     */
    private Activity _act;
    /**
     * Assigned only by the two-argument constructor; initWebViewSettings and initCommand both read
     * it.
     */
    private Context _context;
    /**
     * Handlers searched in insertion order by jsCallMethods; a second handler with an ID already
     * present would also run for that ID.
     */
    private ArrayList<AbsCommand> _cmdList = new ArrayList<AbsCommand>();
    private WebViewListener _WebViewListener = null;
    /**
     * These four handlers are kept in fields so the same instance is in _cmdList and, for the last
     * three, can later be unregistered from EventBus by release.
     */
    CheckWifiStatus_10020 checkWifiStatus_10020 = new CheckWifiStatus_10020();
    CitizenRead_10025 citizenRead_10025 = new CitizenRead_10025();
    WxCommonPay_10024 wxCommonPay_10024 = new WxCommonPay_10024();
    CitizenWite_10026 citizenWite_10026 = new CitizenWite_10026();

    /**
     * Only sets a background colour: no settings, commands, bridge object or download listener are
     * set up for a view built this way.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getView().setClickable(true);
        // Must come before the two init calls, which read _context for the cache directory, the
        // version code and the bridge object.
        _context = context;
        this.initWebViewSettings();
        this.initCommand();
        setDownloadListener(new DownLoadListener(_context));
    }

    /**
     * Reads versionCode for this app from PackageManager and returns 0 if the package lookup
     * throws; its result becomes part of the user agent.
     */
    public static int getVersionCode(Context context) {//获取版本号
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setAct(Activity act) {
        _act = act;
    }

    public WebViewListener get_WebViewListener() {
        return _WebViewListener;
    }

    public void set_WebViewListener(WebViewListener _WebViewListener) {
        this._WebViewListener = _WebViewListener;
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    private void initCommand() {
        // Clearing first means a repeat call rebuilds the list instead of appending a second copy
        // of every handler.
        _cmdList.clear();
        // Pages reach the bridge as window.JS; only the @JavascriptInterface methods of
        // JavascriptInterfaceMethod are callable.
        addJavascriptInterface(new JavascriptInterfaceMethod(this, _context), "JS");
        _cmdList.add(new CheckLoginState_10000());
        _cmdList.add(new QueryUserInfoBasic_10001());
        _cmdList.add(new QueryUserInfoAll_10002());
        _cmdList.add(new OpenIdentify_10003());
        _cmdList.add(new SetTitle_10004());
        _cmdList.add(new OpenShare_10005());
        _cmdList.add(new QueryLocation_10006());
        _cmdList.add(new CheckGpsState_10007());
        _cmdList.add(new QueryAppVersion_10008());
        _cmdList.add(new IdentifyQrCode_10009());
        _cmdList.add(new QueryAPKIsINstall_10011());
        _cmdList.add(new WebViewFinsih_10010());
        _cmdList.add(new OpenApp_10012());
        _cmdList.add(new Router_10013());
        _cmdList.add(new PayUtils_Pay_10014());
        _cmdList.add(new PayUtils_Search_Order_10015());
        _cmdList.add(new PayUtils_OpenWallet_10016());
        _cmdList.add(new PayUtils_IsOpenWallet_10017());
        _cmdList.add(new ReadIdCardInfo_10018());
        _cmdList.add(new OpenIdentifyNew_10019());
        _cmdList.add(checkWifiStatus_10020);
        _cmdList.add(new GetUserInfoBasicEnc_10021());
        _cmdList.add(new GetUserInfoAllEnc_10022());
        _cmdList.add(new CbbDaoliu_10023());
        _cmdList.add(wxCommonPay_10024);
        // Registered so the handler receives EventBus events; it stays registered until release is
        // called.
        EventBus.getDefault().register(wxCommonPay_10024);
        _cmdList.add(citizenRead_10025);
        EventBus.getDefault().register(citizenRead_10025);
        _cmdList.add(citizenWite_10026);
        EventBus.getDefault().register(citizenWite_10026);
    }

    /**
     * Enables JavaScript, DOM storage, app cache, geolocation and zoom, and points cache, database
     * and geolocation storage at the app's private database directory. It then extends the user
     * agent with the app version.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB app-cache limit.
        webSetting.setAppCacheMaxSize(10485760L);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // One directory, created by getDir if absent, is shared by app cache, web databases and
        // geolocation data.
        String dir = _context.getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(dir);
        webSetting.setDatabasePath(dir);
        webSetting.setGeolocationDatabasePath(dir);
        String ua = webSetting.getUserAgentString();
        // For versionCode 42 the agent becomes the default string followed by "
        // AppVersion/42/ByAndroid".
        String addPostfix = " AppVersion/" + getVersionCode(_context) + "/ByAndroid";
        webSetting.setUserAgentString(ua + addPostfix);
    }

    /**
     * Bridge methods run off the UI thread, and post moves the loadUrl onto it. A null data sends
     * nothing at all. A null uuid or type is formatted as the text null inside its quotes.
     */
    public void noticeJsCallback(final String uuid, final int code, final String type, final String data) {
        post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    // For uuid null, code 9003, type "abc" and data "x" the page runs
                    // zjyapi.callback('null','9003','abc','x'); the code is quoted as a string
                    // too.
                    String js = String.format("javascript:zjyapi.callback('%s','%s','%s','%s')", escapeJsString(uuid), code, escapeJsString(type), escapeJsString(data));
                    loadUrl(js);
                }
            }
        });
    }

    /**
     * Makes a value fit inside a single-quoted JavaScript literal in a javascript: URL, and null
     * stays null. Quotes, backslash, CR, LF and U+2028/U+2029 would end the string or line, so
     * they become escapes. '%' becomes \x25 so the URL does not read it as a percent escape, and
     * '<' becomes \x3c so no closing tag can form. Example: it's 5% becomes it\'s 5\x25.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Sixteen spare characters let a few escapes be added before the builder has to grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                case '%':
                    sb.append("\\x25");
                    break;
                case '<':
                    sb.append("\\x3c");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Undoes the EventBus registrations made in initCommand; any exception thrown while
     * unregistering is ignored.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(citizenRead_10025);
            EventBus.getDefault().unregister(wxCommonPay_10024);
            EventBus.getDefault().unregister(citizenWite_10026);
        } catch (Exception e) {
        }
    }

    /**
     * Inner class, so it reads the outer _act, _WebViewListener and _cmdList; its own _context
     * field hides the outer one.
     */
    class JavascriptInterfaceMethod {
        private X5WebView _X5WebView;
        private Context _context;

        public JavascriptInterfaceMethod(X5WebView X5WebView, Context context) {
            _X5WebView = X5WebView;
            _context = context;
        }

        //保存图片
        @JavascriptInterface
        public void jsSaveImage(final String url) {
            // Shows a confirm prompt on _act; only a dialog result of type 2 goes on to the
            // permission check, and any other type does nothing.
            L.i("url:==" + url);
            DigUtils.createDefaultPromp(_act, null, "保存图片到相册", "取消", new DigUtils.OnDialogListener() {
                @Override
                public void onSuccess(int type, String content) {
                    switch (type) {
                        case 2:
                            // The image is saved only once both storage permissions are granted; a
                            // refusal shows a toast instead, and a save error shows a different
                            // toast.
                            PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionListener() {
                                @Override
                                public void onSuccess() {
                                    try {
                                        ImgUtils.saveImg(_act, url, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        T.show(_act, "保存失败");
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    T.show(_act, "此功能需要您授权，否则将不能正常使用");
                                }
                            });
                            break;
                    }
                }
            });
        }

        /**
         * commandId is a command number as text, and jsonParams is a JSON object with a header
         * (timestamp, sign, uuid, appId, originUrl) and params. Replies use code 9003 or 9004 for
         * an empty argument and 9001 for a bad sign or a refused permission. Any exception gives
         * 9000, including a missing header or a commandId that is not a number.
         */
        @JavascriptInterface
        public void jsCallMethods(final String commandId, final String jsonParams) {
            Log.d(TAG, "[jsCallMethods]");
            try {
                if (StringUtils.isEmpty(commandId)) {
                    // These early errors come before any header is read, so they carry a null
                    // uuid.
                    noticeJsCallback(null, 9003, commandId, "参数1错误");
                    return;
                }
                if (StringUtils.isEmpty(jsonParams)) {
                    noticeJsCallback(null, 9004, commandId, "参数2错误");
                    return;
                }
                JSONObject param = JSON.parseObject(jsonParams, JSONObject.class);
                final JSONObject header = param.getJSONObject("header");
                CallBackMethod callBackMethod = new CallBackMethod(commandId, _X5WebView,
                        header.getLong("timestamp"), header.getString("sign"), header.getString("uuid"),
                        header.getString("appId"), header.getString("originUrl"), param.getJSONObject("params"));
                // A failed sign check returns here, before the permission listener or any command
                // sees the call.
                if (!callBackMethod.isSignRight()) {
                    noticeJsCallback(null, 9001, commandId, "签名错误");
                    return;
                }
                //高权限过滤
                String permissionFilterReg = null;
                // A non-null result from verifyPermission is a refusal and becomes the message
                // sent to the page; null lets the call through. With no listener set, nothing is
                // filtered.
                if (_WebViewListener != null) {
                    Log.d(TAG, "process WebViewListener");
                    permissionFilterReg = _WebViewListener.verifyPermission(commandId, jsonParams);
                    if (permissionFilterReg != null) {
                        noticeJsCallback(null, 9001, commandId, permissionFilterReg);
                        return;
                    }
                }
                // Every handler with a matching ID runs in list order. A false return stops the
                // loop and true lets later matches run. When no ID matches, the page gets no
                // reply.
                for (AbsCommand iterable_element : _cmdList) {
                    if (iterable_element.commandID().longValue() == Long.valueOf(commandId).longValue()) {
                        if (!iterable_element.execute(_X5WebView, _act, callBackMethod)) {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // The raw jsonParams is echoed in braces; for jsonParams "{}" the header is null
                // and the message ends in {{}}.
                noticeJsCallback(null, 9000, commandId, "参数错误{" + jsonParams + "}");
            }
        }
    }
}
