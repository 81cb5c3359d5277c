package com.cynerex.zjy.mainapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cynerex.jyrmtlibrary.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Page jumps for callers that are not a BaseInitActivity: start a screen (with String extras,
 * optionally for a result) and open the dialer with a number.
 */
public class JumpPageUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(String phone) {
        if (TextUtils.isEmpty(phone)) return;
        Context context = BaseApplication._this;
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toAct(Context context, Class<?> cls) {
        toAct(context, null, cls);
    }

    public static void toAct(Context context, HashMap<String, String> values, Class<?> cls) {
        Intent intent = createIntent(context, values, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toActRequestCode(Activity activity, HashMap<String, String> values, Class<?> cls, int requestCode) {
        activity.startActivityForResult(createIntent(activity, values, cls), requestCode);
    }

    private static Intent createIntent(Context context, HashMap<String, String> values, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }
}
