/*
 * Starts the service-coupon list directly with an intent, first with a one-item list under the
 * data extra and then with no extra at all. It checks the rendered row, and the toast shown when
 * nothing is handed over.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Intent;

import com.cynerex.zjy.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My usable service coupons, as the convenience "mine" page hands them over; and choosing one for an order. */
public class QuanByTypeActivityTest extends AppTestCase {

    /**
     * Builds a coupon whose id is derived from its name, so quan("保洁券", 2) yields id c-保洁券 and 2
     * remaining uses; the limit text and expiry are fixed.
     */
    private static MyQuanBean quan(String name, int count) {
        MyQuanBean b = new MyQuanBean();
        b.setCouponName(name);
        b.setCouponId("c-" + name);
        b.setLimitInfo("家政服务可用");
        b.setDateInfo("2026-12-31");
        b.setVerificationCount(count);
        return b;
    }

    @Test
    public void listsTheCouponsHandedOverOrSaysThereAreNone() {
        ArrayList<MyQuanBean> list = new ArrayList<>();
        list.add(quan("保洁券", 2));
        Intent intent = new Intent(app(), QuanByTypeActivity.class).putExtra("data", list);
        QuanByTypeActivity activity = Robolectric.buildActivity(QuanByTypeActivity.class, intent).setup().get();
        assertTrue(text(activity).contains("保洁券|家政服务可用|有效期：2026-12-31|可核销2次|"));

        // An intent with no data extra is treated like an empty list, and the screen is expected
        // to answer with a toast.
        Robolectric.buildActivity(QuanByTypeActivity.class, new Intent(app(), QuanByTypeActivity.class)).setup();
        assertEquals("暂无可用的优惠券", ShadowToast.getTextOfLatestToast());
    }
}
