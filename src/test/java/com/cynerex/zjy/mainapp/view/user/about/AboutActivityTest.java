/*
 * Tests the About screen. open() logs in and writes versionName to SPUtils before building the
 * activity, because the version line is built from that stored value. The agreement test first
 * fills AgreementUtils and the web whitelist, as app start would, and waits for both async loads
 * before opening the screen. The other tests cover the confirm-then-dial hotline and the logo taps
 * that switch the screenshot block on.
 */
package com.cynerex.zjy.mainapp.view.user.about;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.net.Uri;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.jyrmtlibrary.utils.WhiteListUtils;
import com.cynerex.zjy.Wait;
import com.cynerex.jyrmtlibrary.utils.FlagSecureUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AboutActivity (Mine "关于我们"): version, agreements, hotline, the screenshot block. */
public class AboutActivityTest extends AppTestCase {

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AboutActivity open() {
        login(5, "13912345678", "张三");
        // Shown as "Android V" followed by this value, giving "Android V4.1.2".
        SPUtils.setString("versionName", "4.1.2");
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void showsVersionAndOpensTheAgreements() {
        String page = "http://gov.example:1806/page/user_agreement.html";
        backend.ok(Constants.Host.cmsAddress + "app?template=nav&code=user_agreement", "[{\"url\":\"" + page + "\"}]");
        // Loads the agreement URL from the stubbed CMS nav reply; the load finishes
        // asynchronously.
        AgreementUtils.init(); // as the splash does at start
        // the web whitelist as the home tab stores it
        backend.ok(Constants.Host.ROOT_URL + "gdmm/list", "[{\"display\":\"" + Uri.parse(page).getHost() + "\"}]");
        WhiteListUtils.initWhiteList();
        // Both loads must be done before the screen is opened, since tapping the agreement row
        // reads their results.
        assertTrue(Wait.until(() -> WhiteListUtils.isWhiteList(page) && page.equals(AgreementUtils.getAgreementUrl())));
        AboutActivity a = open();
        assertEquals("Android V4.1.2", a.versionname_text.getText().toString());
        click(a.findViewById(R.id.settings_user_agreement));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page, web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));
    }

    @Test
    public void hotlineAsksToConfirmThenDials() {
        AboutActivity a = open();
        // Granted before the tap, so no permission request comes before the confirm dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.settings_about_us_tel));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定拨打电话吗?", shadowOf(confirm).getTitle().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + a.getString(R.string.settings_about_us_tel), dial.getDataString());
    }

    @Test
    public void fiveLogoTapsToggleTheScreenshotBlock() {
        AboutActivity a = open();
        View logo = a.findViewById(R.id.logo_btn);
        // Four taps are not enough: no toast appears. The fifth tap shows the notice and turns on
        // the screenshot block, which FlagSecureUtils then reports.
        for (int i = 0; i < 4; i++) click(logo);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        click(logo);
        assertEquals("当前截屏已禁止,请重启应用生效", ShadowToast.getTextOfLatestToast());
        assertTrue(FlagSecureUtils.isFlagSecure());
    }
}
