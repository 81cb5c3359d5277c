/*
 * Shows a live video's detail text: it reads the "url" argument, wraps it with
 * WebviewUtils.getNewsContent, and renders the result in an embedded WebView. Link taps inside
 * that content open through WebViewUtils.open instead of navigating in place.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.utils.WebviewUtils;

public class LivedetailFragment extends BaseFragment {

    @BindView(R.id.wv_detail)
    WebView webView;
    String data;

    @Override
    public void createView() {
        data = getArguments().getString("url");
        // If the "url" argument is missing, the WebView is left unconfigured and blank.
        if (data == null) return;
        WebviewUtils.initSetting(webView,getActivity());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        WebviewUtils.initSetting(webView, getActivity());
        // Returning true after handing the URL to WebViewUtils.open keeps this WebView on the
        // detail content.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebViewUtils.open("",url,getActivity(),"");
                return true;
            }
        });
        // The argument is HTML content, not an address, so it is loaded as data with an
        // about:blank base URL.
        webView.loadDataWithBaseURL("about:blank", WebviewUtils.getNewsContent(data), "text/html", "utf-8", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_detail;
    }
}
