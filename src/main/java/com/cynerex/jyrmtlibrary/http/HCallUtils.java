/*
 * Builds and sends one xUtils HTTP request described by a BaseApi and routes the reply to an
 * OnHttpListener. http() and httpSync() both go through initData, which signs the parameters, sets
 * headers and cookies, and copies every parameter into the body. http() then posts or gets
 * asynchronously with commonCallback, whose results HCallFormattingResult turns into HttpBeans.
 * setImp should be called before http() so the listener and event tag are in place when the reply
 * arrives.
 */
package com.cynerex.jyrmtlibrary.http;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.event.EventManager;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.http.server.BaseApi;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @describe http请求统一类  一般泛型用实体类就可以了
 */
public class HCallUtils {

    public BaseApi parames;
    /**
     * May be null; formatting then still runs, but nothing is delivered to a listener.
     */
    public OnHttpListener imp;
    /**
     * Handle of the pending async request; formattingResult calls cancelHttp on it when a reply
     * arrives.
     */
    public Callback.Cancelable post;


    /**
     * eventBus发送的标识，为null时候不发送
     */
    public EventManager _eventManager;

    public void setImp(OnHttpListener imp, EventManager eventManager) {
        this.imp = imp;
        _eventManager = eventManager;
    }

    public HCallUtils(BaseApi parames) {
        this.parames = parames;
    }

    public void cancelHttp() {
        if (post != null) {
            post.cancel();
        }
    }

    /**
     * Cache-aware callback. onCache returns parames.isCache(), so a true value accepts the cached
     * body and skips the network; onFinished then formats the stored result once, unless onError
     * ran.
     */
    private Callback.CacheCallback cacheCallback = new Callback.CacheCallback<String>() {
        private String result = "";
        private Boolean errorCode = false;
        private HCallFormattingResult hCallFormattingResult = new HCallFormattingResult(HCallUtils.this);

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            errorCode = true;
            hCallFormattingResult.onError(ex, isOnCallback);
        }

        @Override
        public boolean onCache(String result) {
            //得到缓存数据，缓存过期后不会进入这个方法。
            if (parames.isCache()) {
                //true: 信任缓存数据, 不在发起网络请求;false不信任缓存数据.
                this.result = result;
                L.http("网络接口(" + parames.getUrl() + ") 使用缓存");
            }
            return parames.isCache();
        }

        @Override
        public void onSuccess(String result) {
            //注意: 如果服务返回304或 onCache 选择了信任缓存, 这里将不会被调用
            if (result != null) {
                this.result = result;
                L.http("网络接口(" + parames.getUrl() + ") 接口数据");
            }
        }

