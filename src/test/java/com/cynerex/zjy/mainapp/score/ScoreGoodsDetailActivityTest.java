/*
 * Covers exchanging a goods item. detail() logs in, stubs the product, opens it by deep link and
 * checks the id sent. The price then picks the flow. A price of "0" leads to a points-only confirm
 * screen, then a success page whose button follows the order's useUrl. A nonzero price leads to a
 * points-plus-money confirm screen that creates an order and opens its payUrl in a
 * WebViewActivity.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///points/details?id=: a goods detail, exchanging it for points (then the success page) or for points plus money. */
public class ScoreGoodsDetailActivityTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;

    /**
     * The price string decides both the button text and which confirm screen opens: "0" shows
     * points alone, anything else appends ¥ and the price.
     */
    private ScoreGoodsDetailActivity detail(String price) {
        login(7, "13800000000", "张三丰");
        backend.ok(ROOT + "goods/getProductDetail", "{\"id\":\"g1\",\"name\":\"保温杯\",\"integral\":300,\"price\":\"" + price + "\","
                + "\"img\":\"http://main.example/cup.png\",\"vipTip\":\"会员专享\",\"detail\":\"<p>316不锈钢</p>\"}");
        ScoreGoodsDetailActivity activity = open("mhjy:///points/details?id=g1");
        assertTrue(Wait.until(() -> text(activity).contains("保温杯|会员专享|")));
        assertEquals("g1", backend.last("goods/getProductDetail").form.get("id"));
        return activity;
    }

    @Test
    public void exchangesForPointsAndTheSuccessPageLeadsToTheGoodsAndClosesTheFlow() {
        ScoreGoodsDetailActivity activity = detail("0");
        assertTrue(text(activity).contains("兑换  300积分|"));
        // The order's useUrl is what the success page's button later follows, here a showmessage
        // link.
        backend.ok(ROOT + "order/exchange", "{\"orderItems\":[{\"useUrl\":\"mhjy:///showmessage?message=请到店领取\"}]}");

        press(activity.findViewById(R.id.bt_score_goods_detial_duihuan));
        // follow() builds the activity the detail screen just started, typed as the expected
        // confirm screen.
        ScoreGoodsDuihuanActivity confirm = follow(activity);
        assertTrue(text(confirm).contains("确认兑换|") && text(confirm).contains("保温杯|300积分|"));
        press(confirm.findViewById(R.id.bt_score_duiruan));
        assertTrue(Wait.until(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        // The exchange request sends the product id as productId.
        assertEquals("g1", backend.last("order/exchange").form.get("productId"));

        org.robolectric.android.controller.ActivityController<SuccessDuihuanActivity> done =
                org.robolectric.Robolectric.buildActivity(SuccessDuihuanActivity.class, shadowOf(confirm).getNextStartedActivity()).setup();
        SuccessDuihuanActivity success = done.get();
        assertTrue(text(success).contains("兑换成功"));
        press(success.findViewById(R.id.bt_score_duihuan_success_see));
        // Its button follows the showmessage useUrl by toasting the message, then finishes.
        assertEquals("请到店领取", ShadowToast.getTextOfLatestToast());
        assertTrue(success.isFinishing());
        // The confirm and detail screens are expected to finish only after the success screen is
        // destroyed, so the wait follows the destroy.
        done.destroy();
        Wait.until(() -> confirm.isFinishing() && activity.isFinishing());
        assertTrue(confirm.isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pointsPlusMoneyGoesToTheOrdersPaymentPage() {
        // Allows the pay host so the payment page can load in the web view screen.
        allowWeb("pay.example");
        ScoreGoodsDetailActivity activity = detail("9.9");
        assertTrue(text(activity).contains("兑换  300积分+¥9.9|"));
        backend.ok(ROOT + "order/createForApp", "{\"orderList\":[{\"payUrl\":\"http://pay.example/o/1\"}]}");

        press(activity.findViewById(R.id.bt_score_goods_detial_duihuan));
        ScoreGoodsMoneyDuihuanActivity confirm = follow(activity);
        assertTrue(text(confirm).contains("保温杯|300积分+¥9.9|"));
        press(confirm.findViewById(R.id.bt_score_duiruan));
        // The payment page is started through the application, so it is looked for there rather
        // than on the confirm screen.
        assertTrue(Wait.until(() -> shadowOf(app()).peekNextStartedActivity() != null));
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://pay.example/o/1", pay.getStringExtra("url"));
        // The order is created with orderType 20, and its payUrl is passed as the url extra.
        assertEquals("20", backend.last("order/createForApp").form.get("orderType"));
    }
}
