/*
 * Covers later launches of SplashActivity, with the guide marked as seen before each test.
 * launchWithAd serves one ad, waits until the activity has parsed it and runs pending main-thread
 * work. Image ads count down from showTime and then open MainActivity. Video ads are first
 * downloaded into a cache, then played on a later launch. When there is no ad, or the ad query
 * fails, the splash goes to the main screen right away.
 */
package com.cynerex.zjy.mainapp.view;

import static com.cynerex.zjy.mainapp.view.StartChain.SPLASH_ADS;
import static com.cynerex.zjy.mainapp.view.StartChain.next;
import static com.cynerex.zjy.mainapp.view.StartChain.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.xutils.common.util.FileUtil;
import org.xutils.common.util.MD5;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Later launches: the splash ad from the backend, then the main screen. */
public class SplashActivityTest extends AppTestCase {
    private static final String MAIN = MainActivity.class.getName();

    /**
     * Stores the flag the guide writes on consent, so the splash opens the main screen instead of
     * the guide.
     */
    @Before
    public void guideSeen() {
        SPUtils.setBoolean("version_4.1.2", true);
    }

    private static SplashActivity launchWithAd(String adJson) {
        backend.ok(SPLASH_ADS, "[" + adJson + "]");
        SplashActivity s = StartChain.splash();
        // Waits for adInfoBean, the parsed ad, and then runs pending main-thread tasks so the
        // countdown text is set.
        Wait.until(() -> s.adInfoBean != null);
        ShadowLooper.idleMainLooper();
        return s;
    }

    private static String text(SplashActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void imageAdCountsDownThenOpensMain() {
        SplashActivity s = launchWithAd("{\"id\":\"1\",\"mediaType\":0,\"imgUrl\":\"http://img.example/ad.png\",\"showTime\":\"3\"}");
        assertEquals(View.VISIBLE, s.findViewById(R.id.splash_image).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.splash_click_textview).getVisibility());
        // With showTime "3" the label shows 2 by the time setup has run. One more second gives 1,
        // and two more seconds open the main screen.
        assertEquals("  跳过广告 2 ", text(s, R.id.splash_count_down_textview));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("  跳过广告 1 ", text(s, R.id.splash_count_down_textview));
        assertNull(next(s));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MAIN, nextClass(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void countdownButtonSkipsTheAd() {
        SplashActivity s = launchWithAd("{\"id\":\"1\",\"mediaType\":0,\"imgUrl\":\"http://img.example/ad.png\",\"showTime\":\"5\"}");
        s.findViewById(R.id.splash_count_down_textview).performClick();
        Intent main = next(s);
        assertEquals(MAIN, main.getComponent().getClassName());
        // Skipping starts the main screen without the ad-click extra, so no ad page opens.
        assertFalse(main.hasExtra(MainActivity.SPLASH_ADC_KEY));
    }

    @Test
    public void detailLinkOpensTheAdPageOverTheMainScreen() {
        SplashActivity s = launchWithAd("{\"id\":\"1\",\"mediaType\":0,\"imgUrl\":\"http://img.example/ad.png\","
                + "\"showTime\":\"5\",\"title\":\"活动\",\"pageCode\":\"mhjy:///search\"}");
        View link = s.findViewById(R.id.splash_click_textview);
        // The detail link shows only when the ad has a page to open. The image-only ad above had
        // none.
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent toMain = next(s);
        // Tapping the link passes the ad through SPLASH_ADC_KEY. About a second after the main
        // screen starts, it opens the ad's pageCode, here the search screen.
        assertTrue(toMain.hasExtra(MainActivity.SPLASH_ADC_KEY));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MutiSearchActivity.class.getName(), nextClass(main));
    }

    @Test
    public void videoAdIsFetchedOnFirstSightAndPlayedFromTheCacheNextTime() {
        String url = "http://media.example/ad.mp4";
        // mediaType 4 marks a video ad, and imgUrl holds the video URL.
        String ad = "{\"id\":\"2\",\"mediaType\":4,\"imgUrl\":\"" + url + "\",\"showTime\":\"1\"}";
        backend.bytes(url, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The cached file is named from the MD5 of the video URL plus ".mp4", inside the mp4 cache
        // directory.
        File cached = new File(FileUtil.getCacheDir("mp4").getAbsoluteFile(), MD5.md5(url) + ".mp4");

        SplashActivity first = launchWithAd(ad);
        // On first sight the video is only downloaded, and the splash goes to the main screen at
        // once.
        assertEquals(MAIN, nextClass(first));
        assertTrue(Wait.until(cached::isFile));

        // Tells the shadow player that the cached file lasts 3000 ms, so the video ends after
        // three seconds of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SplashActivity s = launchWithAd(ad);
        assertEquals(View.VISIBLE, s.findViewById(R.id.plv_splash_video_box).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.splash_image).getVisibility());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.plv_splash_video_img).getVisibility());
        // at 0 the countdown leaves a video running
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With showTime "1", the countdown reaches 0 and shows a plain skip label with no number,
        // and it does not open the main screen while the video plays.
        assertEquals("  跳过  ", text(s, R.id.splash_count_down_textview));
        assertNull(next(s));
        // the end of the video opens the main screen
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MAIN, nextClass(s));
    }

    @Test
    public void noAdOrAFailedQueryGoesStraightToMain() {
        // An empty ad list and a 500 error both finish the splash and open the main screen.
        backend.ok(SPLASH_ADS, "[]");
        SplashActivity empty = StartChain.splash();
        Wait.until(empty::isFinishing);
        assertEquals(MAIN, nextClass(empty));

        backend.error(SPLASH_ADS, 500, "服务繁忙");
        SplashActivity failed = StartChain.splash();
        Wait.until(failed::isFinishing);
        assertEquals(MAIN, nextClass(failed));
    }
}
