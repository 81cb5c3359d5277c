package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TimeUtils;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.advertise.CcbDaoliuJsonBean;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CbbDaoliu_10023 implements AbsCommand {
    @Override
    public Long commandID() {
        return 10023L;
    }

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod method) {
        // landinfo becomes the link_id of both the app link and the clipboard text.
        String landinfo = (String) method.getInputParams("landinfo");
        HttpUtils.getInstance().getSiteappApiServer().getDaoliuToken().http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> httpBean) {
                String userToken = httpBean.getData();
                CcbDaoliuJsonBean jsonBean = new CcbDaoliuJsonBean();
                jsonBean.setAndroid_package("com.njgdmm.zjy");
                jsonBean.setChannel("258");
                jsonBean.setIos_bundleid("com.njgdmm.zuijiangyin");
                jsonBean.setStam(TimeUtils.getCurrentTimeYMDHMS());
                jsonBean.setBussiness_new_param("usertoken=" + userToken);
                String json = JSON.toJSONString(jsonBean);
                // An empty result here means encryption threw, because tripleDesEncryptwithKey
                // returns either the Base64 text or an empty string.
                String cryptParam = tripleDesEncryptwithKey(json);
                if (cryptParam.isEmpty()) {
                    method.error("参数加密失败");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse("ccbapp://outlink?link_id=" + landinfo + "&crypt_type=1&cryptParam=" + cryptParam + "&back_info=第三方app返回信息");
                intent.setData(uri);

                // resolveActivity returns null when no installed activity accepts the ccbapp
                // scheme, which selects the clipboard-and-download fallback.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(intent, 0);
                } else {
                    // 未安装手机银行时，将参数复制到剪贴板并跳转下载页
                    String txt = "β≈copenflag=3&crypt_type=1&android_package=com.njgdmm.zjy&ios_bundleid=com.njgdmm.zuijiangyin&link_id=" + landinfo + "&cryptParam=" + cryptParam + "≈β";
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(txt);
                    T.show(activity, "未安装手机银行app或手机银行当前版本不支持");
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri2 = Uri.parse("http://m.ccb.com/cn/mobilev3/home/include/download.html");
                    intent2.setData(uri2);
                    activity.startActivity(intent2);
                }

            }

            @Override
            public void onFailure(HttpBean httpBean) {
                method.error(httpBean.getData());
            }
        });
        // Returns at once; the outcome arrives later in the HTTP callbacks.
        return false;
    }


    /**
     * Encrypts with DESede in CBC mode with PKCS7 padding through the BC provider, then
     * Base64-encodes the result without line breaks so the text can go straight into a URI. Any
     * exception is printed and turned into an empty string.
     */
    public static String tripleDesEncryptwithKey(String values) {

        String encodedText = "";
        try {

            // CBC needs an IV of exactly one DESede block, which is eight bytes.
            IvParameterSpec iv = new IvParameterSpec("0plm9okn".getBytes());
            SecretKeySpec ks = new SecretKeySpec("YOUR_3DES_KEY_24_BYTES__".getBytes(), "DESede");

            Cipher encrypter = Cipher.getInstance("DESede/CBC/PKCS7Padding", "BC");
            encrypter.init(Cipher.ENCRYPT_MODE, ks, iv);
            byte[] bytes = encrypter.doFinal(values.getBytes("utf-8"));

            encodedText = new String(Base64.encode(bytes, Base64.NO_WRAP));


        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return encodedText;
    }
}
