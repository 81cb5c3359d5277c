/*
 * Checks that opening an article records a view in the JStatService log. MainActivity is set up
 * first, and the log is cleared afterwards so only entries from the article screen count.
 */
package com.soltedor.mystat;

import android.content.Intent;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.newhome.guanai.GuanaiNewsDetialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

/** User-behaviour reporting: set up by the main screen, an article view is recorded with user and article. */
public class JStatServiceTest extends AppTestCase {

    @Test
    public void articleViewIsRecordedForTheSignedInUser() {
        login(42, "13800000000", null);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();
        backend.ok(Constants.Host.newsAddress + "news/7", "{\"post_title\":\"标题\",\"post_content\":\"<p>x</p>\"}");
        // resource_id 7 becomes globalId and user 42 from login becomes userId; the entry must
        // also carry userBehavior 2 and articleType 10.
        Robolectric.buildActivity(GuanaiNewsDetialActivity.class, new Intent().putExtra("resource_id", "7")).setup();

        assertTrue(ShadowLog.getLogsForTag("JStatService").stream().anyMatch(l -> l.msg.contains("\"userBehavior\":2")
                && l.msg.contains("\"globalId\":\"7\"") && l.msg.contains("\"userId\":\"42\"") && l.msg.contains("\"articleType\":10")));
    }
}
