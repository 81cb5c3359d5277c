/*
 * Tests the account-security screen and the screens it opens. signIn saves a user whose gesture
 * flags are the strings "0" or "1". open stubs the login-password check and returns only once the
 * password row is visible, which is when that reply has been handled. Each flow builds the next
 * screen from the intent the previous one started, fills its fields and clicks. draw feeds touch
 * events to the pattern view. Screens started for a result do not report back on their own, so
 * their results are handed to the activity with receiveResult.
 */
package com.cynerex.zjy.mainapp.view.user.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.auth.PasswordAuthActivity;
import com.cynerex.zjy.mainapp.view.user.VerifyCodeActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AccountSecurityActivity (Settings "账号安全"): login password, bound mobile, gesture password. */
public class AccountSecurityActivityTest extends AppTestCase {
    private static final String PROFILE = Constants.Host.PROFILE_URL;
    private static final String USER = Constants.Host.ROOT_URL + "users/findUserInfoById";

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no toast has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Saves the user again so the screen reads these gesture flags when it is built.
     */
    private static void signIn(String gestureEnabled, String hasGesture) {
        UserInfo user = login(5, "13912345678", "张三");
        user.setGesturePasswordEnabled(gestureEnabled);
        user.setHasGesturePassword(hasGesture);
        LoginManager.saveUserInfo(user);
    }

    /**
     * Can be called more than once in a test. Each call re-stubs the check and builds a new
     * activity, so the second activity sees the new isHasPass.
     */
    private AccountSecurityActivity open(int isHasPass) {
        backend.ok(Constants.Url.CHECK_LOGIN_PWD_IS_EXIST, "{\"isHasPass\":" + isHasPass + "}");
        AccountSecurityActivity a = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // The password row becomes visible only after the check reply, so this wait stands in for
        // waiting on the request.
        assertTrue(Wait.until(() -> a.account_update_login_password.getVisibility() == View.VISIBLE));
        return a;
    }

    @Test
    public void showsWhetherALoginPasswordIsSet() {
        signIn("0", "0");
        AccountSecurityActivity a = open(0);
        assertEquals(a.getString(R.string.settings_setting_login_pwd), a.mLoginPwdLabel.getText().toString());
        assertEquals(a.getString(R.string.account_security_no_setting), a.mLoginPwdStateTextView.getText().toString());
        // The check posts the user's mobile as a form field to wap/checkpass.
        assertEquals("13912345678", backend.last("wap/checkpass").form.get("mobile"));

        AccountSecurityActivity b = open(1);
        assertEquals(b.getString(R.string.settings_update_login_pwd), b.mLoginPwdLabel.getText().toString());
        // With a password set, the label changes and the state text is blank.
        assertEquals("", b.mLoginPwdStateTextView.getText().toString());
    }

