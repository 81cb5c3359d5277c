/*
 * Builds MainActivity with three banner images and two news titles scripted, then advances the
 * main looper to check the automatic turns. home waits for all network traffic, so both views have
 * their data before the clock moves. The banner advances one page per 5 seconds from 0, and the
 * news flipper, once the window is reported visible, shows the second title after 6 seconds.
 */
package com.cynerex.jyrmtlibrary.widget;

import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.widget.govnews.NewGovNoticeView;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's auto-scrolling banner (BannerViewPager) and its news flipper (NewGovNoticeView). */
public class HomeBannerAndNoticeTest extends AppTestCase {

    private MainActivity home() {
        backend.ok(Constants.Host.cmsAddress + "app?template=ads&code=ad202105",
                "[{\"img\":\"http://pic.example/1.png\"},{\"img\":\"http://pic.example/2.png\"},{\"img\":\"http://pic.example/3.png\"}]");
        backend.ok(Constants.Host.newsAddress + "news/hotnews", "[{\"title\":\"第一条\"},{\"title\":\"第二条\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.network(backend);
        return main;
    }

    @Test
    public void bannerAdvancesEveryFiveSeconds() {
        BannerViewPager banner = home().findViewById(R.id.newhome_banner2);
        assertTrue(Wait.until(() -> banner.getCount() == 3));
        assertEquals(0, banner.getCurrentItem());
        // 5100 ms is just past one interval, so each idle turns the banner exactly once: 0 to 1,
        // then 1 to 2.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        assertEquals(2, banner.getCurrentItem());
    }

    @Test
    public void newsFlipperShowsTheNextTitleAfterSixSeconds() {
        MainActivity main = home();
        // the window manager tells the views that the main window is on screen
        main.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        NewGovNoticeView notice = main.findViewById(R.id.notice_view);
        // Checking isFlipping as well as the count makes sure the timed flip has started before
        // the clock is advanced.
        assertTrue(Wait.until(() -> notice.getCount() == 2 && notice.isFlipping()));
        assertEquals("第一条", shown(notice));
        ShadowLooper.idleMainLooper(6100, TimeUnit.MILLISECONDS);
        assertEquals("第二条", shown(notice));
    }

    private static String shown(NewGovNoticeView notice) {
        // The title is read from the flipper's current child, so the check follows whichever view
        // is showing.
        return ((TextView) notice.getCurrentView().findViewById(R.id.notice_content1)).getText().toString();
    }
}
