/*
 * Routes WebView navigations by URL prefix and reports custom schemes to the host as JSON through
 * ESSCCallBack. http and https pages load in the WebView, tel: links go to TellPhoneUtil, and
 * e-sscard links are swallowed. Any other scheme becomes an onESSCResult call.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.utils.TellPhoneUtil;

import java.util.HashMap;

public class EsscWebViewClient extends WebViewClient {

    private Context mContext;
    private ESSCCallBack mESSCCallBack;

    public EsscWebViewClient( Context context, ESSCCallBack esscCallBack) {

        mContext = context;
        mESSCCallBack = esscCallBack;

    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {

        LogUtils.e("shouldOverrideUrlLoading", "url:" + url);
        // Checked before tel and http, so a URL with this prefix is consumed with only a log line.
        if (url.startsWith("e-sscard")) {
            LogUtils.e("scheme", url);
            return true;
        }

        if (url.startsWith("tel:")) {
            LogUtils.e("phone", url);
            TellPhoneUtil.toTell(mContext, url,"1");
            return true;
        }
        // Returning false lets the WebView load the page itself; the https test is already covered
        // by the http prefix.
        if (url.startsWith("http")||url.startsWith("https")){
            return false;
        }

        // 其他自定义scheme交给回调处理
        try {

            if (mESSCCallBack!= null) {
                if (!TextUtils.isEmpty(url)) {
                    HashMap<String, String> map=new HashMap<>();
                    map.put("actionType","112");
                    map.put("customScheme",url);
                    String params = JSONObject.toJSONString(map, SerializerFeature.WriteMapNullValue);
                    mESSCCallBack.onESSCResult(params);
                }
            }

        } catch (Exception e) {
            LogUtils.e("jsonerror" + e.toString());
        }

        // True is returned even with no callback set, so unknown schemes never load in the
        // WebView.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.e("url", url);
        view.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {


        // Any SSL error cancels the load, and there is no prompt and no way to proceed.
        handler.cancel();
    }

}
