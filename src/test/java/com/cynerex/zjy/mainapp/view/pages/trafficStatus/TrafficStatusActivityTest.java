/*
 * Covers the traffic camera list and its paging. The monitors endpoint fills a RecyclerView, and a
 * row click starts the horizontal live screen with the camera id. Two tests reach into the refresh
 * layout by reflection to get the screen's pull listener and call its pull-up and pull-down
 * callbacks directly. One checks that a page which failed to load is asked for again on the next
 * pull-up. The other checks that tearing the screen down while pulls are pending throws nothing.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.video.live_h.NewLiveHorzontalActivity;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.List;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/trafficStatus: the traffic cameras; a row opens its live picture. */
public class TrafficStatusActivityTest extends AppTestCase {

    @Test
    public void listsTheCamerasAndOpensOne() {
        backend.ok(Constants.Host.newsAddress + "home/monitors", "[{\"id\":\"31\",\"title\":\"人民路口\",\"liveStatusFormat\":\"直播中\",\"type\":\"1\",\"horizontal\":\"1\"},"
                + "{\"id\":\"32\",\"title\":\"澄江桥\",\"liveStatusFormat\":\"直播中\",\"type\":\"1\",\"horizontal\":\"1\"}]");
        TrafficStatusActivity page = open("mhjy:///gov/trafficStatus");
        RecyclerView list = page.findViewById(R.id.prrv_live_monitor);
        // The list fills asynchronously, so the test waits for both cameras in the adapter before
        // reading the text.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(text(page).contains("视频路况|"));
        // The status label is shown padded with a space on each side, ahead of each camera's
        // title.
        assertTrue(text(list).contains(" 直播中 |人民路口| 直播中 |澄江桥|"));
        // The list asks for category 3 and starts at page 1.
        assertEquals("3", backend.last("home/monitors").form.get("category"));
        assertEquals("1", backend.last("home/monitors").form.get("page"));

        row(list, 1).performClick();
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(NewLiveHorzontalActivity.class.getName(), live.getComponent().getClassName());
        // Row 1 is the second camera, whose id 32 is passed as resource_id.
        assertEquals("32", live.getStringExtra("resource_id"));
    }

    @Test
    public void aFailedLaterPageIsAskedForAgainOnTheNextPullUp() throws Exception {
        String monitors = Constants.Host.newsAddress + "home/monitors";
        backend.ok(monitors, "[{\"id\":\"31\",\"title\":\"人民路口\",\"liveStatusFormat\":\"直播中\",\"type\":\"1\",\"horizontal\":\"1\"}]");
        TrafficStatusActivity page = open("mhjy:///gov/trafficStatus");
        RecyclerView list = page.findViewById(R.id.prrv_live_monitor);
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 1));
        // The listener list is read by reflection from the layout, and its first entry is taken as
        // the screen's own pull listener.
        java.lang.reflect.Field f = RefreshRelativeLayout.class.getDeclaredField("refreshListeners");
        f.setAccessible(true);
        IRefreshListener pull = ((List<IRefreshListener>) f.get(page.rrl)).get(0);

        backend.error(monitors, 500, "服务器忙");
        // Clearing the log makes backend.last return null until the failing pull-up actually sends
        // its request.
        backend.clearLog();
        pull.onNegativeRefresh();
        assertTrue(Wait.untilRetrying(() -> backend.last("home/monitors") != null));
        // Lets the failed reply be handled before the next pull, so the two requests do not
        // overlap.
        Wait.network(backend);

        backend.ok(monitors, "[{\"id\":\"32\",\"title\":\"澄江桥\",\"liveStatusFormat\":\"直播中\",\"type\":\"1\",\"horizontal\":\"1\"}]");
        pull.onNegativeRefresh();
        assertTrue(Wait.untilRetrying(() -> list.getAdapter().getItemCount() == 2));
        // The failed pull did not move the page on: the retry asks for page 2 again, and its row
        // is appended to make two.
        assertEquals("2", backend.last("home/monitors").form.get("page"));
    }

    @Test
    public void leavingWhileAPullWaitsDoesNotCrash() throws Exception {
        backend.ok(Constants.Host.newsAddress + "home/monitors", "[{\"id\":\"31\",\"title\":\"人民路口\",\"liveStatusFormat\":\"直播中\",\"type\":\"1\",\"horizontal\":\"1\"}]");
        ActivityController<TrafficStatusActivity> screen = Robolectric.buildActivity(TrafficStatusActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.prrv_live_monitor);
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 1));
        java.lang.reflect.Field f = RefreshRelativeLayout.class.getDeclaredField("refreshListeners");
        f.setAccessible(true);
        IRefreshListener pull = ((List<IRefreshListener>) f.get(screen.get().rrl)).get(0);

        // A pull-down and a pull-up are both left waiting when the screen is destroyed.
        pull.onPositiveRefresh();
        pull.onNegativeRefresh();
        screen.pause().stop().destroy();
        // Runs main-looper work queued for the next 200 ms after destruction. The test passes as
        // long as none of it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
