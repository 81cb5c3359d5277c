/*
 * Turns the raw response of an HCallUtils request into an HttpBean and hands it to that request's
 * listener. formattingResult first cancels the request and stores cookies after login or bind
 * calls. It then parses the JSON and lets five converters, each matched by URL prefix, rewrite
 * other servers' responses into the error/msg/data shape before those fields are read. Session
 * codes trigger a relogin event, success data is typed from the listener's generic type, and
 * network failures go through onError with code -3.
 */
package com.cynerex.jyrmtlibrary.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.cynerex.event.AgainLoginEvent;
import com.cynerex.event.CommEvent;
import com.cynerex.event.EventManager;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;

import java.net.HttpCookie;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.cookie.DbCookieStore;

public class HCallFormattingResult {

    HCallUtils hCallUtils;

    HCallFormattingResult(HCallUtils hCallUtils) {
        this.hCallUtils = hCallUtils;
    }

    /**
     * Maps known exception message prefixes to short Chinese texts. Null or empty input gives
     * 网络错误, and unknown messages pass through as they are.
     */
    public static String getErrorString(String error) {
        if (TextUtils.isEmpty(error)) {
            return "网络错误";
        } else if (error.startsWith("failed to connect to")) {
            return "网络连接错误";
        } else if (error.startsWith("Internal Server Error")) {
            return "服务器内部错误";
        } else if (error.startsWith("Unable to resolve host ")) {
            return "无法解析主机";
        } else if (error.startsWith("recvfrom failed: ETIMEDOUT (Connection timed out")) {
            return "连接超时";
        } else {
            return error;
        }
    }

    public void onError(Throwable ex, boolean isOnCallback) {
        JSONObject requestParames = hCallUtils.parames.getParames();
        L.http("网络错误(" + hCallUtils.parames.getUrl() + ") "+"  参数:("+(requestParames == null ? null : requestParames.toJSONString())+")  错误信息:" + ex.getMessage());
        String message = getErrorString(ex.getMessage());
        if (hCallUtils.imp != null) {
            hCallUtils.imp.onFailure(new HttpBean<>(-3, message));
        }
        ex.printStackTrace();

    }

    public void formattingResult(String onSuccess) {
        hCallUtils.cancelHttp();

        // For a null or empty body, the listener gets code -3 with 网络错误, since getErrorString maps
        // empty text to that message.
        if (StringUtils.isEmpty(onSuccess)) {
            L.http("网络返回(" + hCallUtils.parames.getUrl() + ") 空值==> " + onSuccess);
            if (hCallUtils.imp != null) {
                hCallUtils.imp.onFailure(new HttpBean<>(-3, getErrorString(onSuccess)));
            }
            return;
        }


        // Cookies are saved for login and bind URLs before the body is parsed, so a body that
        // fails to parse still leaves them stored.
        setCookiesVal();

        JSONObject jsonObject = JSON.parseObject(onSuccess, Feature.OrderedField);

        /**
         * 市民卡数据转换
         */
        civilianParames(jsonObject);

        /**
         * 便民服务检测更新数据转换
         */
        bianminParames(jsonObject);

        /**
         * 征信
         */
        creditParames(jsonObject);

        /**
         * 行程地址
         */
        trafficMapParames(jsonObject);

        /**
         * 旅游门票
         */
        ticketParames(jsonObject);

        L.http("网络返回(" + hCallUtils.parames.getUrl() + ") ==> " + JSONObject.toJSONString(jsonObject, SerializerFeature.WriteMapNullValue));

        // getIntValue yields 0 when error is missing, so a body without that field from an
        // unconverted server reaches onFailure with code 0.
        int error = jsonObject.getIntValue("error");
        String msg = jsonObject.getString("msg");
        String serverTime = jsonObject.getString("serverTime");
        final HttpBean httpBean = new HttpBean(error, msg, serverTime);

        // The relogin event is posted before the listener is checked, so it fires even when imp is
        // null.
        if (error == Constants.ApiErrorCode.SESSION_TIMEOUT || error == Constants.ApiErrorCode.SESSION_TIMEOUT_2
                || error == Constants.ApiErrorCode.NEED_RE_LOGIN || error == Constants.ApiErrorCode.SESSION_ERROR) {
            EventBus.getDefault().post(new AgainLoginEvent(0));
        }

        if (hCallUtils.imp != null) {
            if (httpBean.getError() == Constants.ApiErrorCode.SUCCESS) {
                if (jsonObject.containsKey("data")) {
                    //解析泛型,根据泛型传值
                    Class type = hCallUtils.imp.getGenericType();
                    // data is read once untyped to tell a JSON array from an object; the typed
                    // parse below reads the field again.
                    Object obj = jsonObject.getObject("data", Object.class);
                    if (type == null) {
                        L.http("无泛型,转成object=>" + hCallUtils.parames.getUrl());
                        httpBean.setData(obj);
                    } else if (obj instanceof List) {
                        L.http("List对象:" + type);
                        // Arrays are parsed element by element into the generic type; for example,
                        // [{...},{...}] gives a List of two instances of that type.
                        httpBean.setData(JSON.parseArray(jsonObject.getString("data"), type));
                    } else {
                        // 根据泛型解析对象
                        L.http("map对象:" + type);
                        httpBean.setData(jsonObject.getObject("data", type));
                    }

                    // Posts a CommEvent carrying the typed data, but only when the request was
                    // given an EventManager other than None.
                    noticeEventBus(httpBean);
                }

                hCallUtils.imp.onSuccess(httpBean);
            } else {
                // For these four codes, data is kept as raw JSON text for the listener; other
                // failures leave data null.
                if (httpBean.getError() == 19001 || httpBean.getError() == 20191 || httpBean.getError() == 20201 || httpBean.getError() == 11003) {
                    httpBean.setData(jsonObject.getString("data"));
                    hCallUtils.imp.onFailure(httpBean);
                    return;
                }

                hCallUtils.imp.onFailure(httpBean);

            }

        }
    }

