/*
 * Tests approving a web login from a scanned QR code. The scan helper hands a code to
 * Router.codeJump from a plain activity, and returns the intent that activity starts, or null. A
 * code without a signature is refused with a toast. A real-name user sees masked details, and
 * approving posts the code's fields and closes the screen. A user who is not logged in, or has no
 * real name, is sent to login and then to auth. Cancelling auth closes the screen.
 */
package com.cynerex.zjy.mainapp.view.qrlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QrLoginActivity: approve a web login by scanning its QR code (RT /qrlogin). */
public class QrLoginActivityTest extends AppTestCase {
    /**
     * A complete code. Its appId, appSign, code and type are expected to come back as form fields
     * of the approval request.
     */
    private static final String CODE = "mhjy:///qrlogin?appId=web1&timestamp=1700000000&appSign=sig&code=c-9&type=2";

    /**
     * The activity that scan uses to follow a code. The next started activity is read from it.
     */
    private Activity caller;

    /** The scanned code as Router follows it; the screen it starts, or null. */
    private Intent scan(String code) {
        // A fresh caller for each scan, so getNextStartedActivity sees only this code's intent.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.codeJump(code, caller);
        // Runs queued main-looper work, so any screen started by the router is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void codeWithoutSignatureIsRefused() {
        // This code lacks appSign, code and type; the router starts nothing, and its toast names
        // the appSign field.
        assertNull(scan("mhjy:///qrlogin?appId=web1&timestamp=1700000000"));
        assertEquals("授权登录[appSign]错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameUserSeesMaskedIdentityAndApproves() {
        UserInfo user = login(5, "13912345678", "张三");
        user.setUsername("阿三");
        user.setIdentityId("110105194912310020");
        LoginManager.saveUserInfo(user);
        QrLoginActivity q = Robolectric.buildActivity(QrLoginActivity.class, scan(CODE)).setup().get();
        assertEquals("阿三", q.user_name.getText().toString());
        assertEquals("张三", q.user_authenticationName.getText().toString());
        // The eighteen-character identity number is shown with only its first and last characters,
        // and sixteen asterisks between them.
        assertEquals("1****************0", q.user_code.getText().toString());

        // The reply is an envelope with code 200 and a success message, which the screen shows as
        // a toast before finishing.
        backend.raw(Constants.Host.ROOT_URL + "appClient/qrlogin", Backend.envelope(200, "授权成功", "{}"));
        q.findViewById(R.id.bt_submit).performClick();
        assertTrue(Wait.until(q::isFinishing));
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = backend.last("appClient/qrlogin");
        assertEquals("web1", sent.form.get("appId"));
        assertEquals("sig", sent.form.get("appSign"));
        assertEquals("c-9", sent.form.get("code"));
        assertEquals("2", sent.form.get("type"));
    }

    @Test
    public void loginAndRealNameAreRequiredFirst() {
        QrLoginActivity q = Robolectric.buildActivity(QrLoginActivity.class, scan(CODE)).setup().get();
        // With nobody logged in, the screen first asks for a login, for a result.
        Intent login = shadowOf(q).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        login(5, "13912345678", null); // signed in, but not real-name
        // Returning OK from login, with the user now lacking a real name, makes the screen ask for
        // auth next.
        shadowOf(q).receiveResult(login, Activity.RESULT_OK, null);
        Intent auth = shadowOf(q).getNextStartedActivityForResult().intent;
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // Cancelling auth shows a failure toast and finishes the screen.
        shadowOf(q).receiveResult(auth, Activity.RESULT_CANCELED, null);
        assertEquals("实名失败", ShadowToast.getTextOfLatestToast());
        assertTrue(q.isFinishing());
    }
}
