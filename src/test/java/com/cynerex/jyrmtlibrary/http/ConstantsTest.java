/*
 * Checks that, with the Version_info preference set and Constants.setIsDubg(true), ROOT_URL points
 * at the test host, a splash screen built afterwards toasts the test-app notice and sends its ad
 * list request to that host, and switching back restores the production ROOT_URL and PROFILE_URL.
 */
package com.cynerex.jyrmtlibrary.http;

import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The test/production host switch as the splash screen (a later run) meets it. */
public class ConstantsTest extends AppTestCase {

    @Test
    public void testSwitchPointsTheAppAtTheTestHostsAndBack() {
        SPUtils.setBoolean(Constants.Version_info, true);
        Constants.setIsDubg(true);
        try {
            assertEquals("http://main-test.example/siteapp/", Constants.Host.ROOT_URL);
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals("当前为测试APP", ShadowToast.getTextOfLatestToast());
            assertTrue(Wait.until(() -> backend.last("siteapp/gdmm/list") != null));
            assertTrue(backend.last("siteapp/gdmm/list").url.startsWith("http://main-test.example/siteapp/gdmm/list"));
        } finally {
            // Turning the switch off in finally keeps the test host from leaking into later tests
            // when an assertion above fails.
            Constants.setIsDubg(false);
        }
        assertEquals("http://main.example/siteapp/", Constants.Host.ROOT_URL);
        assertEquals("http://main.example:1805/", Constants.Host.PROFILE_URL);
    }
}
