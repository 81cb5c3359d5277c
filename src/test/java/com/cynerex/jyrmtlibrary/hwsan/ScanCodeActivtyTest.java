/*
 * Checks JS call 10009 from an H5Page: it must start ScanCodeActivty, and the page's last script
 * shows what that screen reports through zjyapi.callback. scanScreen checks the started intent and
 * builds the activity from it. With the camera granted the screen stays open, starting nothing,
 * until a scan result arrives; with the camera refused it goes through PermissionApi and ends with
 * a failure callback.
 */
package com.cynerex.jyrmtlibrary.hwsan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cynerex.jyrmtlibrary.H5Page;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.zjy.AppTestCase;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JS 10009: the page asks for a QR code; the scan kit is absent on this phone. */
public class ScanCodeActivtyTest extends AppTestCase {

    private static ScanCodeActivty scanScreen(H5Page page) {
        page.call("10009", "{}");
        // getNextStartedActivity takes the intent off the queue, so the later null check proves
        // the scan screen started nothing of its own.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanCodeActivty.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildActivity(ScanCodeActivty.class, asked).setup().get();
    }

    @Test
    public void withTheCameraAllowedThePageWaitsForTheScanAndGetsItsCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        H5Page page = H5Page.open(backend);
        String before = page.lastScript();
        ScanCodeActivty screen = scanScreen(page);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(before, page.lastScript());

        // a scan kit on the phone would hand its answer back to the scan screen
        screen.onActivityResult(HwSanUtils.HW_SCAN_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", new HmsScan("qr-42")));
        // On success the second callback argument is 0 and the scanned text arrives JSON-quoted in
        // the fourth, here "qr-42".
        assertTrue(screen.isFinishing());
        assertEquals("javascript:zjyapi.callback('u1','0','null','\\\"qr-42\\\"')", page.lastScript());
    }

    @Test
    public void refusedCameraTellsTheUserAndThePageThatScanningFailed() {
        H5Page page = H5Page.open(backend);
        ScanCodeActivty screen = scanScreen(page);

        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionApi.class.getName(), ask.getComponent().getClassName());
        ActivityController<PermissionApi> permission = Robolectric.buildActivity(PermissionApi.class, ask).setup();
        // Feeding PermissionApi a denied CAMERA result plays the user's refusal; the toast, the
        // finishing scan screen and the -99 callback all follow from it.
        permission.get().onRequestPermissionsResult(1002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("此功能需要您授权，否则将不能正常使用", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("javascript:zjyapi.callback('u1','-99','null','\\\"识别失败\\\"')", page.lastScript());
    }
}
