/*
 * Launches the points-order detail screen with an order bean as the "data" extra and checks the
 * unpaid countdown, the pay flow and auto-cancel. The order's add time is set a chosen number of
 * seconds in the past, so one helper drives both sides of the 15-minute limit. At 55 seconds old
 * the order is still payable with a countdown. At 901 seconds, past the 900-second limit, it
 * renders as cancelled and hides the pay button.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.user.order.ScoreOrderbean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A points-mall order from my orders: an unpaid one counts down, pays through its pay page, and cancels itself at 15 minutes. */
public class ScoreOrderDetailActivityTest extends AppTestCase {

    /**
     * addTime is Unix seconds as a string, taken from the current clock, so the shown remaining
     * time depends on the test running promptly. Status 1 is the state rendered as 待支付.
     */
    private static ScoreOrderbean order(long addedSecondsAgo) {
        ScoreOrderbean o = new ScoreOrderbean();
        o.setId("o9");
        o.setOrderSn("SN2026001");
        o.setGoodsName("雨伞");
        o.setStatus(1);
        o.setAmountPay("9.9");
        o.setIntegral("100");
        o.setAddTime(String.valueOf(System.currentTimeMillis() / 1000 - addedSecondsAgo));
        return o;
    }

    @Test
    public void unpaidOrderCountsDownPaysAndCancelsAtTimeout() {
        login(7, "13800000000", "张三丰");
        allowWeb("pay.example");
        // The pay-URL endpoint returns the page to open; the order id is checked in the logged
        // form after the click.
        backend.ok(Constants.Host.ROOT_URL + "order/getPayUrlForApp", "{\"payUrl\":\"http://pay.example/o9\",\"payTime\":\"0\"}");
        ScoreOrderDetailActivity activity = Robolectric.buildActivity(ScoreOrderDetailActivity.class,
                new Intent(app(), ScoreOrderDetailActivity.class).putExtra("data", order(55))).setup().get();
        String shown = text(activity);
        // 900 − 55 = 845 seconds = 14:05. Only "14:0" is asserted, so a few seconds spent in setup
        // still pass.
        assertTrue(shown, shown.contains("待支付|剩余14:0") && shown.contains("超时订单自动取消|"));
        assertTrue(shown, shown.contains("雨伞|100积分|") && shown.contains("SN2026001|") && shown.contains("¥9.9|"));

        // The pay click posts orderId and opens the returned payUrl in WebViewActivity.
        activity.findViewById(R.id.bt_pay).performClick();
        assertTrue(Wait.until(() -> shadowOf(app()).peekNextStartedActivity() != null));
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://pay.example/o9", pay.getStringExtra("url"));
        assertEquals("o9", backend.last("order/getPayUrlForApp").form.get("orderId"));

        // 901 seconds is one past the 900-second limit, so this order must already show as
        // cancelled when the screen opens.
        ScoreOrderDetailActivity late = Robolectric.buildActivity(ScoreOrderDetailActivity.class,
                new Intent(app(), ScoreOrderDetailActivity.class).putExtra("data", order(901))).setup().get();
        assertTrue(text(late).contains("已取消|您的订单已取消|"));
        assertEquals(View.GONE, late.findViewById(R.id.bt_pay).getVisibility());
    }
}
