/*
 * Tests the picker for a convenience order, which lists the coupons from the data extra ahead of
 * the membership cards from data2. The test registers itself on the default EventBus to collect
 * SelectQuanEvent posts. Picking the card row returns a result intent whose bean has type 2 and
 * the card id as its coupon id, and posts no event. The not-using action returns RESULT_OK with no
 * intent and posts one event with position -1.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.app.Activity;
import android.content.Intent;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.event.SelectQuanEvent;
import com.cynerex.zjy.mainapp.view.newhome.card.ZjyVipCardBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a coupon or membership card for a convenience order (the order screen's "data"/"data2" lists). */
public class SelectQuanActivityTest extends AppTestCase {
    /**
     * Collects every SelectQuanEvent delivered while this instance is registered on the default
     * bus.
     */
    final List<SelectQuanEvent> events = new ArrayList<>();

    @Subscribe
    public void on(SelectQuanEvent e) {
        events.add(e);
    }

    /**
     * Builds a fresh picker holding one coupon and one card; the card sits at position 1 because
     * the coupons come first.
     */
    private Activity start() {
        ArrayList<MyQuanBean> quans = new ArrayList<>();
        MyQuanBean q = new MyQuanBean();
        q.setCouponId("c1");
        q.setCouponName("满100减20");
        q.setVerificationCount(1);
        quans.add(q);
        ArrayList<ZjyVipCardBean> cards = new ArrayList<>();
        ZjyVipCardBean card = new ZjyVipCardBean();
        card.setId("v7");
        card.setCardName("城市大会员卡");
        cards.add(card);
        Intent intent = new Intent(app(), SelectQuanActivity.class).putExtra("data", quans).putExtra("data2", cards);
        return Robolectric.buildActivity(SelectQuanActivity.class, intent).setup().get();
    }

    @Test
    public void pickingTheCardReturnsItAsATypeTwoChoiceAndNotUsingReturnsNothing() {
        EventBus.getDefault().register(this);
        Activity activity = start();
        assertTrue(text(activity).contains("满100减20|") && text(activity).contains("城市大会员卡|会员卡折扣|"));

        tap(activity.findViewById(R.id.rv_select_quan), 1, R.id.ll_item_quan);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MyQuanBean picked = (MyQuanBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(2, picked.getType());
        assertEquals("v7", picked.getCouponId());
        // Picking a row answers through the activity result only, not through the bus.
        assertTrue(events.isEmpty());

        Activity second = start();
        second.findViewById(R.id.tv_title_bianmin_unselect).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // RESULT_OK with a null intent, together with the -1 event, is how choosing none is
        // signalled.
        assertNull(shadowOf(second).getResultIntent());
        assertEquals(-1, events.get(0).getPositon());
    }
}
