/*
 * Routes page navigations: tel and email links open as system intents, http and https links reload
 * in the same WebView with a Referer header, and other schemes go to an external app. The Referer
 * is the static host, which setHost rewrites on every page start, so all instances share the value
 * from the latest page. It also cancels pages with SSL errors and goes back on an unsupported
 * scheme error.
 */
package com.cynerex.jyrmtwebview.engine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SystemWebViewClient extends WebViewClient {

    private Context _context;
    public static String host;
    private static final String TAG ="SystemWebViewClient";

    public SystemWebViewClient(Context context) {
        this._context = context;
    }
    /**
     * Prefixes are matched case-insensitively; a tel or email url is consumed even when no app
     * handles it, the exception only being printed.
     */
    private boolean isOpenExternalUrl(String url){
        if(StringUtils.isEmpty(url))
            return false;
        if(url.toLowerCase().startsWith("tel")){
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            try {
                _context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }else if(url.toLowerCase().startsWith("email")){
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            try {
                _context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
        System.out.println("调用  onReceivedSslError" + view.getUrl());
        // Cancelling stops the load of any page whose certificate check fails.
        handler.cancel();
    }

    @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
        L.i("跳转打开url==>" + url);

       if(isOpenExternalUrl(url))
        return true;

        // Loading here rather than returning false is what lets the Referer header be attached;
        // host may still be null if no page has started.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Map<String, String> map = new HashMap<>();
            map.put("Referer",host);
            view.loadUrl(url,map);
            return true;
        }else{
            if(!url.startsWith("http")){
                try {
                    Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    // NEW_TASK lets the start work even when _context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    _context.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(_context, "您所打开的第三方App未安装！", Toast.LENGTH_SHORT).show();
                }

            }
            return true;
        }

    }

    @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        setHost(url);
    }

    public void setHost(String url){
        try {
            URL baseurl = new URL(url);
            host = baseurl.getHost();
            if(!host.startsWith("http"))
                host =baseurl.getProtocol()+"://"+host;
            if(!host.endsWith("/"))
                host += "/";
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
   public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
    }

    /**
     * Only error code -10 is acted on; other errors are dropped without calling super, and for -10
     * the WebView goes back when it has history, else the default handling runs.
     */
    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {

        // -10: unsupported URL scheme
        if(i == -10)
        {
            if(webView.canGoBack()){
                webView.goBack();
            }else
                super.onReceivedError(webView,i,s,s1);
        }
    }

       @Override
       public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
           return super.shouldInterceptRequest(webView, s);
       }
}
