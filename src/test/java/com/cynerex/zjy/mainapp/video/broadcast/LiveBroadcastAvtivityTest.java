package com.cynerex.zjy.mainapp.video.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live radio channel, opened from the header of the 广播 page. */
public class LiveBroadcastAvtivityTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;

    @Test
    public void channelShowsItsHostLikesAndCollectsAndReportsAStreamThatWillNotPlay() {
        backend.ok(API + "nav3/dt907", "{\"obj\":{\"topic\":[]}}");
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), NewNewsActivity.class);
        hub.putExtra("index", 3);
        Activity page = Robolectric.buildActivity(NewNewsActivity.class, hub).setup().get();
        page.findViewById(R.id.rl_broad).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals("117", intent.getStringExtra("resource_id"));

        login(9, "13900000000", "李四");
        backend.ok(API + "news/117", "{\"post_id\":\"117\",\"post_title\":\"城市交通广播\",\"author\":\"阿明\","
                + "\"post_video\":\"http://radio.example/live.m3u8\"}");
        backend.ok(API + "comment/do_like", "null");
        backend.ok(API + "user/collect", "null");
        Activity act = Robolectric.buildActivity(LiveBroadcastAvtivity.class, intent).setup().get();
        Wait.until(() -> "主播：阿明".equals(((TextView) act.findViewById(R.id.tv_live_b_name)).getText().toString()));
        assertEquals("城市交通广播", ((TextView) act.findViewById(R.id.tv_live_b_title)).getText().toString());
        assertTrue(ShadowToast.showedToast("播放异常"));

        act.findViewById(R.id.tv_collected).performClick();
        Wait.until(() -> backend.last("comment/do_like") != null);
        assertTrue(backend.last("comment/do_like").url.contains("objectid=117"));
        Wait.until(() -> true);
        act.findViewById(R.id.iv_news_comment_collect).performClick();
        Wait.until(() -> backend.last("user/collect") != null);
        assertEquals("117", backend.last("user/collect").form.get("objectid"));
    }
}
