/*
 * Shows the electronic medical insurance service agreement. onCreate sets the title bar and asks
 * the site API for the agreement list. It hands the display text of the first entry to show, which
 * renders it as HTML in the WebView or hides the view when the text is empty. The binding class
 * fills the WebView field from the layout, so that field is set before the request's callback can
 * use it.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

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

import java.util.List;

/**
 * 电子医保服务协议
 */
public class YiBaoXieyiActivity extends BaseActivity {

    /**
     * Filled by YiBaoXieyiActivity_ViewBinding from R.id.webView and set back to null by its
     * unbind.
     */
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        // The same layout is used by YiBaoYinsiActivity, which differs only in title and request.
        return R.layout.activity_conveniences_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("电子医保服务协议").setBack();

        HttpUtils.getInstance().getSiteappApiServer().getYiBaoXieyi().http(new OnHttpListener<List<YiBaoXieyiBean>>() {
            @Override
            public void onSuccess(HttpBean<List<YiBaoXieyiBean>> httpBean) {
                // Only element 0 is used; a null or empty list leaves the WebView in its layout
                // state.
                if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                    show(httpBean.getData().get(0).getDisplay());
                    String data = httpBean.getData().get(0).getDisplay();
                    show(data);
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // Shows the server's message as a short notice on this activity.
                T.show(_act, httpBean.getMsg());
            }
        });
    }

    public void show(String s) {
        // INVISIBLE keeps the view's space in the layout, so the page area stays blank rather than
        // collapsing.
        if (s == null || s.length() == 0) {
            webView.setVisibility(View.INVISIBLE);

        } else {
            webView.setVisibility(View.VISIBLE);
            // The text is loaded as UTF-8 HTML with no base URL.
            webView.loadDataWithBaseURL(null, s.toString(), "text/html", "UTF-8", null);

        }
    }


}
