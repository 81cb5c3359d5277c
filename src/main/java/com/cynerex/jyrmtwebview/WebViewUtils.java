/*
 * Opens a link chosen by the caller. A link that passes the allow-list check opens inside
 * WebViewActivity with a title and an id extra. Any other link shows a warning dialog and can only
 * open in an external browser.
 */
package com.cynerex.jyrmtwebview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.WhiteListUtils;

public class WebViewUtils {

    public static void open(String title, String url, final Context cont, String param) {
        // Ignores both an empty link and the literal two-quote string "\"\"".
        if (StringUtils.isEmpty(url) || url.equals("\"\"")) {
            return;
        }

        if (!WhiteListUtils.isWhiteList(url)) {

            final String url2 = url;
            // Only dialog result 2 launches an ACTION_VIEW intent for the original link; any other
            // result does nothing.
            DigUtils.createDefaultOkNo(cont, "提示", "当前打开页面不受我们控制,使用时请注意安全: " + url, "取消", "浏览器打开", new DigUtils.OnDialogListener() {
                @Override
                public void onSuccess(int i, String msg) {
                    if (i == 2) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url2);
                        intent.setData(content_url);
                        cont.startActivity(intent);
                    }
                }
            }, true);
        } else {
            Intent intent = new Intent();
            intent.putExtra("id", param);
            intent.setClass(cont, WebViewActivity.class);

            if (!StringUtils.isEmpty(url)) {
                // Removes every "amp;", so "a=1&amp;b=2" becomes "a=1&b=2".
                url = url.replace("amp;", "");
            }
            // A null or empty title becomes "", so the "title" extra is always present.
            if (!StringUtils.isEmpty(title)) {
                intent.putExtra("title", title);
            } else {
                intent.putExtra("title", "");
            }
            intent.putExtra("url", url);
            // NEW_TASK lets this start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cont.startActivity(intent);
        }
    }
}
