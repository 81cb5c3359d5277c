/*
 * Checks how far each e-card SDK screen gets. startSdk and ESSCFaceDetectActivity.toNextActivity
 * throw before starting anything. ESSCMainActivity and ESSCScanCodeActivity start but throw during
 * setup. stopsAtFaceDetect is the shared check that the error names face_detect.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cynerex.zjy.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-card SDK's own screens. Each needs the SDK's native libraries (face_detect, nllvm1640331269), which are not
 * part of this build: these tests show where each run stops.
 */
public class EsscSdkScreensTest extends AppTestCase {

    private static void stopsAtFaceDetect(UnsatisfiedLinkError stop) {
        assertTrue(stop.getMessage(), stop.getMessage().contains("face_detect"));
    }

    @Test
    public void theH5HostStopsBeforeItsPageAndNativeBridgeExist() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // startSdk throws in the caller, so no screen is started and the result callback is never
        // reached.
        stopsAtFaceDetect(assertThrows(UnsatisfiedLinkError.class,
                () -> EsscSDK.getInstance().startSdk(host, "https://ssc.example/main?sign=abc", results::add)));
        assertNull(shadowOf(host).getNextStartedActivity());

        // the screen as startSdk opens it
        ESSCMainActivity.start(host, "https://ssc.example/main?sign=abc", results::add);
        // ESSCMainActivity.start puts the link in the url extra, so the screen can be built from
        // that intent as startSdk would build it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("https://ssc.example/main?sign=abc", intent.getStringExtra("url"));
        ActivityController<ESSCMainActivity> screen = Robolectric.buildActivity(ESSCMainActivity.class, intent);
        stopsAtFaceDetect(assertThrows(UnsatisfiedLinkError.class, screen::setup));
        // The layout is already set when setup throws, so the WebView exists but has no Native
        // bridge and no loaded URL.
        WebView page = screen.get().findViewById(R.id.essc_web_content);
        assertNull(shadowOf(page).getJavascriptInterface("Native"));
        assertNull(shadowOf(page).getLastLoadedUrl());
        assertTrue(results.isEmpty());
    }

    @Test
    public void faceCaptureAndQrScanStopAtTheNativeLibrary() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // toNextActivity throws before it starts the face screen.
        stopsAtFaceDetect(assertThrows(UnsatisfiedLinkError.class,
                () -> ESSCFaceDetectActivity.toNextActivity(host, "{\"faceType\":\"1\"}", result -> { })));
        assertNull(shadowOf(host).getNextStartedActivity());

        // toScanActivity starts the scanner for a result with request code 1.
        ESSCScanCodeActivity.toScanActivity(host);
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1, scan.requestCode);
        ActivityController<ESSCScanCodeActivity> screen = Robolectric.buildActivity(ESSCScanCodeActivity.class, scan.intent);
        stopsAtFaceDetect(assertThrows(UnsatisfiedLinkError.class, screen::setup));
        // The scanner's fragment is never added to fl_my_container.
        assertNull(screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container));
    }
}
