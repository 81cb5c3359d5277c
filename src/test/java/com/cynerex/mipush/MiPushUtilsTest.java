/*
 * Checks that building the main screen on a phone whose manufacturer is set to that vendor leaves
 * at least one log line under the MiPushUtils tag, the only sign of push set-up that is asserted.
 */
package com.cynerex.mipush;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.mainapp.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;

/** Vendor push set-up of the main screen on a Xiaomi phone. */
public class MiPushUtilsTest extends AppTestCase {

    @Test
    public void mainScreenSetsUpVendorPushOnXiaomiPhones() {
        ShadowBuild.setManufacturer("Xiaomi");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(ShadowLog.getLogsForTag("MiPushUtils").isEmpty());
    }
}
