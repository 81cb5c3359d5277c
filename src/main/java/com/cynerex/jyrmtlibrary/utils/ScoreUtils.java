/*
 * Holds the action type codes sent for points, plus a fire-and-forget call that posts one of them
 * with a key through HttpUtils.
 */
package com.cynerex.jyrmtlibrary.utils;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

/**
 * 积分行为上报 (2.0/integral2/addUserIntegral, typeCode + key)
 */
public class ScoreUtils {

    /**
     * Passed as postBehavior's type; the strings are sent as they are.
     */
    public static final String LOGIN = "LOGIN";
    public static final String NEWS_READ = "NEWS_READ";
    public static final String SHARE = "SHARE";
    public static final String SHARE_NEWS = "SHARE_NEWS";
    public static final String COMMENT = "COMMENT";
    public static final String VIDEO_READ = "VIDEO_READ";
    public static final String VIDEO_SHARE = "VIDEO_SHARE";
    public static final String VIDEO_COMMET = "VIDEO_COMMET";
    public static final String SHEQUN_ENTER = "SHEQUN_ENTER";
    public static final String SHEQUN_SHARE = "SHEQUN_SHARE";
    public static final String SHOP_SHARE = "SHOP_SHARE";
    public static final String GONGNENG = "GONGNENG";
    public static final String BIANMIN_LOGIN = "BIANMIN_LOGIN";
    public static final String CALLBACK = "CALLBACK";

    /**
     * 登录用户才上报, 结果只记日志
     *
     * @param type 行为类型
     * @param key  相关内容 id, 可为空
     */
    public static void postBehavior(String type, String key) {
        if (!LoginManager.checkLoginState()) {
            return;
        }
        // A null key is sent as "". Nothing is returned to the caller, and the callbacks capture
        // type only for their log lines.
        HttpUtils.getInstance().getSiteappApiServer().addScore(type, key == null ? "" : key).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                L.i("积分行为上报成功:" + type);
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // Logged at info level, like success, so failures do not show up as errors.
                L.i("积分行为上报失败:" + type + " " + httpBean.getMsg());
            }
        });
    }
}
