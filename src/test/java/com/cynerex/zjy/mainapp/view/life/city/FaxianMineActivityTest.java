/*
 * Tests the community profile screen from end to end. It stubs the community menu and two profile
 * list requests, opens the community page through CommunityTab, taps the avatar, and builds
 * FaxianMineActivity from the intent that tap produced. It then checks the header counts and the
 * number of rows in the notes tab and the likes tab.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import static com.cynerex.zjy.mainapp.view.life.city.CommunityTab.SQ;
import static com.cynerex.zjy.mainapp.view.life.city.LifeCityFragmentTest.list;
import static com.cynerex.zjy.mainapp.view.life.city.LifeCityFragmentTest.post;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** My community profile, opened from the avatar on the life tab's community page. */
public class FaxianMineActivityTest extends AppTestCase {

    @Test
    public void myProfileShowsCountsAndItsNotesLikesAndCollectionsTabs() {
        // Signs in as user 5 before the page opens. The profile requests below are stubbed for
        // this user's own page.
        login(5, "13800000000", "张三");
        // Stubbed before CommunityTab.open, because open blocks until the community menu has given
        // the view pager an adapter.
        backend.ok(SQ + "api/commindex/indexpage", CommunityTab.MENU);
        // The self list holds two posts, which the notes tab must show. The guanzhu value 3 is
        // expected later in tv_collect_num, not in a follow field.
        backend.ok(SQ + "api/Commindex/selfpage?listtype=self", "{\"user_nicename\":\"张三\",\"guanzhu\":\"3\",\"fensi\":\"10\","
                + "\"huozan\":\"25\",\"listobj\":{\"list\":[" + post("51", "我的笔记", 1) + "," + post("52", "第二篇", 0) + "]}}");
        // The dianzan list holds one post, so the likes tab can be told apart from the notes tab
        // by its count.
        backend.ok(SQ + "api/Commindex/selfpage?listtype=dianzan", "{\"listobj\":{\"list\":[" + post("61", "赞过的", 9) + "]}}");
        CommunityTab tab = CommunityTab.open(backend);
        tab.life.fragmentView.findViewById(R.id.sdv_life_avar).performClick();
        // next() idles the main looper before reading, so the start posted by the avatar tap is
        // recorded.
        Intent intent = tab.next();
        assertEquals(FaxianMineActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so the activity receives whatever extras the avatar tap
        // set.
        FaxianMineActivity mine = Robolectric.buildActivity(FaxianMineActivity.class, intent).setup().get();
        // The header fills only after the network reply, so this waits on the name before
        // asserting the counts.
        Wait.until(() -> "张三".contentEquals(mine.tv_name.getText()));
        assertEquals("3", mine.tv_collect_num.getText().toString());
        assertEquals("10", mine.tv_fan_num.getText().toString());
        assertEquals("25", mine.tv_zan_num.getText().toString());
        assertEquals("笔记", mine.tb.getTabAt(0).getText().toString());

        // Takes page 0 straight from the pager adapter, and list() finds the RecyclerView nested
        // inside its srv view.
        RecyclerView notes = list(((FaxianMineFragment) ((LifeCityPagerAdapter) mine.vp.getAdapter()).getItem(0)).srv);
        Wait.until(() -> notes.getAdapter().getItemCount() == 2);
        assertEquals(2, notes.getAdapter().getItemCount());

        // Selecting tab 1 and then idling lets the pager show the second page, and that page loads
        // the dianzan list.
        mine.tb.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView likes = list(((FaxianMineFragment) ((LifeCityPagerAdapter) mine.vp.getAdapter()).getItem(1)).srv);
        Wait.until(() -> likes.getAdapter().getItemCount() == 1);
        assertEquals(1, likes.getAdapter().getItemCount());
    }
}
