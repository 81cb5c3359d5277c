/*
 * Drives MainActivity through StartChain.main, which goes through the launcher as a later launch
 * with no splash ad. The backend is faked, and some tests launch a second time, because some
 * behaviour starts only then: the server's tab names and the upgrade check both wait for the
 * second launch. The tests cover the tabs, the pop-up ad, the upgrade check, the notification
 * prompt, an expired session, web pages that need login and back-to-exit. Many checks read
 * backend.last for the form of the latest matching request, and clearLog makes sure a later check
 * sees only requests sent after that point.
 */
package com.cynerex.zjy.mainapp.view;

import static com.cynerex.zjy.mainapp.view.StartChain.next;
import static com.cynerex.zjy.mainapp.view.StartChain.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;
import com.cynerex.zjy.mainapp.view.zhengwu.ZhengwuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** What the main screen itself does, reached from the launcher (a later launch with no splash ad). */
public class MainActivityTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;
    private static final String TABS = Constants.Host.cmsAddress + "customPageInfo/allCategoryWithInfoItem?code=navigate_index_bottom";
    /**
     * Pop-up ads are reported back through gdmm/invoke with a status form field.
     */
    private static final String POPUP_ADS = ROOT + "gdmm/list?service_name=gdmmAd&module=INDEX&code=INDEX_POPUP";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String tabText(MainActivity m, int id) {
        return ((TextView) m.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveTabsFromTheServerConfigApplyFromTheNextLaunchAndSwitch() {
        // One group of five titles, one for each bottom tab, in button order.
        backend.ok(TABS, "[{\"list\":[{\"title\":\"首页\"},{\"title\":\"资讯\"},{\"title\":\"便民\"},{\"title\":\"办事\"},{\"title\":\"个人\"}]}]");
        MainActivity first = StartChain.main(backend);
        // The first launch only stores the config under key_shouye_tab and keeps showing the
        // built-in names, such as "新闻" on the second tab.
        Wait.until(() -> !SPUtils.getString("key_shouye_tab").isEmpty());
        assertEquals("新闻", tabText(first, R.id.main_text2));

        MainActivity m = StartChain.main(backend);
        assertEquals("资讯", tabText(m, R.id.main_text2));
        assertEquals("个人", tabText(m, R.id.main_text5));
        m.findViewById(R.id.main_btn4).performClick();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = m.getSupportFragmentManager();
        // Tab fragments are tagged by their zero-based index, so button 4 shows the fragment
        // tagged "3". Switching tabs hides the other fragment instead of removing it.
        Fragment gov = fm.findFragmentByTag("3");
        assertTrue(gov instanceof ZhengwuFragment);
        assertFalse(gov.isHidden());
        assertTrue(fm.findFragmentByTag("0").isHidden());
        m.findViewById(R.id.main_btn1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(gov.isHidden());
        assertFalse(fm.findFragmentByTag("0").isHidden());
    }

    @Test
    public void popUpAdClosesOrOpensItsPage() {
        backend.ok(POPUP_ADS, "[{\"id\":\"31\",\"imgUrl\":\"http://img.example/pop.png\",\"pageCode\":\"mhjy:///search\"}]");
        backend.ok(ROOT + "gdmm/invoke", "null");
        MainActivity m = StartChain.main(backend);
        // The pop-up ad shows after a delay, so the looper is advanced by 500 ms before the wait.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Wait.until(() -> shadowOf(app()).getLatestPopupWindow() != null && backend.last("gdmm/invoke") != null);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Showing the ad reports status "1". Closing it reports "0" with the ad's id, and tapping
        // the image reports "2".
        assertEquals("1", backend.last("gdmm/invoke").form.get("status"));
        // the screen under the ad takes no touches
        assertFalse(m.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // Clears the log so that the next backend.last finds only the report sent after the close.
        backend.clearLog();
        pop.getContentView().findViewById(R.id.iv_main_ads_delete).performClick();
        assertFalse(pop.isShowing());
        Wait.until(() -> backend.last("gdmm/invoke") != null);
        assertEquals("0", backend.last("gdmm/invoke").form.get("status"));
        assertEquals("31", backend.last("gdmm/invoke").form.get("id"));

        MainActivity again = StartChain.main(backend);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // A new launch builds a new pop-up, so the test waits for a window other than the closed
        // one.
        Wait.until(() -> shadowOf(app()).getLatestPopupWindow() != pop);
        backend.clearLog();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.sdv_main_ads).performClick();
        // Tapping the image opens the page named by pageCode, here the search screen.
        assertEquals(MutiSearchActivity.class.getName(), nextClass(again));
        Wait.until(() -> backend.last("gdmm/invoke") != null);
        assertEquals("2", backend.last("gdmm/invoke").form.get("status"));
    }

    @Test
    public void upgradeIsOfferedFromTheSecondLaunchAndInstalledFromTheDownload() {
        // The storage permissions are granted up front so the download goes ahead without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.ok(Constants.Url.UPGRADE, "{\"version\":999,\"version_name\":\"9.9.9\",\"update_type\":\"0\","
                + "\"desc\":\"修复已知问题\",\"url\":\"http://download.example/city.apk\"}");
        byte[] apk = {'P', 'K', 3, 4, 1, 2, 3};
        // These few bytes are served as the download body at the URL the upgrade answer names.
        backend.bytes("http://download.example/city.apk", apk);

        StartChain.main(backend);
        // The first launch makes no version request at all.
        assertNull(backend.last("version/client"));

        MainActivity m = StartChain.main(backend);
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
        // The version request carries device_type "410" in its form.
        assertEquals("410", backend.last("version/client").form.get("device_type"));

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the intent that it read while waiting.
        Intent[] install = new Intent[1];
        assertTrue(Wait.until(() -> (install[0] = shadowOf(m).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file is offered to the package installer by its .apk path with the
        // package-archive MIME type.
        assertTrue(install[0].getData().getPath().endsWith(".apk"));
    }

    @Test
    public void mineVersionEntrySaysTheAppIsUpToDate() {
        // Version 0 is not newer than the app, so the check from the Mine tab reports that the app
        // is up to date.
        backend.ok(Constants.Url.UPGRADE, "{\"version\":0,\"version_name\":\"1.0\",\"update_type\":\"0\"}");
        MainActivity m = StartChain.main(backend);
        m.findViewById(R.id.main_btn5).performClick();
        ShadowLooper.idleMainLooper();
        // The Mine tab is button 5, so its fragment has tag "4".
        m.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.ll_user_version).performClick();
        assertTrue(Wait.until(() -> "当前为最新版本!".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void notificationPromptShowsOnceAndOpensTheSettings() {
        // With notifications turned off, the main screen asks to open the app's notification
        // settings.
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity m = StartChain.main(backend);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未开启消息通知权限", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next(m).getAction());

        StartChain.main(backend);
        // A second launch shows no new dialog, so the latest dialog is still the same object.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        login(7, "13800000000", "张三");
        // The tabs request fails with the session-timeout code. This logs the user out, sends a
        // logout request with the uid and opens login.
        backend.error(TABS, Constants.ApiErrorCode.SESSION_TIMEOUT, "登录已失效");
        MainActivity m = StartChain.main(backend);
        assertTrue(Wait.until(() -> !LoginManager.checkLoginState()));
        assertEquals("7", backend.last("usercenter/user/logout").form.get("uid"));
        Intent toLogin = next(m);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    }

    @Test
    public void webPageAsksForLoginThenForRealName() throws Exception {
        // Allowed-host entries come from this list. "example" covers h5.example, so Router opens
        // the page in the app's WebViewActivity.
        backend.ok(ROOT + "gdmm/list?service_name=gdmmParams&code=WHITELISTURL", "[{\"display\":\"example\"}]");
        MainActivity m = StartChain.main(backend);
        Wait.until(() -> SPUtils.getString("key_white_list").contains("example"));
        Router.opendWebView("办事", "http://h5.example/apply.html", m, null);
        Intent toPage = next(m);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().get();
        // Takes the permission request off the queue, so later nextClass calls see the screens
        // that the JS call starts.
        next(page); // the page first asks for the camera and storage
        X5WebView web = page.findViewById(R.id.mX5WebView);
        Object js = shadowOf((WebView) web.getView()).getJavascriptInterface("JS");
        // Calls the bridge method that the page registered as "JS" by reflection. setAccessible
        // lets the call through even when the class is not public.
        Method call = js.getClass().getMethod("jsCallMethods", String.class, String.class);
        call.setAccessible(true);
        // the page's call, signed for its address; the server accepts the signature
        backend.ok(ROOT + "appClient/verfiy", "null");
        String ask = "{\"header\":{\"timestamp\":1,\"uuid\":\"u1\",\"appId\":\"apply\",\"sign\":\"s1\","
                + "\"originUrl\":\"http://h5.example/apply.html\"},\"params\":{\"type\":2}}";

        // Call 10002 with type 2 opens LoginActivity while no user is logged in. Once a user with
        // an empty name is logged in, the same call opens AuthActivity.
        call.invoke(js, "10002", ask);
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), nextClass(m));

        login(7, "13800000000", "");
        call.invoke(js, "10002", ask);
        ShadowLooper.idleMainLooper();
        assertEquals(AuthActivity.class.getName(), nextClass(m));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity m = StartChain.main(backend);
        // Moves the clock on a minute before the first press, so that press only shows the toast
        // and does not count as a second press.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        m.onBackPressed();
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());

        // The second press, right after the first, exits the process with status 0 and finishes
        // the screen.
        assertEquals(Integer.valueOf(0), StartChain.exitStatus(m::onBackPressed));
        assertTrue(m.isFinishing());
    }
}
