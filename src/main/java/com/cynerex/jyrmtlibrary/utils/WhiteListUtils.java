/*
 * Fetches two host lists from the site app API, splits each item into entries and stores each list
 * as a JSON string under its own SPUtils key. isWhiteList and isShareWhiteList reload the stored
 * list on every call and test the URL's host against it. Until a fetch succeeds, the last stored
 * list is used, or an empty one if none was stored. A failed fetch only logs and leaves the old
 * value in place.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页白名单 (可在应用内打开) 与可分享白名单.
 * 服务端参数 REQUEST_CTRL / WHITELISTURL、SHARE_WHITE_LIST, 每项 display 为一个或多个 (逗号、分号、空白分隔) 域名或地址;
 * 取到后存入 SP, 下次启动先用存的.
 */
public class WhiteListUtils {

    private static final String KEY_WHITE_LIST = "key_white_list";
    private static final String KEY_SHARE_WHITE_LIST = "key_share_white_list";

    public static void initWhiteList() {
        // The two requests are independent, and each one writes only its own key.
        HttpUtils.getInstance().getSiteappApiServer().queryWhiteList().http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                // A successful response whose data is not a List stores "[]", which replaces any
                // earlier list.
                save(KEY_WHITE_LIST, httpBean.getData());
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                L.i("白名单获取失败:" + httpBean.getMsg());
            }
        });
        HttpUtils.getInstance().getSiteappApiServer().queryShareWhiteList().http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                save(KEY_SHARE_WHITE_LIST, httpBean.getData());
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                L.i("分享白名单获取失败:" + httpBean.getMsg());
            }
        });
    }

    private static void save(String key, Object data) {
        List<String> list = new ArrayList<>();
        if (data instanceof List) {
            for (Object item : (List) data) {
                // JSONObject items supply their "display" field; any other item is used through
                // String.valueOf.
                String display = item instanceof JSONObject ? ((JSONObject) item).getString("display") : String.valueOf(item);
                if (TextUtils.isEmpty(display)) {
                    continue;
                }
                // Splits on ASCII or full-width commas and semicolons and on whitespace; for
                // example "a.com, b.com；c.com" gives a.com, b.com and c.com.
                for (String entry : display.split("[,;，；\\s]+")) {
                    // A leading separator yields an empty first piece, which is skipped here.
                    if (!TextUtils.isEmpty(entry)) {
                        list.add(entry.trim());
                    }
                }
            }
        }
        SPUtils.setString(key, JSON.toJSONString(list));
    }

    private static List<String> load(String key) {
        String json = SPUtils.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, String.class);
    }

    /**
     * 可在应用内打开的地址
     */
    public static boolean isWhiteList(String url) {
        return match(load(KEY_WHITE_LIST), url);
    }

    /**
     * 可分享的地址
     */
    public static boolean isShareWhiteList(String url) {
        return match(load(KEY_SHARE_WHITE_LIST), url);
    }

    /**
     * 地址的域名等于白名单项的域名或是其子域名时匹配
     */
    private static boolean match(List<String> list, String url) {
        // An empty url or a null list never matches.
        if (TextUtils.isEmpty(url) || list == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase();
        for (String entry : list) {
            // Entries with a scheme use Uri's host; bare entries are cut at the first '/' or ':',
            // so "example.com:8080/path" gives "example.com".
            String entryHost = entry.contains("://") ? Uri.parse(entry).getHost() : entry.split("[/:]")[0];
            if (TextUtils.isEmpty(entryHost)) {
                continue;
            }
            entryHost = entryHost.toLowerCase();
            // "*.example.com" and ".example.com" both become "example.com", so they also match the
            // bare host itself.
            if (entryHost.startsWith("*.")) {
                entryHost = entryHost.substring(2);
            } else if (entryHost.startsWith(".")) {
                entryHost = entryHost.substring(1);
            }
            // The added dot blocks plain suffix matches: with entry "a.com", "x.a.com" matches but
            // "bada.com" does not.
            if (host.equals(entryHost) || host.endsWith("." + entryHost)) {
                return true;
            }
        }
        return false;
    }
}
