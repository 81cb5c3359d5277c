/*
 * Drives the online declaration screen and checks the web links it launches. A user with a
 * username, a real name, an identity number and a mobile is saved, and a host allow-list is
 * stored. The test then presses the apply, my-applications and package-service rows in turn. Each
 * press starts the web view screen with a url extra, and the test parses that url to compare its
 * path and query values. Most user fields travel Base64-encoded, built with the b64 helper.
 */
package com.cynerex.zjy.mainapp.view.pages.declare;

import android.content.Intent;
import android.net.Uri;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/onlineApply: online declaration pages on the web, with the user's details in Base64. */
public class DeclareActivityTest extends AppTestCase {

    /**
     * Encodes the UTF-8 bytes with the standard Base64 alphabet, so a Chinese name gives the same
     * string the screen is expected to put in the URL.
     */
    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void opensApplyMyApplicationsAndPackageServices() {
        UserInfo me = login(7, "13800000000", "王小明");
        me.setUsername("xiaoming");
        me.setIdentityId("320281199001011234");
        LoginManager.saveUserInfo(me);
        // Stores the web host allow-list under key_white_list before the screen is opened, so it
        // is already in place when the web pages are launched.
        SPUtils.setString("key_white_list", "[\"203.0.113.10\",\"service.example\"]");
        DeclareActivity page = open("mhjy:///gov/onlineApply");

        press(page.findViewById(R.id.rel_soon_declare));
        Intent apply = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), apply.getComponent().getClassName());
        Uri url = Uri.parse(apply.getStringExtra("url"));
        assertEquals("/YZW/SHTXAPP/ApplyOnline.html", url.getPath());
        // Each query value is the Base64 of a single user field: username, real name, identity
        // number and mobile.
        assertEquals(b64("xiaoming"), url.getQueryParameter("userName"));
        assertEquals(b64("王小明"), url.getQueryParameter("realName"));
        assertEquals(b64("320281199001011234"), url.getQueryParameter("idCode"));
        assertEquals(b64("13800000000"), url.getQueryParameter("mobile"));

        press(page.findViewById(R.id.rel_mine_declare));
        Intent mine = shadowOf(page).getNextStartedActivity();
        // Only the start of the URL is compared, up to the ampersand after userName, so the
        // parameters that follow it are left unchecked here.
        assertTrue(mine.getStringExtra("url").contains("/YZW/SHTXAPP/MyApply.html?userName=" + b64("xiaoming") + "&"));
        assertEquals("我的申报", mine.getStringExtra("title"));

        press(page.findViewById(R.id.rel_service));
        // Unlike the apply links, the package-service link carries the mobile in plain text, next
        // to a fixed fcode.
        Uri service = Uri.parse(shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        assertEquals("xz_taocanfuwu", service.getQueryParameter("fcode"));
        assertEquals("13800000000", service.getQueryParameter("mobile"));
    }
}
