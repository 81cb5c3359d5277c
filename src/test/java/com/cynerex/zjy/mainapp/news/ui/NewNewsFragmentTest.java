/*
 * Robolectric tests of the news hub fragment inside the main screen. The hub shows four fixed tabs
 * and loads its channel tabs from nav3/yaowentop into the vp_zx pager. Its query bar opens the
 * multi-search screen, and it shows a toast when the channel list fails to load.
 */
package com.cynerex.zjy.mainapp.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;



import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewNewsFragmentTest extends AppTestCase {

    static final String NEWS = Constants.Host.newsAddress;

    /** Opens the news tab of the main screen as a user's tap on the second bottom button does. */
    static NewNewsFragment openNewsTab(MainActivity main) {
        main.findViewById(R.id.main_btn2).performClick();
        // The fragment appears under tag "1" after the tap, possibly not at once, so the helper
        // waits before looking it up; the cast throws if that tag holds another fragment type.
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return (NewNewsFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    @Test
    public void hubShowsFourTabsAndTheChannelTabsFromTheServer() {
        // Three channels are returned but the pager ends with two pages, so one of the three types
        // is left out; the first page is the list-type channel.
        backend.ok(NEWS + "nav3/yaowentop", "{\"top\":[{\"id\":\"7\",\"title\":\"本地\",\"type\":\"list\"},"
                + "{\"id\":\"8\",\"title\":\"专题\",\"type\":\"zhuanti\"},{\"id\":\"9\",\"title\":\"x\",\"type\":\"other\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewNewsFragment hub = openNewsTab(main);
        assertEquals(4, hub.tab.getTabCount());
        assertEquals("广播", hub.tab.getTabAt(3).getText().toString());
        Wait.until(() -> hub.getView().findViewById(R.id.vp_zx) != null
                && ((androidx.viewpager.widget.ViewPager) hub.getView().findViewById(R.id.vp_zx)).getAdapter() != null);
        androidx.viewpager.widget.ViewPager vp = hub.getView().findViewById(R.id.vp_zx);
        assertEquals(2, vp.getAdapter().getCount());
        // Page titles are padded with two spaces on each side.
        assertEquals("  本地  ", vp.getAdapter().getPageTitle(0).toString());

        hub.ll_query.performClick();
        assertEquals(MutiSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedChannelListShowsToast() {
        backend.error(NEWS + "nav3/yaowentop", 500, "x");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openNewsTab(main);
        // showedToast looks through every toast shown, not only the latest, so a later toast
        // cannot hide the failure message.
        Wait.until(() -> ShadowToast.showedToast("获取数据异常"));
        assertTrue(ShadowToast.showedToast("获取数据异常"));
    }
}
