/*
 * Tests AuthInputActivity reached as AuthActivity starts it. open() builds AuthActivity, calls
 * startAuthInputActivity with the type, and builds the input page from the intent that this
 * records. Type 3 checks name and ID number locally, then sends the confirmation call and opens
 * the result page with the server's code. Type 4 runs with storage, camera and phone-state
 * permissions granted and calls aLiReal. A certifyId reply leads to the face step and verifyReal,
 * code 11003 to AuthFindOldActivity, and code 11002 to AuthByPersionActivity.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuthInputActivity: real-name by name + ID number (carrier check, type 3) or by face (type 4). */
public class AuthInputActivityTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;
    /**
     * The lower-case x passes the format check and is sent upper-cased; the same number ending in
     * 1 is rejected.
     */
    static final String ID = "11010519491231002x"; // a valid check digit, typed in lower case

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the page as AuthActivity's method row does. */
    private AuthInputActivity open(int type) {
        login(5, "13912345678", null);
        // An empty dictionary reply gives AuthActivity's opening call an answer; no rows are
        // needed because the input page is started directly.
        backend.ok(AuthActivityTest.TYPES, "[]");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        AuthInputActivity.startAuthInputActivity(auth, type);
        Intent intent = shadowOf(auth).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AuthInputActivity.class, intent).setup().get();
    }

    @Test
    public void carrierCheckValidatesInputAndShowsTheResult() {
        AuthInputActivity a = open(3);
        // bind_phone_tv shows the logged-in phone, which the confirmation call later sends as
        // phone.
        assertEquals("13912345678", a.bind_phone_tv.getText().toString());
        click(a.face_identify_next_step);
        // With both fields empty, tapping next sends no request.
        assertNull(backend.last("gdmm/invoke?service_name=phoneAuthentication"));
        a.id_identify_name_et.setText("张三");
        // Only the last character differs from ID, and that is enough for the format toast.
        a.face_identify_id_number_et.setText("110105194912310021");
        click(a.face_identify_next_step);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());

        // The server's failure code 11010 is handed on as the result page's result.
        backend.error(ROOT + "gdmm/invoke?service_name=phoneAuthentication", 11010, "认证失败");
        a.face_identify_id_number_et.setText(ID);
        click(a.face_identify_next_step);
        assertTrue(Wait.until(a::isFinishing));
        Backend.Request sent = backend.last("gdmm/invoke");
        assertEquals("confirmation", sent.form.get("method_name"));
        assertEquals("张三", sent.form.get("name"));
        // The ID typed in lower case is sent upper-cased.
        assertEquals(ID.toUpperCase(), sent.form.get("identityId"));
        assertEquals("13912345678", sent.form.get("phone"));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthReslutActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(11010, result.getIntExtra(AuthReslutActivity.KEY_AUTHENTICATION_RESULT, 0));
    }

    private AuthInputActivity faceReady() {
        AuthInputActivity a = open(4);
        // Grants the four permissions in the shadow application before the tap, so the face path
        // runs with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        a.id_identify_name_et.setText("张三");
        a.face_identify_id_number_et.setText(ID);
        return a;
    }

    @Test
    public void faceCheckUnavailableOnThisPhoneFails() {
        AuthInputActivity a = faceReady();
        // With a certifyId reply the face step fails here, yet verifyReal is still sent with that
        // certifyId.
        backend.ok(ROOT + "gdmm/invoke?service_name=aLiReal", "{\"certifyId\":\"cert-1\"}");
        backend.ok(ROOT + "ecsAuthentication/verifyReal", "null");
        click(a.face_identify_next_step);
        assertTrue(Wait.until(() -> "人脸识别失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("initFaceVerify", backend.last("gdmm/invoke").form.get("method_name"));
        // verifyReal may go out after the toast appears, so it is waited for separately.
        assertTrue(Wait.until(() -> backend.last("ecsAuthentication/verifyReal") != null));
        assertEquals("cert-1", backend.last("ecsAuthentication/verifyReal").form.get("certifyId"));
    }

    @Test
    public void identityHeldElsewhereOrNeedingReviewOpensThoseScreens() {
        AuthInputActivity a = faceReady();
        backend.raw(ROOT + "gdmm/invoke?service_name=aLiReal", Backend.envelope(11003, "已被占用",
                "{\"phone\":\"13700001111\",\"userName\":\"老张\"}"));
        click(a.face_identify_next_step);
        assertTrue(Wait.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        Intent old = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AuthFindOldActivity.class.getName(), old.getComponent().getClassName());
        assertEquals("13700001111", old.getStringExtra("oldPhone"));
        assertEquals("老张", old.getStringExtra("oldName"));
        // The page passes on the upper-cased ID together with the holder data from the 11003
        // reply.
        assertEquals(ID.toUpperCase(), old.getStringExtra("idCard"));

        // Replacing the reply changes where the same button leads. The earlier intent was already
        // taken, so the wait sees only the new one.
        backend.error(ROOT + "gdmm/invoke?service_name=aLiReal", 11002, "请人工审核");
        click(a.face_identify_next_step);
        assertTrue(Wait.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        Intent review = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AuthByPersionActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("张三", review.getStringExtra("realName"));
    }
}
