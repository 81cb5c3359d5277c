/*
 * Walks the merchant password screen in its required order. An empty code is refused first.
 * Sending the SMS code starts a countdown that blocks a second send. A too-short password is
 * refused before registration succeeds. The phone shown and sent matches the user set by login().
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.B1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set a merchant password with an SMS code (商家入驻 with progress -1 → BianminLoginActivity). */
public class BianminLoginActivityTest extends AppTestCase {

    @Test
    public void codeIsSentOnceThenThePasswordIsRegistered() {
        login(5, "13800000000", "张三");
        backend.raw(B1 + "getCommonCaptcha", civ("null"));
        backend.raw(B1 + "getCommonCaptchaCheck", civ("\"ok\""));
        backend.raw(B1 + "register", civ("null"));
        BianminLoginActivity act = Robolectric.buildActivity(BianminLoginActivity.class).setup().get();
        assertEquals("13800000000", ((TextView) act.findViewById(R.id.tv_bianmin_login_phone)).getText().toString());
        act.findViewById(R.id.bt_bianmin_login).performClick();
        // Submitting with an empty code field fails on the code before the password is checked.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        TextView sms = act.findViewById(R.id.tv_bianmin_sms);
        sms.performClick();
        assertTrue(Wait.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("13800000000", backend.last("getCommonCaptcha").form.get("phoneNumber"));
        // After a successful send, the button text becomes a countdown starting at 60.
        assertEquals("重新获取(60)", sms.getText().toString());
        backend.clearLog();
        sms.performClick();
        // A click while the countdown runs sends no request.
        assertTrue(backend.requests().isEmpty());

        ((EditText) act.findViewById(R.id.ed_bianmin_login_sms)).setText("1234");
        ((EditText) act.findViewById(R.id.ed_bianmin_login_psd)).setText("12345");
        act.findViewById(R.id.bt_bianmin_login).performClick();
        // Five characters are refused; the next submit shows that six are accepted.
        assertEquals("请输入至少6位密码", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.ed_bianmin_login_psd)).setText("123456");
        act.findViewById(R.id.bt_bianmin_login).performClick();
        assertTrue(Wait.until(act::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes with RESULT_OK. Both the code check and the register call
        // were sent with the typed values.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("1234", backend.last("getCommonCaptchaCheck").form.get("code"));
        assertEquals("123456", backend.last("register").form.get("password"));
    }
}
