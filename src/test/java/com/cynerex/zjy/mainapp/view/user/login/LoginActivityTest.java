/*
 * Exercises the login screen through its two fragments, found by tag: SMS and password forms,
 * one-tap, WeChat and QQ login, the agreement link, recreation and password reset. Each test gets
 * a fresh LoginActivity from open(), registers backend replies before the action that sends the
 * request, then polls with Wait.until for asynchronous results such as a toast or the activity
 * finishing. A successful login is checked twice, through the recorded request form (logintype,
 * credentials) and through the uid and token LoginManager stores. When a WeChat or QQ login reply
 * asks for a phone binding, a dialog opens, and confirming it sends a second login request with
 * the returned openid.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.CommonWebviewActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity: SMS, password, one-tap, WeChat and QQ login, as opened by any login gate. */
public class LoginActivityTest extends AppTestCase {
    private static final String LOGIN = Constants.Url.LOGIN;
    private static final String USER = Constants.Host.ROOT_URL + "users/findUserInfoById";

    private LoginActivity activity;

    @Before
    public void open() {
        // Built fresh before every test. aRecreatedScreenStillSwitchesBetweenItsTwoForms replaces
        // it with the recreated instance.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findFragmentByTag returns null for a tag that was never added. forgottenPasswordIsResetBySms
     * calls pwd() without toggling, so both forms are expected to exist straight after setup.
     */
    private LoginBaseFragment sms() {
        return (LoginBaseFragment) activity.getSupportFragmentManager().findFragmentByTag("PhoneSmsLoginFragment");
    }

    private LoginBaseFragment pwd() {
        return (LoginBaseFragment) activity.getSupportFragmentManager().findFragmentByTag("PhonePwdLoginFragment");
    }

    /**
     * Text of the most recent toast in this test, or null if none was shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsLoginChecksFieldsRegistersAndSignsIn() {
        // Validation runs in order: an empty phone is refused first, then the four-digit 1234 is
        // refused for its format, and neither sends a request.
        LoginBaseFragment f = sms();
        click(f.bt_submit);
        assertEquals("请输入手机号", toast());
        f.tv_phone.setText("1234");
        click(f.bt_submit);
        assertEquals("手机号格式不正确", toast());

        backend.ok(Constants.Host.PROFILE_URL + "usercenter/user/isRegister", "{\"isRegister\":\"0\"}");
        backend.ok(Constants.Url.OBTAIN_VERIFY_CODE, "null");
        f.tv_phone.setText("13912345678");
        // Typing a valid phone starts the isRegister check asynchronously. The reply "0" switches
        // the submit label to register-and-login.
        assertTrue(Wait.until(() -> "注册并登录".contentEquals(f.bt_submit.getText())));
        click(f.tv_obtain_verify_code);
        // Fetching a code sends type phonevalidatecodelogin and starts a countdown that shows 60
        // first.
        assertTrue(Wait.until(() -> "重新获取(60)".contentEquals(f.tv_obtain_verify_code.getText())));
        assertEquals("phonevalidatecodelogin", backend.last("user/sendmobile").form.get("type"));

        // A three-digit code leaves submit disabled, while four digits enable it. Enabling alone
        // does not bypass the agreement check that follows.
        f.tv_password_sms.setText("123");
        assertFalse(f.bt_submit.isEnabled());
        f.tv_password_sms.setText("1234");
        assertTrue(f.bt_submit.isEnabled());
        click(f.bt_submit);
        assertEquals("注册失败", toast()); // agreement box not ticked
        assertNull(backend.last("usercenter/user/login"));

        // The login reply gives only a token. The uid 7 comes from the USER lookup, so both
        // replies are registered before the box is ticked and submit pressed.
        backend.ok(LOGIN, "{\"token\":\"t-7\"}");
        backend.ok(USER, "{\"uid\":7,\"mobile\":\"13912345678\",\"username\":\"小李\"}");
        f.checkbox.setChecked(true);
        click(f.bt_submit);
        assertTrue(Wait.until(activity::isFinishing));
        Backend.Request sent = backend.last("usercenter/user/login");
        // logintype "2" goes with the SMS code sent as vcode. The password flow below sends "1"
        // and a password field instead.
        assertEquals("2", sent.form.get("logintype"));
        assertEquals("1234", sent.form.get("vcode"));
        assertEquals(7, LoginManager.getUid());
        assertEquals("t-7", LoginManager.getLoginToken());
        assertEquals("登录成功", toast());
    }

    @Test
    public void smsLoginReplyWithoutTokenFails() {
        // A reply that parses but holds no token must end in the failure toast and leave the
        // screen open.
        backend.ok(LOGIN, "{}");
        LoginBaseFragment f = sms();
        f.tv_phone.setText("13912345678");
        f.tv_password_sms.setText("1234");
        f.checkbox.setChecked(true);
        click(f.bt_submit);
        assertTrue(Wait.until(() -> "登录失败".equals(toast())));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordLoginAfterToggle() {
        // Toggling reveals the password form with its forget-password link. The password goes into
        // the same tv_password_sms field the SMS form uses for the code.
        click(sms().tv_toggle_login_mode);
        LoginBaseFragment f = pwd();
        assertTrue(f.isVisible());
        assertEquals(View.VISIBLE, f.tv_forget_pwd.getVisibility());
        f.tv_phone.setText("13912345678");
        click(f.bt_submit);
        assertEquals("请输入密码", toast());

        backend.ok(LOGIN, "{\"token\":\"t-8\"}");
        backend.ok(USER, "{\"uid\":8,\"mobile\":\"13912345678\"}");
        f.tv_password_sms.setText("secret");
        click(f.bt_submit);
        assertTrue(Wait.until(activity::isFinishing));
        Backend.Request sent = backend.last("usercenter/user/login");
        assertEquals("1", sent.form.get("logintype"));
        assertEquals("secret", sent.form.get("password"));
        assertEquals(8, LoginManager.getUid());
    }

    @Test
    public void oneTapLoginUnavailableShowsFailure() {
        // With no reply registered for it, one-tap login is expected to end in the failure toast
        // and leave no login state behind.
        click(sms().bt_yj);
        assertTrue(Wait.until(() -> "登录失败".equals(toast())));
        assertFalse(LoginManager.checkLoginState());
    }

    /**
     * The binding dialog appears only after the asynchronous login reply, so this waits until the
     * latest dialog exists and is showing.
     */
    private AlertDialog bindDialog() {
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Sets both dialog fields and presses the positive button. Passing empty strings exercises the
     * dialog's own check before any request is sent.
     */
    private static void fillAndConfirm(AlertDialog dialog, String phone, String code) {
        ((EditText) dialog.findViewById(R.id.tv_phone)).setText(phone);
        ((EditText) dialog.findViewById(R.id.tv_password_sms)).setText(code);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void weChatLoginNewUserBindsPhone() {
        // Without a WeChat client the click only toasts. The test then feeds a WeChat response
        // straight to the callback screen instead.
        click(activity.findViewById(R.id.iv_wechat));
        assertEquals("您的设备未安装微信客户端", toast());

        // WeChat hands its answer to the app's callback screen through its SDK's channel
        backend.raw(LOGIN, Backend.envelope(20191, "请绑定手机", "{\"openid\":\"wx-open-1\"}"));
        // The raw reply registered just above, with its envelope code and openid wx-open-1, is
        // what leads to the binding dialog in this test.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // The callback screen forwards the response and must finish at once, whatever the login
        // outcome.
        assertTrue(fromWeChat(resp::toBundle).isFinishing());
        AlertDialog dialog = bindDialog();
        // The first request carries logintype "5" with the WeChat code as accessToken. The bind
        // request afterwards carries "6" with the openid and the typed vcode.
        assertEquals("5", backend.last("usercenter/user/login").form.get("logintype"));
        assertEquals("wx-code-1", backend.last("usercenter/user/login").form.get("accessToken"));
        fillAndConfirm(dialog, "", "");
        assertEquals("请输入手机号或验证码", toast());

        // After binding, the token plus the USER lookup yield uid 9, the same two-step pattern as
        // SMS login.
        backend.ok(LOGIN, "{\"token\":\"t-9\"}");
        backend.ok(USER, "{\"uid\":9,\"mobile\":\"13912345678\"}");
        fillAndConfirm(dialog, "13912345678", "5678");
        assertTrue(Wait.until(activity::isFinishing));
        Backend.Request bind = backend.last("usercenter/user/login");
        assertEquals("6", bind.form.get("logintype"));
        assertEquals("wx-open-1", bind.form.get("openid"));
        assertEquals("5678", bind.form.get("vcode"));
        assertEquals(9, LoginManager.getUid());
    }

    @Test
    public void qqLoginNewUserBindsPhone() {
        click(activity.findViewById(R.id.iv_qq));
        assertTrue(Wait.until(() -> "登录失败".equals(toast()))); // QQ not installed

        // QQ's answer as its SDK hands it to the listener
        backend.raw(LOGIN, Backend.envelope(20201, "请绑定手机", "{\"openid\":\"qq-open-1\"}"));
        // Calls the fragment's listener directly with the JSON a QQ callback would deliver. Its
        // access_token is sent on as accessToken.
        sms().listener.onComplete("{\"access_token\":\"qq-token\",\"openid\":\"qq-open-1\"}");
        AlertDialog dialog = bindDialog();
        assertEquals("qq-token", backend.last("usercenter/user/login").form.get("accessToken"));

        // This bind reply carries uid and token itself, and this test registers no USER reply.
        // logintype "7" is the QQ bind.
        backend.ok(LOGIN, "{\"uid\":10,\"mobile\":\"13912345678\",\"token\":\"t-10\"}");
        fillAndConfirm(dialog, "13912345678", "5678");
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals("7", backend.last("usercenter/user/login").form.get("logintype"));
        assertEquals(10, LoginManager.getUid());
        assertEquals("登录成功", toast());
    }

    @Test
    public void agreementLinksOpenTheAgreementPages() {
        // AgreementUtils.init must run and its CMS fetch must land before the span is clicked,
        // because the URL asserted on the opened page is the one that fetch supplies.
        String pageUrl = "http://gov.example:1806/page/user_agreement.html";
        backend.ok(Constants.Host.cmsAddress + "app?template=nav&code=user_agreement", "[{\"url\":\"" + pageUrl + "\"}]");
        AgreementUtils.init(); // as the splash does at start
        assertTrue(Wait.until(() -> pageUrl.equals(AgreementUtils.getAgreementUrl())));
        CharSequence tips = sms().checkbox_tips.getText();
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) tips)
                .getSpans(0, tips.length(), android.text.style.ClickableSpan.class);
        // Of all the clickable spans in the tips text, only the one covering 《用户协议》 is clicked.
        for (android.text.style.ClickableSpan span : spans) {
            if ("《用户协议》".equals(tips.subSequence(((android.text.Spanned) tips).getSpanStart(span),
                    ((android.text.Spanned) tips).getSpanEnd(span)).toString())) span.onClick(sms().checkbox_tips);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), next.getComponent().getClassName());
        // Replays the started intent into a real CommonWebviewActivity to check its title and the
        // URL its WebView last loaded.
        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        assertEquals(pageUrl,
                shadowOf((WebView) page.findViewById(R.id.wb_common)).getLastLoadedUrl());
    }

