/*
 * Opens the vertical short-video screen with the intent that JumpUtils.jump starts for a feed
 * item, against a faked backend. The tests drive liking, commenting, collecting, sharing and
 * following on the pages of its RecyclerView. The video helper writes the JSON the backend
 * returns, and tapVideo produces the launch intent. pages lays out the list before the tests read
 * its child pages. Some actions need login() first, and the collect test shows what happens
 * without it.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Short videos swiped vertically, opened as a feed tap opens a video on demand. */
public class VideoNewVeritalActivityTest extends AppTestCase {
    /**
     * Every faked endpoint below is this base address plus a path. Requests are matched by that
     * full string.
     */
    private static final String API = Constants.Host.newsAddress;

    /**
     * Builds one video's JSON with type "2" and horizontal "0". The author id is "5" plus the
     * video id, so video "71" has userid "571", which is the followid the follow test expects.
     */
    private static String video(String id, String title) {
        return "{\"id\":\"" + id + "\",\"type\":\"2\",\"horizontal\":\"0\",\"title\":\"" + title + "\",\"userid\":\"5" + id
                + "\",\"video\":\"http://cdn.example/" + id + ".mp4\"}";
    }

    /**
     * Takes the launch intent from JumpUtils itself instead of building it by hand, so the tests
     * open the screen with the same extras a real feed tap would give. The feed is a bare
     * Activity, and only its next started activity is read.
     */
    private static Intent tapVideo(String id) {
        HomeVideoBean item = new HomeVideoBean();
        item.setId(id);
        item.setType("2");
        item.setHorizontal("0");
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.jump(item, feed);
        return shadowOf(feed).getNextStartedActivity();
    }

