/*
 * Checks the NFC read (10025) and recharge (10026) screens an H5Page starts for result, feeding
 * them tap intents that carry no tag. nfcSwitchedOn gives the phone an enabled reader; without it
 * both screens finish at once asking to enable NFC. The read screen toasts on each empty tap and
 * returns a failed result on the sixth, while the write screen stays open after one.
 */
package com.cynerex.jyrmtlibrary.nfc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.cynerex.jyrmtlibrary.H5Page;
import com.cynerex.zjy.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JS 10025 / 10026: read and recharge the citizen card over NFC; this phone's reader finds no card. */
public class NFCActivitiesTest extends AppTestCase {

    /** A phone with an NFC reader, switched on (the plain test phone has none). */
    private static void nfcSwitchedOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    private static Intent tap() {
        // The intent has the tech-discovered action but no tag extra, which is why each tap finds
        // no card.
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
    }

    @Test
    public void readingWithNoCardToastsTheReaderAndGivesUpOnTheSixthTry() {
        nfcSwitchedOn();
        H5Page page = H5Page.open(backend);
        page.call("10025", "{}");
        // The request code is the JS call number itself: 10025 here, 10026 for recharge.
        ShadowActivity.IntentForResult asked = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(NFCReadActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(10025, asked.requestCode);

        ActivityController<NFCReadActivity> read = Robolectric.buildActivity(NFCReadActivity.class, asked.intent).setup();
        // The count is exact: taps one to five each toast and leave the screen open, and the sixth
        // must finish it.
        for (int i = 1; i <= 5; i++) {
            read.newIntent(tap());
            assertEquals("未读取到卡片", ShadowToast.getTextOfLatestToast());
            assertFalse(read.get().isFinishing());
        }
        read.newIntent(tap());
        assertTrue(read.get().isFinishing());
        // Giving up still reports RESULT_OK; the failure travels in the data extra, not in the
        // result code.
        assertEquals(Activity.RESULT_OK, shadowOf(read.get()).getResultCode());
        assertEquals("读卡失败", shadowOf(read.get()).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void rechargeWithNoCardStaysOpenForAnotherTap() {
        nfcSwitchedOn();
        H5Page page = H5Page.open(backend);
        page.call("10026", "{\"money\":100,\"orderId\":\"R1\",\"token\":\"t1\"}");
        ShadowActivity.IntentForResult asked = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(NFCWriteActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(10026, asked.requestCode);
        // The money field of the JS JSON arrives as an int extra; the default 0 would show it was
        // lost.
        assertEquals(100, asked.intent.getIntExtra("money", 0));

        ActivityController<NFCWriteActivity> write = Robolectric.buildActivity(NFCWriteActivity.class, asked.intent).setup();
        write.newIntent(tap());
        assertEquals("未读取到卡片", ShadowToast.getTextOfLatestToast());
        // One empty tap is enough to show that, unlike reading, recharge neither gives up nor
        // finishes.
        assertFalse(write.get().isFinishing());
    }

    @Test
    public void onAPhoneWithoutNfcBothScreensAskToTurnItOn() {
        H5Page page = H5Page.open(backend);
        page.call("10025", "{}");
        Intent read = shadowOf(page.activity).getNextStartedActivityForResult().intent;
        assertTrue(Robolectric.buildActivity(NFCReadActivity.class, read).setup().get().isFinishing());
        assertEquals("请先开启NFC功能", ShadowToast.getTextOfLatestToast());

        // Resetting stops the second assertion from passing on the read screen's toast.
        ShadowToast.reset();
        page.call("10026", "{\"money\":100,\"orderId\":\"R1\",\"token\":\"t1\"}");
        Intent write = shadowOf(page.activity).getNextStartedActivityForResult().intent;
        assertTrue(Robolectric.buildActivity(NFCWriteActivity.class, write).setup().get().isFinishing());
        assertEquals("请先开启NFC功能", ShadowToast.getTextOfLatestToast());
    }
}
