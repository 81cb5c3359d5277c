/*
 * Drives the article screen under Robolectric against a stubbed backend and checks what it
 * requests, what it shows and where each tap leads. Most tests start from open(), which stubs the
 * article and comment endpoints, launches the activity with an article id and the feed-entry flag,
 * and waits until both the detail and the comment list have loaded. Tests then tap views and read
 * back the requests the backend recorded. Actions that need a user first take the login path. They
 * reach the backend only after login(...) and fresh stubs are registered, so the order of
 * stubbing, logging in and tapping matters.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewsHub;
import com.cynerex.zjy.mainapp.news.ui.comment.CommentDialogActivity;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The article screen as a feed row opens it (resource_id, is_news_list_enter). */
public class NewsDetialActivityTest extends AppTestCase {

    /**
     * Article served for id 77. The single post_images entry gives the image viewer exactly one
     * page, and the single related_news entry gives the related list exactly one row. iscollect
     * and is_like start at 0, so like and collect begin unset.
     */
    static final String DETAIL = "{\"post_id\":\"77\",\"post_title\":\"城市新闻\",\"post_content\":\"<p>正文</p>\","
            + "\"post_source\":\"江阴日报\",\"post_author\":\"李四\",\"post_date\":\"2024-05-01 10:00:00\","
            + "\"publish_address\":\"江阴\",\"iscollect\":0,\"is_like\":0,\"post_images\":[{\"url\":\"http://img.example/a.jpg\"}],"
            + "\"related_news\":[{\"post_id\":\"78\",\"post_title\":\"相关\",\"post_type\":\"normal\",\"post_display\":\"text\"}]}";
    /**
     * One top-level comment with no sub-comments and post_like 2, so liking it should display 3.
     */
    static final String COMMENTS = "{\"item\":[{\"id\":\"c1\",\"nickname\":\"王五\",\"content\":\"写得好\",\"post_like\":2,"
            + "\"reply_count\":0,\"sub_comments\":[]}]}";

    /**
     * The wait expects 2 comment adapter items although only one comment is served, so the adapter
     * holds one row beyond the comments. If the served comment count changes, this condition must
     * change with it or the wait is never met.
     */
    NewsDetialActivity open() {
        backend.ok(NEWS + "news/77", DETAIL);
        backend.ok(NEWS + "comment/index", COMMENTS);
        // resource_id becomes the news/77 request path. is_news_list_enter=true is what the first
        // test relies on to make the back-to-channel button visible.
        Intent intent = new Intent().putExtra("resource_id", "77").putExtra("is_news_list_enter", true);
        NewsDetialActivity screen = Robolectric.buildActivity(NewsDetialActivity.class, intent).setup().get();
        Wait.until(() -> screen.newsDetailData != null && screen.newsCommentAdapter.getItemCount() == 2);
        return screen;
    }

