/*
 * Reads the url from the fragment arguments in createView. It either loads the url in a WebView or
 * hides the view and shows the empty text, and onDestroy frees the WebView.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

/**
 * The daily-paper tab (channel type "jyrb") of the news hub: the page at the channel's url in a web
 * view. Links open inside the same view. Without a url it shows the no-data text.
 */
public class RiBaoFragment extends BaseFragment {

    private WebView webView;

    public static RiBaoFragment newInstance(String url) {
        RiBaoFragment fragment = new RiBaoFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the url is still there when the system recreates the fragment.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ribao;
    }

    @Override
    public void createView() {
        webView = fragmentView.findViewById(R.id.wv_ribao);
        TextView tv_empty = fragmentView.findViewById(R.id.tv_ribao_empty);
        String url = getArguments() == null ? null : getArguments().getString("url");
        // Both null arguments and an empty url lead here.
        if (TextUtils.isEmpty(url)) {
            webView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link clicks inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // Cleared after destroy so no later call reaches a destroyed view.
            webView = null;
        }
        super.onDestroy();
    }
}
