package com.cynerex.jyrmtjpush;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Push registration as the main screen starts it: environment tags, then the signed-in uid as alias. */
public class JPushUtilsTest extends AppTestCase {

    @Test
    public void mainScreenSetsProductionTagsAndTheUidAlias() {
        JPushInterface.deleteAlias(null, 0);
        login(42, "13800000000", null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // the tags and alias go out 3 s after the SDK set-up thread has run
        assertTrue(Wait.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return JPushInterface.currentAlias() != null;
        }));
        assertEquals("42", JPushInterface.currentAlias());
        assertEquals(new HashSet<>(Arrays.asList("production", "C")), JPushInterface.currentTags());
    }
}
