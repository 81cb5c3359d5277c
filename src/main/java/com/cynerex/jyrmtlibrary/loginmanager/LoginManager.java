/*
 * Keeps the signed-in user's data in SPUtils storage under fixed keys, with uid and userInfo also
 * cached in static fields. getUid and getUserInfo load from storage only when the cache is empty,
 * saveUserInfo refreshes cache and storage together, and clear or clearAll wipe both. State
 * written straight to SPUtils elsewhere therefore does not reach a cache that is already filled.
 * Login is judged from uid, and authentication from the stored UserInfo.
 */
package com.cynerex.jyrmtlibrary.loginmanager;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;

public class LoginManager {
    private static boolean needAttachCookie = true;
    private static final String COOKIE_KEY = "cookie_key";
    private static final String TOKEN_KEY = "token_key";
    private static final String UID_KEY = "uid_key";
    private static final String MOBILE_KEY = "mobile_key";
    public final static String KEY_SELECTED_ADDRESS = "key_selected_address";
    private static final String USERINFO_KEY = "userinfo_key";

    private static int uid;
    private static UserInfo userInfo;


    public static JSONObject getCookie() {
        JSONObject jsonObject = SPUtils.getJSONObject(COOKIE_KEY);
        // Never returns null: a missing cookie yields an empty JSONObject.
        return jsonObject == null ? new JSONObject() : jsonObject;
    }

    public static void setCookie(JSONObject jsonObject) {
        SPUtils.setJSONObject(COOKIE_KEY, jsonObject);
    }

    /**
     * @return 返回登陆凭证Login Token，未登录时返回空字符串
     */
    public static String getLoginToken() {
        return SPUtils.getString(TOKEN_KEY, "");
    }

    public static void setLoginToken(String loginToken) {
        SPUtils.setString(TOKEN_KEY, loginToken);
    }

    /**
     * @return 是否已经登录
     */
    public static boolean checkLoginState() {
        // Any uid above 0 counts as logged in; after clear or clearAll the cached uid is 0.
        return getUid() > 0;
    }

    /**
     * @return 是否已经认证
     */
    public static boolean checkAuthState() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null)
            return false;
        // Authenticated means the cached or stored UserInfo has a non-empty authentication name.
        return !StringUtils.isEmpty(userInfo.getAuthenticationName());
    }

    /**
     * @return 返回当前用户ID, 未登录时返回 0
     */
    public static int getUid() {
        // Only a uid of 0 or below triggers a storage read, so once a positive uid is cached,
        // later storage changes are ignored until clear resets it.
        if (uid <= 0) {
            uid = SPUtils.getInt(UID_KEY);
        }
        return uid;
    }


    /**
     * 保存后台返回的用户信息，并同步保存到本地
     */
    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null)
            return;
        LoginManager.userInfo = userInfo;
        uid = userInfo.getUid();
        // The mobile number is stored under its own key, so clear can keep it while removing the
        // rest.
        setUserMobile(LoginManager.userInfo.getMobile());
        SPUtils.setInt(UID_KEY, uid);
        SPUtils.setObject(USERINFO_KEY, LoginManager.userInfo);
    }

    public static String getUserMobile() {
        return SPUtils.getString(MOBILE_KEY, "");
    }

    public static void setUserMobile(String mobile) {
        SPUtils.setString(MOBILE_KEY, mobile);
    }

    /**
     * @return 获取当前登录用户账号信息
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = SPUtils.getObject(USERINFO_KEY, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * 清除用户登录相关信息，用于退出登录时调用
     */
    public static void clear() {
        SPUtils.remove(UID_KEY);
        SPUtils.remove(USERINFO_KEY);
        SPUtils.remove(COOKIE_KEY);
        SPUtils.remove(TOKEN_KEY);
        // Resetting the caches matters: getUid and getUserInfo would otherwise keep returning the
        // previous user.
        uid = 0;
        userInfo = null;
    }

    /**
     * 清除用户登录相关信息（包括手机号）
     */
    public static void clearAll() {
        SPUtils.remove(UID_KEY);
        SPUtils.remove(MOBILE_KEY);
        SPUtils.remove(USERINFO_KEY);
        SPUtils.remove(COOKIE_KEY);
        SPUtils.remove(TOKEN_KEY);
        uid = 0;
        userInfo = null;
    }

    /**
     * Reads the token field of UserInfo, not the TOKEN_KEY value from getLoginToken, and returns
     * an empty string when either the UserInfo or its token is absent.
     */
    public static String getToken() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null && userInfo.getToken() != null)
            return userInfo.getToken();
        return "";
    }

    public static String getSelectAddress() {
        return SPUtils.getString(KEY_SELECTED_ADDRESS);
    }

    public static void setSelectAddress(String adressBean) {
        SPUtils.setString(KEY_SELECTED_ADDRESS, adressBean);
    }

}
