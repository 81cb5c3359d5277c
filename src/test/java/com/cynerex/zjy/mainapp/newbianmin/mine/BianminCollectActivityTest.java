/*
 * Checks the two account screens that list shops: the collected-shops screen and the
 * browsing-history screen. One login and two canned record lists, told apart only by the type
 * query parameter, feed both screens. The collect screen must send the customer id, and a tap on
 * its row must open the shop page with that row's store id.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collected shops and browsing history (我的 → 我的收藏 / 浏览记录). */
public class BianminCollectActivityTest extends AppTestCase {

    @Test
    public void collectedShopsAndBrowsedShopsAreListedAndOpenTheShop() {
        login(5, "13800000000", "张三");
        // The type=2 list is the one the collect screen must show, so its store id s1 is the value
        // the shop intent is later expected to carry.
        backend.raw(V2 + "qeruyStoreCustomerRecord?type=2", civ("{\"list\":[{\"storeId\":\"s1\",\"storeName\":\"好家政\",\"orderCount\":\"12\"}]}"));
        // The type=1 list carries a different shop, so the history check can tell which query that
        // screen read.
        backend.raw(V2 + "qeruyStoreCustomerRecord?type=1", civ("{\"list\":[{\"storeId\":\"s2\",\"storeName\":\"快修铺\",\"orderCount\":\"3\"}]}"));
        BianminCollectActivity collect = Robolectric.buildActivity(BianminCollectActivity.class).setup().get();
        RecyclerView rv = collect.findViewById(R.id.rv);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1));
        settle();
        assertTrue(texts(rv).contains("好家政"));
        // The id 5 given to login must come back as the customerId form field.
        assertEquals("5", backend.last("qeruyStoreCustomerRecord").form.get("customerId"));
        // The click goes to the first child view, so that row must already be laid out by this
        // point.
        rv.getChildAt(0).performClick();
        Intent shop = shadowOf(collect).getNextStartedActivity();
        assertEquals(NewBianminShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("id"));

        // The history screen is built from the same responses registered at the start, so it needs
        // no setup of its own.
        BianminMineLiulanActivity history = Robolectric.buildActivity(BianminMineLiulanActivity.class).setup().get();
        RecyclerView rv2 = history.findViewById(R.id.rv);
        assertTrue(Wait.until(() -> rv2.getAdapter().getItemCount() == 1));
        settle();
        assertTrue(texts(rv2).contains("快修铺"));
    }
}
