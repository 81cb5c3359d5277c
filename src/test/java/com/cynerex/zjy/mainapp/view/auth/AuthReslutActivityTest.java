/*
 * Builds the result page from the intent that AuthReslutActivity.toAuthReslutActivity records on
 * an AuthActivity that was never set up, then checks which panel shows for a result code. A
 * non-zero code shows the failed panel with a fixed text for that code. Code 0 shows the success
 * panel and fills the masked identity, the name and the date from the findByUid reply.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.view.View;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuthReslutActivity: the verification result, started as AuthInputActivity and AuthActivity start it. */
public class AuthReslutActivityTest extends AppTestCase {

    private AuthReslutActivity open(int result, boolean first) {
        // get() without setup: the caller only has to exist to record the started intent, so no
        // dictionary reply is needed.
        AuthActivity caller = Robolectric.buildActivity(AuthActivity.class).get();
        AuthReslutActivity.toAuthReslutActivity(caller, result, first);
        return Robolectric.buildActivity(AuthReslutActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void carrierFailureCodeShowsItsPinnedText() {
        login(5, "13912345678", null);
        AuthReslutActivity r = open(11012, true);
        assertEquals(View.VISIBLE, r.real_name_authentication_result_failed.getVisibility());
        // Code 11012 maps to the fixed text 照片质量不合格.
        assertEquals("照片质量不合格", r.auth_failed_text.getText().toString());
    }

    @Test
    public void successShowsTheVerifiedIdentity() {
        login(5, "13912345678", "张三");
        backend.ok(Constants.Host.ROOT_URL + "ecsAuthentication/findByUid",
                "{\"name\":\"张三\",\"identityId\":\"1101**********0020\",\"createTime\":\"2024-03-01\"}");
        backend.ok(Constants.Host.ROOT_URL + "users/findUserInfoById", "{\"uid\":5,\"authenticationName\":\"张三\"}");
        AuthReslutActivity r = open(0, false);
        assertEquals(View.VISIBLE, r.real_name_authentication_result_success.getVisibility());
        assertEquals(r.getString(R.string.settings_real_name_auth_success), r.auth_success_tv.getText().toString());
        // The identity text arrives with the findByUid reply, so it is waited for; name and date
        // come in that same reply and are read afterwards.
        assertTrue(Wait.until(() -> "1101**********0020".equals(r.auth_success_identity.getText().toString())));
        assertEquals("张三", r.auth_success_name.getText().toString());
        assertEquals("2024-03-01", r.auth_success_date.getText().toString());
    }
}
