/*
 * Runs logout from SettingsActivity over a signed-in session and checks what LoginManager and the
 * push alias hold afterwards. signedInSettings logs in uid 42, stores a SID cookie and sets the
 * JPush alias before building the screen, so the fields and the logout request have data to show
 * and send. confirmLogout taps the quit row, confirms the alert and waits for the loading dialog;
 * a successful reply clears the session, a refused one leaves it in place.
 */
package com.cynerex.jyrmtlibrary.loginmanager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.user.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login session as the settings screen shows it and as its logout clears it (with the loading dialog). */
public class LoginManagerTest extends AppTestCase {
    private static final String LOGOUT = Constants.Host.PROFILE_URL + "usercenter/user/logout";

    private SettingsActivity signedInSettings() {
        login(42, "13800000000", "张三");
        JSONObject cookie = new JSONObject();
        cookie.put("SID", "abc");
        LoginManager.setCookie(cookie);
        // The alias equals the uid, so refusedLogoutKeepsTheSession can tell whether it survived.
        JPushInterface.setAlias(null, 1, "42");
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Taps "退出登录" and confirms; returns the loading dialog shown for the request (BaseActivity.showLoad). */
    private Dialog confirmLogout(SettingsActivity settings) {
        settings.findViewById(R.id.ll_setting_quit_login).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the latest dialog is the DialogLoadUtils loading dialog, so the caller gets
        // it rather than the confirmation alert; the wait's result is not checked.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DigUtils.DialogLoadUtils);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutFromSettingsClearsTheSession() {
        SettingsActivity settings = signedInSettings();
        assertEquals("13800000000", ((TextView) settings.findViewById(R.id.tv_setting_phone)).getText().toString());
        assertEquals("张三", ((TextView) settings.findViewById(R.id.tv_true_name)).getText().toString());
        backend.ok(LOGOUT, "{}");

        Dialog loading = confirmLogout(settings);
        assertTrue(Wait.until(settings::isFinishing));
        Wait.until(() -> !loading.isShowing());

        Backend.Request sent = backend.last("usercenter/user/logout");
        assertEquals("42", sent.form.get("uid"));
        // The token header and the SID cookie show the request carries the session set up in
        // signedInSettings.
        assertEquals("token-42", sent.header("token"));
        assertTrue(sent.header("Cookie").contains("SID=abc"));
        assertFalse(loading.isShowing());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        // Each accessor is checked on its own: empty string for token and mobile, null for user
        // info and alias, an empty cookie map.
        assertFalse(LoginManager.checkLoginState());
        assertNull(LoginManager.getUserInfo());
        assertEquals("", LoginManager.getLoginToken());
        assertTrue(LoginManager.getCookie().isEmpty());
        assertEquals("", LoginManager.getUserMobile());
        assertNull(JPushInterface.currentAlias());
    }

    @Test
    public void refusedLogoutKeepsTheSession() {
        SettingsActivity settings = signedInSettings();
        backend.error(LOGOUT, 500, "退出失败");

        Dialog loading = confirmLogout(settings);
        // The message of the 500 reply is shown unchanged as the toast.
        assertTrue(Wait.until(() -> "退出失败".equals(ShadowToast.getTextOfLatestToast())));
        Wait.until(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
        assertFalse(settings.isFinishing());
        assertEquals(42, LoginManager.getUid());
        assertEquals("token-42", LoginManager.getLoginToken());
        assertEquals("42", JPushInterface.currentAlias());
    }
}
