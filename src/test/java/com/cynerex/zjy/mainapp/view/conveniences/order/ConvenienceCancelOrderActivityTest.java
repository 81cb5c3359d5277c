/*
 * Tests the cancel-order screen, which loads cancel reasons from V1 order/cancel-reason and posts
 * the cancellation to V3 order/cancel. The first test checks that a reason is required. It then
 * picks the second reason from the dialog and checks that the order id, the reason id and the
 * remark reach the form. The second test makes order/cancel answer with an error and expects that
 * error's message as the toast. Both tests wait until the reasons have loaded before clicking
 * anything.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V3;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civError;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cancel an order with a reason (order detail 取消订单 → ConvenienceCancelOrderActivity.start(orderId)). */
public class ConvenienceCancelOrderActivityTest extends AppTestCase {

    @Test
    public void aReasonIsRequiredThenTheOrderIsCancelledWithIt() {
        login(5, "13800000000", "张三");
        // Two reasons are stubbed, so picking position 1 in the dialog should select "时间不合适" with
        // id r2.
        backend.raw(V1 + "order/cancel-reason", civ("[{\"id\":\"r1\",\"cancelReason\":\"不需要了\"},{\"id\":\"r2\",\"cancelReason\":\"时间不合适\"}]"));
        backend.raw(V3 + "order/cancel", civ("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvenienceCancelOrderActivity.class).putExtra("order_id", "o7");
        ConvenienceCancelOrderActivity act = Robolectric.buildActivity(ConvenienceCancelOrderActivity.class, intent).setup().get();
        // Clicks start only after reasonBeans is filled, so the reason dialog is built from the
        // stubbed list.
        assertTrue(Wait.until(() -> act.reasonBeans != null));
        act.findViewById(R.id.btn_cancelorder).performClick();
        // Cancelling with no reason picked only shows a toast.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        settle(); // ButterKnife's click debounce lets the next click through once the looper runs
        act.findViewById(R.id.tv_choose).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Position 1 and id 1 select the second reason, whose label then replaces the chooser
        // text.
        reasons.getListView().performItemClick(null, 1, 1);
        assertEquals("时间不合适", ((TextView) act.findViewById(R.id.tv_choose)).getText().toString());
        ((EditText) act.findViewById(R.id.edit_remark)).setText("改天");
        settle();
        act.findViewById(R.id.btn_cancelorder).performClick();
        assertTrue(Wait.until(act::isFinishing));
        // The chosen reason travels as cancelReasonId ("r2"), while cancelReason carries the
        // remark typed in the text field ("改天"), not the reason's label.
        Map<String, String> sent = backend.last("order/cancel").form;
        assertEquals("o7", sent.get("orderId"));
        assertEquals("r2", sent.get("cancelReasonId"));
        assertEquals("改天", sent.get("cancelReason"));
    }

    @Test
    public void aRefusedCancelShowsTheServersMessage() {
        login(5, "13800000000", "张三");
        backend.raw(V1 + "order/cancel-reason", civ("[{\"id\":\"r1\",\"cancelReason\":\"不需要了\"}]"));
        // The error reply carries status 500 and a message the screen is expected to show as it
        // is.
        backend.raw(V3 + "order/cancel", civError(500, "商家已接单"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvenienceCancelOrderActivity.class).putExtra("order_id", "o7");
        ConvenienceCancelOrderActivity act = Robolectric.buildActivity(ConvenienceCancelOrderActivity.class, intent).setup().get();
        assertTrue(Wait.until(() -> act.reasonBeans != null));
        act.findViewById(R.id.tv_choose).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        settle();
        act.findViewById(R.id.btn_cancelorder).performClick();
        // The failure reply arrives asynchronously, so the toast is polled for rather than read at
        // once.
        assertTrue(Wait.until(() -> "商家已接单".equals(ShadowToast.getTextOfLatestToast())));
    }
}
