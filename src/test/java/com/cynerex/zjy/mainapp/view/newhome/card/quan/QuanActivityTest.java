/*
 * Drives the my-coupons screen, opened by deep link, against a scripted backend. It seeds one
 * unused coupon and checks how its fields are joined in the rendered row. It then taps the row and
 * follows the coupon's use link into the ticket detail screen. Last, it switches to the second tab
 * with an empty reply and expects a request with status 1 and the empty-list text.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Intent;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///myticket: my coupons by status, and using an unused one. */
public class QuanActivityTest extends AppTestCase {
    /**
     * Both tabs request this one path and differ only in the status form field, so re-scripting
     * this URL replaces the reply for whichever tab asks next.
     */
    private static final String MY_COUPONS = Constants.Host.ROOT_URL + "users/getMyCoupon";

    @Test
    public void unusedCouponOpensItsUseLinkAndTheUsedTabAsksForStatusOne() {
        login(7, "13800000000", "张三");
        backend.ok(MY_COUPONS, "{\"list\":[{\"couponName\":\"洗车券\",\"limitInfo\":\"限本人\",\"verificationCount\":3,"
                + "\"dateInfo\":\"2026-12-31\",\"useUrl\":\"mhjy:///ticket/detail?code=T9\"}]}");

        QuanActivity activity = open("mhjy:///myticket");
        assertTrue(Wait.until(() -> text(activity).contains("洗车券|限本人|有效期：2026-12-31|")));
        assertTrue(text(activity).contains("可核销3次"));
        // The first tab asks for status 0, the unused coupons.
        assertEquals("0", backend.last("users/getMyCoupon").form.get("status"));

        forgetLastTap();
        tap(activity.findViewById(R.id.rv_quan), 0, R.id.ll_item_quan);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(QuanDetailActivity.class.getName(), next.getComponent().getClassName());
        // The code query parameter of the coupon's useUrl is passed on as the code extra.
        assertEquals("T9", next.getStringExtra("code"));

        // Scripted before the click so that the request fired by switching tabs already gets the
        // empty list.
        backend.ok(MY_COUPONS, "{\"list\":[]}");
        activity.findViewById(R.id.rb_quan2).performClick();
        assertTrue(Wait.until(() -> "1".equals(backend.last("users/getMyCoupon").form.get("status"))));
        assertTrue(Wait.until(() -> text(activity).contains("暂无优惠券")));
    }
}
