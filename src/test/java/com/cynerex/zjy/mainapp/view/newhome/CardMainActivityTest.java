/*
 * Tests the card and coupon pack screen. It stubs the card list and the coupon list, builds the
 * activity, and waits until the card name appears on the first tab. It then switches the pager to
 * page 1 and checks the coupon and the status sent in the coupon request.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.app;
import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The card and coupon pack that the home shortcut opens: 卡包 and 券包 tabs. */
public class CardMainActivityTest extends AppTestCase {

    @Test
    public void showsMyCardsThenMyCouponsOnTheSecondTab() {
        login(7, "13800000000", "张三");
        backend.ok(Constants.Host.ROOT_URL + "users/getMyCards", "{\"list\":[{\"cardName\":\"市民卡\",\"image\":\"\",\"url\":\"http://main.example/card.html\"}]}");
        backend.ok(Constants.Host.ROOT_URL + "users/getMyCoupon", "{\"list\":[{\"couponName\":\"满50减10\",\"limitInfo\":\"满50可用\",\"verificationCount\":1,\"dateInfo\":\"2026-12-31\"}]}");

        CardMainActivity activity = Robolectric.buildActivity(CardMainActivity.class, new Intent(app(), CardMainActivity.class)).setup().get();
        // Waits until the card name has reached the screen, which happens after the card request
        // returns.
        assertTrue(Wait.until(() -> text(activity).contains("市民卡")));
        // Both tab labels appear in order.
        assertTrue(text(activity).contains("卡包|券包|"));

        ((ViewPager) activity.findViewById(R.id.vp_card)).setCurrentItem(1);
        // The coupon list loads only once page 1 is shown.
        assertTrue(Wait.until(() -> text(activity).contains("满50减10")));
        // The coupon request asks for status 0.
        assertEquals("0", backend.last("users/getMyCoupon").form.get("status"));
    }
}
