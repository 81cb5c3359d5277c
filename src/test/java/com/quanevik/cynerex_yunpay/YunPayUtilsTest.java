/*
 * Puts an order on BianminPayActivity and picks the one payment way served by paymentConfig/list.
 * It then checks that paying hands the server's payRequest to UnifyPayPlugin while the screen
 * stays open. These endpoints use a code/message/content envelope, so their replies go through
 * backend.raw instead of ok.
 */
package com.quanevik.cynerex_yunpay;

import android.content.Intent;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a convenience order through the ChinaUMS plugin on a phone where payment stays unpaid. */
public class YunPayUtilsTest extends AppTestCase {
    /**
     * Payment config lives under v1.0 and order payment under v2.0 of the same host.
     */
    private static final String V1 = Constants.Host.civilianAddress + "/api-2c/v1.0/";
    private static final String V2 = Constants.Host.civilianAddress + "/api-2c/v2.0/";

    @Test
    public void chinaUmsPaymentIsHandedToThePluginAndTheOrderStaysOpen() {
        login(42, "13800000000", null);
        // Reset to 0 so that the later assertion of 1 shows this payment path set it.
        YunPayConfig.pay_channel = 0;
        backend.raw(V1 + "paymentConfig/list", "{\"code\":0,\"message\":\"\",\"content\":"
                + "[{\"id\":12,\"isActive\":1,\"paymentName\":\"支付宝\"}]}");
        backend.raw(V2 + "order/orderPay", "{\"code\":0,\"message\":\"\",\"content\":"
                + "{\"data\":{\"payRequest\":{\"tradeNo\":\"T1\",\"amount\":\"9.90\"}}}}");
        // The order's id becomes orderId in the orderPay request.
        BianminPayBean order = new BianminPayBean();
        order.setId("O-1");
        order.setPayAmount(9.9);
        Intent intent = new Intent().putExtra("data", order);
        BianminPayActivity pay = Robolectric.buildActivity(BianminPayActivity.class, intent).setup().get();
        android.widget.ListView ways = pay.findViewById(R.id.lv_pay_ways);
        // The list must hold the single served way, id 12, before paying, since that id is sent as
        // paymentId.
        assertTrue(Wait.until(() -> ways.getAdapter() != null && ways.getAdapter().getCount() == 1));

        pay.findViewById(R.id.bt_bianmin_pay).performClick();

        // The plugin call follows the orderPay reply, and its payData carries the reply's
        // payRequest.
        assertTrue(Wait.until(() -> UnifyPayPlugin.lastRequest() != null));
        UnifyPayRequest sent = UnifyPayPlugin.lastRequest();
        assertEquals("04", sent.payChannel);
        assertTrue(sent.payData.contains("\"tradeNo\":\"T1\""));
        assertEquals(1, YunPayConfig.pay_channel);
        assertEquals("O-1", backend.last("order/orderPay").form.get("orderId"));
        assertEquals("12", backend.last("order/orderPay").form.get("paymentId"));
        // While the plugin has not answered, nothing closes the screen or starts a result page.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
