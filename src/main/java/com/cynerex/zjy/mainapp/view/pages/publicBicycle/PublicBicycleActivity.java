package com.cynerex.zjy.mainapp.view.pages.publicBicycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.Router;

/**
 * 公共自行车 (信易租): explains the credit perk and opens the bicycle service page whose url the
 * route carries (the CMS entry's url, with the user's placeholders filled in as Router does).
 */
public class PublicBicycleActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String TITLE = "公共自行车";

    private String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PublicBicycleActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_bicycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle(TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        findViewById(R.id.tv_bicycle_open).setOnClickListener(v -> openService());
    }

    private void openService() {
        if (TextUtils.isEmpty(url)) {
            T.show(_act, "暂未开通该服务");
            return;
        }
        String link = Router.replaceParameters(Html.fromHtml(url).toString());
        Router.opendWebView(TITLE, link, _act, null);
    }
}