    /**
     * Measures and lays out the list at a fixed 1080x1920. This makes the RecyclerView create and
     * bind its child pages. getChildCount, getChildAt and findViewHolderForAdapterPosition only
     * see pages that have been laid out.
     */
    private static RecyclerView pages(Activity act) {
        RecyclerView rv = act.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void opensOnTheTappedVideoBetweenEarlierAndLaterOnesAndLikesIt() {
        login(9, "13900000000", "李四");
        // One earlier video, the tapped one and one later video make three pages. The tapped video
        // sits at adapter position 1, between the other two.
        backend.ok(API + "/home/verti_videos", "{\"up_list\":[" + video("70", "早市") + "],\"current\":"
                + video("71", "夜市") + ",\"down_list\":[" + video("72", "庙会") + "]}");
        backend.ok(API + "video/do_like", "null");
        Intent intent = tapVideo("71");
        assertEquals(VideoNewVeritalActivity.class.getName(), intent.getComponent().getClassName());
        Activity act = Robolectric.buildActivity(VideoNewVeritalActivity.class, intent).setup().get();
        // Waits for the adapter to hold all three items and for at least one page to be laid out,
        // so the view holder lookups below find them.
        Wait.until(() -> pages(act).getAdapter().getItemCount() == 3 && pages(act).getChildCount() > 0);
        assertEquals(3, pages(act).getAdapter().getItemCount());
        View page = pages(act).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("夜市", ((TextView) page.findViewById(R.id.tv_video_verital_title)).getText().toString());
        // The regex keeps only the value of the id query parameter from the last request URL. For
        // example, "...verti_videos?id=71&p=1" becomes "71", which shows the list was requested
        // around the tapped video.
        assertEquals("71", backend.last("home/verti_videos").url.replaceAll(".*[?&]id=([^&]*).*", "$1"));

        page.findViewById(R.id.iv_video_verital_zan).performClick();
        // Waits until the like request has been logged and the counter on the page reads "1".
        Wait.until(() -> backend.last("video/do_like") != null
                && "1".equals(((TextView) page.findViewById(R.id.tv_video_verital_zan)).getText().toString()));
        // The like is sent as a form field videoid that holds the liked page's id.
        assertEquals("71", backend.last("video/do_like").form.get("videoid"));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_video_verital_zan)).getText().toString());

        // scrollToPosition only asks for the move. The pages() call on the next line lays the list
        // out again, so the holder at position 2 exists.
        pages(act).scrollToPosition(2);
        View later = pages(act).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("庙会", ((TextView) later.findViewById(R.id.tv_video_verital_title)).getText().toString());
    }

    /**
     * Pressing send with an empty field shows a prompt first. Only after text is typed does the
     * comment go to VComment/add_comment with its content and videoid, and a review notice is
     * shown.
     */
    @Test
    public void commentIsCheckedThenSentForReview() {
        login(9, "13900000000", "李四");
        backend.ok(API + "/home/verti_videos", "{\"current\":" + video("71", "夜市") + "}");
        backend.ok(API + "video/info", "{\"id\":\"71\",\"commentList\":{\"item\":[]}}");
        backend.ok(API + "VComment/add_comment", "null");
        Activity act = Robolectric.buildActivity(VideoNewVeritalActivity.class, tapVideo("71")).setup().get();
        Wait.until(() -> pages(act).getChildCount() > 0);
        pages(act).getChildAt(0).findViewById(R.id.iv_video_verital_comment).performClick();
        // The comment box is a PopupWindow, so it is found through the application shadow and not
        // through the activity's views.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        pop.findViewById(R.id.tv_comment_send).performClick();
        // This toast shows straight after the click, with no wait, because no request is made for
        // an empty comment.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.ed_recomment)).setText("真热闹");
        pop.findViewById(R.id.tv_comment_send).performClick();
        Wait.until(() -> "评价成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("真热闹", backend.last("VComment/add_comment").form.get("content"));
        assertEquals("71", backend.last("VComment/add_comment").form.get("videoid"));
    }

    /**
     * When the backend answers add_comment with a 500 error, the screen shows a failure toast. The
     * pop-up stays open with the typed text still in it.
     */
    @Test
    public void aRefusedCommentStaysInTheWindow() {
        login(9, "13900000000", "李四");
        backend.ok(API + "/home/verti_videos", "{\"current\":" + video("71", "夜市") + "}");
        backend.ok(API + "video/info", "{\"id\":\"71\",\"commentList\":{\"item\":[]}}");
        backend.error(API + "VComment/add_comment", 500, "服务繁忙");
        Activity act = Robolectric.buildActivity(VideoNewVeritalActivity.class, tapVideo("71")).setup().get();
        Wait.until(() -> pages(act).getChildCount() > 0);
        pages(act).getChildAt(0).findViewById(R.id.iv_video_verital_comment).performClick();
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.ed_recomment)).setText("真热闹");
        window.getContentView().findViewById(R.id.tv_comment_send).performClick();
        // Wait.until returns whether its condition became true, so the assertion fails if the
        // failure toast never shows.
        assertTrue(Wait.until(() -> "评论发送失败,请重试".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(window.isShowing());
        assertEquals("真热闹", ((EditText) window.getContentView().findViewById(R.id.ed_recomment)).getText().toString());
    }

    /**
     * Starts logged out. Collecting opens LoginActivity and sends no request, while sharing needs
     * no login. After login() on the same page, collect sends action "add", and follow sends the
     * author id.
     */
    @Test
    public void collectsSharesAndFollowsTheAuthor() {
        backend.ok(API + "/home/verti_videos", "{\"current\":" + video("71", "夜市") + "}");
        backend.ok(API + "video/share", "{\"url\":\"http://share.example/v/71\"}");
        backend.ok(API + "video/collect", "null");
        backend.ok(API + "follow/follow", "null");
        Activity act = Robolectric.buildActivity(VideoNewVeritalActivity.class, tapVideo("71")).setup().get();
        Wait.until(() -> pages(act).getChildCount() > 0);
        View page = pages(act).getChildAt(0);
        page.findViewById(R.id.iv_video_verital_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Being logged out stops the collect request before it reaches the backend.
        assertNull(backend.last("video/collect"));

        page.findViewById(R.id.iv_video_verital_share).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ShareUtils);
        // The share counter on the page goes up to "1" once the share dialog opens.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_video_verital_share)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the URL from video/share on the clipboard as a URI item, not as
        // plain text.
        assertEquals("http://share.example/v/71", clip.getPrimaryClip().getItemAt(0).getUri().toString());

        login(9, "13900000000", "李四");
        page.findViewById(R.id.iv_video_verital_collect).performClick();
        Wait.until(() -> "1".equals(((TextView) page.findViewById(R.id.tv_video_verital_collect)).getText().toString()));
        assertEquals("add", backend.last("video/collect").form.get("action"));
        assertEquals("71", backend.last("video/collect").form.get("videoid"));

        TextView follow = page.findViewById(R.id.tv_video_verital_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        // followid comes from the video's userid, which the video helper set to "5"+"71".
        assertEquals("571", backend.last("follow/follow").form.get("followid"));
    }
}
