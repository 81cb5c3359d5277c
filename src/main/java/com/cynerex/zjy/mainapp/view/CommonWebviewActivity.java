/*
 * Shows a web page in a WebView, taking the toolbar title and the address from the launching
 * intent's "title" and "url" extras; GuidePopWindow starts it with both extras set.
 */
package com.cynerex.zjy.mainapp.view;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class CommonWebviewActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commom_webview;
    }

    @BindView(R.id.wb_common)
    WebView wb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        tUtils.setTitle(title).setBack();
        String url = getIntent().getStringExtra("url");
        wb.loadUrl(url);
    }
}
