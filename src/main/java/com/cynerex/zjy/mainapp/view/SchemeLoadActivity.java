/*
 * Receives an intent whose data URI comes from a browser link and turns it into a page code or a
 * web address, depending on the URI scheme. When the app is in the foreground it calls Router
 * directly. Otherwise it starts SplashActivity in a new task, with the value in an extra. onCreate
 * finishes the activity on every path, even when routing throws.
 */
package com.cynerex.zjy.mainapp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.CynerexApplication;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.Router;

/**
 * 浏览器scheme跳转入口：app在前台时直接路由，否则经开屏页转交跳转
 **/

public class SchemeLoadActivity extends BaseActivity {

  public static final String EXTRA_URL = "extra_scheme_url";
  public static final String EXTRA_PAGECODE = "extra_scheme_pagecode";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri uri = getIntent().getData();
    if (uri == null) {
      finish();
      L.i("未配置跳转");
      return;
    }

    L.i("跳转配置:" + uri.toString());
    try {
      // Any exception from parsing or routing is only printed, so a bad link still reaches finish
      // below.
      schemJump(uri);
    } catch (Exception e) {
      e.printStackTrace();
    }
    finish();

  }

  public void schemJump(Uri uri) {
    if (uri == null) {
      return;
    }
    String scheme = uri.getScheme();
    if (StringUtils.isEmpty(scheme)) {
      return;
    }
    String url = null;
    String pageCode = null;
    // Schemes other than the three listed leave both values null, and nothing is routed.
    switch (scheme) {
      case "mhjy":// 首页跳转页面配置跳转
      case "cynerex":
        pageCode = uri.toString();
        L.i("浏览器scheme跳转 pageCode:" + pageCode);
        break;
      case "urlmhjy":
        String urlMhjy = uri.toString();
        // 去掉 "urlmhjy://" 前缀
        url = urlMhjy.substring(10, urlMhjy.length());
        L.i("浏览器scheme跳转 url:" + url);
        break;
    }

    // Read from a static flag on the application; it decides between direct routing and the
    // hand-off through the splash screen.
    boolean isforeground = CynerexApplication.isForeground;
    L.i(" 当前app是否在前台" + isforeground);
    if (pageCode != null) {

      if (isforeground) {
        // app在前台
        Router.route(_act, "", null, pageCode, null, null, null);
      } else {// 关闭或在后台
        Intent i = new Intent();
        i.setClass(_act, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(EXTRA_PAGECODE, pageCode);
        startActivity(i);
      }
    } else if (url != null) {
      if (isforeground) {
        //跳转h5
        Router.route(_act, "", url, pageCode, null, null, null);
      } else {// 关闭或在后台
        Intent i = new Intent();
        i.setClass(_act, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(EXTRA_URL, url);
        startActivity(i);
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_scheme_load;
  }
}
