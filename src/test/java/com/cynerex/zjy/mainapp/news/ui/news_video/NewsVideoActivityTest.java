/*
 * Robolectric tests of the audio and video news detail screen, started with resource_id and
 * is_news_list_enter as a feed row starts it. One test loads a video item and checks its title,
 * date and related list. It then checks that collecting sends a logged-out user to log in and,
 * after login, posts user/collect, and that the comment bar opens the comment screen with the item
 * id. Another test likes an audio item, copies its share link and opens a related audio item. The
 * last test checks that a screen with no id finishes during setup.
 */
package com.cynerex.zjy.mainapp.news.ui.news_video;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import com.cynerex.zjy.mainapp.news.ui.NewsHub;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

/** A video news item as a feed row opens it (resource_id, is_news_list_enter). */
public class NewsVideoActivityTest extends AppTestCase {

    @Test
    public void videoItemShowsDetailsAndGatesLikeCollectAndComment() {
        // related_news holds the single related row, and iscollect 0 marks the item as not yet
        // collected.
        backend.ok(NEWS + "news/v1", "{\"post_id\":\"v1\",\"post_title\":\"视频新闻\",\"post_video\":\"http://v.example/a.mp4\","
                + "\"post_source\":\"江阴台\",\"post_date\":\"2024-05-01 08:00:00\",\"publish_address\":\"江阴\",\"iscollect\":0,"
                + "\"related_news\":[{\"post_id\":\"v2\",\"post_title\":\"相关\",\"post_type\":\"video\",\"post_display\":\"text\"}]}");
        // An empty comment list is registered because the screen also asks for the item's comments
        // when it opens.
        backend.ok(NEWS + "comment/index", "{\"item\":[]}");
        Intent intent = new Intent().putExtra("resource_id", "v1").putExtra("is_news_list_enter", true);
        NewsVideoActivity screen = Robolectric.buildActivity(NewsVideoActivity.class, intent).setup().get();
        // newsDetailData is filled when the detail reply is handled, so this wait gates every
        // check on the views.
        Wait.until(() -> screen.newsDetailData != null);
        assertEquals("视频新闻", ((TextView) screen.findViewById(R.id.tv_news_video_title)).getText().toString());
        // Only the date part of post_date is shown; the time of day is cut off.
        assertEquals("2024-05-01", ((TextView) screen.findViewById(R.id.tv_news_body_des)).getText().toString());
        assertEquals(1, screen.rv_relate.getAdapter().getItemCount());

        // While logged out, the collect tap starts the login screen for a result and sends no
        // collect request.
        screen.findViewById(R.id.iv_news_comment_collect).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(backend.last("user/collect"));

        login(5, "13800000000", "张三");
        backend.ok(NEWS + "user/collect", "null");
        Wait.network(backend); // lets the buttons take a new tap
        screen.findViewById(R.id.iv_news_comment_collect).performClick();
        Wait.until(() -> backend.last("user/collect") != null);
        assertEquals("v1", backend.last("user/collect").form.get("objectid"));

        Wait.network(backend);
        screen.findViewById(R.id.tv_news_comment).performClick();
        Intent comment = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsCommentActivity.class.getName(), comment.getComponent().getClassName());
        // The comment screen receives the item id under the "id" extra, while this screen itself
        // is started with resource_id.
        assertEquals("v1", comment.getStringExtra("id"));
    }

    @Test
    public void audioItemIsLikedSharedAndOpensItsRelatedAudio() {
        login(5, "13800000000", "张三");
        backend.ok(NEWS + "news/a1", "{\"post_id\":\"a1\",\"post_title\":\"广播新闻\",\"post_video\":\"http://v.example/a.mp3\","
                + "\"related_news\":[{\"post_id\":\"a2\",\"post_title\":\"下一期\",\"post_type\":\"audio\",\"post_display\":\"text\"}]}");
        backend.ok(NEWS + "comment/index", "{\"item\":[]}");
        // The like reply is registered up front because the user is logged in from the start and
        // the first tap sends the request.
        backend.ok(NEWS + "comment/do_like", "null");
        Intent intent = new Intent().putExtra("resource_id", "a1").putExtra("is_news_list_enter", true);
        NewsVideoActivity screen = Robolectric.buildActivity(NewsVideoActivity.class, intent).setup().get();
        Wait.until(() -> screen.newsDetailData != null);
        assertEquals("广播新闻", ((TextView) screen.findViewById(R.id.tv_news_video_title)).getText().toString());

        screen.findViewById(R.id.ll_news_body_like).performClick();
        Wait.until(() -> backend.last("comment/do_like") != null);
        assertEquals("a1", backend.last("comment/do_like").form.get("objectid"));
        assertEquals("1", backend.last("comment/do_like").form.get("type"));

        Wait.network(backend);
        screen.findViewById(R.id.iv_news_body_share_more).performClick();
        // The share dialog is the latest dialog shown; its copy button puts the item link on the
        // clipboard as a URI, not as plain text.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy_btn).performClick();
        assertEquals("复制URL成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Only the tail is checked: the copied link ends with "/id/" and the item id, whatever
        // comes before it.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("/id/a1"));

        // A related row starts a new NewsVideoActivity for the related item's id; this screen does
        // not reload itself.
        NewsHub.row(screen.rv_relate, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("resource_id"));
    }

    @Test
    public void videoItemWithoutIdCloses() {
        // Without resource_id the screen finishes during setup, so no wait comes before the check.
        NewsVideoActivity screen = Robolectric.buildActivity(NewsVideoActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
