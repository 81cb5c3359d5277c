/*
 * Tests the ID-card reading screen that an H5 page opens. The test class subscribes to
 * ReadCardInfoEvent on the default EventBus and collects each event. With storage permissions
 * granted, the screen is opened and its onActivityResult is called directly. A cancelled scan
 * posts one event without card info, and a returned OCR result posts one event with the card.
 * Either way the screen finishes. Without the permissions the screen shows a toast and closes at
 * once.
 */
package com.cynerex.zjy.mainapp.view.readcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.jyrmtwebview.command.readcardinfo.ReadCardInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///readIdCard (the H5 page's ID-card reading): the OCR scan comes back cancelled, or storage is not allowed. */
public class ReadIdCardActivityTest extends AppTestCase {
    /**
     * Every event posted while the test is registered lands here in order, so the size checks
     * count the posts.
     */
    final List<ReadCardInfoEvent> events = new ArrayList<>();

    @Subscribe
    public void on(ReadCardInfoEvent e) {
        events.add(e);
    }

    @Test
    public void aCancelledScanTellsThePageNothingWasRead() {
        // Registered before the screen opens, so no event posted from the result is missed.
        EventBus.getDefault().register(this);
        // Both storage permissions are granted; without them the screen closes on open, as the
        // last test shows.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReadIdCardActivity activity = open("mhjy:///readIdCard");
        assertTrue(!activity.isFinishing());

        // Request code 123 with RESULT_CANCELED and no data posts one event whose card info is
        // null.
        activity.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals(1, events.size());
        assertNull(events.get(0).getUsercardInfo());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScanWithoutAnAddressStillSendsTheCard() {
        EventBus.getDefault().register(this);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReadIdCardActivity activity = open("mhjy:///readIdCard");

        // The OCRResult extra is JSON without an address field.
        activity.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("OCRResult",
                "{\"name\":\"张三\",\"sex\":\"男\",\"folk\":\"汉\",\"num\":\"110101199001011234\"}"));
        assertEquals(1, events.size());
        assertEquals("张三", events.get(0).getUsercardInfo().getName());
        assertEquals("110101199001011234", events.get(0).getUsercardInfo().getNum());
        // A missing address arrives as an empty string, not null.
        assertEquals("", events.get(0).getUsercardInfo().getAddress());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageAccessItAsksForItAndCloses() {
        // No permissions are granted here, so opening the screen gives the permission toast and
        // finishes it.
        ReadIdCardActivity activity = open("mhjy:///readIdCard");
        assertEquals("请先开启摄像和读写内存权限", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
