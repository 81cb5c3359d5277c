/*
 * Answers the page with 1 when the active network is Wi-Fi and 2 otherwise, reading the active
 * network info from ConnectivityManager.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cynerex.jyrmtwebview.X5WebView;

import java.util.concurrent.ExecutionException;

/*********************
 * 描述 检查WIFI状态
 *********************/
public class CheckWifiStatus_10020 implements AbsCommand {
    @Override
    public Long commandID() {
        return 10020L;
    }

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod method) throws ExecutionException, InterruptedException {
        ConnectivityManager  connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        // Because the value starts at 2, having no active network at all is also reported as
        // non-Wi-Fi.
        int type = 2;//当前连接的网络类型    1:WiFi  2:非WiFi
        if(active != null){
            int netType = active.getType();
             if(netType == connectivityManager.TYPE_WIFI){
                type = 1;
            }else {
                type = 2;
            }
        }
        method.success(type);

        // Returns true after the answer has already been sent synchronously.
        return true;
    }

}
