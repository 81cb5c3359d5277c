package com.cynerex.zjy.mainapp.video.pating;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

import backend.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vertical (拍客) live, which JumpUtils opens for a live whose horizontal flag is not "1". */
public class PatLiveActivityTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;
    private ChatServer chat;

    @After
    public void closeRoom() {
        SocketManger.getInstance().release();
        if (chat != null) chat.stop();
    }

    @Test
    public void verticalLiveFollowsTheHostAndChats() {
        HomeVideoBean item = new HomeVideoBean();
        item.setId("61");
        item.setType("1");
        item.setHorizontal("0");
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JumpUtils.jump(item, from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PatLiveActivity.class.getName(), intent.getComponent().getClassName());

        chat = new ChatServer().start();
        login(9, "13900000000", "李四");
        backend.ok(API + "video/info", "{\"id\":\"61\",\"type\":\"1\",\"horizontal\":\"0\",\"userid\":\"300\","
                + "\"nickname\":\"街拍小王\",\"isFollow\":0,\"liveStatusFormat\":\"直播中\",\"video\":\"http://cdn.example/61.m3u8\"}");
        backend.ok(API + "VComment/get_video_comment_list", "{\"item\":[]}");
        backend.ok(API + "follow/follow", "null");
        PatLiveActivity act = Robolectric.buildActivity(PatLiveActivity.class, intent).setup().get();
        TextView follow = act.findViewById(R.id.tv_pat_live_follow);
        TextView name = act.findViewById(R.id.tv_pat_live_name);
        Wait.until(() -> "街拍小王".equals(name.getText().toString()));
        assertEquals("街拍小王", name.getText().toString());
        assertEquals("+关注", follow.getText().toString());

        follow.performClick();
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("300", backend.last("follow/follow").form.get("followid"));

        Wait.until(() -> chat.received().size() > 0);
        ((EditText) act.findViewById(R.id.ed_pat_live)).setText("拍得真好");
        act.findViewById(R.id.iv_pat_live_send).performClick();
        Wait.until(() -> chat.received().size() > 1);
        assertTrue(chat.received().get(0).contains("\"room_id\":\"61\""));
        assertTrue(chat.received().get(1).contains("拍得真好"));
    }
}
