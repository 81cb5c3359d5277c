package com.cynerex.zjy.mainapp.view.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** A scanned code followed from the main screen: a web address, an app code, or plain text shown as it is. */
public class QrResultActivityTest extends AppTestCase {

    /**
     * Hands the text to MainActivity as a successful activity result with request code 0x99 and a
     * SCAN_RESULT HmsScan. It then idles the main looper so any posted routing runs, and returns
     * the intent started next.
     */
    private static Intent scanned(MainActivity main, String text) {
        main.onActivityResult(0x99, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(text)));
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void scannedCodeOpensTheWebPageTheAppPageOrTheRawText() {
        MainActivity main = H5Page.main(backend);
        Intent web = scanned(main, "http://h5.example/bus.html");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/bus.html", web.getStringExtra("url"));

        assertEquals(MutiSearchActivity.class.getName(), scanned(main, "mhjy:///search").getComponent().getClassName());

        // The Wi-Fi string is neither a web address nor an app code, so it falls through to the
        // raw-text screen.
        Intent raw = scanned(main, "WIFI:S:库;T:WPA;P:123;;");
        assertEquals(QrResultActivity.class.getName(), raw.getComponent().getClassName());
        QrResultActivity shown = Robolectric.buildActivity(QrResultActivity.class, raw).setup().get();
        assertEquals("WIFI:S:库;T:WPA;P:123;;", ((TextView) shown.findViewById(R.id.qr_result_tv)).getText().toString());
    }
}