    private void noticeEventBus(final HttpBean httpBean) {
        if (hCallUtils._eventManager != null && hCallUtils._eventManager != EventManager.None) {
            CommEvent commEvent = new CommEvent(httpBean, hCallUtils._eventManager);
            EventBus.getDefault().post(commEvent);
        }

    }


    /**
     * Collects every stored cookie except JSESSIONID and those with empty values into a JSONObject
     * and saves it through LoginManager. HCallUtils.setCookie later reads it back into the Cookie
     * header.
     */
    private void setCookiesVal() {
        // The login URL is matched by suffix and the bind and unbind URLs by substring.
        // BIND_PHONE_URL matches through its usercenter/user/bind part, while CHECK_BIND_PHONE_URL
        // does not.
        if (hCallUtils.parames.getUrl().endsWith("usercenter/user/login") || hCallUtils.parames.getUrl().contains("usercenter/user/bind") || hCallUtils.parames.getUrl().contains("/usercenter/user/unbind")) {
            L.http("登录接口,获取Cookie");
            List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
            JSONObject cookie = new JSONObject();
            for (HttpCookie httpCookie : cookies) {
                String name = httpCookie.getName();
                String value = httpCookie.getValue();
                if (name.equals("JSESSIONID") || StringUtils.isEmpty(value)) {
                    continue;
                }
                cookie.put(name, value);
            }
            L.http("返回 ==>cookies :" + cookie.keySet());
            LoginManager.setCookie(cookie);
        }
    }

    /**
     * Rewrites code/message/content into error/msg/data. The order of the two checks matters: code
     * 0 becomes 200 (success) and 200 becomes 100 (failure). Swapping the checks would turn 0 into
     * 200 and then into 100.
     */
    private void civilianParames(JSONObject jsonObject) {
        //转换
        if (hCallUtils.parames.getUrl().startsWith(Constants.Host.civilianAddress)) {
            int code = jsonObject.getIntValue("code");
            String message = jsonObject.getString("message");
            Object content = jsonObject.getObject("content", Object.class);
            if (code == 200) {
                code = 100;
            }
            if (code == 0) {
                code = 200;
            }
            jsonObject.put("error", code);
            jsonObject.put("msg", message);
            jsonObject.put("data", content);
            jsonObject.remove("code");
            jsonObject.remove("message");
            jsonObject.remove("content");
        }
    }
    /**
     * Same conversion as civilianParames, applied to URLs under bianmin_apk_url.
     */
    private void bianminParames(JSONObject jsonObject) {
        //转换
        if (hCallUtils.parames.getUrl().startsWith(Constants.Host.bianmin_apk_url)) {
            int code = jsonObject.getIntValue("code");
            String message = jsonObject.getString("message");
            Object content = jsonObject.getObject("content", Object.class);
            if (code == 200) {
                code = 100;
            }
            if (code == 0) {
                code = 200;
            }
            jsonObject.put("error", code);
            jsonObject.put("msg", message);
            jsonObject.put("data", content);
            jsonObject.remove("code");
            jsonObject.remove("message");
            jsonObject.remove("content");
        }
    }

    /**
     * Matched against citizenCardAddress. Success is read from status (1 becomes 200, 200 becomes
     * 100), any code field is dropped, and msg and data are left as the server sent them.
     */
    private void creditParames(JSONObject jsonObject) {
        //转换
        if (hCallUtils.parames.getUrl().startsWith(Constants.Host.citizenCardAddress)) {
            int status = jsonObject.getIntValue("status");
            if (status == 200) {
                status = 100;
            }
            if (status == 1) {
                status = 200;
            }
            jsonObject.put("error", status);
            jsonObject.remove("code");
        }
    }

    /**
     * Copies code into error with no remapping, so only a server code of 200 counts as success.
     */
    private void ticketParames(JSONObject jsonObject) {
        //转换
        if (hCallUtils.parames.getUrl().startsWith(Constants.Host.ticket_url)) {
            int code = jsonObject.getIntValue("code");
            jsonObject.put("error", code);
            jsonObject.remove("code");
        }
    }

    /**
     * Only moves map into data; error and msg must already be in the body.
     */
    private void trafficMapParames(JSONObject jsonObject) {
        //转换
        if (hCallUtils.parames.getUrl().startsWith(Constants.Host.ROOT_URL + "bcProgramLive/list")) {
            jsonObject.put("data", jsonObject.get("map"));
            jsonObject.remove("map");
        }
    }


}
