/*
 * Opens another user's profile with extra id "8". It checks the profile request and the name,
 * follow label, fan count and post list shown, then follows and unfollows through the follow
 * button. The test object itself is registered on EventBus, and each ShequnfollowEvent's text is
 * kept in label so each step can check what was posted to other screens. Before each click the
 * userpage reply is replaced, so the profile reload after the follow call returns the new state.
 */
package com.cynerex.zjy.mainapp.view.life;

import static com.cynerex.zjy.mainapp.view.life.city.CommunityTab.SQ;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.event.ShequnfollowEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Another user's profile, opened from a post's author avatar (extra id, as ShequnNewsDetialActivity builds it). */
public class FaxianOtherActivityTest extends AppTestCase {
    String label;

    @Subscribe
    public void on(ShequnfollowEvent e) {
        label = e.s;
    }

    /**
     * Fan count is 7 + isFollow, so 0 gives "7" and 1 gives "8". he_follow_me is always 1, so
     * following shows the mutual-follow label.
     */
    static String profile(int isFollow) {
        return "{\"user_nicename\":\"小王\",\"guanzhu\":\"4\",\"fensi\":\"" + (7 + isFollow) + "\",\"huozan\":\"30\",\"is_follow\":"
                + isFollow + ",\"he_follow_me\":1,\"listobj\":{\"list\":[{\"id\":\"11\",\"type\":0,\"title\":\"春天的公园\"}]}}";
    }

    @Test
    public void anotherUsersProfileIsFollowedThenUnfollowed() {
        login(5, "13800000000", "张三");
        EventBus.getDefault().register(this);
        backend.ok(SQ + "api/commindex/userpage", profile(0));
        FaxianOtherActivity other = Robolectric.buildActivity(FaxianOtherActivity.class,
                new Intent().putExtra("id", "8")).setup().get();
        // The profile request is asynchronous, so the name is polled for before anything else is
        // read.
        Wait.until(() -> "小王".contentEquals(other.tv_name.getText()));
        assertEquals("8", backend.last("commindex/userpage").form.get("uid"));
        assertEquals("关注", other.tv_guanzhu.getText().toString());
        assertEquals("7", other.tv_fan_num.getText().toString());
        assertEquals(1, other.adapter.getItemCount());

        backend.ok(SQ + "api/commindex/follow", "null");
        backend.ok(SQ + "api/commindex/userpage", profile(1));
        other.tv_guanzhu.performClick();
        Wait.until(() -> "相互关注".contentEquals(other.tv_guanzhu.getText()));
        // Following sends isfollow "1" and the profile's id as follow_id.
        assertEquals("1", backend.last("commindex/follow").form.get("isfollow"));
        assertEquals("8", backend.last("commindex/follow").form.get("follow_id"));
        assertEquals("已关注", label);
        // The reloaded profile raised the fan count from 7 to 8.
        assertEquals("8", other.tv_fan_num.getText().toString());

        backend.ok(SQ + "api/commindex/userpage", profile(0));
        other.tv_guanzhu.performClick();
        Wait.until(() -> "7".contentEquals(other.tv_fan_num.getText()));
        assertEquals("关注", other.tv_guanzhu.getText().toString());
        // Unfollowing sends isfollow "2", and the event label returns to "关注".
        assertEquals("2", backend.last("commindex/follow").form.get("isfollow"));
        assertEquals("关注", label);
    }
}
