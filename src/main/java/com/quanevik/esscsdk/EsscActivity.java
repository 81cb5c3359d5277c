/*
 * Launches a third-party SDK screen for a URL passed in the starting intent and handles its one
 * result callback. onCreate reads the "url" extra, closes the activity if it is absent, loads a
 * native library, initializes the SDK and starts it with this activity as the callback.
 * onESSCResult parses the returned JSON into EsscBean. For action types "001" or "003" it posts
 * the raw result together with channelNo through HttpUtils. Any other action type, or a parsing
 * failure, finishes the activity.
 */
package com.quanevik.esscsdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscActivity extends AppCompatActivity implements ESSCCallBack {

    String url;
    String channelNo = "YOUR_CHANNEL_NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");

        // Without the extra there is nothing to start, so the activity closes before any library
        // loading or SDK setup.
        if (url == null) {
            finish();
            return;
        }

        System.loadLibrary("nllvm1651216970");
        EsscSDK.init(getApplication(), "https://ssc.mohrss.gov.cn");
        EsscSDK.getInstance().setTitleColor("#1646C0");

        // The extra is appended after "?" to the main URL from Biap, so it forms the query part of
        // the final URL.
        String allUrl = Biap.getInstance().getMainUrl() + "?" + url;

        EsscSDK.getInstance().startSdk(this, allUrl, this);
    }

    @Override
    public void onESSCResult(String result) {
        try {
            Gson gson = new Gson();
            EsscBean response = gson.fromJson(result, EsscBean.class);
            // A null result, or one without actionType, makes this line throw, and the catch turns
            // that into finish().
            if (response.getActionType().equals("001") || response.getActionType().equals("003")) {
                // On this path the activity stays open, because both listener callbacks are empty.
                HttpUtils.getInstance().getSiteappApiServer().postShebaoResult(channelNo, result).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {

                    }

                    @Override
                    public void onFailure(HttpBean bean) {

                    }
                });
            } else {
                finish();
            }

        } catch (Exception e) {
            finish();
        }
    }
}