    @Test
    public void aRecreatedScreenStillSwitchesBetweenItsTwoForms() {
        // recreate() destroys and rebuilds the activity with its saved fragments. The checks
        // ensure the rebuild leaves exactly two login fragments and that switching still hides the
        // SMS form.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup().recreate();
        activity = screen.get();
        activity.showPhonePwdMode();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginBaseFragment).count());
        assertFalse(pwd().isHidden());
        assertTrue(sms().isHidden());
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        // The forget-password link starts RetPwdActivity, whose intent is replayed to drive the
        // reset screen.
        click(pwd().tv_forget_pwd);
        Intent next = shadowOf(activity).getNextStartedActivity();
        RetPwdActivity ret = Robolectric.buildActivity(RetPwdActivity.class, next).setup().get();
        backend.ok(Constants.Url.RETRIEVE_PWD, "null");
        ret.tv_phone.setText("13912345678");
        click(ret.tv_obtain_verify_code);
        assertTrue(Wait.until(() -> ret.tv_obtain_verify_code.getText().toString().startsWith("重新获取")));
        assertNotNull(backend.last("user/searchbackpass"));

        // The reset form checks in order: missing code, then a password of letters only, then a
        // password under the minimum length (a1). abc123 passes all three.
        click(ret.bt_submit);
        assertEquals("请输入验证码", toast());
        ret.tv_sms.setText("1234");
        ret.tv_pwd.setText("abcdef");
        click(ret.bt_submit);
        assertEquals("密码错误", toast()); // letters and digits needed
        ret.tv_pwd.setText("a1");
        click(ret.bt_submit);
        assertEquals("请输入4位以上的密码", toast());

        // Submit first verifies the code with type findPwd, then resets. The reset reply's message
        // becomes the final toast.
        backend.ok(Constants.Url.CHECK_VERIFY_CODE, "null");
        backend.raw(Constants.Url.RESET_PWD, Backend.envelope(200, "密码已重置", "null"));
        ret.tv_pwd.setText("abc123");
        click(ret.bt_submit);
        assertTrue(Wait.until(ret::isFinishing));
        assertEquals("findPwd", backend.last("user/checkVerify").form.get("type"));
        assertEquals("abc123", backend.last("user/resetpass").form.get("password"));
        assertEquals("密码已重置", toast());
    }
}
