/*
 * Builds provident-fund queries and sends them with an AES-encrypted body. The three builders
 * target the same query path and differ only in the transaction code and paging they store with
 * putParame. providentHttp reads those values back and has ProvidentUtils build and encrypt the
 * envelope before posting it. It then decrypts the reply with AES and hands the parsed JSON to the
 * listener.
 */
package com.cynerex.jyrmtlibrary.http.server.provident;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HCallFormattingResult;
import com.cynerex.jyrmtlibrary.http.server.BaseApi;
import com.cynerex.jyrmtlibrary.http.server.provident.crypto.AES;
import com.cynerex.jyrmtlibrary.utils.L;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 公积金 网络请求服务
 */

public class ProvidentService extends BaseApi {
    /**
     * Holds only the latest post; a new call to providentHttp replaces it.
     */
    private Callback.Cancelable providentPost;

    public ProvidentService() {
        super();
        setHOTURL(Constants.Host.provident_url);
    }

    /**
     * 公积金查询
     */
    public ProvidentService providentFundQuery(String id) {
        setUrl("query");
        setType(TYPE.POST);
        putParame("code", "020160");
        // Page and size are fixed strings here; providentHttp's getIntValue turns "1" into 1.
        putParame("page", "1");
        putParame("size", "1");
        putParame("id", id);//身份证
        return this;
    }

    /**
     * 交存明细
     */
    public ProvidentService paySaveDetail(String id, int page, int size) {
        setUrl("query");
        setType(TYPE.POST);
        putParame("id", id);
        putParame("code", "020161");
        putParame("page", page);
        putParame("size", size);
        return this;
    }

    /**
     * 贷款记录
     */
    public ProvidentService loanDetails(String id, int page, int size) {
        setUrl("query");
        setType(TYPE.POST);
        putParame("id", id);
        putParame("code", "020162");
        putParame("page", page);
        putParame("size", size);
        return this;
    }


    public abstract static class OnProvidentHttpListener {
        public abstract void onSuccess(JSONObject res);

        public abstract void onFailure(String errMsg);
    }

    /**
     * 请求体经 AES 加密，响应解密后回调
     */
    public void providentHttp(final OnProvidentHttpListener _listener) {
        // Only code, id, page and size are read back and sent; any other parameter is dropped. A
        // missing page or size becomes 0.
        JSONObject providentParam = getParames();

        String code = providentParam.getString("code");
        String id = providentParam.getString("id");
        int page = providentParam.getIntValue("page");
        int size = providentParam.getIntValue("size");
        RequestParams params = new RequestParams(getUrl());
        // The body is the AES ciphertext string, not JSON.
        params.setHeader("Content-Type", "text/html");
        params.setBodyContent(ProvidentUtils.newRequest(code, id, page, size));

        L.http("公积金--访问:" + getParames());
        providentPost = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jiami) {
                // There is no status check: any reply that decrypts to JSON goes to onSuccess, so
                // the listener must check the content itself.
                String result = AES.decrypt(jiami);
                L.http("公积金--成功:" + result);
                if (_listener != null) {
                    //success
                    JSONObject res = JSON.parseObject(result);
                    _listener.onSuccess(res);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Cancels the stored handle, then reports the formatted error text.
                cancelHttp();
                L.http("公积金 网络错误(" + getUrl() + ") 错误信息:" + ex.getMessage());
                String strMsg;
                strMsg = HCallFormattingResult.getErrorString(ex.getMessage());
                if (_listener != null) {
                    _listener.onFailure(strMsg);
                }
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Only logs; the listener is not notified after a cancel.
                cancelHttp();
                L.http("公积金--主动取消(" + getUrl() + ") ");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void cancelHttp() {
        if (providentPost != null) {
            providentPost.cancel();
        }
    }

}
