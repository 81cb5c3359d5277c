/*
 * Singleton entry point that sets up networking, scan-code display, logging and two native
 * libraries once, then opens the SDK screens: the main web screen, the cashier desk, face
 * detection and code scanning. Face detection and scanning open only after the camera and storage
 * permission groups are granted. `init` should run before `getInstance`, because the instance is
 * built from the static `sApplication` and `sUrl`. Static `destoryMap` lets any caller register an
 * activity by name so that `destoryFlagActivity` can finish it later. Setters store colours, a
 * download listener and a pay callback on the single instance.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import essclib.esscpermission.Action;
import essclib.esscpermission.AndPermission;
import essclib.esscpermission.runtime.Permission;
import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;
import essclib.pingan.ai.request.biap.net.OkHttpUtils;

import hc.mhis.paic.com.essclibrary.activity.ESSCFaceDetectActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.scancode.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsscSDK {

    /**
     * Default colour strings in hex form; `mTextColor` is ARGB with full alpha, and
     * `mBackIconColor` stays null until set.
     */
    private String mTitleColor = "#666F78";
    private String mBackIconColor;
    private String mTextColor = "#ffffffff";
    private DownloadListener mDownloadListener;
    /**
     * Activities registered under a name; a second registration with the same name replaces the
     * first.
     */
    private static Map<String, Activity> destoryMap = new HashMap<>();
    private Application application;
    private static EsscSDK instance;
    private boolean isStateLigth = true;
    private static String sUrl;
    private static Application sApplication;
    private PayCallBack mPayCallBack;

    /**
     * Runs on every construction, so calling `init` again after a reset repeats the network,
     * config, scan-display and library setup.
     */
    private EsscSDK(Application application, String url) {
        this.application = application;
        OkHttpUtils.init();
        Biap.getInstance().setConfig(url);
        ZXingLibrary.initDisplayOpinion(application);
        LogUtils.setDEBUG(false);
        System.loadLibrary("face_detect");
        System.loadLibrary("nllvm1640331269");
    }

    public static void addDestoryActivity(AppCompatActivity activity, String activityName) {
        // The activity stays in the map until its name is overwritten; finishing it does not
        // remove the entry.
        destoryMap.put(activityName, activity);
    }

    private native void destoryActivity();

    public static EsscSDK getInstance() {
        synchronized (EsscSDK.class) {
            // Lazily builds with whatever `init` stored; if `init` never ran, `sApplication` is
            // null and an empty `sUrl` falls back to the built-in default address.
            if (instance == null) {
                sUrl = TextUtils.isEmpty(sUrl) ? "https://ssc.mohrss.gov.cn" : sUrl;
                instance = new EsscSDK(sApplication, sUrl);
            }
            return instance;
        }
    }

    /**
     * 初始化
     *
     * @param application
     */
    public static void init(Application application, String url) {
        synchronized (EsscSDK.class) {
            // Rebuilds even when an instance exists but `sApplication` is null. For example, if
            // `getInstance` ran first, it built with a null application, and this call replaces
            // that instance with one bound to the given application.
            if (instance == null || sApplication == null) {
                synchronized (EsscSDK.class) {
                    if (instance == null || sApplication == null) {
                        instance = new EsscSDK(application, url);
                        sApplication = application;
                        sUrl = url;
                    }
                }
            }
        }
    }

    public native void closeSDK();

    /**
     * 关闭指定activity
     *
     * @param flag
     */
    public void destoryFlagActivity(String flag) {
        // Finishes only when `flag` is non-empty and mapped to a non-null activity; otherwise it
        // just logs. The entry is left in the map.
        if (destoryMap.keySet().size() > 0 && !TextUtils.isEmpty(flag) && destoryMap.get(flag) != null) {
            LogUtils.e("--------关闭-----------" + destoryMap.get(flag));
            destoryMap.get(flag).finish();
        }
        LogUtils.e("--------指定activity关闭-----------");

    }

    public native boolean isMainThread();

    public native DownloadListener getWebViewDownLoadListener();

    public native String getTitleColor();

    public native String getTextColor();

    public native String getBackIconColor();

    public native boolean getStateLight();

    /**
     * 拉起
     *
     * @param url
     */
    public void pullCashierDesk(Context context, String url, ESSCCallBack callback) {
        if (mPayCallBack != null) {
            // The desk address is the pay-desk base, then "?", then `url`, so `url` acts as a
            // query string. For example, "a=1" gives "<base>?a=1". When a pay callback is set, the
            // callback receives the address and no screen opens, so `callback` goes unused.
            mPayCallBack.onpulldesk(Biap.getInstance().getPayDesk() + "?" + url);
        } else {
            startSdk(context, Biap.getInstance().getPayDesk() + "?" + url, callback);
        }
    }

    public void setBackIconColor(String backIconColor) {
        mBackIconColor = backIconColor;
    }

    public void setTextColor(String textColor) {
        mTextColor = textColor;
    }

    public void setTitleColor(String titleColor) {
        mTitleColor = titleColor;
    }

    /**
     * Sets the title colour and also the light status-bar flag, which is true by default.
     */
    public void setTitleColor(String titleColor, boolean isStateLight) {
        setTitleColor(titleColor);
        this.isStateLigth = isStateLight;
    }

    public void setWebViewDownLoadListener(DownloadListener downLoadListener) {
        this.mDownloadListener = downLoadListener;
    }

    /**
     * A non-null value redirects every later `pullCashierDesk` call to this callback.
     */
    public void setmPayCallBack(PayCallBack mPayCallBack) {
        this.mPayCallBack = mPayCallBack;
    }

    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public void showShortToast(String message) {
        // Uses the stored application as the context; it comes from `init` or is null if only
        // `getInstance` built the instance.
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }

    public void startPaFace(Activity context, String faceReq, PingAnFaceLitener fqcl) {
        // Requests the camera and storage groups; face detection gets `faceReq` and `fqcl` only
        // after a grant.
        requestPer(context, faceReq, fqcl, Permission.Group.CAMERA, Permission.Group.STORAGE);
    }

    public void startScanCode(Activity context) {
        requestScanPer(context, Permission.Group.CAMERA, Permission.Group.STORAGE);
    }

    /**
     * 同意权限后进入人脸识别界面
     *
     * @param permissions
     */
    private void requestPer(final Activity context, final String faceReq, final PingAnFaceLitener fqcl, String[]... permissions) {
        // Each vararg entry is a whole permission group. `onGranted` opens the face screen;
        // `onDenied` only shows a toast, and nothing is retried.
        AndPermission.with(context)
                .runtime()
                .permission(
                        permissions
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCFaceDetectActivity.toNextActivity(context, faceReq, fqcl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showShortToast("请先开启权限");
                    }
                })
                .start();
    }

    /**
     * 同意权限后进入扫码界面
     *
     * @param permissions
     */
    private void requestScanPer(final Activity context, String[]... permissions) {
        // Same permission flow as `requestPer`, but a grant opens the scan screen.
        AndPermission.with(context)
                .runtime()
                .permission(
                        permissions
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCScanCodeActivity.toScanActivity(context);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showShortToast("请先开启权限");
                    }
                })
                .start();
    }


    public void startSdk(Context context, String url, ESSCCallBack callback) {
        LogUtils.e("--------启动SDK-----------");
        // Opens the main screen directly, without any permission request; `pullCashierDesk` also
        // ends here when no pay callback is set.
        ESSCMainActivity.start(context, url, callback);
    }
}
