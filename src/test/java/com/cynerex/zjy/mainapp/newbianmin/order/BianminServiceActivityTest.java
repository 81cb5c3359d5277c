/*
 * Checks the service detail screen opened with the extra id. Loading fetches the service by id and
 * records a visit with type 1. The collect button records again with type 2 and the service id.
 * The order button starts the order screen for a result with the loaded details. Without an id the
 * screen finishes with a toast.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.content.Intent;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V3;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A service (a service row → BianminServiceActivity with extra "id"): details, collect, go on to order. */
public class BianminServiceActivityTest extends AppTestCase {

    @Test
    public void serviceShowsDetailsIsCollectedAndGoesOnToOrder() {
        login(5, "13800000000", "张三");
        // orderCount 5 is the number the sold label must show, and serviceName is what the wait
        // below watches for.
        backend.raw(V1 + "storeService", civ("{\"id\":\"g1\",\"storeId\":\"s1\",\"serviceName\":\"全屋保洁\",\"categoryName\":\"家政\","
                + "\"finalPrice\":99.0,\"priceUnit\":\"/次\",\"orderCount\":5,\"serviceType\":1,\"interest\":false}"));
        backend.raw(V3 + "/saveStoreCustomerRecord", civ("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminServiceActivity.class).putExtra("id", "g1");
        BianminServiceActivity act = Robolectric.buildActivity(BianminServiceActivity.class, intent).setup().get();
        TextView name = act.findViewById(R.id.tv_bianmin_service_name);
        assertTrue(Wait.until(() -> "全屋保洁".contentEquals(name.getText())));
        // The sold count follows two spaces, and the label must match exactly.
        assertEquals("已售  5", ((TextView) act.findViewById(R.id.tv_bianmin_service_num)).getText().toString());
        assertEquals("g1", backend.last("storeService").form.get("id"));
        // The visit record is sent apart from the detail load, so it has its own wait. It must
        // carry type 1 here and type 2 after the collect tap.
        assertTrue(Wait.until(() -> backend.last("saveStoreCustomerRecord") != null));
        assertEquals("1", backend.last("saveStoreCustomerRecord").form.get("type"));

        act.findViewById(R.id.ll_bianmin_service_collect).performClick();
        // Collecting uses the same endpoint, so the wait is for the latest request to carry type
        // 2.
        assertTrue(Wait.until(() -> "2".equals(backend.last("saveStoreCustomerRecord").form.get("type"))));
        assertEquals("g1", backend.last("saveStoreCustomerRecord").form.get("storeServiceId"));

        act.findViewById(R.id.bt_bianmin_service_send).performClick();
        // The order screen is started for a result without any further wait, so it opens on the
        // tap itself.
        ShadowActivity.IntentForResult order = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(NewBianminOrderActivity.class.getName(), order.intent.getComponent().getClassName());
        // Request code 1001, and the detail bean passed on keeps the id g1.
        assertEquals(1001, order.requestCode);
        assertEquals("g1", ((BianminServiceDetailBean) order.intent.getSerializableExtra("data")).getId());
    }

    @Test
    public void withoutAnIdTheServiceClosesWithANote() {
        // With no id extra, the screen is already finishing when setup returns and shows the
        // load-failure toast.
        BianminServiceActivity act = Robolectric.buildActivity(BianminServiceActivity.class).setup().get();
        assertTrue(act.isFinishing());
        assertEquals("获取服务信息失败", ShadowToast.getTextOfLatestToast());
    }
}
