/*
 * Contract for a native command the H5 page can call: each implementation reports a numeric ID and
 * performs its action, answering the page through the given CallBackMethod.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtwebview.X5WebView;

import java.util.concurrent.ExecutionException;

public interface AbsCommand {
    /*通过commandID来具体识别调取那个接口*/
    public Long commandID();

    /*接口的执行方法，通过返回CallBackMethod对象来回调给H5*/
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod callbackMethod) throws ExecutionException, InterruptedException;
}
