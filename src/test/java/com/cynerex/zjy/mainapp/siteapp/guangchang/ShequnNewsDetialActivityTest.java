/*
 * Opens a community post detail screen with a resource_id extra over a stubbed info endpoint and
 * checks rendering and actions. open() stubs the response and waits until either data is parsed or
 * the activity is finishing, so it serves both live and deleted posts. The first test runs its
 * steps in order on one logged-in screen. It registers itself on the default EventBus so on()
 * counts FaxianCollectEvent posts. The other tests run signed out.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import static com.cynerex.zjy.mainapp.view.life.city.CommunityTab.SQ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.event.FaxianCollectEvent;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.VideoViewActivity;
import com.cynerex.zjy.mainapp.view.life.FaxianOtherActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A post opened from a feed (extra resource_id, as FaxianPuAdapter and ShequnNewsAdapter build it). */
public class ShequnNewsDetialActivityTest extends AppTestCase {

    /**
     * The fixture has author uid 8, like count 3, comment count 1, one image page, one video page
     * and one comment c1. Later assertions trace these values.
     */
    static final String POST = "{\"info\":{\"id\":\"11\",\"uid\":\"8\",\"user_nicename\":\"小王\",\"title\":\"春天的公园\","
            + "\"content\":\"去看花 #春游 真好\",\"uptime\":\"1700000000\",\"locationprovince\":\"江苏\",\"like_num\":3,"
            + "\"comment_num\":1,\"file_list\":[{\"type\":\"image\",\"url\":\"http://img.example/p.png\",\"w\":100,\"h\":150},"
            + "{\"type\":\"video\",\"url\":\"http://v.example/a.mp4\",\"cover\":\"http://img.example/c.png\",\"w\":100,\"h\":150}],"
            + "\"comment_list\":[{\"id\":\"c1\",\"user_nicename\":\"老张\",\"comment\":\"好看\",\"ctime\":\"1700000000\","
            + "\"locationcity\":\"江阴\"}]}}";

    /**
     * Filled by on(); only the first test registers the instance, so only it sees events here.
     */
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(FaxianCollectEvent e) {
        events.add(e);
    }

    private ShequnNewsDetialActivity open(String detail) {
        backend.ok(SQ + "api/Commindex/info", detail);
        ShequnNewsDetialActivity post = Robolectric.buildActivity(ShequnNewsDetialActivity.class,
                new Intent().putExtra("resource_id", "11")).setup().get();
        // A deleted post finishes without keeping data, so waiting on data alone would time out.
        Wait.until(() -> post.data != null || post.isFinishing());
        return post;
    }

    @Test
    public void postShowsTopicsMediaAndCommentsAndTakesFollowLikeCollectReplyAndCommentLike() {
        login(5, "13800000000", "张三");
        EventBus.getDefault().register(this);
        ShequnNewsDetialActivity post = open(POST);
        assertEquals("11", backend.last("Commindex/info").form.get("id"));
        assertEquals("春天的公园", post.tv_title.getText().toString());
        Spanned content = (Spanned) post.tv_content.getText();
        // Exactly one coloured span is expected, covering "#春游"; the text around the topic stays
        // plain.
        ForegroundColorSpan[] topics = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(1, topics.length);
        assertEquals("#春游", content.subSequence(content.getSpanStart(topics[0]), content.getSpanEnd(topics[0])).toString());
        // The pager gets one page per file_list entry, image or video.
        assertEquals(2, post.vp.getAdapter().getCount());
        assertEquals(1, post.rv_comment.getAdapter().getItemCount());

        post.vp.setCurrentItem(1);
        // ViewPager child order need not match page order, so the loop clicks whichever child
        // shows the play icon; only the video page does.
        for (int i = 0; i < post.vp.getChildCount(); i++) {
            View play = post.vp.getChildAt(i).findViewById(R.id.iv_item_image_detial_play);
            if (play.getVisibility() == View.VISIBLE) play.performClick();
        }
        Intent video = shadowOf(post).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://v.example/a.mp4", video.getStringExtra("video_path"));

        backend.ok(SQ + "api/commindex/follow", "null");
        // Following sends the author's uid as follow_id with isfollow "1". It relabels the button
        // and posts exactly one event.
        post.bt_sub.performClick();
        Wait.until(() -> "已关注".contentEquals(post.bt_sub.getText()));
        assertEquals("8", backend.last("commindex/follow").form.get("follow_id"));
        assertEquals("1", backend.last("commindex/follow").form.get("isfollow"));
        assertEquals(1, events.size());

        backend.ok(SQ + "api/commindex/userlike", "null");
        post.iv_zan.performClick();
        // The like count goes from the fixture's 3 to 4 locally, and the request carries type
        // "post".
        Wait.until(() -> "4".contentEquals(post.tv_zan_num.getText()));
        assertEquals("post", backend.last("commindex/userlike").form.get("type"));

        backend.ok(SQ + "api/Commindex/collect", "null");
        post.iv_collect.performClick();
        Wait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The fixture has no collect count, so one collect shows "1".
        assertEquals("1", post.tv_collect_num.getText().toString());

        // Sharing awards points with typeCode SHEQUN_SHARE keyed by the post id and shows the
        // share popup.
        post.iv_share.performClick();
        Wait.until(() -> backend.last("integral2/addUserIntegral") != null
                && "SHEQUN_SHARE".equals(backend.last("integral2/addUserIntegral").form.get("typeCode")));
        assertEquals("11", backend.last("integral2/addUserIntegral").form.get("key"));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share instanceof ShequnSharePopWindow && share.isShowing());
        share.dismiss();

