/*
 * Robolectric test of one-tap carrier login where it is not available: the button shows the
 * failure toast, the login screen stays, no user is signed in and no login request reaches the
 * server.
 */
package com.cynerex.jyrmtalibaba.phoneauth;

import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Carrier one-tap login on a phone where it is not available: the login screen stays for the other ways. */
public class PhoneAuthUtilsTest extends AppTestCase {

    @Test
    public void unavailableOneTapLoginFallsBackToTheLoginForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the one-tap button is pressed; nothing is typed into the form.
        login.findViewById(R.id.bt_yjLogin).performClick();

        assertTrue(Wait.until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(LoginManager.checkLoginState());
        // Counts the recorded requests to the login endpoint; zero shows the failure did not fall
        // through to a server login.
        assertEquals(0, backend.requests().stream().filter(r -> r.url.contains("usercenter/2.0/user/login")).count());
    }
}
