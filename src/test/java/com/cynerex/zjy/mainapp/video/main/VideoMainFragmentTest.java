/*
 * Drives the hub's video pages in NewNewsActivity under Robolectric against a stubbed backend: the
 * recommended list and its like button, the live list and its slide banner, and a
 * LiveDefaultFragment removed before its request returns. Each test first stubs its endpoints with
 * backend.ok and then opens the hub with openHub or adds the fragment. It forces a layout pass
 * through list so RecyclerView rows exist, and waits with Wait until the expected request or row
 * appears. It then checks the views, the started intents, the toasts and the form fields that
 * backend.last recorded. In every test the stubs are registered before the activity or fragment
 * that requests them is created.
 */
package com.cynerex.zjy.mainapp.video.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewNewsActivity;
import com.cynerex.zjy.mainapp.video.firstpage.LiveDefaultFragment;
import com.cynerex.zjy.mainapp.video.live_h.NewLiveHorzontalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 视频 page of the news hub: 推荐 (recommended videos) and 直播 (live streams). */
public class VideoMainFragmentTest extends AppTestCase {
    /**
     * Prefix for every stubbed URL; backend.last is queried with just the path after it.
     */
    private static final String API = Constants.Host.newsAddress;

    /**
     * Builds NewNewsActivity with the page number in the "index" extra and runs it through setup,
     * so it is created, started and resumed; the tests pass 10 for the recommended videos and 11
     * for the live list.
     */
    private static Activity openHub(int index) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewNewsActivity.class);
        intent.putExtra("index", index);
        return Robolectric.buildActivity(NewNewsActivity.class, intent).setup().get();
    }

    /**
     * Gives the list an exact 1080×4000 layout, because under Robolectric a RecyclerView attaches
     * no row views until it is laid out, so getChildCount would stay 0; when called inside a Wait
     * condition it lays out again on each poll, so rows bound later appear.
     */
    private static RecyclerView list(Activity act, int id) {
        RecyclerView rv = act.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void recommendedVideoIsShownAndLikedOnceLoggedIn() {
        login(7, "13800000000", "张三");
        // One recommended video with like_count 4 and an attrs_full holding two tags separated by
        // a comma, each written as text|value.
        backend.ok(API + "home/videos", "[{\"id\":\"31\",\"type\":\"2\",\"horizontal\":\"1\",\"title\":\"江边晨跑\","
                + "\"post_source\":\"城市台\",\"like_count\":4,\"addtime\":\"1700000000\",\"attrs_full\":\"独家|FF0000,热门|00AA00\"}]");
        backend.ok(API + "video/do_like", "null");
        Activity act = openHub(10);
        Wait.until(() -> backend.last("home/videos") != null && list(act, R.id.rv_live_defult).getChildCount() > 0);
        View row = list(act, R.id.rv_live_defult).getChildAt(0);
        assertEquals("江边晨跑", ((TextView) row.findViewById(R.id.tv_live_default_item_title)).getText().toString());
        assertEquals("1", backend.last("home/videos").form.get("category"));
        // attrs_full is split at the comma and the text before each | becomes a tag, so 独家 lands
        // in the first label and 热门 in the second, and both labels are made visible.
        assertEquals("独家", ((TextView) row.findViewById(R.id.tv_item_des1)).getText().toString());
        assertEquals("热门", ((TextView) row.findViewById(R.id.tv_item_des2)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_item_des1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_item_des2).getVisibility());

        // A logged-in like posts video/do_like and raises the count label from like_count 4 to
        // "5"; the request carries the video's id 31 as videoid.
        row.findViewById(R.id.ll_item_video_default_zan).performClick();
        Wait.until(() -> "5".equals(((TextView) row.findViewById(R.id.iv_live_default_item_more)).getText().toString()));
        assertEquals("5", ((TextView) row.findViewById(R.id.iv_live_default_item_more)).getText().toString());
        assertEquals("31", backend.last("video/do_like").form.get("videoid"));
    }

    @Test
    public void leavingBeforeTheVideosArriveStillSaysThereAreNoMore() {
        // An empty list, so the fragment's load finds nothing further to show.
        backend.ok(API + "home/videos", "[]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveDefaultFragment videos = new LiveDefaultFragment();
        // commitNow adds and then removes the fragment synchronously, so the fragment is already
        // gone when Wait.settle lets the pending load finish, and the no-more-data toast must
        // still be shown.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(videos).commitNow();
        Wait.settle();
        assertTrue(ShadowToast.showedToast(host.getString(R.string.no_more_data)));
    }

    @Test
    public void liveTabOpensReplayAndSlideInTheLiveRoom() {
        // Live index with one replay whose horizontal flag is "1", and one slide whose link
        // carries resourceId=55.
        backend.ok(API + "home/liveIndex", "{\"livedList\":[{\"id\":\"41\",\"type\":\"1\",\"horizontal\":\"1\","
                + "\"title\":\"运河论坛回看\",\"liveTimeFormat\":\"05-01 10:00\"}],\"slideList\":[{\"id\":\"9\","
                + "\"cover\":\"http://cdn.example/s.jpg\",\"zjyJumpUrl\":\"http://app.example/go?linkModid=600&resourceId=55\"}]}");
        Activity act = openHub(11);
        Wait.until(() -> list(act, R.id.rv_live_current_lived).getChildCount() > 0);
        View row = list(act, R.id.rv_live_current_lived).getChildAt(0);
        assertEquals("运河论坛回看", ((TextView) row.findViewById(R.id.tv_live_current_soon)).getText().toString());

        // Tapping the replay row starts the horizontal live player with the row's id, 41, as
        // resource_id.
        row.findViewById(R.id.ll_item_live_current).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewLiveHorzontalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("resource_id"));

        // The slide's zjyJumpUrl, with linkModid=600 and resourceId=55, starts the same horizontal
        // player with resource_id 55.
        tapSlide(act.findViewById(R.id.ll_live_current_slide));
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(NewLiveHorzontalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("resource_id"));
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