        View comment = post.rv_comment.findViewHolderForAdapterPosition(0).itemView;
        // A comment like reuses the like endpoint with type "comment" and the comment's id.
        comment.findViewById(R.id.ll_item_shequ_news_comment_zan).performClick();
        Wait.until(() -> "comment".equals(backend.last("commindex/userlike").form.get("type")));
        assertEquals("c1", backend.last("commindex/userlike").form.get("id"));

        backend.ok(SQ + "api/commindex/addcomment", "null");
        // Replying titles the box with the comment author. The sent text is prefixed "@name" plus
        // two spaces and carries replay_comment_id and post_id.
        comment.findViewById(R.id.tv_item_shequ_comment_sub).performClick();
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("回复老张:", ((TextView) box.getContentView().findViewById(R.id.tv_pop_shequn_comment_title)).getText().toString());
        ((EditText) box.getContentView().findViewById(R.id.ed_pop_shequ_comment)).setText("谢谢");
        box.getContentView().findViewById(R.id.tv_pop_shequ_comment_commit).performClick();
        Wait.until(() -> !box.isShowing());
        assertEquals("@老张  谢谢", backend.last("commindex/addcomment").form.get("comment"));
        assertEquals("c1", backend.last("commindex/addcomment").form.get("replay_comment_id"));
        assertEquals("11", backend.last("commindex/addcomment").form.get("post_id"));

        // Tapping the avatar opens the author's profile with their uid as "id".
        post.sdv_avar.performClick();
        Intent author = shadowOf(post).getNextStartedActivity();
        assertEquals(FaxianOtherActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("8", author.getStringExtra("id"));
    }

    @Test
    public void signedOutActionsGoToLoginAndADeletedPostCloses() {
        ShequnNewsDetialActivity post = open(POST);
        // Signed out, a like opens LoginActivity and sends no like request.
        post.iv_zan.performClick();
        assertEquals("com.cynerex.zjy.mainapp.view.user.login.LoginActivity",
                shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.last("commindex/userlike") == null);

        // Inserting isdel 1 marks the post deleted; the screen finishes and toasts 该贴已被删除.
        ShequnNewsDetialActivity gone = open(POST.replace("\"id\":\"11\",", "\"id\":\"11\",\"isdel\":1,"));
        assertTrue(gone.isFinishing());
        assertEquals("该贴已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bottomBarShowsTheLikeAndCommentCounts() {
        ShequnNewsDetialActivity post = open(POST);
        assertEquals(View.VISIBLE, post.tv_zan_num.getVisibility());
        assertEquals("3", post.tv_zan_num.getText().toString());
        assertEquals(View.VISIBLE, post.tv_comments_num.getVisibility());
        assertEquals("1", post.tv_comments_num.getText().toString());
    }

    @Test
    public void aTappedPictureOpensTheGalleryAtThatPicture() {
        // The video entry is swapped for a second image, so both pages are pictures.
        ShequnNewsDetialActivity post = open(POST.replace("\"type\":\"video\",\"url\":\"http://v.example/a.mp4\"",
                "\"type\":\"image\",\"url\":\"http://img.example/q.png\""));
        post.vp.getChildAt(1).findViewById(R.id.sdv_item_image_detail).performClick();
        Intent gallery = shadowOf(post).getNextStartedActivity();
        // The gallery opens at the tapped index 1 and receives the full path list.
        assertEquals(1, gallery.getIntExtra("image_Index", 0));
        assertEquals("http://img.example/q.png", ((List<?>) gallery.getSerializableExtra("image_paths")).get(1));
    }
}
