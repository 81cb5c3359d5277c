package com.cynerex.jyrmtlibrary;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtwebview.R;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.jyrmtwebview.X5WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** A white-listed H5 page in the app's browser, whose script calls the JS bridge (JS.jsCallMethods). */
public final class H5Page {
    public static final String URL = "http://h5.example/service.html";
    public final ActivityController<WebViewActivity> controller;
    public final WebViewActivity activity;
    private final X5WebView web;
    private final Backend backend;

    private H5Page(Backend backend) {
        this.backend = backend;
        SPUtils.setString("key_white_list", "[\"h5.example\"]");
        WebViewUtils.open("服务", URL, RuntimeEnvironment.getApplication(), null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        activity = controller.get();
        shadowOf(activity).getNextStartedActivity(); // the page first asks for the camera and storage
        web = activity.findViewById(R.id.mX5WebView);
    }

    public static H5Page open(Backend backend) {
        return new H5Page(backend);
    }

    /** The page's script calls a command with these params (a JSON object); the server accepts its signature. */
    public void call(String commandId, String params) {
        backend.ok(Constants.Host.ROOT_URL + "appClient/verfiy", "null");
        String json = "{\"header\":{\"timestamp\":1,\"uuid\":\"u1\",\"appId\":\"svc\",\"sign\":\"s1\","
                + "\"originUrl\":\"" + URL + "\"},\"params\":" + params + "}";
        try {
            Object js = shadowOf((WebView) web.getView()).getJavascriptInterface("JS");
            Method m = js.getClass().getMethod("jsCallMethods", String.class, String.class);
            m.setAccessible(true);
            m.invoke(js, commandId, json);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last script the app ran in the page (its answers arrive as javascript:zjyapi.callback(...)). */
    public String lastScript() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }
}
