/*
 * Robolectric tests of GpsApiActivity with GPS turned off, reached in two ways: from an H5 page
 * through JS command 10007 with type 1, and from Router.opendWebView for a service that needs
 * location. The prompt helper opens that screen from the page and checks its dialog text. The
 * first test accepts, turns GPS on while in the settings screen, and expects the page to hear
 * true. The second declines and expects the screen to finish with nothing else opened.
 */
package com.cynerex.jyrmtlibrary.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.cynerex.jyrmtlibrary.H5Page;
import com.cynerex.zjy.AppTestCase;

import com.cynerex.zjy.mainapp.utils.Router;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Make sure GPS is on: with GPS off, a service that needs location (the router) or a page (JS 10007, type 1) gets the prompt to open the location settings. */
public class GpsApiActivityTest extends AppTestCase {

    /**
     * Sets the GPS provider's state and returns the shadow, so a test can switch it on later as if
     * done in the settings screen.
     */
    private static ShadowLocationManager gps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(lm);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        return shadow;
    }

    private static GpsApiActivity prompt(H5Page page) {
        page.call("10007", "{\"type\":1}");
        // The page starts GpsApiActivity through the application, so the intent is taken from the
        // application's shadow.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GpsApiActivity.class.getName(), asked.getComponent().getClassName());
        // The started intent is replayed into a real GpsApiActivity, which shows the dialog on
        // setup.
        GpsApiActivity screen = Robolectric.buildActivity(GpsApiActivity.class, asked).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的GPS未打开,是否前往打开GPS.", shadowOf(dialog).getMessage().toString());
        return screen;
    }

    @Test
    public void gpsTurnedOnInTheSettingsIsReportedToThePage() {
        ShadowLocationManager location = gps(false);
        H5Page page = H5Page.open(backend);
        GpsApiActivity screen = prompt(page);

        // Accepting the dialog should open the location settings for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // GPS is switched on before the result comes back, as if the user turned it on in
        // settings.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result code is RESULT_CANCELED, yet the page still hears true, so the outcome
        // follows the GPS state and not the code.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        // 'u1' is the uuid that H5Page.call puts in the command header, and 'true' reports that
        // GPS is now on.
        assertEquals("javascript:zjyapi.callback('u1','0','null','true')", page.lastScript());
    }

    @Test
    public void aServiceThatNeedsLocationAsksForGpsFirstAndOpensNothingWhenDeclined() {
        gps(false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list passed as the last argument marks this service as needing location.
        Router.opendWebView("附近办事", H5Page.URL, host, Collections.singletonList(5));
        // The toast comes before the prompt screen is started.
        assertEquals("该功能需要打开GPS", ShadowToast.getTextOfLatestToast());
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(GpsApiActivity.class.getName(), asked.getComponent().getClassName());
        GpsApiActivity screen = Robolectric.buildActivity(GpsApiActivity.class, asked).setup().get();

        // Declining the dialog finishes the prompt screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // After a decline, the host starts nothing else, so the web page is not opened.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
