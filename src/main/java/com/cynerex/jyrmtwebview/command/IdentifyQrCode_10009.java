/*
 * Opens the HwSanUtils code scanner and answers the page with the decoded text on success, or with
 * an error when recognition fails. execute returns false before the scan finishes.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtlibrary.hwsan.HwSanUtils;
import com.cynerex.jyrmtwebview.X5WebView;

/*********************
 * 描述 扫描二维码
 *********************/
public class IdentifyQrCode_10009 implements AbsCommand {
    @Override
    public Long commandID() {
        return 10009L;
    }

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod method) {
        HwSanUtils.openQcCoedVal(activity, new HwSanUtils.CodeListener() {
            @Override
            public void onSuccess(String codeVal) {
                method.success(codeVal);
            }

            @Override
            public void onFailure() {
                method.error("识别失败");

            }
        });
        return false;
    }
}