    @Test
    public void loginPasswordIsSetBySms() {
        signIn("0", "0");
        AccountSecurityActivity a = open(0);
        click(a.account_update_login_password);
        SettingsLoginPawActivity p = Robolectric.buildActivity(SettingsLoginPawActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("13912345678", p.tv_phone.getText().toString());
        backend.ok(Constants.Url.OBTAIN_VERIFY_CODE, "null");
        click(p.tv_obtain_verify_code);
        // After the send succeeds, the button shows a countdown that starts with "重新获取".
        assertTrue(Wait.until(() -> p.tv_obtain_verify_code.getText().toString().startsWith("重新获取")));
        assertEquals("setPwd", backend.last("user/sendmobile").form.get("type"));

        // A password with no SMS code is stopped at once with a toast; no reply is awaited.
        p.tv_pwd.setText("abc123");
        click(p.bt_submit);
        assertEquals("请输入验证码", toast());
        p.tv_sms.setText("1234");
        // "abcd" is rejected with "密码错误". No verify-code stub exists yet, and the toast is read
        // with no wait.
        p.tv_pwd.setText("abcd");
        click(p.bt_submit);
        assertEquals("密码错误", toast());

        backend.ok(Constants.Url.CHECK_VERIFY_CODE, "null");
        // The 200 envelope carries the success message; success finishes the screen.
        backend.raw(Constants.Url.RESET_PWD, Backend.envelope(200, "设置成功", "null"));
        p.tv_pwd.setText("abc123");
        click(p.bt_submit);
        assertTrue(Wait.until(p::isFinishing));
        // The code check and the reset both use type setPwd. The reset sends the password together
        // with the same SMS code.
        assertEquals("setPwd", backend.last("user/checkVerify").form.get("type"));
        assertEquals("abc123", backend.last("user/resetpass").form.get("password"));
        assertEquals("1234", backend.last("user/resetpass").form.get("vcode"));
    }

    @Test
    public void boundMobileIsChangedAfterCheckingTheOldNumber() {
        signIn("0", "0");
        AccountSecurityActivity a = open(1);
        click(a.findViewById(R.id.binding_new_mobile_btn));
        Intent verifyIntent = shadowOf(a).getNextStartedActivity();
        VerifyCodeActivity v = Robolectric.buildActivity(VerifyCodeActivity.class, verifyIntent).setup().get();
        // The old number is masked to its first three and last four digits.
        assertEquals("139****5678", v.security_tips_phone.getText().toString());
        backend.ok(Constants.Url.OBTAIN_VERIFY_CODE, "null");
        click(v.tv_obtain_verify_code);
        assertTrue(Wait.until(() -> backend.last("user/sendmobile") != null));
        // Checking the old number sends type validatephonecode with the current mobile.
        assertEquals("validatephonecode", backend.last("user/sendmobile").form.get("type"));
        assertEquals("13912345678", backend.last("user/sendmobile").form.get("mobile"));

        backend.ok(Constants.Url.CHECK_VERIFY_CODE, "null");
        v.tv_sms.setText("1111");
        click(v.bt_submit);
        assertTrue(Wait.until(v::isFinishing));
        // Only after the old-number check passes does the verify screen start
        // BindingNewMobileActivity and finish.
        Intent next = shadowOf(v).getNextStartedActivity();
        assertEquals(BindingNewMobileActivity.class.getName(), next.getComponent().getClassName());

        BindingNewMobileActivity b = Robolectric.buildActivity(BindingNewMobileActivity.class, next).setup().get();
        // Getting a code for the new number first checks it through checkbindphone, then sends an
        // SMS of type sendbindingcode.
        backend.ok(Constants.Url.CHECK_BIND_PHONE_URL, "null");
        b.tv_phone.setText("13800001111");
        click(b.tv_obtain_verify_code);
        assertTrue(Wait.until(() -> "sendbindingcode".equals(backend.last("user/sendmobile").form.get("type"))));
        assertEquals("13800001111", backend.last("user/checkbindphone").form.get("mobile"));
        click(b.bt_submit);
        assertEquals("请输入验证码", toast());

        backend.raw(Constants.Url.BIND_PHONE_URL, Backend.envelope(200, "更换成功", "null"));
        b.tv_sms.setText("2222");
        click(b.bt_submit);
        // The bind result is not final until the confirm dialog is accepted.
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("请确定是否更换"));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wait.until(b::isFinishing));
        // The bind request carries the new number and the SMS code typed in.
        assertEquals("13800001111", backend.last("user/bindphone").form.get("mobile"));
        assertEquals("2222", backend.last("user/bindphone").form.get("vcode"));
        assertEquals("更换成功", toast());
    }

    /** Draws a pattern of dot ids (row * 3 + column) on the lock view as a finger would. */
    static void draw(View lock, String dots) {
        // All events share one timestamp; only their order and positions drive the pattern.
        long t = SystemClock.uptimeMillis();
        // The view is split into a 3 by 3 grid of cells of this size.
        float cw = lock.getWidth() / 3f, ch = lock.getHeight() / 3f;
        for (int i = 0; i < dots.length(); i++) {
            // Each character must be a digit 0 to 8; any other character maps to a point off the
            // grid.
            int id = dots.charAt(i) - '0';
            // Dot 5, for example, is column 5 % 3 = 2 and row 5 / 3 = 1, giving the cell centre x
            // = 2.5 * cw and y = 1.5 * ch.
            float x = cw * (id % 3 + 0.5f), y = ch * (id / 3 + 0.5f);
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP event ends the gesture so the view reports the pattern, and the looper is then
        // drained to run that handling.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gesturePasswordIsChangedAfterTheOldOne() {
        signIn("1", "1");
        AccountSecurityActivity a = open(1);
        click(a.findViewById(R.id.binding_passwordauth_btn));
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The account row opens the pattern screen with AUTH_TYPE 3. Setting a new pattern uses 1
        // and the check before switching off uses 4, as the switch test shows.
        assertEquals(3, intent.getIntExtra(PasswordAuthActivity.AUTH_TYPE, 0));
        PasswordAuthActivity p = Robolectric.buildActivity(PasswordAuthActivity.class, intent).setup().get();
        View lock = p.findViewById(R.id.pattern_lock_view);
        // This screen masks the number with "x", unlike the "*" mask on the verify screen.
        assertEquals("139xxxx5678", ((TextView) p.findViewById(R.id.tv_phone)).getText().toString());

        // the server knows the old pattern 0125: each check is answered by the password it carries
        String check = PROFILE + "usercenter/user/checkGesturePassword?password=";
        // Stubs are keyed by the full URL including the password query, so 0124 gets an error and
        // 0125 succeeds.
        backend.error(check + "0124", 500, "手势密码错误");
        backend.ok(check + "0125", "null");
        draw(lock, "0124");
        TextView msg = p.findViewById(R.id.tv_msg);
        assertTrue(Wait.until(() -> backend.last("user/checkGesturePassword") != null));
        // The wrong attempt still reaches the server, with the pattern digits as the password.
        assertEquals("0124", backend.last("user/checkGesturePassword").form.get("password"));
        draw(lock, "0125");
        // Only after the old pattern is accepted does the screen ask for a new one.
        assertTrue(Wait.until(() -> "请设置手势密码".equals(msg.getText().toString())));
        draw(lock, "2468");
        assertEquals("请再次输入手势密码", msg.getText().toString());
        // Two different patterns show a toast and send the screen back to the first entry step.
        // The next two draws therefore start over.
        draw(lock, "2460");
        assertTrue(ShadowToast.showedToast("两次设置的密码不一致，请重新输入"));
        assertEquals("请设置手势密码", msg.getText().toString());

        // Both replies are stubbed before the final pair of draws, since the second draw triggers
        // the save and then the user refresh.
        backend.ok(PROFILE + "usercenter/user/saveGesturePassword", "null");
        backend.ok(USER, "{\"uid\":5,\"mobile\":\"13912345678\",\"gesturePasswordEnabled\":\"1\",\"hasGesturePassword\":\"1\"}");
        draw(lock, "2468");
        draw(lock, "2468");
        assertTrue(Wait.until(p::isFinishing));
        Backend.Request saved = backend.last("user/saveGesturePassword");
        assertEquals("2468", saved.form.get("password"));
        // The save sends the new pattern together with the old one checked earlier.
        assertEquals("0125", saved.form.get("oldPassword"));
        assertEquals("设置成功", toast());
    }

    @Test
    public void gestureSwitchSavesTheStatusOrRevertsWhenCancelled() {
        signIn("0", "0");
        AccountSecurityActivity a = open(1);
        SwitchButton sw = a.findViewById(R.id.binding_passwordauth_open_btn);
        assertFalse(sw.isChecked());

        // turned on with no gesture password yet: one is set, then the status is saved
        sw.toggle();
        // The switch's handling runs only after the main looper is idled; one second is enough for
        // it to start the set screen for a result.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent set = shadowOf(a).getNextStartedActivityForResult().intent;
        // With no pattern yet (hasGesturePassword "0"), turning on first opens the set screen with
        // AUTH_TYPE 1.
        assertEquals(1, set.getIntExtra(PasswordAuthActivity.AUTH_TYPE, 0));
        PasswordAuthActivity p = Robolectric.buildActivity(PasswordAuthActivity.class, set).setup().get();
        backend.ok(PROFILE + "usercenter/user/saveGesturePassword", "null");
        backend.ok(USER, "{\"uid\":5,\"mobile\":\"13912345678\",\"gesturePasswordEnabled\":\"0\",\"hasGesturePassword\":\"1\"}");
        draw(p.findViewById(R.id.pattern_lock_view), "2468");
        draw(p.findViewById(R.id.pattern_lock_view), "2468");
        assertTrue(Wait.until(p::isFinishing));
        backend.ok(PROFILE + "usercenter/user/updateGesturePasswordStatus", "null");
        backend.ok(USER, "{\"uid\":5,\"mobile\":\"13912345678\",\"gesturePasswordEnabled\":\"1\",\"hasGesturePassword\":\"1\"}");
        // The result is handed over by hand, because separately built activities do not deliver
        // results to each other under Robolectric. The status save runs only after this.
        shadowOf(a).receiveResult(set, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertTrue(Wait.until(() -> backend.last("user/updateGesturePasswordStatus") != null));
        // Turning on saves status "1"; the switch is checked once the looper has been idled.
        assertEquals("1", backend.last("user/updateGesturePasswordStatus").form.get("status"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(sw.isChecked());

        sw.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent check = shadowOf(a).getNextStartedActivityForResult().intent;
        // Turning off first starts a pattern check with AUTH_TYPE 4.
        assertEquals(4, check.getIntExtra(PasswordAuthActivity.AUTH_TYPE, 0));

        // the gesture check is cancelled: the switch goes back on
        shadowOf(a).receiveResult(check, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(sw.isChecked());

        sw.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        check = shadowOf(a).getNextStartedActivityForResult().intent;
        backend.ok(PROFILE + "usercenter/user/updateGesturePasswordStatus", "null");
        backend.ok(USER, "{\"uid\":5,\"mobile\":\"13912345678\",\"gesturePasswordEnabled\":\"0\",\"hasGesturePassword\":\"1\"}");
        // A successful check saves status "0". The refreshed user then updates the stored flag
        // that the last assertion reads.
        shadowOf(a).receiveResult(check, Activity.RESULT_OK, null);
        assertTrue(Wait.until(() -> "0".equals(backend.last("user/updateGesturePasswordStatus").form.get("status"))));
        assertEquals("设置成功", toast());
        assertFalse(sw.isChecked());
        assertEquals("0", LoginManager.getUserInfo().getGesturePasswordEnabled());
    }

    @Test
    public void gestureSwitchGoesBackOnWhenSavingTheOffStatusFails() {
        // Starts with the gesture password on, so the switch begins checked.
        signIn("1", "1");
        AccountSecurityActivity a = open(1);
        SwitchButton sw = a.findViewById(R.id.binding_passwordauth_open_btn);
        assertTrue(sw.isChecked());

        sw.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent check = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(4, check.getIntExtra(PasswordAuthActivity.AUTH_TYPE, 0));
        // The status save fails with a 500 after the check passes.
        backend.error(PROFILE + "usercenter/user/updateGesturePasswordStatus", 500, "保存失败");
        shadowOf(a).receiveResult(check, Activity.RESULT_OK, null);
        // The failure shows a toast, and the request had still asked for status "0".
        assertTrue(Wait.until(() -> "关闭手势密码失败".equals(toast())));
        assertEquals("0", backend.last("user/updateGesturePasswordStatus").form.get("status"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // After idling, the switch goes back on.
        assertTrue(sw.isChecked());
        // The failed save starts no further screen.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
