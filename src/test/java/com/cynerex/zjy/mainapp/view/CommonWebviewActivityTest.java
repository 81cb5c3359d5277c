/*
 * Opens CommonWebviewActivity with the title and url extras that the login screen's links use.
 * Checks the header text, the URL the WebView loaded and the back button, which finishes the
 * activity.
 */
package com.cynerex.zjy.mainapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The user agreement and privacy pages, opened as the login screen's links open them. */
public class CommonWebviewActivityTest extends AppTestCase {

    @Test
    public void agreementPageShowsItsTitleLoadsTheTermsAndGoesBack() {
        // The title extra fills the header, and the url extra is loaded into the WebView with no
        // change.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", "http://gov.example:1806/page/user_agreement.html");
        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, link).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        // getLastLoadedUrl reads the Robolectric shadow's record of loadUrl, so the page is never
        // fetched over the network.
        assertEquals("http://gov.example:1806/page/user_agreement.html", shadowOf((WebView) page.findViewById(R.id.wb_common)).getLastLoadedUrl());
        // The header's back view finishes the activity, and isFinishing shows that.
        page.findViewById(R.id.title_back).performClick();
        assertTrue(page.isFinishing());
    }
}
