/*
 * Models the citizen-card server reply: an error code, a message, and a data field holding a JSON
 * array string. Each getter parses that string with fastjson into one of the nested bean types and
 * keeps only the first element. The string is parsed again on every call, so callers use the
 * getter that matches the request they sent. handleSuccess reads the bind result's errcode and
 * either runs the caller's task or shows the error text as a toast through the application
 * instance.
 */
package com.cynerex.jyrmtlibrary.http.server.citizencard;

import com.alibaba.fastjson.JSON;
import com.cynerex.jyrmtlibrary.base.BaseApplication;
import com.cynerex.jyrmtlibrary.utils.T;

import java.io.Serializable;
import java.util.List;

/**
 * 市民卡Res
 */
@SuppressWarnings("unused")
public class CitizenCardResponse {
    /**
     * data : JSON 数组字符串
     * error : 200
     * msg : ok
     */
    public String data;
    /**
     * CitizenCardService treats any value other than 200 as a failure, so only replies with 200
     * reach a success listener.
     */
    public int error;
    public String msg;

    public CardInfo getCardInfo() {
        // A null parse result or an empty array falls through to null, so callers must check for
        // null before use.
        List<CardInfo> objects = JSON.parseArray(data,CardInfo.class);
        if(objects!=null&&objects.size()>0){
            return objects.get(0);
        }
        return null;
    }

    public BindResult getBindResult() {
        List<BindResult> objects = JSON.parseArray(data, BindResult.class);
        if (objects != null && objects.size() > 0) {
            return objects.get(0);
        }
        return null;
    }

    //绑定/解绑状态
    public boolean isBind() {
        List<StatusInfo> objects = JSON.parseArray(data, StatusInfo.class);
        if (objects != null && objects.size() > 0) {
            // Only the exact string "1" counts as bound; any other state, a missing state or an
            // empty array gives false.
            return "1".equals(objects.get(0).state);
        }
        return false;
    }

    public String getMoney() {
        List<BalanceInfo> objects = JSON.parseArray(data, BalanceInfo.class);
        if (objects != null && objects.size() > 0) {
            return objects.get(0).money;
        }
        // With no balance entry the string "0" is returned rather than null, so the result can be
        // shown directly.
        return "0";
    }

    public ReportLostResult getReportLostResult() {
        List<ReportLostResult> objects = JSON.parseArray(data, ReportLostResult.class);
        if (objects != null && objects.size() > 0) {
            return objects.get(0);
        }
        return null;
    }
    //==============执行成功和失败回调===================================
    public void handleSuccess(Runnable task) {
        // With no bind result, an empty bean stands in, so errcode is null and parseInt throws.
        // Example: errcode "0" runs the task, "12" shows errmessage or "发生错误[12]", and null ends
        // up as -99.
        BindResult bindResult = getBindResult();
        if (bindResult == null) {
            bindResult = new BindResult();
        }
        int result;
        try {
            result = Integer.parseInt(bindResult.errcode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // -99 marks an errcode that is absent or not a number, and it is routed to showError
            // like any other failure code.
            result = -99;
        }
        if (result == 0) {
            task.run();
        } else {
            showError(result, bindResult);
        }
    }

    /**
     * Prefers the server's errmessage and falls back to a generic message that embeds the numeric
     * code; the toast uses the application instance as its context.
     */
    protected void showError(int what, BindResult bindResult) {
        String errMsg;
        if (bindResult.errmessage != null) {
            errMsg = bindResult.errmessage;
        } else {
            errMsg = "发生错误[" + what + "]";
        }
        T.show(BaseApplication._this, errMsg);
    }

    //==============Bean===================================
    public static class CardInfo implements Serializable {

        /**
         * Fields are filled by fastjson from the keys of the first element of the data array.
         */
        public String errcode;
        public String errmessage;
        public String deviceid;
        public String certno;
        public String name;
        public String bizid;
        public String phone;
        public String trcode;
        public String operid;
        public String address;
        public String personid;
        public String BANK_CARD_NO;
        public String qq;
        public String telno;
        public String birthday;
        public String certtype;
        public String sex;
        public String nation;
        public String bankcardno;
        public String compname;
        public String cardno;
        public String subcardno;

    }

    public static class BindResult {

        public String errcode;
        public String errmessage;
        public String deviceid;
        public String certno;
        public String name;
        public String bizid;
        public String phone;
        public String trcode;
        public String operid;
    }

    public static class StatusInfo {

        /**
         * Compared against "1" by isBind.
         */
        public String state;
        public String errcode;
        public String errmessage;
        public String deviceid;
        public String certno;
        public String name;
        public String phone;
        public String trcode;
        public String operid;
        public String bizid;
    }

    public static class BalanceInfo {

        /**
         * Kept as a string and returned unchanged by getMoney.
         */
        public String money;
    }

    public static class ReportLostResult {

        public String errcode;
        public String errmessage;
        public String deviceid;
        public String certno;
        public String psw;
        public String bizid;
        public String phone;
        public String trcode;
        public String operid;
        public String flag;

    }
}
