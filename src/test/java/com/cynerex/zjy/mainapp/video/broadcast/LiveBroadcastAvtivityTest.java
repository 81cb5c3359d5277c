/*
 * Covers LiveBroadcastAvtivity for channel 117 in two scenarios. The first enters from the header
 * of the 广播 page, checks that the header passes resource_id "117", and then, logged in, checks the
 * host line, the title and the playback-error toast for the stream. It also checks that the like
 * and collect taps reach comment/do_like and user/collect. The second builds the intent directly
 * and covers three things: the comment list from comment/index, the copied share link, and the
 * comment button, which first sends the user to login and afterwards opens NewsCommentActivity
 * with the channel id.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewNewsActivity;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live radio channel, opened from the header of the 广播 page. */
public class LiveBroadcastAvtivityTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;

    @Test
    public void channelShowsItsHostLikesAndCollectsAndReportsAStreamThatWillNotPlay() {
        // An empty topic list is enough because only the header is used.
        backend.ok(API + "nav3/dt907", "{\"obj\":{\"topic\":[]}}");
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), NewNewsActivity.class);
        hub.putExtra("index", 3);
        Activity page = Robolectric.buildActivity(NewNewsActivity.class, hub).setup().get();
        page.findViewById(R.id.rl_broad).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // "117" comes from the hub itself; no stub supplies it.
        assertEquals("117", intent.getStringExtra("resource_id"));

        login(9, "13900000000", "李四");
        // The detail has a post_video address, and the toast asserted below reports that this
        // stream could not be played.
        backend.ok(API + "news/117", "{\"post_id\":\"117\",\"post_title\":\"城市交通广播\",\"author\":\"阿明\","
                + "\"post_video\":\"http://radio.example/live.m3u8\"}");
        backend.ok(API + "comment/do_like", "null");
        backend.ok(API + "user/collect", "null");
        Activity act = Robolectric.buildActivity(LiveBroadcastAvtivity.class, intent).setup().get();
        // The host name arrives with the 主播： prefix once the detail response is bound.
        Wait.until(() -> "主播：阿明".equals(((TextView) act.findViewById(R.id.tv_live_b_name)).getText().toString()));
        assertEquals("城市交通广播", ((TextView) act.findViewById(R.id.tv_live_b_title)).getText().toString());
        assertTrue(ShadowToast.showedToast("播放异常"));

        // tv_collected sends comment/do_like, with the channel id in the query string as objectid.
        act.findViewById(R.id.tv_collected).performClick();
        Wait.until(() -> backend.last("comment/do_like") != null);
        assertTrue(backend.last("comment/do_like").url.contains("objectid=117"));
        Wait.until(() -> true);
        // Collecting sends objectid as a form field, unlike the like above.
        act.findViewById(R.id.iv_news_comment_collect).performClick();
        Wait.until(() -> backend.last("user/collect") != null);
        assertEquals("117", backend.last("user/collect").form.get("objectid"));
    }

    @Test
    public void channelSharesItsPageAndListsAndOpensComments() {
        // There is no post_video in this detail, and comments come from a separate comment/index
        // stub.
        backend.ok(API + "news/117", "{\"post_id\":\"117\",\"post_title\":\"城市交通广播\",\"author\":\"阿明\"}");
        backend.ok(API + "comment/index", "{\"item\":[{\"id\":\"801\",\"nickname\":\"听众甲\",\"content\":\"路况报得及时\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBroadcastAvtivity.class);
        intent.putExtra("resource_id", "117");
        Activity act = Robolectric.buildActivity(LiveBroadcastAvtivity.class, intent).setup().get();
        RecyclerView comments = act.findViewById(R.id.rv_gb);
        // Waits both for the comment adapter and for the title, so the detail and the comment list
        // have both returned.
        Wait.until(() -> comments.getAdapter() != null && "城市交通广播".equals(((TextView) act.findViewById(R.id.tv_live_b_title)).getText().toString()));
        // Rows are created only during layout, so the list gets an exact 1080 by 2000 size before
        // row 0 is read.
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 1080, 2000);
        assertEquals("路况报得及时", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_news_comment_item_content)).getText().toString());
        assertTrue(backend.last("comment/index").url.contains("objectid=117"));

        act.findViewById(R.id.iv_live_b_share).performClick();
        // The copy button in the share dialog puts the link on the clipboard as a URI, which ends
        // in the channel's "/id/117" path.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("/id/117"));
        Wait.until(() -> true);

        act.findViewById(R.id.tv_news_comment).performClick();
        // The greedy ".*\\." pattern strips everything up to the last dot, so the assertion
        // compares only the simple class name.
        assertEquals("LoginActivity", shadowOf(act).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        login(9, "13900000000", "李四");
        Wait.until(() -> true);
        // Once logged in, the same button opens the comment composer with the channel id under
        // "id".
        act.findViewById(R.id.tv_news_comment).performClick();
        Intent write = shadowOf(act).getNextStartedActivity();
        assertEquals(NewsCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("117", write.getStringExtra("id"));
    }
}
