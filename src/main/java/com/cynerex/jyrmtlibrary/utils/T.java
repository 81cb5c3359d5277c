/*
 * Shows short toasts from any thread. Messages use the application context, and calls made off the
 * main thread are posted to a main-looper Handler. The resource overloads resolve their text and
 * then call the String form.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cynerex.jyrmtlibrary.base.BaseApplication;

/**
 * Toast 提示
 */
public class T {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding an Activity. A null context falls
        // back to BaseApplication._this, and if both are null nothing shows.
        final Context ctx = context != null ? context.getApplicationContext() : BaseApplication._this;
        if (ctx == null) {
            return;
        }
        final String text = msg;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(Context context, int resId) {
        Context ctx = context != null ? context : BaseApplication._this;
        if (ctx == null) {
            return;
        }
        show(ctx, ctx.getString(resId));
    }

    /**
     * @param success 结果提示 (成功或失败), 文字照样显示
     */
    public static void show(Context context, String msg, boolean success) {
        show(context, msg);
    }

    /**
     * 带格式参数的字符串资源
     */
    public static void show(Context context, int resId, int arg) {
        Context ctx = context != null ? context : BaseApplication._this;
        if (ctx == null) {
            return;
        }
        // arg is passed to getString as the single format argument.
        show(ctx, ctx.getString(resId, arg));
    }
}
