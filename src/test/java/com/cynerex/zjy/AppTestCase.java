package com.cynerex.zjy;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.njgdmm.zjy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric, logged out, with the backend stand-in holding only the test's own data
 * (the app's HTTP reaches it through http.proxyHost/http.proxyPort).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static Backend backend;

    @Before
    public void resetBackend() {
        if (backend == null) backend = new Backend().start();
        PhoneHttp.install();
        backend.reset();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        LoginManager.clearAll();
        try {
            // a fresh default bus: screens of earlier tests stay registered on the old one
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Router ignores a tap within 1 s of the last one; the fake clock starts again in every test
            java.lang.reflect.Field lastTap = com.cynerex.zjy.mainapp.utils.Router.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0L);
            // ButterKnife ignores clicks until a posted task re-enables them; a test that ended before the
            // looper ran that task would leave every later @OnClick dead
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the replies to this test's requests land in this test, not in the next one. */
    @After
    public void settleRequests() {
        Wait.settle();
    }

    /** Signs a user in as the login screen does once the server has answered. */
    protected static UserInfo login(int uid, String mobile, String realName) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setMobile(mobile);
        user.setAuthenticationName(realName);
        user.setToken("token-" + uid);
        LoginManager.saveUserInfo(user);
        LoginManager.setLoginToken("token-" + uid);
        return user;
    }

    /**
     * WeChat hands an answer or a request (written into the bundle by its toBundle) to the app's
     * callback screen through its SDK's channel; returns that screen once it has run.
     */
    protected static WXEntryActivity fromWeChat(Consumer<Bundle> message) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        message.accept(args.bundle);
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }
}
