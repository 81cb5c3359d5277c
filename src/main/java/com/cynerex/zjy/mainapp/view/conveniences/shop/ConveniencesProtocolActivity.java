/*
 * Shows the service agreement under the title 服务协议. On creation it requests the agreement text
 * from the business service and loads it as HTML into a web view. A failed request only shows the
 * server message and leaves the page unchanged. A null or empty text hides the web view.
 */
package com.cynerex.zjy.mainapp.view.conveniences.shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class ConveniencesProtocolActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("服务协议").setBack();


        HttpUtils.getInstance().getCivilianBusinessService()
                .getProtocol()
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> bean) {
                        show(bean.getData());
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(_act, bean.getMsg());
                    }
                });

    }

    public void show(String content) {
        // INVISIBLE rather than GONE keeps the web view's space in the layout, and no HTML is
        // loaded in this case.
        if (content == null || content.length() == 0) {
            webView.setVisibility(View.INVISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            // The text is loaded as HTML in UTF-8 with a null base URL.
            webView.loadDataWithBaseURL(null, content.toString(), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_protocol;
    }
}
