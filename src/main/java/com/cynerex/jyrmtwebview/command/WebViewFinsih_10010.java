/*
 * Closes the hosting Activity without answering the page's callback, then returns true.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtwebview.X5WebView;

/**
 * @describe 关闭当前页面 activity.finish()
 */
public class WebViewFinsih_10010 implements AbsCommand {


    @Override
    public Long commandID() {
        return 10010L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {
        activity.finish();
        return  true;
    }
}
