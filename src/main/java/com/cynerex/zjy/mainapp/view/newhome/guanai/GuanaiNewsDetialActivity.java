/*
 * Shows one news article in a WebView with its title above it. onCreate reads the post id from the
 * intent, starts CollectUtils timing, and requests the detail with the login token. On success the
 * processed HTML is loaded and setWebview installs a client, whose page-finished hook attaches a
 * script to every image, and registers the bridge that script calls. Tapping an image opens
 * ImageDetailActivity with that single image. onDestroy reports the viewing time for the post id
 * and then detaches and destroys the WebView.
 */
package com.cynerex.zjy.mainapp.view.newhome.guanai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;
import com.cynerex.zjy.mainapp.news.utils.NewsTextUtils;
import com.cynerex.zjy.mainapp.news.utils.WebviewUtils;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.utils.CollectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuanaiNewsDetialActivity extends BaseActivity {


    @BindView(R.id.tv_news_detail_title)
    protected TextView tv_title;
    @BindView(R.id.wb_news_detail)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanainewsdetial;
    }

    protected String current_newsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current_newsId = (String) getIntent().getExtras().get("resource_id");
        // Without an id no request can be built, so the screen shows an error and closes.
        if (current_newsId == null) {
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }
        // Paired with CollectUtils.postDataTime in onDestroy, which reports time spent on this
        // post.
        CollectUtils.start();

        tUtils.setBack().setTitle("关爱模式");
        HttpUtils.getInstance().getNewsApiServer().getNewsDetail(current_newsId, LoginManager.getToken()).http(new OnHttpListener<NewsDetailBean>() {
            @Override
            public void onSuccess(HttpBean<NewsDetailBean> httpBean) {
                NewsDetailBean detailBean = httpBean.getData();
                // A response without data leaves the page blank and shows no message.
                if (detailBean == null) {
                    return;
                }
                //设置详情页的相关信息
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
                String content = WebviewUtils.getNewsContentForGuanai(detailBean.getPost_content());
                // The content is loaded as an HTML string with an about:blank base, so relative
                // links in it have no server to resolve against.
                webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
                setWebview();
                tv_title.setText("" + detailBean.getPost_title());
                NewsTextUtils.setNewsTitleFont(tv_title, _act);

            }

            @Override
            public void onFailure(HttpBean<NewsDetailBean> httpBean) {
                T.show(_act, httpBean.getMsg());
            }
        });

    }

    private void setWebview() {
        WebviewUtils.initSetting(webView, GuanaiNewsDetialActivity.this);
        // 设定web客户端
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links itself instead of opening another
                // app.
                return false;
            }

            @Override
            public void onPageFinished(final WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after each page load and makes every img call imagelistener.openImage with
                // its src; the name must match the one registered in setWebview.
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) { "
                        + "objs[i].onclick=function()  {"
                        + "   window.imagelistener.openImage(this.src);  " +
                        "} " +
                        "}" +
                        "})()");
                // Measures with unspecified size so the WebView takes the full height of the
                // loaded content.
                webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
        };
        webView.setWebViewClient(client);
        // Registered under the name the injected script uses; the script has nothing to call until
        // this runs.
        webView.addJavascriptInterface(new JavascriptInterface(), "imagelistener");
    }

    public class JavascriptInterface {

        /**
         * Each tap opens the viewer with a one-item list holding only the tapped image's src.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            List<String> paths = new ArrayList<>();
            paths.add(img);
            Intent intent = new Intent(GuanaiNewsDetialActivity.this, ImageDetailActivity.class);
            intent.putExtra("image_paths", (Serializable) paths);
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {

        CollectUtils.postDataTime(current_newsId, "see_post");

        if (webView != null) {
            // The WebView is removed from its parent before destroy, and loading stops and
            // JavaScript is turned off, so no callbacks reach the closing activity.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // The base class onDestroy runs last, after the WebView cleanup above.
        super.onDestroy();
    }
}
