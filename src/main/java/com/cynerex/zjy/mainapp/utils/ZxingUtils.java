/*
 * Launches the QR and barcode scanner and routes scanned text. opendUrl opens text that matches
 * Android's WEB_URL pattern in the in-app web view and passes any other text to QrResultActivity
 * under "key_zxing_result". Both openZxing overloads start CaptureActivity for a result with a
 * freshly built config, so the scan comes back through onActivityResult with the caller's request
 * code.
 */
package com.cynerex.zjy.mainapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;

import com.cynerex.jyrmtlibrary.base.BaseInitFragment;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.zxing.QrResultActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.regex.Matcher;

public class ZxingUtils {
    public static void opendUrl(Context context, String url) {
        // Empty scan text is ignored and nothing is opened.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // matches() requires the whole text to be a URL, so "example.com" opens the web view while
        // "see example.com" goes to the result screen.
        Matcher isUrl = Patterns.WEB_URL.matcher(url);
        if (isUrl.matches()) {
            WebViewUtils.open("",url,context,"");
        } else {
            Intent intent = new Intent(context, QrResultActivity.class);
            intent.putExtra("key_zxing_result", url);
            context.startActivity(intent);
        }

    }

    public static void openZxing(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
         /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，是否播放提示音  震动等各种功能*/
        intent.putExtra("zxingConfig", getZxingConfig());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openZxing(BaseInitFragment fragment, int requestCode) {
        // The fragment's activity only supplies the Intent context; starting through the fragment
        // returns the result to the fragment's own onActivityResult.
        Intent intent = new Intent(fragment._act, CaptureActivity.class);
         /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，是否播放提示音  震动等各种功能*/
        intent.putExtra("zxingConfig", getZxingConfig());
        fragment.startActivityForResult(intent, requestCode);
    }

    /*配置二维码扫描参数
    */
    private static ZxingConfig getZxingConfig() {
        // A new config is built on every call, so scans never share settings objects.
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(true);
        //是否震动
        config.setDecodeBarCode(true);
        //是否扫描条形码

        config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
        config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
        config.setFullScreenScan(false);
        //是否全屏扫描  设为false则只会在扫描框中扫描
        return config;
    }
}
