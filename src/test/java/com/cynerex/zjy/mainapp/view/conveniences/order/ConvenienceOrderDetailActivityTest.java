/*
 * Builds the order detail screen from a stubbed V1 order/detail reply, then checks which action
 * each order state offers and what that action sends or starts. open() logs in, registers the
 * reply, starts the screen with order_id "o7" and waits for the order number SN7 to appear. Every
 * detail JSON here carries SN7, so assertions run only after the reply has been applied. The paths
 * covered are confirming completion, paying the full or discounted amount, starting a
 * cancellation, paying a price difference and rating. The difference and rating paths go on into
 * BianminPayActivity and BianminCommentActivity built from the started intents.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminCommentActivity;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminPayActivity;

import com.chinaums.pppay.unify.UnifyPayPlugin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V3;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's detail (order row or Router /gov/civilian/orderDetail?id= → ConvenienceOrderDetailActivity.start). */
public class ConvenienceOrderDetailActivityTest extends AppTestCase {

    private ConvenienceOrderDetailActivity open(String order) {
        login(5, "13800000000", "张三");
        backend.raw(V1 + "order/detail", civ(order));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvenienceOrderDetailActivity.class).putExtra("order_id", "o7");
        ConvenienceOrderDetailActivity act = Robolectric.buildActivity(ConvenienceOrderDetailActivity.class, intent).setup().get();
        // Waiting on the shown order number, not on a request, ensures the detail reply has been
        // bound to the views.
        assertTrue(Wait.until(() -> "SN7".contentEquals(((android.widget.TextView) act.findViewById(R.id.tv_order_sn)).getText())));
        return act;
    }

    @Test
    public void aServedOrderIsConfirmedComplete() {
        // With orderState 5 and no outstanding difference, the cancel button is hidden and the
        // finish button confirms completion.
        ConvenienceOrderDetailActivity act = open("{\"orderId\":\"o7\",\"orderSn\":\"SN7\",\"orderState\":5,\"diffPayState\":0,\"storeName\":\"好家政\"}");
        assertEquals(View.GONE, act.findViewById(R.id.btn_cancelorder).getVisibility());
        backend.raw(V1 + "order/confirm-completion", civ("null"));
        act.findViewById(R.id.btn_finish).performClick();
        assertTrue(Wait.until(act::isFinishing));
        // The toast is shown when the activity closes after the confirm call succeeds.
        assertEquals("确定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("o7", backend.last("order/confirm-completion").form.get("orderId"));
    }

    @Test
    public void anUnpaidOrderGoesToPayWithItsAmountAndExpiry() {
        // The expiry arrives as a JSON string and has to end up as the long 1700000000000 in the
        // pay bean, while actualServicePrice 100.0 becomes the pay amount.
        ConvenienceOrderDetailActivity act = open("{\"orderId\":\"o7\",\"orderSn\":\"SN7\",\"orderFlow\":2,\"orderState\":1,\"payState\":1,"
                + "\"actualServicePrice\":100.0,\"orderExpiredTime\":\"1700000000000\"}");
        View pay = act.findViewById(R.id.btn_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BianminPayActivity.class.getName(), next.getComponent().getClassName());
        BianminPayBean bean = (BianminPayBean) next.getSerializableExtra("data");
        assertEquals(100.0, bean.getPayAmount(), 0.001);
        assertEquals(1700000000000L, bean.getOrderExpiredTime());
    }

    @Test
    @Config(qualifiers = "de")
    public void anUnpaidOrderWithADiscountShowsAndPaysTheTwoDecimalAmountUnderACommaLocale() {
        ConvenienceOrderDetailActivity act = open("{\"orderId\":\"o7\",\"orderSn\":\"SN7\",\"orderFlow\":2,\"orderState\":1,\"payState\":1,"
                + "\"actualServicePrice\":100.0,\"discountMoney\":10.1,\"orderExpiredTime\":\"1700000000000\"}");
        // 100.0 minus discountMoney 10.1 gives 89.9, which is shown with two decimals as "￥89.90".
        assertEquals("￥89.90", ((TextView) act.findViewById(R.id.tv_real_pay)).getText().toString());
        act.findViewById(R.id.btn_pay).performClick();
        BianminPayBean bean = (BianminPayBean) shadowOf(act).getNextStartedActivity().getSerializableExtra("data");
        // The same discounted 89.9, within 0.001, is what the pay screen receives.
        assertEquals(89.9, bean.getPayAmount(), 0.001);
    }

    @Test
    public void aWaitingOrderOffersCancelAndWithoutAnIdNothingLoads() {
        // An order in state 2 still offers cancel, and the cancel screen receives the same order
        // id.
        ConvenienceOrderDetailActivity act = open("{\"orderId\":\"o7\",\"orderSn\":\"SN7\",\"orderFlow\":2,\"orderState\":2}");
        act.findViewById(R.id.btn_cancelorder).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ConvenienceCancelOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o7", next.getStringExtra("order_id"));

        // The log is cleared so that the empty check below sees only requests from the screen
        // built without an order_id.
        backend.clearLog();
        Robolectric.buildActivity(ConvenienceOrderDetailActivity.class).setup();
        // With no order_id, the screen shows an error toast and makes no request at all.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void aPriceDifferenceIsPaidThroughTheDifferencePayment() {
        ConvenienceOrderDetailActivity act = open("{\"orderId\":\"o7\",\"orderSn\":\"SN7\",\"orderFlow\":2,\"orderState\":5,\"diffPayState\":1,"
                + "\"diffPayAmount\":20.5,\"totalPayAmount\":100.0,\"orderExpiredTime\":\"1700000000000\"}");
        // With diffPayState 1, the difference label shows diffPayAmount 20.5, and the pay button
        // starts the pay screen with isDiff set.
        assertEquals("收¥20.5", ((TextView) act.findViewById(R.id.tv_diff_pay)).getText().toString());
        act.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BianminPayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDiff", false));

        backend.raw(V1 + "paymentConfig/list", civ("[{\"id\":12,\"paymentName\":\"支付宝\",\"isActive\":1}]"));
        // The tn "diff7" in this reply is what must reach the payment plugin's request data.
        backend.raw(V3 + "order/orderDiffPay", civ("{\"data\":{\"payRequest\":{\"tn\":\"diff7\"}}}"));
        BianminPayActivity pay = Robolectric.buildActivity(BianminPayActivity.class, next).setup().get();
        assertEquals("20.5", ((TextView) pay.findViewById(R.id.tv_bianmin_pay_price)).getText().toString());
        // Pay is pressed only after the payment methods are listed, so the method with id 12 can
        // be sent as paymentId.
        assertTrue(Wait.until(() -> ((ListView) pay.findViewById(R.id.lv_pay_ways)).getAdapter() != null));
        pay.findViewById(R.id.bt_bianmin_pay).performClick();
        assertTrue(Wait.until(() -> UnifyPayPlugin.lastRequest() != null && UnifyPayPlugin.lastRequest().payData.contains("diff7")));
        assertEquals("o7", backend.last("order/orderDiffPay").form.get("orderId"));
        assertEquals("12", backend.last("order/orderDiffPay").form.get("paymentId"));
        // The difference path never calls the regular order payment or the server-time lookup.
        assertTrue(backend.last("order/orderPay") == null && backend.last("serverTime") == null);
    }
    @Test
    public void aDoneOrderIsRatedAndTheDetailReloads() {
        // A done order (state 4) with no difference due shows the rate button.
        ConvenienceOrderDetailActivity act = open("{\"orderId\":\"o7\",\"orderSn\":\"SN7\",\"orderState\":4,\"diffPayState\":0}");
        View toScore = act.findViewById(R.id.btn_toscore);
        assertEquals(View.VISIBLE, toScore.getVisibility());
        toScore.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BianminCommentActivity.class.getName(), next.getComponent().getClassName());

        BianminCommentActivity rate = Robolectric.buildActivity(BianminCommentActivity.class, next).setup().get();
        for (int row : new int[]{R.id.star_service, R.id.star_attitude, R.id.star_quality, R.id.star_specification}) {
            // An x of 10000 lies beyond any star row's width, so each of the four rows is touched
            // at its far end.
            rate.findViewById(row).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000f, 5f, 0));
        }
        backend.raw(V1 + "order/evaluation", civ("null"));
        // The log is cleared so the wait below proves the detail was fetched again after the
        // rating was sent.
        backend.clearLog();
        rate.findViewById(R.id.bt_send).performClick();
        assertTrue(Wait.until(() -> rate.isFinishing() && backend.last("order/detail") != null));
        assertEquals("o7", backend.last("order/evaluation").form.get("orderId"));
    }
}
