/*
 * Covers both outcomes of a runtime permission: with CALL_PHONE granted, tapping the number on
 * AboutActivity goes straight to the dial confirmation; with storage and camera denied, tapping
 * the avatar on SettingsActivity starts PermissionApi, and a denied result finishes it with the
 * authorization notice.
 */
package com.cynerex.jyrmtlibrary.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.user.about.AboutActivity;
import com.cynerex.zjy.mainapp.view.user.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runtime permissions: granted goes on with the job, denied shows the app's notice. */
public class PermissionUtilsTest extends AppTestCase {

    @Test
    public void grantedCallPermissionAsksToDial() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.settings_about_us_tel).performClick();
        // No PermissionApi screen is started in this case: the granted permission lets the click
        // show the confirmation dialog directly.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定拨打电话吗?", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void deniedAvatarPermissionShowsTheNotice() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        login(42, "13800000000", null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.user_info_btn).performClick();

        Intent ask = shadowOf(settings).getNextStartedActivity();
        assertEquals(PermissionApi.class.getName(), ask.getComponent().getClassName());
        PermissionApi api = Robolectric.buildActivity(PermissionApi.class, ask).setup().get();
        // The permissions are read back from the extra_permissions extra, not listed again, so
        // every requested permission gets an answer, each of them denied.
        String[] asked = ask.getStringArrayExtra("extra_permissions");
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        api.onRequestPermissionsResult(1002, asked, denied);

        // With every permission denied, PermissionApi finishes and toasts the notice.
        assertTrue(api.isFinishing());
        assertEquals("此功能需要您授权，否则将不能正常使用", ShadowToast.getTextOfLatestToast());
    }
}
