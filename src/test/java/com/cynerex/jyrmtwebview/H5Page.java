package com.cynerex.jyrmtwebview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * An H5 service page as the app opens it: the launcher brings up the main screen (which fetches the
 * whitelist), a service entry opens the page in the in-app browser, and the page's script talks to
 * the bridge object the browser registers as "JS". Replies are what the page is asked to run.
 */
public final class H5Page {
    public static final String ROOT = Constants.Host.ROOT_URL;
    public static final String WHITELIST = ROOT + "gdmm/list?service_name=gdmmParams&code=WHITELISTURL";
    public static final String URL = "http://h5.example/service.html";

    public final MainActivity main;
    public final ActivityController<? extends WebViewActivity> controller;
    public final WebViewActivity page;
    public final WebView web;
    private final Object js;
    private int calls;
    /** The address the browser loaded when it opened. */
    public String loaded;

    private H5Page(MainActivity main, ActivityController<? extends WebViewActivity> controller) {
        this.main = main;
        this.controller = controller;
        this.page = controller.get();
        X5WebView x5 = page.findViewById(R.id.mX5WebView);
        this.web = (WebView) x5.getView();
        this.js = shadowOf(web).getJavascriptInterface("JS");
    }

    /** A later launch with no splash ad: the main screen, with the server's whitelist fetched. */
    public static MainActivity main(Backend backend) {
        SPUtils.setBoolean("version_4.1.2", true);
        backend.ok(ROOT + "gdmm/list?service_name=gdmmAd&module=QIDONG", "[]");
        backend.ok(WHITELIST, "[{\"display\":\"example\"}]");
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup().get();
        Wait.until(s::isFinishing);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        Wait.until(() -> SPUtils.getString("key_white_list").contains("example"));
        ShadowLooper.idleMainLooper();
        shadowOf(m).clearNextStartedActivities();
        return m;
    }

    /** The main screen opens a service page (a home entry: Router.opendWebView) and the browser starts. */
    public static H5Page open(Backend backend, String title, String url) {
        MainActivity m = main(backend);
        Router.opendWebView(title, url, m, null);
        ShadowLooper.idleMainLooper();
        Intent toPage = shadowOf(m).getNextStartedActivity();
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, toPage).create();
        H5Page p = new H5Page(m, c);
        p.loaded = shadowOf(p.web).getLastLoadedUrl();
        c.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        shadowOf(p.page).clearNextStartedActivities(); // the page first asks for camera and storage
        return p;
    }

    public static H5Page open(Backend backend) {
        backend.ok(ROOT + "appClient/verfiy", "null");
        return open(backend, "服务", URL);
    }

    /** A page already started by the app (the pay page), with its bridge. */
    public static H5Page of(MainActivity main, ActivityController<? extends WebViewActivity> controller) {
        return new H5Page(main, controller);
    }

    /** The page's signed call JS.jsCallMethods(command, {header, params}); returns the call's uuid. */
    public String call(String command, String paramsJson) {
        String uuid = "u" + (++calls);
        raw(command, "{\"header\":{\"timestamp\":1700000000000,\"uuid\":\"" + uuid + "\",\"appId\":\"svc\",\"sign\":\"s1\","
                + "\"originUrl\":\"" + URL + "\"},\"params\":" + paramsJson + "}");
        return uuid;
    }

    public void raw(String command, String json) {
        try {
            Method m = js.getClass().getMethod("jsCallMethods", String.class, String.class);
            m.setAccessible(true);
            m.invoke(js, command, json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void saveImage(String url) {
        try {
            Method m = js.getClass().getMethod("jsSaveImage", String.class);
            m.setAccessible(true);
            m.invoke(js, url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The script the page was last asked to run (after the main looper has run what is due). */
    public String lastJs() {
        ShadowLooper.idleMainLooper();
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Waits for the reply to the call with this uuid and returns the script. */
    public String reply(String uuid) {
        Wait.until(() -> {
            String s = shadowOf(web).getLastLoadedUrl();
            return s != null && s.contains("callback('" + uuid + "'");
        });
        return lastJs();
    }

    /** The reply script for a command's answer; data is the answer's JSON text. */
    public static String callback(String uuid, int code, String data) {
        return "javascript:zjyapi.callback('" + uuid + "','" + code + "','null','" + data.replace("\"", "\\\"") + "')";
    }

    /** The activity the page (or the main screen) started last, or null. */
    public Intent nextFromPage() {
        ShadowLooper.idleMainLooper();
        return shadowOf(page).getNextStartedActivity();
    }

    public Intent nextFromMain() {
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    public static String cls(Intent i) {
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** Every script the page was asked to run, in order; the test needs @Config(shadows = H5Page.Scripts.class). */
    public List<String> scripts() {
        ShadowLooper.idleMainLooper();
        return ((Scripts) Shadow.extract(web)).all;
    }

    @Implements(WebView.class)
    public static class Scripts extends ShadowWebView {
        final List<String> all = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            all.add(url);
            super.loadUrl(url);
        }
    }
}
