/*
 * Wraps the Aliyun face-verification SDK. Call init once with a Context to install the SDK. Then
 * auth creates a facade for a Context and verifies the given token. It reports success to
 * AliAuthListener only for response code 1000; a null response or any other code is reported as a
 * failure.
 */
package com.cynerex.jyrmtalibaba.aliauth;

import android.content.Context;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;

public class AliAuthUtils {

    public static void init(Context context) {
        //初始化SDK
        ZIMFacade.install(context);
    }

    public interface AliAuthListener {
        void authSuccess();

        void ahthFail();
    }

    public void auth(Context context, String token, AliAuthListener listener) {
        //创建 ZIMFacadeBuilder ，传入当前上下文（Activity）
        ZIMFacadeBuilder zimFacadeBuilder = ZIMFacadeBuilder.create(context);
        //调用认证，返回码 1000 表示认证通过
        zimFacadeBuilder.verify(token, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                if (response != null && 1000 == response.code) {
                    listener.authSuccess();
                } else {
                    listener.ahthFail();
                }
                return true;
            }
        });
    }

}
