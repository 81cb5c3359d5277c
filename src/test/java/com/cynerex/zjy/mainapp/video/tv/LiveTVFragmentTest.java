/*
 * Tests the TV page of NewNewsActivity, opened with index 2, against a stubbed backend. The page
 * loads home/broadcastIndex for its slides and programme grid. Tapping a tile fetches that
 * programme's episodes from news/videolist, then either starts TVVideoActivity or shows a no-data
 * toast. onNegativeRefresh asks home/broadcasts for more programmes. grid forces a layout pass so
 * the tiles exist, and clearLog with backend.last tells which tap sent which request.
 */
package com.cynerex.zjy.mainapp.video.tv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewNewsActivity;
import com.cynerex.zjy.mainapp.video.live_h.NewLiveHorzontalActivity;
import com.cynerex.zjy.mainapp.video.tv.tvdetail.TVVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 电视 page of the news hub: the programme grid, and a programme's tap that opens its episodes. */
public class LiveTVFragmentTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;

    private static Activity openTvPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewNewsActivity.class);
        intent.putExtra("index", 2);
        return Robolectric.buildActivity(NewNewsActivity.class, intent).setup().get();
    }

    /**
     * Lays out the grid at 1080×4000 so its tiles exist; inside a Wait condition it lays out again
     * on each poll.
     */
    private static RecyclerView grid(Activity act) {
        RecyclerView rv = act.findViewById(R.id.rv_livetv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void programmeTileOpensItsEpisodesOrSaysThereAreNoneAndSlideOpensItsLink() {
        // Two programmes whose id and termid differ, 1/901 and 2/902, so the test can show which
        // of the two the episode request uses.
        backend.ok(API + "home/broadcastIndex", "{\"slideList\":[{\"id\":\"8\",\"cover\":\"http://cdn.example/tv.jpg\","
                + "\"zjyJumpUrl\":\"http://app.example/go?linkModid=600&resourceId=56\"}],\"programList\":[{\"id\":\"1\",\"termid\":\"901\",\"name\":\"江城故事\","
                + "\"description\":\"每周六\"},{\"id\":\"2\",\"termid\":\"902\",\"name\":\"老街新貌\"}]}");
        backend.ok(API + "news/videolist", "{\"list\":[{\"post_id\":\"5001\",\"post_title\":\"江城故事 第1集\"}]}");
        Activity act = openTvPage();
        Wait.until(() -> grid(act).getChildCount() == 2);
        View tile = grid(act).getChildAt(0);
        assertEquals("江城故事", ((TextView) tile.findViewById(R.id.tv_live_current_lived)).getText().toString());
        // The index is requested with category 4 in its form body.
        assertEquals("4", backend.last("home/broadcastIndex").form.get("category"));

        // Tapping the tile's image requests news/videolist with the programme's termid as ?id=901,
        // not its id 1; the first episode's post_id 5001 becomes resource_id, and the one-item
        // list goes along as the serializable "data" extra.
        tile.findViewById(R.id.iv_live_current_lived).performClick();
        // The episode request runs asynchronously, so the test waits for a started intent before
        // reading it.
        Wait.until(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(TVVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("resource_id"));
        assertEquals(1, ((List<?>) next.getSerializableExtra("data")).size());
        assertTrue(backend.last("news/videolist").url.contains("?id=901"));

        // Stubs the episode list again as empty and clears the request log, so the later
        // backend.last check can only see the second tile's request.
        backend.ok(API + "news/videolist", "{\"list\":[]}");
        backend.clearLog();
        grid(act).getChildAt(1).findViewById(R.id.iv_live_current_lived).performClick();
        Wait.until(() -> backend.last("news/videolist") != null && ShadowToast.getTextOfLatestToast() != null);
        Wait.network(backend);
        assertEquals(act.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // With no episodes the toast reads no_data and no activity is started.
        assertNull(shadowOf(act).getNextStartedActivity());

        // The slide's link, with resourceId=56, starts the horizontal live player with resource_id
        // 56.
        tapSlide(act.findViewById(R.id.ll_live_tv_slide));
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(NewLiveHorzontalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("56", next.getStringExtra("resource_id"));
    }

    @Test
    public void failedProgrammePageIsAskedForAgain() {
        // An index with one programme, and the next page stubbed to fail with status 500.
        backend.ok(API + "home/broadcastIndex", "{\"programList\":[{\"id\":\"1\",\"termid\":\"901\",\"name\":\"江城故事\"}]}");
        backend.error(API + "home/broadcasts", 500, "服务器忙");
        Activity act = openTvPage();
        Wait.until(() -> grid(act).getChildCount() == 1);
        // Finds the TV page among the hub's fragments so its refresh can be called directly; if
        // several matched, the loop would keep the last one.
        LiveTVFragment page = null;
        for (Fragment f : ((FragmentActivity) act).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveTVFragment) page = (LiveTVFragment) f;
        }
        // The first load-more meets the 500 error, and the grid keeps its single tile.
        page.onNegativeRefresh();
        Wait.until(() -> backend.last("home/broadcasts") != null);
        Wait.network(backend);

        // The same path now succeeds: the retry again asks for page=2, so the failed attempt did
        // not move the page on, and the new programme becomes the second tile.
        backend.ok(API + "home/broadcasts", "[{\"id\":\"2\",\"termid\":\"902\",\"name\":\"老街新貌\"}]");
        page.onNegativeRefresh();
        Wait.until(() -> grid(act).getChildCount() == 2);
        assertEquals("老街新貌", ((TextView) grid(act).getChildAt(1).findViewById(R.id.tv_live_current_lived)).getText().toString());
        assertTrue(backend.last("home/broadcasts").url.contains("page=2"));
    }

    /** Taps the banner's page (one slide) inside the given slide section. */
    private static void tapSlide(View section) {
        // Without measure and layout the ViewPager holds no page views and getChildAt(0) would be
        // null; with a single slide, child 0 is that slide's page.
        ViewPager banner = section.findViewById(R.id.banner);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        banner.getChildAt(0).performClick();
    }

}
