/*
 * Drives the horizontal live room for live 51 through open. open stubs video/info with the shared
 * LIVE fields plus fields chosen per test, then waits until the pager has an adapter, meaning the
 * tabs exist. The tab set follows the detail: a relate_postid of "66" puts 图文 first, "0" does not,
 * and iscustomtab with a customtabList appends those tabs after 榜单. The chat tests start a local
 * ChatServer, read the frames the room sent and push frames into it. The @After step releases the
 * SocketManger singleton and stops the server so one test's socket does not reach the next. The
 * other tests cover seats, likes, collecting, reminders, reports, gifts, the shop, rankings, the
 * detail page and sharing.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.video.popvideo.VideoPopManger;
import com.cynerex.zjy.mainapp.video.socket.SocketManger;
import com.google.android.material.tabs.TabLayout;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The horizontal live room, opened as JumpUtils opens it (resource_id of a live with horizontal "1"). */
public class NewLiveHorzontalActivityTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;
    /**
     * like_count is 8, so one like should show 9. The video address is the stream used when no
     * seat list is given.
     */
    private static final String LIVE = "\"id\":\"51\",\"type\":\"1\",\"horizontal\":\"1\",\"title\":\"运河灯会\","
            + "\"view_count\":\"120\",\"like_count\":8,\"video\":\"http://cdn.example/live/51.m3u8\"";

    /**
     * Set only by the tests that need chat; the rest leave it null, which is why closeRoom checks
     * it.
     */
    private ChatServer chat;

    @After
    public void closeRoom() {
        // SocketManger is a process-wide singleton, so it has to be released after every test,
        // chat or not.
        SocketManger.getInstance().release();
        if (chat != null) chat.stop();
    }

    /**
     * The detail fields are spliced in after LIVE with a comma, so each argument must be a run of
     * JSON members with no braces.
     */
    private static NewLiveHorzontalActivity open(String detailFields) {
        backend.ok(API + "video/info", "{" + LIVE + "," + detailFields + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLiveHorzontalActivity.class);
        intent.putExtra("resource_id", "51");
        NewLiveHorzontalActivity act = Robolectric.buildActivity(NewLiveHorzontalActivity.class, intent).setup().get();
        // The adapter appears only after video/info has been parsed and the fragments built.
        Wait.until(() -> ((ViewPager) act.findViewById(R.id.vp_live_h)).getAdapter() != null);
        return act;
    }

    /** Taps the tab with that title and gives back its page's view. */
    private static View tab(NewLiveHorzontalActivity act, String title) {
        // Every tab whose text matches is clicked. The page is then read by position from
        // act.fragments, so that list has to stay in the same order as the pager.
        TabLayout tabs = act.findViewById(R.id.tab_live_horizontal);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        Wait.until(() -> true);
        Fragment page = act.fragments.get(((ViewPager) act.findViewById(R.id.vp_live_h)).getCurrentItem());
        return page.getView();
    }

    private static List<String> tabTitles(NewLiveHorzontalActivity act) {
        TabLayout tabs = act.findViewById(R.id.tab_live_horizontal);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    private static RecyclerView laidOut(View page, int id) {
        RecyclerView rv = page.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Gives null rather than throwing when the root is null, the id is absent or the view is not a
     * TextView, so a missing view fails the assertion with a null value.
     */
    private static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void liveShowsItsTabsAndSwitchesCameraSeat() {
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\",\"relate_postid\":\"0\",\"iscustomtab\":1,"
                + "\"customtabList\":[{\"type\":0,\"title\":\"节目单\",\"content\":\"<p>19:00 开场</p>\"}],"
                + "\"seatlist\":[{\"httpurl\":\"http://cdn.example/seat1.m3u8\"},{\"httpurl\":\"http://cdn.example/seat2.m3u8\"}]");
        // The custom tab 节目单 is added after the three fixed tabs, and with relate_postid "0" there
        // is no 图文 tab.
        assertEquals("[互动, 详情, 榜单, 节目单]", tabTitles(act).toString());
        assertEquals("运河灯会", text(act.getWindow().getDecorView(), R.id.tv_live_h_title));
        // With a seat list, the first seat's httpurl replaces LIVE's video as the static play_url
        // of VideoPopManger.
        assertEquals("http://cdn.example/seat1.m3u8", VideoPopManger.play_url);

        GridView seats = act.findViewById(R.id.gv_seat);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_seats).getVisibility());
        // Position 1 is the second seat. The looper is advanced by a second before play_url is
        // read, so work posted with a delay of up to that long has run.
        seats.performItemClick(null, 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("http://cdn.example/seat2.m3u8", VideoPopManger.play_url);
    }

    @Test
    public void likeAndCollectNeedLoginThenReachTheServer() {
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\"");
        // Logged out, the like goes to login and no request is made, which the next assertion
        // confirms.
        act.findViewById(R.id.iv_live_h_zan).performClick();
        Intent login = shadowOf(act).getNextStartedActivity();
        assertEquals("LoginActivity", login.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(null, backend.last("video/do_like"));
        Wait.until(() -> true);

        login(9, "13900000000", "李四");
        backend.ok(API + "video/do_like", "null");
        backend.ok(API + "video/collect", "null");
        act.findViewById(R.id.iv_live_h_zan).performClick();
        // like_count 8 plus this like gives 9, shown padded as " 9 ".
        Wait.until(() -> " 9 ".equals(text(act.getWindow().getDecorView(), R.id.tv_live_h_zan)));
        assertEquals(" 9 ", text(act.getWindow().getDecorView(), R.id.tv_live_h_zan));
        // videoid travels as a form field.
        assertEquals("51", backend.last("video/do_like").form.get("videoid"));
        Wait.until(() -> true);

        act.findViewById(R.id.iv_live_h_lotter).performClick();
        Wait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upcomingLiveCountsDownAndSetsAReminder() {
        // Seconds since the epoch plus 7200 puts the start two hours ahead, and it is sent as a
        // string in livetime.
        long in2h = System.currentTimeMillis() / 1000 + 7200;
        login(9, "13900000000", "李四");
        backend.ok(API + "video/dingyue_live", "\"ok\"");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"预告\",\"liveTime\":\"05-01 19:00\","
                + "\"livetime\":\"" + in2h + "\",\"dingyue\":0");
        // The label text comes from the formatted liveTime field, not from the numeric livetime.
        assertEquals("开始时间:05-01 19:00", text(act.getWindow().getDecorView(), R.id.tv_live_h_soon));

        act.findViewById(R.id.bt_tx).performClick();
        // The button changes to 已订阅 only after dingyue_live answers. The request carries videoid
        // in its query string.
        Wait.until(() -> "已订阅".equals(text(act.getWindow().getDecorView(), R.id.bt_tx)));
        assertEquals("已订阅", text(act.getWindow().getDecorView(), R.id.bt_tx));
        assertTrue(backend.last("video/dingyue_live").url.contains("videoid=51"));
    }

    @Test
    public void chatJoinsTheRoomSendsAndShowsMessages() {
        chat = new ChatServer().start();
        login(9, "13900000000", "李四");
        backend.ok(API + "VComment/get_video_comment_list", "{\"item\":[]}");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\"");
        View room = tab(act, "互动");
        // untilRetrying is used because the socket connects off the main thread. The first frame
        // must be the login, with room_id equal to the live id.
        Wait.untilRetrying(() -> chat.received().size() > 0);
        assertTrue(chat.received().get(0), chat.received().get(0).contains("\"type\":\"login\""));
        assertTrue(chat.received().get(0).contains("\"room_id\":\"51\""));

        room.findViewById(R.id.tv_live_comment).performClick();
        // Sending with an empty box only shows the toast, so frame 1 below is the first real
        // message.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) room.findViewById(R.id.ed_live_comment)).setText("好热闹");
        room.findViewById(R.id.tv_live_comment).performClick();
        Wait.untilRetrying(() -> chat.received().size() > 1);
        assertTrue(chat.received().get(1).contains("\"type\":\"say\""));
        assertTrue(chat.received().get(1).contains("好热闹"));

        // A say frame pushed with status "1" is listed in the chat as the first row.
        chat.push("{\"type\":\"say\",\"status\":\"1\",\"nickname\":\"王五\",\"content\":\"灯真美\"}");
        Wait.until(() -> laidOut(room, R.id.rv_interact).getChildCount() > 0
                && "灯真美".equals(text(laidOut(room, R.id.rv_interact).getChildAt(0), R.id.tv_item_live_socket2)));
        assertEquals("灯真美", text(laidOut(room, R.id.rv_interact).getChildAt(0), R.id.tv_item_live_socket2));
    }

    @Test
    public void chatCommentIsLikedAndReported() {
        login(9, "13900000000", "李四");
        backend.ok(API + "VComment/get_video_comment_list",
                "{\"item\":[{\"id\":\"701\",\"nickname\":\"王五\",\"content\":\"广告链接\",\"like_count\":2,\"addtime\":\"1700000000\"}]}");
        backend.ok(API + "VComment/do_like", "null");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\"");
        View room = tab(act, "互动");
        Wait.until(() -> laidOut(room, R.id.rv_interact).getChildCount() > 0
                && "广告链接".equals(text(laidOut(room, R.id.rv_interact).getChildAt(0), R.id.tv_item_live_socket2)));
        View row = laidOut(room, R.id.rv_interact).getChildAt(0);

        row.findViewById(R.id.tv_item_comment_zan).performClick();
        // like_count 2 plus one gives 3, shown as "  3" with two leading spaces. commentid goes as
        // a form field.
        Wait.until(() -> "  3".equals(text(row, R.id.tv_item_comment_zan)));
        assertEquals("  3", text(row, R.id.tv_item_comment_zan));
        assertEquals("701", backend.last("VComment/do_like").form.get("commentid"));

        // A long press on the message text opens the report confirmation.
        row.findViewById(R.id.tv_item_live_socket2).performLongClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定举报这条消息吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> backend.last("VComment/report") != null);
        // The report request's text must include the reported message content.
        assertTrue(backend.last("VComment/report").toString().contains("广告链接"));
    }

    @Test
    public void giftIsSentToTheRoomWithItsQuantity() {
        chat = new ChatServer().start();
        login(9, "13900000000", "李四");
        backend.ok(API + "VComment/get_video_comment_list", "{\"item\":[]}");
        // The one gift costs 1.5.
        backend.ok(API + "gift/index", "[{\"id\":\"3\",\"giftname\":\"玫瑰\",\"price\":\"1.5\"}]");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\"");
        View room = tab(act, "互动");
        Wait.untilRetrying(() -> backend.last("gift/index") != null && chat.received().size() > 0);
        Wait.network(backend);

        room.findViewById(R.id.iv_live_h_gift).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View gifts = pop.getContentView();
        // Picking the first gift starts its quantity at 1, and tv_gift_add raises it to 2.
        laidOut(gifts, R.id.rv_gift).getChildAt(0).findViewById(R.id.ll_item_gift).performClick();
        gifts.findViewById(R.id.tv_gift_add).performClick();
        assertEquals("2", text(gifts, R.id.tv_gift_num));
        gifts.findViewById(R.id.tv_gift_send).performClick();
        Wait.untilRetrying(() -> chat.received().size() > 1);
        String frame = chat.received().get(1);
        // The gift frame carries the name with its count, "玫瑰   ×2", and the total 1.5 × 2 written
        // as "3.0".
        assertTrue(frame, frame.contains("\"type\":\"gift\"") && frame.contains("玫瑰   ×2") && frame.contains("\"giftmoney\":\"3.0\""));
    }

    @Test
    public void shoppingBagListsTheRoomsGoods() {
        login(9, "13900000000", "李四");
        backend.ok(API + "video/liveshop", "{\"list\":[{\"id\":\"1\",\"name\":\"青团礼盒\",\"price\":\"39\","
                + "\"link\":\"http://shop.example/1\"}],\"myorder\":\"http://shop.example/orders\"}");
        // shoproom 1 makes the bag button visible.
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\",\"shoproom\":1");
        View room = tab(act, "互动");
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_live_h_bag).getVisibility());
        room.findViewById(R.id.iv_live_h_bag).performClick();
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View goods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("青团礼盒", text(laidOut(goods, R.id.rv_goods).getChildAt(0), R.id.tv_goods_title));
        // liveshop is queried with videoid in the URL and fills the goods popup list.
        assertTrue(backend.last("video/liveshop").url.contains("videoid=51"));
    }

    @Test
    public void pictureReportListsPostsAndLikesOne() {
        login(9, "13900000000", "李四");
        backend.ok(API + "news/richlist", "{\"dataList\":[{\"post_id\":\"88\",\"author\":\"记者甲\","
                + "\"content\":\"灯组已点亮\",\"post_like\":\"4\"}]}");
        backend.ok(API + "comment/do_like", "null");
        // With relate_postid "66", 图文 comes first and the richlist request sends 66 as the form
        // field id.
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\",\"relate_postid\":\"66\"");
        assertEquals("[图文, 互动, 详情, 榜单]", tabTitles(act).toString());
        View page = tab(act, "图文");
        Wait.until(() -> laidOut(page, R.id.rv_article).getChildCount() > 0);
        View row = laidOut(page, R.id.rv_article).getChildAt(0);
        assertEquals("灯组已点亮", text(row, R.id.tv_item_article_content));
        assertEquals("66", backend.last("news/richlist").form.get("id"));

        row.findViewById(R.id.ll_item_article_zan).performClick();
        // A like on a post sends its post_id, 88 here, as objectid in the query.
        Wait.until(() -> backend.last("comment/do_like") != null);
        assertTrue(backend.last("comment/do_like").url.contains("objectid=88"));
    }

    @Test
    public void pictureOfAReportOpensTheViewerAtThatPicture() {
        backend.ok(API + "news/richlist", "{\"dataList\":[{\"post_id\":\"87\",\"author\":\"记者甲\",\"content\":\"开幕\",\"post_like\":\"0\"},"
                + "{\"post_id\":\"88\",\"author\":\"记者甲\",\"content\":\"灯组已点亮\",\"post_like\":\"4\",\"post_images\":[{\"url\":\"http://cdn.example/a.jpg\"}]},"
                + "{\"post_id\":\"89\",\"author\":\"记者乙\",\"content\":\"花灯巡游\",\"post_like\":\"1\",\"post_images\":[{\"url\":\"http://cdn.example/b.jpg\"}]}]}");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\",\"relate_postid\":\"66\"");
        View page = tab(act, "图文");
        Wait.until(() -> laidOut(page, R.id.rv_article).getChildCount() > 2);
        // Row 2 is the third post. Only rows 1 and 2 have images, so this checks that the
        // picture's index lines up with the image_paths list.
        View row = laidOut(page, R.id.rv_article).getChildAt(2);
        assertEquals("花灯巡游", text(row, R.id.tv_item_article_content));

        row.findViewById(R.id.iv_item_article_detail).performClick();
        Intent viewer = shadowOf(act).getNextStartedActivity();
        List<?> paths = (List<?>) viewer.getSerializableExtra("image_paths");
        int index = viewer.getIntExtra("image_Index", 0);
        // Whatever the list holds, the index must point inside it and at the tapped post's
        // picture.
        assertTrue("index " + index + " of " + paths, index >= 0 && index < paths.size());
        assertEquals("http://cdn.example/b.jpg", paths.get(index));
    }

    /**
     * Each pull is made by writing the layout's private state and calling the first registered
     * listener directly. With a single post, both the positive and the negative pull must return
     * the state to 0 within 200 ms.
     */
    @Test
    public void pullsOnAReportListOfOnePostEndTheirSpinner() throws Exception {
        backend.ok(API + "news/richlist", "{\"dataList\":[{\"post_id\":\"87\",\"author\":\"记者甲\",\"content\":\"开幕\",\"post_like\":\"0\"}]}");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\",\"relate_postid\":\"66\"");
        View page = tab(act, "图文");
        Wait.until(() -> laidOut(page, R.id.rv_article).getChildCount() > 0);
        RefreshRelativeLayout rrl = page.findViewById(R.id.rrl_article);
        Field state = RefreshRelativeLayout.class.getDeclaredField("state");
        Field listeners = RefreshRelativeLayout.class.getDeclaredField("refreshListeners");
        state.setAccessible(true);
        listeners.setAccessible(true);
        IRefreshListener pull = ((List<IRefreshListener>) listeners.get(rrl)).get(0);
        for (int pulled : new int[]{3, 4}) {
            state.setInt(rrl, pulled);
            if (pulled == 3) pull.onPositiveRefresh(); else pull.onNegativeRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(0, state.getInt(rrl));
        }
    }

    @Test
    public void rankingsShowInvitersAndViewers() {
        // jointime 12 is shown with the 次 suffix. The viewer ranking fills rv_rank2 once rb_rank2
        // is checked.
        backend.ok(API + "video/inviteRank", "[{\"nickname\":\"赵六\",\"jointime\":\"12\"}]");
        backend.ok(API + "video/liveWatchRank", "[{\"title\":\"孙七\",\"view_count\":\"30\"}]");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\"");
        View page = tab(act, "榜单");
        Wait.until(() -> laidOut(page, R.id.rv_rank1).getChildCount() > 0);
        assertEquals("赵六", text(laidOut(page, R.id.rv_rank1).getChildAt(0), R.id.tv_rank_name));
        assertEquals("12次", text(laidOut(page, R.id.rv_rank1).getChildAt(0), R.id.tv_rank_num));
        page.findViewById(R.id.rb_rank2).performClick();
        Wait.until(() -> laidOut(page, R.id.rv_rank2).getChildCount() > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rv_rank2).getVisibility());
        assertEquals("孙七", text(laidOut(page, R.id.rv_rank2).getChildAt(0), R.id.tv_rank_name));
    }

    @Test
    public void detailTabShowsTheExcerpt() {
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\",\"excerpt\":\"<p>今晚七点开灯</p>\"");
        View page = tab(act, "详情");
        WebView web = page.findViewById(R.id.wv_detail);
        // The excerpt's HTML is loaded through loadDataWithBaseURL, so the check reads the last
        // data given to the web view.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("今晚七点开灯"));
    }

    @Test
    public void shareOpensTheSheetWithTheRoomsLinkAndInviteNeedsLogin() {
        backend.ok(API + "video/share", "{\"url\":\"http://share.example/live/51\"}");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\"");
        // Invite needs login: logged out, it opens login and never calls video/share.
        act.findViewById(R.id.tv_live_h_invite).performClick();
        assertEquals("LoginActivity", shadowOf(act).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertNull(backend.last("video/share"));

        act.findViewById(R.id.iv_share).performClick();
        // The dialog is a ShareUtils instance shown after video/share returns. The request must
        // carry 51 in its form or body, and the failure message prints both.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ShareUtils);
        assertTrue(backend.last("video/share").toString() + backend.last("video/share").body,
                (backend.last("video/share").form + backend.last("video/share").body).contains("51"));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied URI is exactly the url returned by video/share.
        assertEquals("http://share.example/live/51", clip.getPrimaryClip().getItemAt(0).getUri().toString());
    }

    @Test
    public void pinnedLinkMessageShowsOverTheChatAndOpensItsLink() {
        chat = new ChatServer().start();
        login(9, "13900000000", "李四");
        backend.ok(API + "VComment/get_video_comment_list", "{\"item\":[]}");
        NewLiveHorzontalActivity act = open("\"liveStatusFormat\":\"直播中\"");
        View room = tab(act, "互动");
        Wait.untilRetrying(() -> chat.received().size() > 0);
        // A message frame pins the item's name and price above the chat, which stays otherwise
        // unchanged.
        chat.push("{\"type\":\"message\",\"name\":\"青团礼盒\",\"price\":\"¥39\",\"link\":\"http://shop.example/1\",\"duration\":\"5\"}");
        Wait.until(() -> "青团礼盒".equals(text(room, R.id.tv_message1)));
        assertEquals("¥39", text(room, R.id.tv_message2));
        assertEquals("the chat list keeps its no-data row", 1, laidOut(room, R.id.rv_interact).getAdapter().getItemViewType(0));

        // Tapping the pinned bar asks first and shows the link. Confirming starts an intent whose
        // data is that link.
        room.findViewById(R.id.ml).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("http://shop.example/1"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("http://shop.example/1", shadowOf(act).getNextStartedActivity().getDataString());
    }
}
