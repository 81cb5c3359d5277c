/*
 * Robolectric test of the real-name face check when the face SDK is not available. It signs in,
 * stubs the certifyId request and the verifyReal request, fills name and ID number, and clicks
 * next. It expects the failure toast, a verifyReal call that still carries the certifyId, an
 * upper-cased card id in the first request, and the screen left open.
 */
package com.cynerex.jyrmtalibaba.aliauth;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.auth.AuthInputActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face verification (real-name, Aliyun) on a phone where the face SDK is not available. */
public class AliAuthUtilsTest extends AppTestCase {

    @Test
    public void unavailableFaceCheckShowsTheFailureAndStillBindsTheCertifyId() {
        Application app = ApplicationProvider.getApplicationContext();
        // All needed permissions are granted up front, so the click goes straight on to the
        // requests.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        login(42, "13800000000", null);
        // The certifyId "cert-1" returned here is the value later expected in the verifyReal form.
        backend.ok(Constants.Host.ROOT_URL + "gdmm/invoke?service_name=aLiReal&method_name=initFaceVerify", "{\"certifyId\":\"cert-1\"}");
        backend.ok(Constants.Host.ROOT_URL + "ecsAuthentication/verifyReal", "{}");
        Intent intent = new Intent().putExtra(AuthInputActivity.KEY_AUTH_TYPE, 4);
        AuthInputActivity screen = Robolectric.buildActivity(AuthInputActivity.class, intent).setup().get();
        screen.id_identify_name_et.setText("张三");
        // The ID number ends in a lower-case x, to check that it is sent in upper case.
        screen.face_identify_id_number_et.setText("11010519491231002x");

        screen.findViewById(R.id.face_identify_next_step).performClick();

        assertTrue(Wait.until(() -> "人脸识别失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Wait.until(() -> backend.last("ecsAuthentication/verifyReal") != null));
        // The certifyId is still sent to verifyReal after the face check fails.
        assertEquals("cert-1", backend.last("ecsAuthentication/verifyReal").form.get("certifyId"));
        // The trailing x of the card id reaches the server as X.
        assertEquals("11010519491231002X", backend.last("gdmm/invoke").form.get("cardId"));
        // After the failure the screen stays open, so the user can try again.
        assertFalse(screen.isFinishing());
    }
}
