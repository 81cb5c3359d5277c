/*
 * Checks the order screen, opened with a service in the data extra that holds only its id. The
 * screen reloads the service and shows the total, then reloads it with a new number when the
 * quantity goes up. Placing the order first needs an address, which comes back as an EventBus
 * event after the address picker starts. The reservation then carries the store, contact, address,
 * time and quantity, and its answer is passed to the pay screen, started for a result.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynerex.bean.AddressItemBean;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.event.AddressItemSelectedEvent;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceDetailBean;
import com.cynerex.zjy.mainapp.view.conveniences.address.AddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Place an order (BianminServiceActivity 立即下单 → NewBianminOrderActivity with the service in "data"). */
public class NewBianminOrderActivityTest extends AppTestCase {

    @Test
    public void orderNeedsAnAddressThenIsPlacedWithQuantityAndGoesOnToPay() {
        login(5, "13800000000", "张三");
        // Only servicePrice 50 is given, and the total follows quantity times 50: 50.00 for one
        // and 100.00 for two.
        backend.raw(V1 + "storeService", civ("{\"id\":\"g1\",\"storeId\":\"s1\",\"serviceId\":\"71\",\"serviceName\":\"全屋保洁\","
                + "\"servicePrice\":50.0,\"priceUnit\":\"/次\",\"serviceType\":1}"));
        Bundle extras = new Bundle();
        // The bean holds only g1. The store comes from the storeService answer, so storeId s1 in
        // the reservation shows that the reload was used.
        extras.putSerializable("data", JSON.parseObject("{\"id\":\"g1\"}", BianminServiceDetailBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBianminOrderActivity.class).putExtras(extras);
        NewBianminOrderActivity act = Robolectric.buildActivity(NewBianminOrderActivity.class, intent).setup().get();
        TextView total = act.findViewById(R.id.tv_bianmin_service_all);
        // The total has two decimals and two trailing spaces, and the text must match exactly.
        assertTrue(Wait.until(() -> "¥50.00  ".contentEquals(total.getText())));

        act.findViewById(R.id.tv_newbianmin_order_add).performClick();
        assertTrue(Wait.until(() -> "¥100.00  ".contentEquals(total.getText())));
        // The plus tap fetches the service again, this time with number 2.
        assertEquals("2", backend.last("storeService").form.get("number"));

        act.findViewById(R.id.ll_bianmin_service_quan).performClick();
        // Tapping the coupon row here only shows the no-coupon toast.
        assertEquals("暂无可用的优惠券", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.bt_bianmin_service_pay).performClick();
        // Paying before an address is chosen is refused with a toast.
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.ll_bianmin_service_address).performClick();
        // The address picker is taken as a plain start, and its TYPE_KEY extra must be 2.
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra(AddressActivity.TYPE_KEY, 0));
        // A second start, recorded for a result, is discarded so the later check finds only the
        // pay screen.
        shadowOf(act).getNextStartedActivityForResult();
        AddressItemBean address = new AddressItemBean();
        address.setConsignee("张三");
        address.setPhone("13800000000");
        address.setRegionName("江苏省无锡市江阴市");
        address.setAddressName("虹桥路1号");
        // The chosen address reaches the screen as an AddressItemSelectedEvent on the default bus,
        // not as an activity result.
        EventBus.getDefault().post(new AddressItemSelectedEvent(address));

        backend.raw(V2 + "order/reservation", civ("{\"id\":\"o1\",\"payAmount\":100.0}"));
        act.findViewById(R.id.bt_bianmin_service_pay).performClick();
        assertTrue(Wait.until(() -> shadowOf(act).peekNextStartedActivityForResult() != null));
        // The wait above ends only when the pay screen is queued, so the reservation has already
        // been sent.
        Map<String, String> sent = backend.last("order/reservation").form;
        assertEquals("s1", sent.get("storeId"));
        assertEquals("张三", sent.get("serviceContactName"));
        assertEquals("虹桥路1号", sent.get("detailAddress"));
        assertEquals("即时", sent.get("toDoorTime"));
        // Quantity 2 from the plus tap is sent as productNumber.
        assertEquals("2", sent.get("productNumber"));
        ShadowActivity.IntentForResult pay = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(BianminPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The pay screen is started with request code 1001, and the reservation answer o1 is
        // passed as its data.
        assertEquals(1001, pay.requestCode);
        assertEquals("o1", ((BianminPayBean) pay.intent.getSerializableExtra("data")).getId());
    }
}
