/*
 * Feeds the vendor push activity an intent whose JMessageExtra is the push JSON, then follows the
 * intent it starts. With MainActivity.isMainState false, the next activity is MainActivity, and
 * its HW_PUSH_DATA extra carries title, content, pagecode and pageurl taken from n_title,
 * n_content and n_extras. Without n_extras, passing those extras to
 * JPushMangaerActivity.mainToJump raises no dialog.
 */
package com.cynerex.zjy.mainapp.jpush;

import android.app.Activity;
import android.content.Intent;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.mainapp.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A vendor (Huawei) push message, read as HwPushBean, opens the main screen with its jump. */
public class ChangShangPushMangerActivityTest extends AppTestCase {

    @Test
    public void vendorPushOpensMainWithTheMessageJump() {
        // isMainState is static and shared across tests, so each test sets it before building the
        // activity.
        MainActivity.isMainState = false;
        Intent push = new Intent().putExtra("JMessageExtra", "{\"n_title\":\"通知\",\"n_content\":\"内容\","
                + "\"n_extras\":{\"pagecode\":\"P1\",\"pageurl\":\"http://main.example/p.html\",\"linkmodule\":2}}");
        ChangShangPushMangerActivity act = Robolectric.buildActivity(ChangShangPushMangerActivity.class, push).setup().get();

        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JPushMessageSystemJumpBean jump = (JPushMessageSystemJumpBean) next.getSerializableExtra(ChangShangPushMangerActivity.HW_PUSH_DATA);
        assertEquals("通知", jump.title);
        assertEquals("内容", jump.content);
        assertEquals("P1", jump.pagecode);
        assertEquals("http://main.example/p.html", jump.pageurl);
    }

    @Test
    public void vendorPushWithoutExtrasOpensMainWithNoJump() {
        MainActivity.isMainState = false;
        Intent push = new Intent().putExtra("JMessageExtra", "{\"n_title\":\"通知\",\"n_content\":\"内容\"}");
        ChangShangPushMangerActivity act = Robolectric.buildActivity(ChangShangPushMangerActivity.class, push).setup().get();

        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A plain Activity is enough to host mainToJump; no dialog afterwards shows that an empty
        // jump is ignored.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        JPushMangaerActivity.mainToJump(main, next.getExtras());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