    /**
     * Casts whatever view has that id to TextView, so an id of another view type fails with
     * ClassCastException, and an absent id fails with NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShowsBodyAuthorRelatedNewsAndComments() {
        NewsDetialActivity screen = open();
        // The detail request carries isandroid=1, and the comment request reuses the article id as
        // objectid.
        assertEquals("1", backend.last("news/77").form.get("isandroid"));
        assertEquals("77", backend.last("comment/index").form.get("objectid"));
        assertEquals("城市新闻", text(screen, R.id.tv_news_detail_title));
        // Author and address are shown with fixed prefixes before the served post_author and
        // publish_address values.
        assertEquals("责任编辑：李四", text(screen, R.id.tv_news_body_au));
        assertEquals("发布于  江阴", text(screen, R.id.tv_news_from_address));
        assertEquals(1, screen.rv_relate.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.tv_back_channel.getVisibility());
        // The commenter's name is rendered with a trailing colon.
        assertEquals("王五:", ((TextView) NewsHub.row(screen.rv_comment, 0)
                .findViewById(R.id.tv_news_comment_item_name)).getText().toString());
    }

    @Test
    public void articleWithoutIdCloses() {
        // With a null resource_id no stub is needed: the screen finishes during setup and toasts
        // get_id_error.
        Intent intent = new Intent().putExtra("resource_id", (String) null);
        NewsDetialActivity screen = Robolectric.buildActivity(NewsDetialActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.get_id_error)));
    }

    @Test
    public void readAloudPlaysPausesAndCloses() {
        NewsDetialActivity screen = open();
        // The read-aloud icon shows the player bar and starts speaking. Play then toggles speaking
        // off. Close hides the bar as INVISIBLE rather than GONE and sets isFitstSpeak back to
        // true.
        screen.sdv_borad.performClick();
        assertEquals(View.VISIBLE, screen.rl_borad.getVisibility());
        assertTrue(screen.isSpeaking);
        screen.iv_broad_play.performClick();
        assertTrue(!screen.isSpeaking);
        screen.iv_broad_close.performClick();
        assertEquals(View.INVISIBLE, screen.rl_borad.getVisibility());
        assertTrue(screen.isFitstSpeak);
    }

    @Test
    public void likeAndCollectGoThroughLogin() {
        NewsDetialActivity screen = open();
        // Logged out, an article like opens LoginActivity for a result and sends nothing to
        // comment/do_like.
        screen.ll_like.performClick();
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertNull(backend.last("comment/do_like"));

        login(5, "13800000000", "张三");
        backend.ok(NEWS + "comment/do_like", "null");
        backend.ok(NEWS + "user/collect", "null");
        Wait.network(backend); // lets the button take a new tap
        screen.ll_like.performClick();
        Wait.until(() -> backend.last("comment/do_like") != null);
        assertEquals("77", backend.last("comment/do_like").form.get("objectid"));
        // type 1 marks a like on the article itself. Comment likes below use type 6 with the
        // comment id.
        assertEquals("1", backend.last("comment/do_like").form.get("type"));
        screen.iv_collect.performClick();
        // Collect flips iscollect on the loaded detail from 0 to 1 once user/collect answers.
        Wait.until(() -> screen.newsDetailData.getIscollect() == 1);
        assertEquals("77", backend.last("user/collect").form.get("objectid"));
    }

    @Test
    public void shareOpensThePanelAndWeChatIsMissing() {
        NewsDetialActivity screen = open();
        screen.findViewById(R.id.iv_news_detail_share).performClick();
        // The share panel is a PopupWindow, so it is found as the application's latest popup
        // window rather than in the activity's views.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        panel.getContentView().findViewById(R.id.ll_share_news_wx).performClick();
        // The test device has no WeChat client installed, so the WeChat entry only toasts that it
        // is missing.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // as a poster: the first tap shows the article's poster and turns the button into "save"
        panel.getContentView().findViewById(R.id.ll_share_news_pic).performClick();
        assertEquals("保存到相册", ((TextView) panel.getContentView().findViewById(R.id.tv_news_share_pic)).getText().toString());
        assertEquals(View.VISIBLE, panel.getContentView().findViewById(R.id.sdv_news_share).getVisibility());
    }

    @Test
    public void imageInTheBodyOpensFullScreen() {
        NewsDetialActivity screen = open();
        // The page's WebView registers this bridge under "imagelistener". Calling openImage
        // directly stands in for a tap on an image inside the body HTML.
        NewsDetialActivity.JavascriptInterface bridge = (NewsDetialActivity.JavascriptInterface)
                shadowOf(screen.webView).getJavascriptInterface("imagelistener");
        bridge.openImage("http://img.example/a.jpg");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is fed to a real ImageDetailActivity. With one served image, the
        // title reads 1/1 and the pager has one page.
        ImageDetailActivity viewer = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        assertEquals("1/1", text(viewer, R.id.title_name));
        androidx.viewpager.widget.ViewPager pages = viewer.findViewById(R.id.vp_image_detail);
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void commentCanBeLikedAndRepliedTo() {
        NewsDetialActivity screen = open();
        View row = NewsHub.row(screen.rv_comment, 0);
        row.findViewById(R.id.ll_news_comment_item_like).performClick();
        // Unlike the article like, which opens the login screen, a logged-out comment like only
        // toasts a prompt.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login(5, "13800000000", "张三");
        backend.ok(NEWS + "comment/do_like", "null");
        backend.ok(NEWS + "comment/comment", "null");
        row.findViewById(R.id.ll_news_comment_item_like).performClick();
        TextView likes = row.findViewById(R.id.tv_news_comment_item_like_num);
        // The count goes from 2 to 3 once do_like answers. type 6 with objectid c1 identifies a
        // like on that comment.
        Wait.until(() -> "3".equals(likes.getText().toString()));
        assertEquals("6", backend.last("comment/do_like").form.get("type"));
        assertEquals("c1", backend.last("comment/do_like").form.get("objectid"));

        row.findViewById(R.id.ll_news_comment_item_re).performClick();
        ShadowActivity.IntentForResult reply = shadowOf(screen).getNextStartedActivityForResult();
        // Reply opens CommentDialogActivity for a result with request code 1000, and the hint
        // names the comment's author.
        assertEquals(1000, reply.requestCode);
        CommentDialogActivity box = Robolectric.buildActivity(CommentDialogActivity.class, reply.intent).setup().get();
        EditText input = box.findViewById(R.id.ed_news_recomment);
        assertEquals("回复@王五", input.getHint().toString());
        box.findViewById(R.id.tv_recomment_send).performClick();
        // An empty reply is rejected with a toast.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // ASCII text: the app puts it raw into the query, which the JVM's HTTP client sends unencoded
        input.setText("agree");
        box.findViewById(R.id.tv_recomment_send).performClick();
        assertTrue(box.isFinishing());
        // The dialog's result intent is handed back by hand, because Robolectric does not pass
        // results between separately built activities. Only after that is comment/comment posted,
        // with the comment id as parentid and the article id as objectid.
        shadowOf(screen).receiveResult(reply.intent, Activity.RESULT_OK, shadowOf(box).getResultIntent());
        Wait.until(() -> backend.last("comment/comment") != null);
        assertEquals("agree", backend.last("comment/comment").form.get("content"));
        assertEquals("c1", backend.last("comment/comment").form.get("parentid"));
        assertEquals("77", backend.last("comment/comment").form.get("objectid"));
    }
}
