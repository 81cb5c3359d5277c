/*
 * Wraps the Tencent SDK client to share DefaultContent to QQ and QZone. getInstance builds one
 * shared object on its first call, and the client and the application context are kept in static
 * fields. Each share method first asks the SDK whether the target is supported, and if it is not,
 * shows a toast and returns. Otherwise it copies fields of the content into a Bundle under SDK
 * keys and passes the Bundle with an IUiListener to shareToQzone or shareToQQ. The overloads
 * without a listener pass one whose four callbacks do nothing, so their results are not reported.
 */
package com.cynerex.jyrmtqqshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtqqshare.content.DefaultContent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQShareUtils {
    private static Context mAppContext;
    private static String QQShare_APPID = "YOUR_QQ_APP_ID";//APP_ID
    private static Tencent mTencent;
    private static QQShareUtils mQQShareUtils;

    /**
     * The Tencent instance is built from the application context. mAppContext keeps the
     * application context of the context passed.
     */
    private QQShareUtils(Context context) {
        this.mTencent = Tencent.createInstance(QQShare_APPID, context.getApplicationContext());
        this.mAppContext = context.getApplicationContext();
    }

    /**
     * The context is read only on the first call; later calls return the existing object and
     * ignore the context passed.
     */
    public static QQShareUtils getInstance(Context context) {
        if (mQQShareUtils != null) {
            return mQQShareUtils;
        }
        mQQShareUtils = new QQShareUtils(context);
        return mQQShareUtils;
    }

    /**
     * 分享到QQ空间
     */
    public void QZONEShare(Activity mActivity, final DefaultContent content) {
        // Delegates with an empty listener, so completion, errors and cancellation are dropped.
        QZONEShare(mActivity, content, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * 分享到QQ空间
     */
    public void QZONEShare(Activity mActivity, DefaultContent content, IUiListener listener) {
        // The QZone path checks isSupportPushToQZone, while the QQ paths check isSupportShareToQQ.
        if (!mTencent.isSupportPushToQZone(mActivity)) {
            Toast.makeText(mActivity, "不支持分享到QZone", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request type is fixed here instead of read from content as QQShare does.
        final int shareType = 0;//分享类型
        final Bundle params = new Bundle();
        params.putInt("req_type", shareType);
        params.putString("title", content.getTitle());
        params.putString("summary", content.getSummary());
        params.putString("targetUrl", content.getTargetUrl());
        params.putString("appName", content.getAppName());
        // The imageUrl key takes a list here; an empty image URL leaves the list empty rather than
        // adding a blank entry.
        ArrayList<String> imageUrls = new ArrayList<String>();
        if (!StringUtils.isEmpty(content.getImageUrl()))
            imageUrls.add(content.getImageUrl());
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(mActivity, params, listener);
    }

    /**
     * 分享到QQ
     */
    public void QQShare(Activity mActivity, DefaultContent content, IUiListener listener) {
        if (!mTencent.isSupportShareToQQ(mActivity)) {
            Toast.makeText(mActivity, "不支持分享到QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        final Bundle params = new Bundle();
        // Unlike the QZone share, the request type comes from content, and imageUrl is a single
        // string.
        params.putInt("req_type", content.getType());
        params.putString("title", content.getTitle());
        params.putString("summary", content.getSummary());
        params.putString("targetUrl", content.getTargetUrl());
        params.putString("imageUrl", content.getImageUrl());
        params.putString("appName", content.getAppName());
        mTencent.shareToQQ(mActivity, params, listener);
    }

    /**
     * 分享到QQ
     */
    public void QQShare_Pic(Activity mActivity, DefaultContent content, IUiListener listener) {
        if (!mTencent.isSupportShareToQQ(mActivity)) {
            Toast.makeText(mActivity, "不支持分享到QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        final Bundle params = new Bundle();
        // Sends only the image under imageLocalUrl and the app name; title, summary and target URL
        // are not included. The request type is fixed at 5.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", content.getImageUrl());
        params.putString("appName", content.getAppName());
        mTencent.shareToQQ(mActivity, params, listener);
    }

    /**
     * 分享到QQ空间图片
     */
    public void QQZoneShare_Pic(Activity mActivity, DefaultContent content, IUiListener listener) {
        // Builds the same request as QQShare_Pic plus cflag 1, checks QQ support and goes through
        // shareToQQ.
        if (!mTencent.isSupportShareToQQ(mActivity)) {
            Toast.makeText(mActivity, "不支持分享到QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", content.getImageUrl());
        params.putString("appName", content.getAppName());
        params.putInt("cflag", 1);
        mTencent.shareToQQ(mActivity, params, listener);
    }

    /**
     * Convenience overload: delegates to the listener version with empty callbacks.
     */
    public void QQShare(final Activity mActivity, final DefaultContent content) {
        QQShare(mActivity, content, new IUiListener() {
            @Override
            public void onWarning(int i) {

            }

            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Shares the image through QQShare_Pic with an empty listener.
     */
    public void QQSharePic(final Activity mActivity, final DefaultContent content) {
        QQShare_Pic(mActivity, content, new IUiListener() {
            @Override
            public void onWarning(int i) {

            }

            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Shares the image through QQZoneShare_Pic with an empty listener, so the added cflag applies.
     */
    public void QQShareZonePic(final Activity mActivity, final DefaultContent content) {
        QQZoneShare_Pic(mActivity, content, new IUiListener() {
            @Override
            public void onWarning(int i) {

            }

            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });

    }

}
