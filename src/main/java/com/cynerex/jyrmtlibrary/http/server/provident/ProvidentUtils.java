/*
 * Builds the provident-fund request envelope and encrypts it. An outer head holds the app id,
 * transaction code, timestamp and sequence number. The body has its own head with the id card
 * number and paging as strings. The whole object is serialized and passed through AES.encrypt.
 */
package com.cynerex.jyrmtlibrary.http.server.provident;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.server.provident.crypto.AES;
import com.cynerex.jyrmtlibrary.utils.L;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProvidentUtils {
    /**
     * 组装公积金请求报文并 AES 加密
     */
    public static String newRequest(String code, String id, int page, int size) {
        JSONObject head = new JSONObject();
        head.put("appid", "80");
        //查询 :020160  明细 ：缴存明细020161  贷款记录：020162
        head.put("transcode", code);
        // One millisecond reading feeds both trantime and iseqno. Example: if ms ends in 5678,
        // iseqno is the yyyyMMddHHmmss time followed by 5678.
        long ms = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String format = sdf.format(new Date(ms));
        head.put("trantime", format);
        String s = String.valueOf(ms);
        String x = s.substring(s.length() - 4);
        head.put("iseqno", format + x);//trantime + 系统毫秒的后四位
        JSONObject body = new JSONObject();
        // list is always sent as an empty string.
        body.put("list", "");
        JSONObject bodyHead = new JSONObject();
        bodyHead.put("idcard", id);
        // Page and size are sent as strings, not numbers.
        bodyHead.put("pagenum", String.valueOf(page));
        bodyHead.put("pagesize", String.valueOf(size));
        body.put("head", bodyHead);

        //总的
        JSONObject obj = new JSONObject();
        obj.put("body", body);
        obj.put("head", head);
        L.http("调用公积金接口  参数:" + obj.toJSONString());
        L.http("调用公积金接口  加密:" + obj.toJSONString());
        String encrypt = AES.encrypt(obj.toJSONString());
        L.http("公积金加密后:" + encrypt);
        return encrypt;
    }
}