        @Override
        public void onFinished() {
            if (errorCode) return;
            hCallFormattingResult.formattingResult(result);

        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            L.http("主动取消(" + parames.getUrl() + ") ");
        }

    };

    /**
     * Callback used by http(). Success and error each go straight to HCallFormattingResult, and
     * onFinished does nothing.
     */
    private Callback.CommonCallback commonCallback = new Callback.CommonCallback<String>() {
        private HCallFormattingResult hCallFormattingResult = new HCallFormattingResult(HCallUtils.this);

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            hCallFormattingResult.onError(ex, isOnCallback);
        }

        @Override
        public void onSuccess(String s) {
            hCallFormattingResult.formattingResult(s);
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            L.http("主动取消(" + parames.getUrl() + ") ");
        }

        @Override
        public void onFinished() {

        }
    };

    private RequestParams initData() {
        String url = parames.getUrl();
        // With no URL, the listener gets code -1 and the caller gets null, so neither http nor
        // httpSync sends anything.
        if (url == null) {
            if (imp != null) {
                imp.onFailure(new HttpBean(-1, "未设置请求URL"));
            }
            return null;
        }
        JSONObject jsonUrlObject = new JSONObject();
        if (parames.getParames() != null) {
            jsonUrlObject = parames.getParames();
        }

        // Signing must come before the body loop so that the sign field is sent along with the
        // other parameters.
        initSign(jsonUrlObject);

        RequestParams requestParams = new RequestParams(url);

        setHeader(requestParams);

        setCookie(requestParams);

        for (String it : jsonUrlObject.keySet()) {
            // Every value is sent as a string through getString, so nested objects are sent as
            // their JSON text.
            requestParams.addBodyParameter(it, jsonUrlObject.getString(it));
        }
        L.http("网络请求(" + url + ") 参数:" + jsonUrlObject.toJSONString());
        return requestParams;
    }

    /**
     * 设置cookie
     *
     * @param requestParams
     */
    private void setCookie(RequestParams requestParams) {
        // This login suffix matches the one in HCallFormattingResult.setCookiesVal. For login, no
        // token or stored cookies are sent, only an empty Cookie header.
        if (parames.getUrl().endsWith("usercenter/user/login")) {
            L.http("登录接口,不设置Cookie");
            requestParams.setHeader("Cookie", "");
            requestParams.setUseCookie(true);
            return;
        }
        if (!StringUtils.isEmpty(LoginManager.getLoginToken())) {
            String loginToken = LoginManager.getLoginToken();
            requestParams.setHeader("token", loginToken);
            L.http("设置token");
        }

        // Stored cookies are joined as name=value; pairs; for example, {a:1,b:2} gives a=1;b=2;.
        // The header is set only when at least one cookie exists.
        JSONObject cookie = LoginManager.getCookie();
        //设置cookie
        Set<String> keyCookie = cookie.keySet();
        StringBuffer sbCookie = new StringBuffer();
        for (String key : keyCookie) {
            sbCookie.append(key);
            sbCookie.append("=");
            sbCookie.append(cookie.get(key));
            sbCookie.append(";");
        }
        if (!StringUtils.isEmpty(sbCookie.toString())) {
            requestParams.setHeader("Cookie", sbCookie.toString());
            requestParams.setUseCookie(true);
        }
    }

    //    设置请求sign
    private void initSign(JSONObject jsonObject) {
        // Builds the text to sign from all keys except sign, sorted alphabetically; for example,
        // {b:2,a:1} gives a=1&b=2& before the suffix below.
        Set<String> keys = jsonObject.keySet();
        List<String> keyList = new ArrayList<>();
        for (String item : keys) {
            if ("sign".equals(item)) {
                continue;
            }
            keyList.add(item);
        }
        Collections.sort(keyList);
        StringBuffer signStr = new StringBuffer();
        for (String item : keyList) {
            signStr.append(item);
            signStr.append("=");
            signStr.append(jsonObject.get(item));
            signStr.append("&");
        }

        L.http("签名字符串,缓存" + parames.isCache() + "==>" + parames.getUrl() + "?" + signStr.toString());

        signStr.append("zjy");

        // Encrypted with AesUtil's default key. If encryption fails, encrypt returns null and sign
        // is stored as null.
        String sign = AesUtil.encrypt(signStr.toString());

        // Overwrites any sign the caller passed; the loop above left it out of the signed text.
        jsonObject.put("sign", sign);

    }

    public void http() {
        try {
            RequestParams requestParams = initData();
            if (requestParams == null) {
                return;
            }

            parames.isCache();
            // Only POST uses post(); every other type is sent as GET.
            if (parames.getType() == BaseApi.TYPE.POST) {
                post = x.http().post(requestParams, commonCallback); // 需要外部强持有
            } else {
                post = x.http().get(requestParams, commonCallback); // 需要外部强持有
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Blocking variant: returns the body converted to resultType by xUtils and throws its errors.
     * It bypasses HCallFormattingResult, the listener and cookie saving.
     */
    public Object httpSync(Class resultType) throws Throwable {

        RequestParams requestParams = initData();
        if (requestParams == null) {
            return null;
        }

        if (parames.getType() == BaseApi.TYPE.POST) {
            return x.http().postSync(requestParams, resultType);
        }
        return x.http().getSync(requestParams, resultType);
    }

    /**
     * All headers, including Content-Type and User-Agent, are set only when isGuid returns true.
     */
    private void setHeader(RequestParams requestParams) {
        if (!isGuid()) {
            return;
        }

        String releaseVersion = SPUtils.getString("release");
        String systemVersion = Build.VERSION.RELEASE;
        String phoneModels = Build.MODEL;


        requestParams.setHeader("Content-Type", parames.getContentType());
        if (!StringUtils.isEmpty(systemVersion)) {
            requestParams.setHeader("HP_ModelVersion", systemVersion);
        }
        if (!StringUtils.isEmpty(phoneModels)) {
            requestParams.setHeader("phoneModels", phoneModels);
        }
        try {
            requestParams.setHeader("appVer", SPUtils.getString("versionName"));
            requestParams.setHeader("appCode", String.valueOf(SPUtils.getInt("versionCode")));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Produces, for example, Android versionName=<release>;systemVersion=<os
        // version>;phoneModels=<model>;deviceType=mobile; from the stored release value and the
        // Build fields.
        requestParams.setHeader("User-Agent",
                "Android" + " " + "versionName=" + releaseVersion + ";" + "systemVersion="
                        + systemVersion + ";" + "phoneModels=" + Build.MODEL + ";" + "deviceType=mobile;");
    }

    // 返回当前版本是否已请求过，并标记为已请求
    private boolean isGuid() {
        // Returns the flag's previous value and then sets it, so the first call for a given
        // versionCode returns false and every later call returns true. For example, after an
        // upgrade to versionCode 5, the first request goes out without headers.
        String key = "guid_key_" + SPUtils.getInt("versionCode");
        boolean requested = SPUtils.getBoolean(key, false);
        SPUtils.setBoolean(key, true);
        return requested;
    }

}
