/*
 * Sends the page's title to the hosting screen as a WebViewUpdateTitleEvent and answers success.
 * An empty title is replaced with "".
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.event.WebViewUpdateTitleEvent;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtwebview.X5WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 设置界面标题
 */
public class SetTitle_10004 implements AbsCommand {


    @Override
    public Long commandID() {
        return 10004L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {
        String title = (String) callBackMethod.getInputParams("title");
        if(StringUtils.isEmpty(title)){
            title = "";
        }
        // Sticky posting keeps the last title on the bus, so a subscriber that registers after
        // this call still receives it.
        EventBus.getDefault().postSticky(new WebViewUpdateTitleEvent(title));
        callBackMethod.success(true);
        return false;
    }
}
