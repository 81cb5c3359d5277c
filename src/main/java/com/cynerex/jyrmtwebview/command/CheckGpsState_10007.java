/*
 * Reports the device's GPS state to the page, or asks for GPS to be turned on. A type of 1 asks
 * GpsApiUtil to turn GPS on and reports whether that worked. Any other value, including a missing
 * or non-numeric one, only reports whether GPS is currently on. Both paths answer with
 * success(true or false) and never with error.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtlibrary.gps.GpsApiUtil;
import com.cynerex.jyrmtwebview.X5WebView;

/*********************
 * 描述 检查GPS状态
 *********************/
public class CheckGpsState_10007 implements AbsCommand {
    @Override
    public Long commandID() {
        return 10007L;
    }

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod method) {
        Object obj = method.getInputParams("type");
        int type = 0;
        try {
            if (obj != null) {
                type = Integer.valueOf(obj.toString());
            }
        } catch (Exception e) {
            type = 0;
        }
        if (type == 1) {
            GpsApiUtil.openGps(activity, new GpsApiUtil.GpsOpenListener() {
                @Override
                public void onSuccess() {
                    method.success(true);
                }

                @Override
                public void onFailure() {
                    method.success(false);
                }
            });
        } else {
            boolean isOpen = GpsApiUtil.isOpen(activity);
            method.success(isOpen);

        }

        return false;
    }
}
