/*
 * Checks the my-orders screen, opened on one status tab through the extra positon. Index 2 must
 * select the third of six tabs. The page at that index loads orders in state 3 and shows the store
 * and status label for each row. A tapped row must open the order detail screen with its order id.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConvenienceOrderDetailActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status (Router /gov/ordetlist_conveniences?isModalShowBtn=2 → BianminMineOrderActivity "positon" 2). */
public class BianminMineOrderActivityTest extends AppTestCase {

    @Test
    public void toServeTabListsItsOrdersAndARowOpensTheOrder() {
        login(5, "13800000000", "张三");
        backend.raw(V2 + "order/list?orderState=3", civ("{\"objs\":[{\"orderId\":\"o7\",\"storeName\":\"好家政\","
                + "\"serviceName\":\"全屋保洁\",\"orderState\":3,\"totalPayAmount\":99.0}]}"));
        // The extra key is spelled positon, exactly as the screen reads it, and index 2 picks the
        // third tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminMineOrderActivity.class).putExtra("positon", 2);
        BianminMineOrderActivity act = Robolectric.buildActivity(BianminMineOrderActivity.class, intent).setup().get();
        TabLayout tabs = act.findViewById(R.id.tablayout);
        // Six tabs are expected; the selected one is read back by its title rather than by its
        // index.
        assertEquals(6, tabs.getTabCount());
        assertEquals("待服务", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        ViewPager vp = act.findViewById(R.id.vp);
        // The test relies on getItem(2) returning the fragment already attached for that tab,
        // since its view is used straight away.
        Fragment tab = ((FragmentPagerAdapter) vp.getAdapter()).getItem(2);
        RecyclerView rv = tab.getView().findViewById(R.id.rv_bianmin_order);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1));
        settle();
        assertTrue(texts(rv).contains("好家政"));
        // The row must also show the status label that matches orderState 3, the same label the
        // selected tab carries.
        assertTrue(texts(rv).contains("待服务"));
        // The list request must carry the logged-in customer id 5.
        assertEquals("5", backend.last("order/list").form.get("customerId"));

        // Tapping row 0, the only order o7, must start the detail screen with that id under
        // order_id.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ConvenienceOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o7", next.getStringExtra("order_id"));
    }
}
