/*
 * Robolectric tests of the comment screen, opened the way a reader does. A logged-in user opens
 * article 77 and taps its comment bar, and the captured intent starts the comment screen. The
 * tests check that an empty comment is refused and that the text and a photos JSON array are
 * posted to comment/comment with the article id as objectid. They also check that special
 * characters pass through unchanged. Finally, a picked picture is uploaded first and the path the
 * upload returns is sent in photos.
 */
package com.cynerex.zjy.mainapp.news.ui.comment;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** Writing a comment, opened from the article's comment bar. */
public class NewsCommentActivityTest extends AppTestCase {

    /**
     * Registers the article reply before setup so the detail screen can load article 77 when it is
     * created.
     */
    NewsCommentActivity openFromArticle() {
        login(5, "13800000000", "张三");
        backend.ok(NEWS + "news/77", "{\"post_id\":\"77\",\"post_title\":\"城市新闻\",\"post_content\":\"x\"}");
        NewsDetialActivity article = Robolectric.buildActivity(NewsDetialActivity.class,
                new Intent().putExtra("resource_id", "77")).setup().get();
        article.findViewById(R.id.tv_news_comment).performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();
        // Checking the target class here makes every test stop early if the comment bar opens some
        // other screen.
        assertEquals(NewsCommentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewsCommentActivity.class, intent).setup().get();
    }

    @Test
    public void textCommentIsCheckedThenSent() {
        NewsCommentActivity screen = openFromArticle();
        // title_right_text is the send button in the title bar; with no text it only shows a
        // toast.
        screen.findViewById(R.id.title_right_text).performClick();
        assertEquals("请输入评论内容哦", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("comment/comment"));

        backend.ok(NEWS + "comment/comment", "null");
        ((EditText) screen.findViewById(R.id.ed_news_comment)).setText("nice");
        screen.findViewById(R.id.title_right_text).performClick();
        // A successful send finishes the screen, which the wait polls for before the request is
        // inspected.
        Wait.until(screen::isFinishing);
        assertEquals("77", backend.last("comment/comment").form.get("objectid"));
        assertEquals("nice", backend.last("comment/comment").form.get("content"));
        // With no picture, photos is still sent, as an empty JSON array.
        assertEquals("[]", backend.last("comment/comment").form.get("photos"));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.send_comment_success)));
    }

    @Test
    public void aTopicTagInTheCommentIsSentWhole() {
        NewsCommentActivity screen = openFromArticle();
        backend.ok(NEWS + "comment/comment", "null");
        ((EditText) screen.findViewById(R.id.ed_news_comment)).setText("#国庆# 点赞&转发");
        screen.findViewById(R.id.title_right_text).performClick();
        assertTrue(Wait.until(screen::isFinishing));
        assertEquals("#国庆# 点赞&转发", backend.last("comment/comment").form.get("content"));
        assertEquals("[]", backend.last("comment/comment").form.get("photos"));
    }

    @Test
    public void aPickedPictureIsUploadedAndItsPathSentWithTheComment() {
        NewsCommentActivity screen = openFromArticle();
        // Robolectric's legacy graphics decode any picked path for the upload; the grid's thumbnail of a real
        // file would need native graphics and java.io opened to Robolectric
        PictureSelector.queueResult("/sdcard/DCIM/p1.jpg");
        screen.findViewById(R.id.icon_forum_post_img).performClick();
        GridView pictures = screen.findViewById(R.id.gv_zx_comment);
        assertTrue(Wait.until(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 1));

        // The upload goes to its own full URL rather than under NEWS, and the data.file value in
        // its reply is what later appears in photos.
        backend.raw("http://api.news.example:5577/index.php/api/set/pvupload", "{\"code\":0,\"data\":{\"file\":\"2024/p1.jpg\"}}");
        backend.ok(NEWS + "comment/comment", "null");
        ((EditText) screen.findViewById(R.id.ed_news_comment)).setText("图文并茂的\"好\"新闻");
        screen.findViewById(R.id.title_right_text).performClick();
        assertTrue(Wait.until(screen::isFinishing));
        // the picture goes up shrunk to a JPEG, in a part named "file" + its file name
        assertTrue(backend.last("set/pvupload").form.keySet().stream().anyMatch(k -> k.startsWith("file") && k.endsWith(".jpg")));
        // photos is a JSON array of uploaded paths, here the single file name returned by the
        // upload.
        assertEquals("[\"2024/p1.jpg\"]", backend.last("comment/comment").form.get("photos"));
        // Double quotes typed into the text must come through in content unchanged.
        assertEquals("图文并茂的\"好\"新闻", backend.last("comment/comment").form.get("content"));
    }
}
