/*
 * Exercises the channel news feed fragment. Each test stubs the news list, and for the home
 * channel also the banner endpoint, then mounts the fragment through NewsHub.channel with a
 * channel kind and nav id. It waits for the adapter or RecyclerView to fill, then inspects the
 * merged list and the screen each row starts. Rows come from row(), where post_type chooses the
 * target screen and post_display the row layout.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewsHub;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.NewsZhuantiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsItemFragmentTest extends AppTestCase {

    /**
     * Builds a minimal feed item. istop and ishot are "0", so nothing is pinned unless a test
     * rewrites istop.
     */
    static String row(String id, String type, String display) {
        return "{\"post_id\":\"" + id + "\",\"post_title\":\"标题" + id + "\",\"post_type\":\"" + type
                + "\",\"post_display\":\"" + display + "\",\"istop\":\"0\",\"ishot\":\"0\"}";
    }

    @Test
    public void homeFeedShowsBannersAndRoutesRowsByPostType() {
        backend.ok(NEWS + "news", "[" + row("11", "normal", "text") + "," + row("12", "video", "big_photo") + ","
                + row("13", "normal", "small_photo") + "]");
        // middle_index 2 splices the topic strip into position 2 of the merged list: banner at 0,
        // news 11 at 1, strip at 2, then 12 and 13, giving 5 items.
        backend.ok(NEWS + "news/index_top", "{\"toplist\":[{\"id\":\"1\",\"title\":\"轮播\",\"cover\":\"c\"}],"
                + "\"middlelist\":[{\"id\":\"2\",\"title\":\"专题\",\"cover\":\"c\"}],\"middle_index\":2}");
        NewsItemFragment feed = NewsHub.channel(backend, "list", "4");
        Wait.until(() -> feed.adapter.getItemCount() == 5);
        // The nav id given to channel is sent as nav_id on the news request.
        assertEquals("4", backend.last("/api/news").form.get("nav_id"));
        // banner on top, the topic strip spliced in before the second news row
        assertEquals(5, feed.adapter.getItemCount());
        assertEquals("banner", feed.totallist.get(0).getPost_display());
        assertEquals("zhuanti", feed.totallist.get(2).getPost_display());

        // Position 1 is post 11, a normal post, so it opens the article screen with the feed-entry
        // flag set.
        NewsHub.row(feed.rv, 1).performClick();
        Intent article = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("11", article.getStringExtra("resource_id"));
        assertTrue(article.getBooleanExtra("is_news_list_enter", false));

        // Position 3 is post 12, whose post_type video routes it to the video screen instead.
        NewsHub.row(feed.rv, 3).performClick();
        Intent video = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(NewsVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("12", video.getStringExtra("resource_id"));

        // the topic strip's header opens the whole topic list
        NewsHub.row(feed.rv, 2).findViewById(com.cynerex.zjy.R.id.ll_news_zhuanti).performClick();
        assertEquals(NewsZhuantiActivity.class.getName(),
                shadowOf(feed.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeFeedShowsRowsWhenBannersFail() {
        // index_top is not stubbed, so the banner request fails. The feed still lays out the two
        // news rows as two children.
        backend.ok(NEWS + "news", "[" + row("11", "normal", "text") + "," + row("12", "normal", "text") + "]");
        NewsItemFragment feed = NewsHub.channel(backend, "list", "4");
        Wait.until(() -> feed.rv.getChildCount() == 2);
        assertEquals(2, feed.rv.getChildCount());
    }

    @Test
    public void pinnedSecondRowMovesToTop() {
        // Only the second item is marked istop "1", and it ends up at position 0 of totallist.
        backend.ok(NEWS + "news", "[" + row("11", "normal", "text") + ","
                + row("12", "normal", "text").replace("\"istop\":\"0\"", "\"istop\":\"1\"") + ","
                + row("13", "normal", "text") + "]");
        NewsItemFragment feed = NewsHub.channel(backend, "list", "9");
        Wait.until(() -> feed.adapter.getItemCount() == 3);
        assertEquals("12", feed.totallist.get(0).getPost_id());
    }

    @Test
    public void emptyChannelSaysNoMoreData() {
        // An empty array yields the no-more-data toast instead of rows.
        backend.ok(NEWS + "news", "[]");
        NewsHub.channel(backend, "list", "9");
        Wait.until(() -> ShadowToast.showedToast("没有更多数据了"));
        assertTrue(ShadowToast.showedToast("没有更多数据了"));
    }

    @Test
    public void rowWithoutDisplayTypeLeavesTheFeedWorking() {
        // The first item has no post_display. The feed still holds both items, and tapping the
        // second still opens article 22.
        backend.ok(NEWS + "news", "[{\"post_id\":\"21\",\"post_title\":\"标题21\",\"post_type\":\"normal\"},"
                + row("22", "normal", "text") + "]");
        NewsItemFragment feed = NewsHub.channel(backend, "list", "9");
        Wait.until(() -> feed.adapter.getItemCount() == 2);
        NewsHub.row(feed.rv, 1).performClick();
        assertEquals("22", shadowOf(feed.getActivity()).getNextStartedActivity().getStringExtra("resource_id"));
    }
}
