/*
 * Shows one order page in an embedded web view. newInstance packs a URL and a name into the
 * fragment arguments. createView reads them back, may append the user's mobile number and a
 * derived key, configures the web view and loads the page.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.listener.WebViewListenerImpForCYNEREX;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.utils.Md5Helper;

import java.security.NoSuchAlgorithmException;

public class OrderWebviewFragment extends BaseFragment {
    @BindView(R.id.webView)
    X5WebView webView;

    String url;
    String name;

    /**
     * Both values are stored as Serializable strings and cast back in createView; name must be
     * non-null there, because contains is called on it.
     */
    public static OrderWebviewFragment newInstance(String url,String name) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        bundle.putSerializable("name", name);
        OrderWebviewFragment fragment = new OrderWebviewFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void createView() {
        Bundle bd = getArguments();
        url = (String) bd.get("url");
        name = (String)bd.get("name");
        // Only names containing 商城 get query parameters. The key is the lowercased MD5 of (the
        // lowercased MD5 of the mobile number followed by a fixed suffix). The parameters start
        // with '?', so the URL must not already carry a query string.
        if (name.contains("商城")){
            try {
                url = url+"?mobile="+ LoginManager.getUserMobile()
                        +"&zjykey="+ Md5Helper.getMD5(Md5Helper.getMD5(LoginManager.getUserMobile()).toLowerCase()+"YOUR_ZJY_KEY_SALT").toLowerCase();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the exception is printed and the unchanged URL is loaded.
                e.printStackTrace();
            }
        }
        // Settings, the listener and the client are all applied before loadUrl, so the first page
        // load already uses them.
        initWebViewSettings();
        webView.set_WebViewListener(new WebViewListenerImpForCYNEREX());
        SystemWebViewForOrderClient client = new SystemWebViewForOrderClient(_act);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: always allow mixed content
            webView.getSettings().setMixedContentMode(0);
        }
        webView.setWebViewClient(client);

        webView.loadUrl(url);
    }

    private void initWebViewSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }
}
