/*
 * WebView client for the order pages. Instead of letting the view follow links, it hands each URL
 * it is asked to load to a new order page. After each page finishes, it shows a share button in
 * the hosting activity's title bar only on the product detail page. SSL errors cancel the load,
 * unsupported-protocol errors step back in history, and onPageStarted records the page host in a
 * field. The context passed in must be an Activity, because onPageFinished casts it to reach the
 * title bar views.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

public class SystemWebViewForOrderClient extends WebViewClient {

    private static final String TAG = "SystemWebViewClient";
    /**
     * Used both to start activities and, in onPageFinished, as the Activity that owns the title
     * bar.
     */
    private Context _context;

    public SystemWebViewForOrderClient(Context context) {
        this._context = context;
    }

    //拦截打电话
    private boolean isOpenExternalUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        //如果遇到tel类型的 跳转到拨号界面 手动操作
        if (url.toLowerCase().startsWith("tel")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            _context.startActivity(intent);
            return true;
        }
        //如果遇到email类型的 跳转到邮箱
        if (url.toLowerCase().startsWith("email")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            _context.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        System.out.println("调用  onReceivedSslError" + view.getUrl());
        // Cancelling makes the view refuse the page on any SSL error instead of proceeding with
        // the load.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //链接交给新的订单页面打开
        L.i("跳转打开url==>" + url);
        WebViewUtils.open("订单", url, _context, "");

        // Returning true keeps this WebView on its current page while the new page, titled with
        // the fixed order label, loads the URL.
        return true;
    }

    String host;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        try {
            host = new URL(url).getHost();
            if (!host.startsWith("http")) {
                host = "http://" + host;
            }
            if (!host.endsWith("/")) {
                host += "/";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面加载完成后，商品详情页显示分享按钮，其他页面隐藏标题栏右侧按钮
     *
     * @param view
     * @param url
     */
    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);

        Activity activity = (Activity) _context;
        // This view must exist in the activity layout, because the product branch uses it without
        // a null check.
        final ImageView title_right_img = activity.findViewById(R.id.title_right_img);

        // Only URLs containing the product detail address get the share button. Its click runs the
        // page's shareApp JavaScript function in this same WebView.
        if (url.contains("https://mall.portal.example/cwap/cwap_product_detail")){
            activity.findViewById(R.id.title_right).setVisibility(View.VISIBLE);
            title_right_img.setImageResource(R.mipmap.share_white);
            title_right_img.setVisibility(View.VISIBLE);

            title_right_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.loadUrl("javascript:shareApp()");
                }
            });
        }else{

            try {
                // On other pages the right title area is hidden but keeps its space, and any
                // exception from the lookup is swallowed.
                activity.findViewById(R.id.title_right).setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                //ignore
            }
        }


    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        //不支持的协议
        if (errorCode == -10){
            // Goes back one page when history allows, and otherwise falls back to the default
            // handling. Any other error code is dropped without calling super.
            if (view.canGoBack()){
                view.goBack();
            }else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            return;
        }
    }
}
