/*
 * Checks the coupon centre: coupons from the backend are grouped by category in a pager. Tapping a
 * coupon claims it, sending its id and type to the backend. On success the page confirms with a
 * toast and shows the coupon as claimed.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** mhjy:///getticket: the coupon centre by category; claiming a coupon. */
public class AddQuanActivityTest extends AppTestCase {

    @Test
    public void claimsACouponOfTheShownCategory() {
        login(7, "13800000000", "张三");
        backend.ok(Constants.Host.quan_url + "coupon/list", "{\"list\":[{\"couponTypeName\":\"餐饮美食\",\"couponList\":["
                + "{\"id\":\"55\",\"type\":2,\"name\":\"午餐立减\",\"money\":10,\"info\":\"满30可用\",\"dateInfo\":\"领取后7天有效\",\"limitNumber\":1}]}]}");
        backend.ok(Constants.Host.quan_url + "coupon/receive", "null");

        AddQuanActivity activity = open("mhjy:///getticket");
        assertTrue(Wait.until(() -> text(activity).contains("午餐立减|")));
        assertTrue(text(activity).contains("餐饮美食"));
        // The claim button text contains a line break, so the exact string with "\n" is matched.
        assertTrue(text(activity).contains("立即\n领取"));

        // The coupon list is looked up inside the pager, so the row found belongs to the category
        // page that is currently shown.
        RecyclerView list = activity.findViewById(R.id.vp).findViewById(R.id.rv_quan);
        tap(list, 0, R.id.ll_item_quan);
        assertTrue(Wait.until(() -> "领取成功，请前往我的券包查看".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("55", backend.last("coupon/receive").form.get("couponId"));
        // The claim sends the coupon's id and its numeric type, both as strings taken from the
        // list reply.
        assertEquals("2", backend.last("coupon/receive").form.get("type"));
        // After the claim succeeds, the same row's button switches to the claimed text.
        assertTrue(Wait.until(() -> text(activity).contains("已领\n取")));
    }
}
