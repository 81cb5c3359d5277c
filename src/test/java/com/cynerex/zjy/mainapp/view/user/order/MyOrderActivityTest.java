/*
 * Opens MyOrderActivity the way the app does, by routing the order link from a plain caller
 * activity and replaying the intent it starts, so any extras the router adds arrive too. The tests
 * check that tabs come from a server list, that the points tab lists orders with status and cost,
 * and that a stale page of the unfiltered list never overwrites a newer filtered one. Replies are
 * registered before open() because the activity requests its tabs during setup.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyOrderActivity (RT /order): server-configured order tabs, the points-order list. */
public class MyOrderActivityTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;
    private static final String TABS = ROOT + "gdmm/list?service_name=gdmmParams&module=my_service";

    /**
     * Logs in first and idles the looper so that the router's startActivity has been recorded
     * before the intent is read.
     */
    private MyOrderActivity open() {
        login(5, "13912345678", "张三");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.codeJump("mhjy:///order", caller);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    @Test
    public void configuredTabsShowAndPointsOrdersList() {
        // Both entries' remark fields become the tab titles, in list order. The "3" entry is the
        // points-order tab.
        backend.ok(TABS, "[{\"code\":\"http\",\"value\":\"http://mall.example/orders\",\"remark\":\"商城订单\"},"
                + "{\"code\":\"3\",\"remark\":\"积分订单\"}]");
        backend.ok(ROOT + "users/getMyOrderList", "[{\"goodsName\":\"保温杯\",\"status\":1,\"integral\":200,"
                + "\"amountPay\":\"0\",\"addTime\":1700000000}]");
        MyOrderActivity o = open();
        TabLayout tabs = o.findViewById(R.id.myorder_tablayout);
        assertTrue(Wait.until(() -> tabs.getTabCount() == 2));
        assertEquals("商城订单", tabs.getTabAt(0).getText().toString());
        assertEquals("积分订单", tabs.getTabAt(1).getText().toString());

        ((ViewPager) o.findViewById(R.id.vp)).setCurrentItem(1);
        // Switching the pager to the second page is what triggers the points-order request, so the
        // test waits for it to be logged.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Wait.until(() -> backend.last("users/getMyOrderList") != null));
        RecyclerView list = o.findViewById(R.id.lv_score_order_list);
        assertTrue(Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // A RecyclerView creates no child views until it is measured and laid out, so a fixed
        // 1080x2000 pass is forced before reading row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        // status 1 is shown as unpaid (未付款), and integral 200 as 200积分.
        assertEquals("未付款", ((TextView) row.findViewById(R.id.item_sdv_score_order_status)).getText().toString());
        assertEquals("200积分", ((TextView) row.findViewById(R.id.item_sdv_score_order_cost)).getText().toString());
    }

    @Test
    public void aPageOfAllOrdersLandingAfterTheFilterChangedIsNotShown() throws Exception {
        backend.ok(TABS, "[{\"code\":\"3\",\"remark\":\"积分订单\"}]");
        backend.ok(ROOT + "users/getMyOrderList", "[{\"goodsName\":\"保温杯\",\"status\":30}]");
        // The three replies are keyed by query: the first page, page=1 for load-more, and status=1
        // for the unpaid filter. That lets the test tell them apart in the shown list.
        backend.ok(ROOT + "users/getMyOrderList?page=1", "[{\"goodsName\":\"台灯\",\"status\":30}]");
        backend.ok(ROOT + "users/getMyOrderList?status=1", "[{\"goodsName\":\"雨伞\",\"status\":1}]");
        MyOrderActivity o = open();
        assertTrue(Wait.until(() -> o.findViewById(R.id.lv_score_order_list) != null));
        RecyclerView list = o.findViewById(R.id.lv_score_order_list);
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 1));
        // Keeps the adapter's data list itself, so every intermediate state can be checked while
        // the replies land.
        List<ScoreOrderbean> shown = ((ScoreOrderAdapter) list.getAdapter()).data;

        backend.clearLog();
        SmartRefreshLayout srl = o.findViewById(R.id.srl_score_order_list);
        // The load-more listener is read by reflection from SmartRefreshLayout so a load can be
        // started without a scroll gesture.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
        ((RadioGroup) o.findViewById(R.id.rg_score_order)).check(R.id.rb_score_order2);
        // the replies land one task at a time, in either order; the unpaid filter never shows the other page
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time for up to 5 seconds, until two requests are logged,
        // the backend has been quiet for 300 ms and the looper is idle. After each task it asserts
        // the page-1 item 台灯 never appears.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (backend.requests().size() < 2 || !backend.quietFor(300) || !main.isIdle())) {
            if (!main.isIdle()) main.runOneTask();
            for (ScoreOrderbean order : shown) assertNotEquals("台灯", order.getGoodsName());
        }
        // Only the filtered order remains once both replies have been handled, whatever order they
        // landed in.
        assertEquals(1, shown.size());
        assertEquals("雨伞", shown.get(0).getGoodsName());
    }

    @Test
    public void noTabsSaysNoData() {
        // An empty tab list yields the no-data toast (暂无数据) and no tabs.
        backend.ok(TABS, "[]");
        open();
        assertTrue(Wait.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())));
    }
}
