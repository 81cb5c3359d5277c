/*
 * Checks the server for a newer app version and leads the user through update, download and
 * install. upgrade stores the caller's context and show flag in the shared instance and fetches
 * the upgrade info; isUpdate then compares the server version with the saved version code and the
 * update type. If an update is due, downloadApkDia asks for storage permission and shows a dialog.
 * Confirming saves today's date, downloads the file through downloadFile and hands it to the
 * package installer in install. The stored date limits optional prompts to once a day when the
 * check is not run with isShow.
 */
package com.cynerex.zjy.mainapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.cynerex.bean.UpgradeInfo;
import com.cynerex.jyrmtlibrary.http.HDownloadFileCallUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.DateUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.FileUriPermissionCompat;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.mainapp.view.user.userinfo.UserActivity;

import java.util.Date;

import org.xutils.x;

public class AppVersionUtils {
    /**
     * Single shared instance; its fields hold the state of the latest upgrade call, so a new call
     * replaces the context and data that later callbacks read.
     */
    private static AppVersionUtils appVersionUtils;
    /**
     * Preferences key for the formatted date written when an update dialog's callback runs.
     */
    private static String appversion_name_key = "appversion_name_key";
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private HDownloadFileCallUtils hFileCallUtils;
    private Context _this;
    private UpgradeInfo data;
    private PermissionUtils permissionUtils;
    private boolean isShow;

    public static AppVersionUtils getInstance() {
        if (appVersionUtils == null) {
            synchronized (AppVersionUtils.class) {
                appVersionUtils = new AppVersionUtils();
            }
        }
        return appVersionUtils;
    }

    //.接口获取，是否需要更新信息，true为显示更新页面
    public void upgrade(final boolean isShow, final Context _this) {
        // Stored on the instance because isUpdate and the permission and dialog callbacks read
        // them later.
        this.isShow = isShow;
        this._this = _this;
        HttpUtils.getInstance().getApiCenterServer().upgrade().http(new OnHttpListener<UpgradeInfo>() {
            @Override
            public void onSuccess(HttpBean<UpgradeInfo> bean) {
                data = bean.getData();

                if (data == null) return;
                boolean update = isUpdate();
                if (!update) {//最新版本
                    // The "latest version" toast needs both the show flag and UserActivity's flag,
                    // and it clears that flag, so it does not appear again until the flag is set
                    // anew.
                    if (isShow && UserActivity.isUserFragmentAppUpDate) {
                        T.show(_this, "当前为最新版本!");
                        UserActivity.isUserFragmentAppUpDate = false;
                    }
                    return;
                }
                downloadApkDia();

            }

            @Override
            public void onFailure(HttpBean bean) {
                if (isShow) {
                    T.show(_this, bean.getMsg());
                }
            }
        });

    }

    /**
     * An update is due only when the server version is higher than the saved versionCode. Then
     * update type "1" always prompts; any other type prompts when isShow is set or the stored date
     * is not today. Example: server 12, saved 11, type "2", isShow false and today's date already
     * stored gives false.
     */
    private boolean isUpdate() {
        boolean isToMustUpdate = true;

        int currVersion = SPUtils.getInt("versionCode");

        //接口版本号更高，检测是为需要更新
        if (data.getVersion() > currVersion) {
            if ("1".equals(data.getUpdate_type())) {
                isToMustUpdate = true;
            } else {
                if (isShow || !isHasShowInCurDay()) {
                    isToMustUpdate = true;
                } else {
                    isToMustUpdate = false;
                }

            }


        } else {
            //接口版本号更低或者相等，检测是为不需要更新
            isToMustUpdate = false;
        }

        return isToMustUpdate;
    }

    public static String getVersionName() {
        return SPUtils.getString("versionName");
    }

    //当前日期是否已提示版本
    private boolean isHasShowInCurDay() {
        boolean isHas = false;
        // True only when the stored string equals today's date as formatted by DateUtils.format.
        String spTime = SPUtils.getString(appversion_name_key, "");
        //获取当前时间
        String curTime = DateUtils.format(new Date());
        if (curTime.equals(spTime)) {
            isHas = true;
        } else {
            isHas = false;
        }

        return isHas;
    }

    private void downloadApkDia() {

        permissionUtils = new PermissionUtils();

        // Storage permission is requested before the dialog is shown; the cast requires the
        // context to be an Activity.
        permissionUtils.requestsPermission((Activity) _this, PERMISSIONS_STORAGE, 1086,
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        if ("1".equals(data.getUpdate_type())) {
                            // Type "1" path: the dialog has no cancel text, and its callback
                            // records today's date and starts the download in forced mode.
                            DigUtils.createDefaultOkNo(_this, "最新版本:" + data.getVersion_name(), "" + data.getDesc(), "", "更新", (index, s) -> {
                                SPUtils.setString(appversion_name_key, DateUtils.format(new Date()));
                                downloadFile(true);
                            }, false);
                        } else {
                            DigUtils.createDefaultOkNo(_this, "最新版本:" + data.getVersion_name(), "" + data.getDesc(), "取消", "更新", (index, s) -> {
                                SPUtils.setString(appversion_name_key, DateUtils.format(new Date()));
                                // The date is recorded whichever button fired the callback; only
                                // index 2 starts a download, in non-forced mode.
                                if (index == 2) downloadFile(false);
                            });
                        }

                    }

                    @Override
                    public void onFailure() {
                        if (isShow) T.show(_this, "此功能需要您授权，否则将不能正常使用.");
                    }
                });

    }

    //下载文件
    private void downloadFile(final boolean isForcedUpdate) {

        // Permission is requested again before downloading, with the same permissions and request
        // code as before.
        permissionUtils = new PermissionUtils();

        permissionUtils.requestsPermission((Activity) _this, PERMISSIONS_STORAGE, 1086,
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        hFileCallUtils = new HDownloadFileCallUtils();
                        final String url = data.getUrl();

                        hFileCallUtils.setForcedUpdate(isForcedUpdate);
                        hFileCallUtils.setContext(_this)
                                .setMsg("正在下载(" + data.getVersion_name() + ")")
                                .setUrl(url)
                                .setImp(new OnHttpListener() {
                                    @Override
                                    public void onSuccess(HttpBean bean) {

                                        // The download listener reports the saved file path in the
                                        // message field, which is turned into a Uri that the
                                        // installer can read.
                                        Uri uri = FileUriPermissionCompat.grantPathPermission(_this, bean.getMsg());

                                        // Passing false keeps the app running after the installer
                                        // starts.
                                        install(uri, false);

                                    }

                                    @Override
                                    public void onFailure(HttpBean bean) {
                                        T.show(_this, bean.getMsg());
                                    }

                                }).httpFile();
                    }

                    @Override
                    public void onFailure() {
                        if (isShow) T.show(_this, "此功能需要您授权，否则将不能正常使用.");
                    }
                });

    }

    //安装apk
    private void install(Uri uri, boolean exitAfterInstall) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Both branches set the same data and type; from Android N on, read permission on the Uri
        // is also granted to the receiving app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // NEW_TASK lets startActivity work even when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _this.startActivity(intent);
        if (exitAfterInstall) {
            // When requested, the process exits 500 ms after the installer is launched.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 500);
        }
    }
}
