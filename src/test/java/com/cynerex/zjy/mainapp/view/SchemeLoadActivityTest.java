/*
 * Opens SchemeLoadActivity with ACTION_VIEW links and checks where it sends them. If
 * CynerexApplication.isForeground is set, the link goes straight to its page. If not, the link URL
 * rides through SplashActivity and MainActivity, which then opens it. Each case finishes the link
 * activity itself.
 */
package com.cynerex.zjy.mainapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.CynerexApplication;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A browser link (mhjy://, cynerex://, urlmhjy://) opens its in-app page, through the start screens when the app is not open. */
public class SchemeLoadActivityTest extends AppTestCase {

    /**
     * A null uri gives a VIEW intent with no data.
     */
    private static SchemeLoadActivity link(String uri) {
        return Robolectric.buildActivity(SchemeLoadActivity.class,
                new Intent(Intent.ACTION_VIEW, uri == null ? null : Uri.parse(uri))).setup().get();
    }

    @Test
    public void linkWhileTheAppIsOpenGoesStraightToThePage() {
        // Starting the main screen sets the isForeground flag.
        H5Page.main(backend);
        assertTrue(CynerexApplication.isForeground);
        SchemeLoadActivity s = link("mhjy:///search");
        assertEquals(MutiSearchActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());

        // A link with no URI only finishes the activity.
        assertTrue(link(null).isFinishing());
    }

    @Test
    public void linkWithTheAppClosedStartsTheAppAndThenOpensThePage() {
        CynerexApplication.isForeground = false; // a fresh process, started by the browser
        SchemeLoadActivity s = link("urlmhjy://http://h5.example/guide.html");
        Intent toSplash = shadowOf(s).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertEquals("http://h5.example/guide.html", toSplash.getStringExtra(SchemeLoadActivity.EXTRA_URL));

        H5Page.main(backend); // the whitelist as a first start fetches it
        // An empty splash ad list lets the splash go straight to the main screen.
        backend.ok(H5Page.ROOT + "gdmm/list?service_name=gdmmAd&module=QIDONG", "[]");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        Wait.until(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The main screen opens the carried page after a short delay, so the looper is advanced
        // 100 ms first.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.example/guide.html", page.getStringExtra("url"));
    }
}
