/*
 * Checks how Router sends page codes and addresses to screens, starting from a MainActivity built
 * against the faked backend. Each entry goes through route, which first clears Router's one-second
 * double-tap guard and then calls Router.route. next then drains the main looper and reads which
 * screen was started. The gated test sends one address through three user states: logged out,
 * logged in with no real name, and logged in with an identity number on file. Only the last of
 * these opens the page, with {idCode} filled in. The second test maps page codes under the mhjy
 * and cynerex schemes to native screens, and hands a urlmhjy address to the browser once its
 * dialog is confirmed.
 */
package com.cynerex.zjy.mainapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.mine.BianminMineOrderActivity;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.collect.CollectActivity;
import com.cynerex.zjy.mainapp.view.pages.providentFund.ProvidentFundActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** In-app page codes and addresses routed to their screens, with the login and real-name gates. */
public class RouterTest extends AppTestCase {

    /**
     * Idles the looper first so that starts Router posts are counted. Then it gives the started
     * class name, or the intent's action when there is no component (the browser's ACTION_VIEW
     * case), or null when nothing started. Each call takes one intent off the queue, so two calls
     * in a row never see the same start.
     */
    private static String next(MainActivity m) {
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(m).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /**
     * The varargs become the permission list handed to Router, so route(m, url, null, 4) asks for
     * permission 4, and leaving them off gives an empty list.
     */
    private static void route(MainActivity m, String url, String code, Integer... permission) {
        freshTap();
        Router.route(m, "办事", url, code, Arrays.asList(permission), false, null);
    }

    /** A tap well after the last one (Router ignores a second tap within 1 s). */
    private static void freshTap() {
        try {
            // lastClickTime is static, so setLong takes a null target. Setting it to zero puts the
            // last tap far in the past, and the next tap is not dropped as a repeat.
            java.lang.reflect.Field f = Router.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void gatedEntryAsksForLoginThenRealNameThenOpensWithTheUsersDetails() {
        MainActivity m = H5Page.main(backend);
        // With nobody logged in, the permission-4 entry stops at the login gate, shows the login
        // toast and starts LoginActivity.
        route(m, "http://h5.example/gjj.html?id={idCode}", null, 4);
        assertEquals("该功能需要登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(m));

        // An empty real name passes the login gate but not the real-name gate.
        login(7, "13800000000", "");
        route(m, "http://h5.example/gjj.html?id={idCode}", null, 4);
        assertEquals("该功能需要实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthActivity.class.getName(), next(m));

        // The identity number must be saved on the stored user, because the {idCode} placeholder
        // below takes its value from there.
        com.cynerex.bean.UserInfo u = login(7, "13800000000", "张三");
        u.setIdentityId("320281199001011234");
        com.cynerex.jyrmtlibrary.loginmanager.LoginManager.saveUserInfo(u);
        // The fetched profile has a different username ("zs2"), which is how the final wait
        // detects that Router refreshed the stored user.
        backend.ok(H5Page.ROOT + "users/findUserInfoById", "{\"uid\":7,\"mobile\":\"13800000000\",\"authenticationName\":\"张三\",\"username\":\"zs2\"}");
        route(m, "http://h5.example/gjj.html?id={idCode}", null, 4);
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(m).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.example/gjj.html?id=320281199001011234", page.getStringExtra("url"));
        // the user's details are fetched again for the gate's next use
        assertTrue(Wait.until(() -> "zs2".equals(com.cynerex.jyrmtlibrary.loginmanager.LoginManager.getUserInfo().getUsername())));
    }

    @Test
    public void pageCodesOpenTheirScreensAndANonWhitelistedAddressIsOfferedToTheBrowser() {
        MainActivity m = H5Page.main(backend);
        route(m, null, "mhjy:///gov/providentFund");
        assertEquals(LoginActivity.class.getName(), next(m));
        login(7, "13800000000", "张三");
        route(m, null, "mhjy:///gov/providentFund");
        assertEquals(ProvidentFundActivity.class.getName(), next(m));

        // linkModid=607 on the cynerex scheme maps to the collection screen.
        route(m, null, "cynerex://zjy?linkModid=607");
        assertEquals(CollectActivity.class.getName(), next(m));
        // linkType=2 takes linkUrl, which is URL-encoded here, and opens it in the in-app web
        // view.
        route(m, null, "cynerex://zjy?linkType=2&linkUrl=http%3A%2F%2Fh5.example%2Fn.html");
        assertEquals(WebViewActivity.class.getName(), next(m));

        // codeJump is called directly rather than through route, so the tap guard has to be
        // cleared by hand.
        freshTap();
        Router.codeJump("urlmhjy://http://other.org/x.html", m);
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button starts the ACTION_VIEW intent, so next reports the action and
        // not a class.
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW, next(m));
    }

    @Test
    public void orderListCodeWithoutATabOpensTheOrders() {
        MainActivity m = H5Page.main(backend);
        route(m, null, "mhjy:///gov/ordetlist_conveniences");
        assertEquals(BianminMineOrderActivity.class.getName(), next(m));
    }
}
