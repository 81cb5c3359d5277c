/*
 * Tests the community page of the life tab. Every test stubs the menu first, then opens the page
 * through CommunityTab.open and switches channels with CommunityTab.channel. Two helpers are
 * shared with FaxianMineActivityTest: post builds the JSON for one feed item, and list finds the
 * RecyclerView inside a page's refresh view.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import static com.cynerex.zjy.mainapp.view.life.city.CommunityTab.SQ;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.event.ShequnDeleteEvent;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;
import com.cynerex.zjy.mainapp.siteapp.guanzhu.SiteAppGuanzhuFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The community page of the life tab: its channels from the server menu, the discovery feed and the follow tab. */
public class LifeCityFragmentTest extends AppTestCase {

    /**
     * Returns the JSON for one image post. like_num is set from likes and is_like is always 0, so
     * a tap on like should raise the count by one.
     */
    static String post(String id, String title, int likes) {
        return "{\"id\":\"" + id + "\",\"type\":0,\"title\":\"" + title + "\",\"user_nicename\":\"小王\",\"like_num\":" + likes
                + ",\"is_like\":0,\"file_list\":[{\"type\":\"image\",\"url\":\"http://img.example/p.png\","
                + "\"cover\":\"http://img.example/p.png\",\"w\":100,\"h\":150}]}";
    }

    /** The first RecyclerView under root. */
    public static RecyclerView list(View root) {
        // Searches depth first in child order and returns the first RecyclerView it meets. Returns
        // null when root is neither a RecyclerView nor a ViewGroup that contains one.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView rv = list(((ViewGroup) root).getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    @Test
    public void channelsShowTheDiscoveryFeedWhereAPostIsLikedAndOpened() {
        backend.ok(SQ + "api/commindex/indexpage", CommunityTab.MENU);
        // The discovery feed and the group feed have separate URLs. huati_id=7 matches the id of
        // the 美食 entry in the menu.
        backend.ok(SQ + "api/Commindex/index", "{\"list\":[" + post("11", "春天的公园", 5) + "," + post("12", "老街", 0) + "]}");
        backend.ok(SQ + "api/Commindex/index?huati_id=7", "{\"list\":[" + post("31", "小笼包", 2) + "]}");
        CommunityTab tab = CommunityTab.open(backend);

        // One tab for each of the three menu entries, in menu order.
        assertEquals(3, tab.city.tb.getTabCount());
        assertEquals("发现", tab.city.tb.getTabAt(0).getText().toString());
        FaxianFragment discovery = tab.channel(0);
        RecyclerView rv = list(discovery.srv);
        Wait.until(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The menu carries a huodong_banner, and the discovery page shows it. The group channel
        // below is expected to keep its banner GONE.
        assertEquals(View.VISIBLE, discovery.rl_banner.getVisibility());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("春天的公园", ((TextView) first.findViewById(R.id.tv_item_faxian_title)).getText().toString());

        // Stubbed before the tap, so the like request gets a reply.
        backend.ok(SQ + "api/commindex/userlike", "null");
        first.findViewById(R.id.iv_item_faxian_zan).performClick();
        TextView likes = first.findViewById(R.id.lv_item_faxian_num);
        // like_num 5 plus the tap gives 6, which is shown with two leading spaces as "  6".
        Wait.until(() -> likes.getText().toString().equals("  6"));
        assertEquals("  6", likes.getText().toString());
        // The like request sends the post's id and islike=1.
        assertEquals("11", backend.last("commindex/userlike").form.get("id"));
        assertEquals("1", backend.last("commindex/userlike").form.get("islike"));

        first.performClick();
        Intent open = tab.next();
        assertEquals(ShequnNewsDetialActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the row opens the post detail, with the post id passed as resource_id.
        assertEquals("11", open.getStringExtra("resource_id"));

        // the follow channel, signed out: its empty image and no request
        SiteAppGuanzhuFragment follow = tab.channel(1);
        // No login call runs in this test, so the follow channel is checked while signed out.
        assertEquals(View.VISIBLE, follow.getView().findViewById(R.id.iv_shequn_no_follow).getVisibility());

        FaxianFragment group = tab.channel(2);
        RecyclerView groupList = list(group.srv);
        Wait.until(() -> groupList.getAdapter().getItemCount() == 1);
        // The group channel's request carries the menu entry's id as huati_id.
        assertEquals("7", backend.last("Commindex/index").form.get("huati_id"));
        assertEquals(View.GONE, group.rl_banner.getVisibility());
    }

    @Test
    public void aFeedReloadedEmptyAfterADeleteShowsNoPosts() {
        backend.ok(SQ + "api/commindex/indexpage", CommunityTab.MENU);
        backend.ok(SQ + "api/Commindex/index", "{\"list\":[" + post("11", "春天的公园", 5) + "]}");
        CommunityTab tab = CommunityTab.open(backend);
        FaxianFragment discovery = tab.channel(0);
        RecyclerView rv = list(discovery.srv);
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);

        // The feed stub is swapped to an empty list before the event is posted, so the reload
        // triggered by the event gets no posts.
        backend.ok(SQ + "api/Commindex/index", "{\"list\":[]}");
        EventBus.getDefault().post(new ShequnDeleteEvent());
        Wait.until(() -> discovery.iv_no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, discovery.iv_no_data.getVisibility());
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
