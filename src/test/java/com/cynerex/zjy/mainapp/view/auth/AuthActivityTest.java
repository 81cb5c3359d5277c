/*
 * Drives AuthActivity with scripted server replies and checks which verification rows appear and
 * where each click leads. Each test logs in first (or does not), sets the dictionary reply under
 * TYPES, and builds the activity. It then waits for that asynchronous reply to change row
 * visibility before clicking. The local click helper idles the main looper after performClick, so
 * whatever the click posts has run before the assertions read started activities or toasts.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuthActivity (Mine "实名认证"): the methods the server offers and my status. */
public class AuthActivityTest extends AppTestCase {
    /**
     * Dictionary lookup made when the page opens; its form carries method_name
     * queryAuthenticationType. A reply listing value 3 shows auth_type_tel and leaves
     * auth_type_alicloud_rp gone, and adding value 4 makes auth_type_alicloud_rp visible.
     */
    static final String TYPES = Constants.Host.ROOT_URL + "gdmm/invoke?service_name=gdmmDictionary";

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // With nobody logged in, setup alone finishes the page and starts LoginActivity, so no
        // dictionary reply is set here.
        ActivityController<AuthActivity> c = Robolectric.buildActivity(AuthActivity.class).setup();
        assertTrue(c.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offeredMethodsAreShownAndOpenTheInputPage() {
        login(5, "13912345678", null);
        backend.ok(TYPES, "[{\"value\":3}]");
        AuthActivity a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Row visibility changes only after the dictionary reply arrives, so the test waits rather
        // than asserting right after setup.
        assertTrue(Wait.until(() -> a.auth_type_tel.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, a.auth_type_alicloud_rp.getVisibility());
        assertEquals("去认证", a.auth_type_tel_text.getText().toString());
        assertEquals("queryAuthenticationType", backend.last("gdmm/invoke").form.get("method_name"));

        // The method row starts the input page for a result, and its type extra is the value 3
        // taken from the dictionary reply.
        click(a.auth_type_tel);
        Intent input = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AuthInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(3, input.getIntExtra(AuthInputActivity.KEY_AUTH_TYPE, 0));
    }

    @Test
    public void verifiedUserSeesTheResultPage() {
        // Logging in with a real name makes the rows read 已认证, and a click then opens the result
        // page instead of the input page.
        login(5, "13912345678", "张三");
        backend.ok(TYPES, "[{\"value\":3},{\"value\":4}]");
        AuthActivity a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        assertTrue(Wait.until(() -> a.auth_type_alicloud_rp.getVisibility() == View.VISIBLE));
        assertEquals("已认证", a.auth_type_alicloud_rp_text.getText().toString());
        click(a.auth_type_alicloud_rp);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthReslutActivity.class.getName(), result.getComponent().getClassName());
        // The defaults -1 and true fail both assertions if an extra is missing, so they prove
        // result 0 and a false first-success flag were really sent.
        assertEquals(0, result.getIntExtra(AuthReslutActivity.KEY_AUTHENTICATION_RESULT, -1));
        assertFalse(result.getBooleanExtra(AuthReslutActivity.KEY_FIRST_AUTHENTICATION_SUCCESS, true));
    }
}
