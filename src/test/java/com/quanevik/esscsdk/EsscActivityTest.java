/*
 * Takes the e-card from the card wallet through to EsscActivity. tapECard serves one credential
 * and a sign-token reply, taps the card and returns the started intent. Each test feeds that
 * intent to EsscActivity. A link leads into the SDK, which stops with an UnsatisfiedLinkError,
 * while a null reply makes the screen finish first.
 */
package com.quanevik.esscsdk;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.newhome.card.certificate.CertifivateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.app;
import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.open;
import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.tap;
import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social-security e-card from the card wallet: the app asks for a signed link and opens EsscActivity with it.
 * The SDK behind it needs native libraries that are not part of this build, so the run stops where the first
 * one is loaded.
 */
public class EsscActivityTest extends AppTestCase {

    /** Taps the wallet's e-card with this sign-token reply and returns the intent the wallet starts. */
    private static Intent tapECard(String reply) {
        login(7, "13800000000", "张三丰");
        backend.ok(Constants.Host.ROOT_URL + "users/getMyCredentials",
                "{\"list\":[{\"licenseId\":\"L6\",\"licenseTypeId\":\"6\",\"certificateName\":\"电子社保卡\",\"userName\":\"张三丰\"}]}");
        // reply is the data of an ok envelope: a JSON string for a link, or null.
        backend.ok(Constants.Host.ROOT_URL + "card/getEsscSdkSignToken", reply);
        CertifivateActivity wallet = open("mhjy:///certifivate");
        assertTrue(Wait.until(() -> text(wallet).contains("电子社保卡|")));
        // Tapping row 0 asks for the sign token and starts EsscActivity through the application,
        // so the intent is read from app() rather than from the wallet.
        tap(wallet.findViewById(R.id.rv), 0, R.id.sdv_item_card);
        assertTrue(Wait.until(() -> shadowOf(app()).peekNextStartedActivity() != null));
        Intent essc = shadowOf(app()).getNextStartedActivity();
        assertEquals(EsscActivity.class.getName(), essc.getComponent().getClassName());
        return essc;
    }

    @Test
    public void theSignedLinkOpensTheCardScreenWhichStopsAtTheMissingNativeLibrary() {
        // The JSON string "sign=abc&channelNo=1" arrives as the url extra without its quotes.
        Intent essc = tapECard("\"sign=abc&channelNo=1\"");
        assertEquals("sign=abc&channelNo=1", essc.getStringExtra("url"));
        // The token request carries the logged-in user's phone and name.
        assertEquals("13800000000", backend.last("card/getEsscSdkSignToken").form.get("phone"));
        assertEquals("张三丰", backend.last("card/getEsscSdkSignToken").form.get("userName"));

        ActivityController<EsscActivity> screen = Robolectric.buildActivity(EsscActivity.class, essc);
        // setup throws where the SDK loads its native library, and the message must name that
        // library.
        UnsatisfiedLinkError stop = assertThrows(UnsatisfiedLinkError.class, screen::setup);
        assertTrue(stop.getMessage(), stop.getMessage().contains("nllvm1651216970"));
        // Stopping there means no further screen starts and the sign info is never saved.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(backend.last("card/saveEsscSignInfo"));
    }

    @Test
    public void aReplyWithNoLinkClosesTheCardScreenBeforeAnyLibraryLoads() {
        // With data null there is no link, so EsscActivity finishes during setup and nothing else
        // starts.
        Intent essc = tapECard("null");
        EsscActivity screen = Robolectric.buildActivity(EsscActivity.class, essc).setup().get();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
