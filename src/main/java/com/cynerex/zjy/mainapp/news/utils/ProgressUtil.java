package com.cynerex.zjy.mainapp.news.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain loading dialog. Each instance() call gives a helper of its own, which shows at most one
 * dialog at a time.
 */
public class ProgressUtil {

    private ProgressDialog dialog;

    public static ProgressUtil instance() {
        return new ProgressUtil();
    }

    public void showLoading(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
