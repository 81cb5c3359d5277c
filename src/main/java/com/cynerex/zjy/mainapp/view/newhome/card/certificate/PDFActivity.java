/*
 * Reads a page address from the launching Intent, sets up the layout's WebView for zoomable
 * fit-to-width display and loads the page. An empty address stops setup after a toast. The web
 * view is destroyed before the superclass's onDestroy runs.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * Shows one e-certificate page (extra "url") in a web view, zoomable.
 */
public class PDFActivity extends BaseActivity {
    @BindView(R.id.wb_pdf)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("电子证照").setBack();
        String url = getIntent().getStringExtra("url");
        // isEmpty covers a missing extra (null) and "" alike; both skip the setup below and leave
        // the screen open on an empty web view.
        if (TextUtils.isEmpty(url)) {
            T.show(_act, "获取证照地址失败");
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport plus overview mode first scales the page out to the screen width. Zoom
        // stays pinch-only because the on-screen buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // The null check skips destroy when the field was never bound.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
