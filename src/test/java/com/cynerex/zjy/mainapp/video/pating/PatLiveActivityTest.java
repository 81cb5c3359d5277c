/*
 * Runs PatLiveActivity, the vertical live room, under Robolectric against a stubbed HTTP backend
 * and a local ChatServer that records the frames the room's socket sends. Each test logs in and
 * stubs the endpoints it needs. It then opens the room through open, which stubs the video detail
 * and an empty comment list and waits until the host's nickname is shown. After that it taps views
 * and checks the labels, popups, toasts, recorded requests and chat frames that follow. Tests that
 * use chat start the server before the room opens, and closeRoom releases SocketManger and stops
 * the server after every test.
 */
package com.cynerex.zjy.mainapp.video.pating;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.socket.SocketManger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vertical (拍客) live, which JumpUtils opens for a live whose horizontal flag is not "1". */
public class PatLiveActivityTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;
    /**
     * Started only by the tests that check chat frames; it stays null otherwise, which closeRoom
     * allows for.
     */
    private ChatServer chat;

    @After
    public void closeRoom() {
        // SocketManger is reached through getInstance, so its state is shared across tests and is
        // released after each one to keep one room's connection out of the next.
        SocketManger.getInstance().release();
        if (chat != null) chat.stop();
    }

    /** Opens the room as JumpUtils starts it, once its detail holds these fields, and waits for the host's name. */
    private static PatLiveActivity open(Intent intent, String detailFields) {
        // detailFields is spliced in after a comma, so it must hold at least one JSON member and
        // no leading comma, or the JSON breaks; the fixed part sets id 61, horizontal 0, the
        // host's userid 300 and the host's nickname.
        backend.ok(API + "video/info", "{\"id\":\"61\",\"type\":\"1\",\"horizontal\":\"0\",\"userid\":\"300\","
                + "\"nickname\":\"街拍小王\",\"video\":\"http://cdn.example/61.m3u8\"," + detailFields + "}");
        backend.ok(API + "VComment/get_video_comment_list", "{\"item\":[]}");
        PatLiveActivity act = Robolectric.buildActivity(PatLiveActivity.class, intent).setup().get();
        TextView name = act.findViewById(R.id.tv_pat_live_name);
        // The nickname appearing shows that the detail response has been applied, so callers can
        // assert on views that depend on the detail right away.
        Wait.until(() -> "街拍小王".equals(name.getText().toString()));
        return act;
    }

    /**
     * Intent for room 61, built directly for the tests that don't go through JumpUtils.
     */
    private static Intent room() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatLiveActivity.class);
        intent.putExtra("resource_id", "61");
        return intent;
    }

    /**
     * Lays out a list inside a popup's content view at 1080×4000 so its rows exist before one is
     * clicked.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void verticalLiveFollowsTheHostAndChats() {
        HomeVideoBean item = new HomeVideoBean();
        item.setId("61");
        item.setType("1");
        item.setHorizontal("0");
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A live item (type "1") whose horizontal flag is "0" makes JumpUtils start
        // PatLiveActivity; the test then opens the room with that same intent.
        JumpUtils.jump(item, from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PatLiveActivity.class.getName(), intent.getComponent().getClassName());

        chat = new ChatServer().start();
        login(9, "13900000000", "李四");
        backend.ok(API + "follow/follow", "null");
        // isFollow 0 leaves the follow label at "+关注".
        PatLiveActivity act = open(intent, "\"isFollow\":0,\"liveStatusFormat\":\"直播中\"");
        TextView follow = act.findViewById(R.id.tv_pat_live_follow);
        assertEquals("+关注", follow.getText().toString());

        // Following posts follow/follow with the host's userid 300 as followid, not the room id
        // 61, and the label turns to "已关注".
        follow.performClick();
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("300", backend.last("follow/follow").form.get("followid"));

        // The room sends its first frame when it joins the chat; waiting for that frame before
        // typing keeps the typed message as the second frame.
        Wait.untilRetrying(() -> chat.received().size() > 0);
        ((EditText) act.findViewById(R.id.ed_pat_live)).setText("拍得真好");
        act.findViewById(R.id.iv_pat_live_send).performClick();
        Wait.untilRetrying(() -> chat.received().size() > 1);
        // The join frame names room 61, and the next frame carries the typed text.
        assertTrue(chat.received().get(0).contains("\"room_id\":\"61\""));
        assertTrue(chat.received().get(1).contains("拍得真好"));
    }

    @Test
    public void giftGoesToTheRoomAndTheShopBagListsGoods() {
        chat = new ChatServer().start();
        login(9, "13900000000", "李四");
        // One gift priced 2 and a shop with one item; shoproom 1 in the detail is what makes the
        // shop bag icon visible.
        backend.ok(API + "gift/index", "[{\"id\":\"3\",\"giftname\":\"玫瑰\",\"price\":\"2\"}]");
        backend.ok(API + "video/liveshop", "{\"list\":[{\"id\":\"1\",\"name\":\"青团礼盒\",\"price\":\"39\"}],"
                + "\"myorder\":\"http://shop.example/orders\"}");
        PatLiveActivity act = open(room(), "\"liveStatusFormat\":\"直播中\",\"shoproom\":1");
        // Both the gift list and the chat join must have arrived before the panel opens, so there
        // is a gift to pick and a connection to send it on.
        Wait.untilRetrying(() -> backend.last("gift/index") != null && chat.received().size() > 0);
        Wait.network(backend);

        act.findViewById(R.id.iv_pat_live_gift).performClick();
        // The gift panel is a popup window whose content view holds the gift list, and that list
        // needs a layout pass before its first row can be clicked.
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        laidOut(gifts, R.id.rv_gift).getChildAt(0).findViewById(R.id.ll_item_gift).performClick();
        gifts.findViewById(R.id.tv_gift_send).performClick();
        Wait.untilRetrying(() -> chat.received().size() > 1);
        // At the count of one, the gift frame reads "玫瑰   ×1" and giftmoney is price 2 times 1,
        // formatted as "2.0".
        String frame = chat.received().get(1);
        assertTrue(frame, frame.contains("\"type\":\"gift\"") && frame.contains("玫瑰   ×1") && frame.contains("\"giftmoney\":\"2.0\""));

        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_patting_shop).getVisibility());
        act.findViewById(R.id.iv_patting_shop).performClick();
        // The goods popup becomes the latest popup window; waiting until that popup holds rv_goods
        // keeps the test from reading the gift panel instead.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_goods) != null);
        View goods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("青团礼盒", ((TextView) laidOut(goods, R.id.rv_goods).getChildAt(0).findViewById(R.id.tv_goods_title)).getText().toString());
        // The shop request names the room in its URL as videoid=61.
        assertTrue(backend.last("video/liveshop").url.contains("videoid=61"));
    }

    @Test
    public void shopBagWithNoGoodsDataSaysSo() {
        login(9, "13900000000", "李四");
        // A literal null body for the shop is what leads to the 获取数据失败 toast.
        backend.ok(API + "video/liveshop", "null");
        PatLiveActivity act = open(room(), "\"liveStatusFormat\":\"直播中\",\"shoproom\":1");
        act.findViewById(R.id.iv_patting_shop).performClick();
        Wait.until(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upcomingVerticalLiveShowsItsStartAndSetsAReminder() {
        login(9, "13900000000", "李四");
        backend.ok(API + "video/dingyue_live", "\"ok\"");
        // Status 预告 with a liveTime and dingyue 0: the start label reads "开始时间:" followed by the
        // liveTime value, and the reminder button is shown.
        PatLiveActivity act = open(room(), "\"liveStatusFormat\":\"预告\",\"liveTime\":\"05-01 19:00\",\"dingyue\":0");
        assertEquals("开始时间:05-01 19:00", ((TextView) act.findViewById(R.id.tv_soon)).getText().toString());
        TextView remind = act.findViewById(R.id.bt_pat_tx);
        assertEquals(View.VISIBLE, remind.getVisibility());
        // Subscribing sends video/dingyue_live with videoid=61 in the URL and switches the button
        // text to "已订阅".
        remind.performClick();
        Wait.until(() -> "已订阅".equals(remind.getText().toString()));
        assertTrue(backend.last("video/dingyue_live").url.contains("videoid=61"));
    }

    @Test
    public void giftBannerCountsUpToTheNumberSent() {
        chat = new ChatServer().start();
        login(9, "13900000000", "李四");
        backend.ok(API + "gift/index", "[{\"id\":\"3\",\"giftname\":\"玫瑰\",\"price\":\"2\"}]");
        PatLiveActivity act = open(room(), "\"liveStatusFormat\":\"直播中\"");
        Wait.untilRetrying(() -> backend.last("gift/index") != null && chat.received().size() > 0);
        Wait.network(backend);
        // Records every text the count label takes, in order, so the whole banner sequence is
        // checked and not just its final value.
        List<String> shown = new ArrayList<>();
        ((TextView) act.findViewById(R.id.animation_num)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { shown.add(s.toString()); }
            public void afterTextChanged(Editable s) { }
        });

        act.findViewById(R.id.iv_pat_live_gift).performClick();
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        laidOut(gifts, R.id.rv_gift).getChildAt(0).findViewById(R.id.ll_item_gift).performClick();
        // The two taps on add raise the count from 1 to 3 before the gift is sent.
        gifts.findViewById(R.id.tv_gift_add).performClick();
        gifts.findViewById(R.id.tv_gift_add).performClick();
        gifts.findViewById(R.id.tv_gift_send).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // the banner animation runs to its end
        assertEquals(Arrays.asList("x 1", "x 2", "x 3"), shown); // one pulse per gift sent
    }
}
