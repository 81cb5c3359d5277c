/*
 * Opens the news hub at index 3, which shows the 广播 page. Stubs give it one topic from nav3/dt907
 * and one programme with two days from nav3/dtlist. The assertions check that the list request
 * carries the first topic's id and its first day. Clicking the programme row starts the replay
 * screen, and that same intent is used to build BroadcastHistoryAvtivity. There ShadowMediaPlayer
 * knows the programme's link as a 90-second clip, so the player can show its length and start
 * playing.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewNewsActivity;
import com.cynerex.zjy.mainapp.video.broadcast.bean.BroadTopicBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 广播 page of the news hub (JumpUtils 612), and a recorded programme replayed from its list. */
public class BroadcastFragmentTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;

    /**
     * RecyclerView creates its rows only during layout, so the list is measured and laid out at a
     * fixed 1080 by 4000 size before children are read. Calling it again re-lays out the list
     * after new data.
     */
    private static RecyclerView laidOut(Activity act, int id) {
        RecyclerView rv = act.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is not
     * in the activity.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void topicHistoryIsListedByDayAndAProgrammeIsReplayed() {
        // The day of the single topic is what the page shows and sends on to dtlist.
        backend.ok(API + "nav3/dt907", "{\"obj\":{\"logo\":\"\",\"topic\":[{\"id\":\"3\",\"title\":\"早新闻\",\"day\":\"2024-05-01\"}]}}");
        backend.ok(API + "nav3/dtlist", "{\"list\":[{\"id\":\"31\",\"title\":\"早新闻 五月一日\",\"author\":\"小林\","
                + "\"link\":\"http://radio.example/31.mp3\"}],\"daylist\":[\"2024-05-01\",\"2024-04-30\"]}");
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), NewNewsActivity.class);
        hub.putExtra("index", 3);
        Activity act = Robolectric.buildActivity(NewNewsActivity.class, hub).setup().get();
        // Waits until the list request has returned and bound at least one row.
        Wait.until(() -> laidOut(act, R.id.rv_broad).getChildCount() > 0);
        assertEquals("2024-05-01", text(act, R.id.tv_broad_date));
        // topic_id and day travel as form fields, not in the query string.
        assertEquals("3", backend.last("nav3/dtlist").form.get("topic_id"));
        assertEquals("2024-05-01", backend.last("nav3/dtlist").form.get("day"));
        View row = laidOut(act, R.id.rv_broad).getChildAt(0);
        assertEquals("早新闻 五月一日", ((TextView) row.findViewById(R.id.tv_item_news_xinwen_detial_title)).getText().toString());

        // The click goes on the row container ll_item_news_xinwen_detial. The started intent
        // carries the programme as a serialised BroadTopicBean under "data".
        row.findViewById(R.id.ll_item_news_xinwen_detial).performClick();
        Intent replay = shadowOf(act).getNextStartedActivity();
        assertEquals(BroadcastHistoryAvtivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("小林", ((BroadTopicBean) replay.getSerializableExtra("data")).getAuthor());

        // The host's part: the recording can be played and lasts 90 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://radio.example/31.mp3"),
                new ShadowMediaPlayer.MediaInfo(90000, 0));
        // The same intent is passed in, so the player gets the bean with the author and the mp3
        // link.
        Activity player = Robolectric.buildActivity(BroadcastHistoryAvtivity.class, replay).setup().get();
        // 90000 ms is 90 s, that is 1 minute 30 seconds, shown as "01:30" once the player has read
        // the clip's duration.
        Wait.until(() -> "01:30".equals(text(player, R.id.tv_time_end)));
        assertEquals("主播：小林", text(player, R.id.tv_live_b_name));
        assertEquals("01:30", text(player, R.id.tv_time_end));
        // mp3Player is read as a field of the activity to check that playback began after
        // preparing.
        assertTrue(((BroadcastHistoryAvtivity) player).mp3Player.isPlaying());
    }
}
