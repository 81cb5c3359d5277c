/*
 * Reaches the points-history screen through the mall's 明细 button, checks its rows and totals, and
 * checks the type filter each tab sends. It also checks the error toast and, in the second test,
 * that load-more asks for page 2 and appends below page 1. Both screens call the same LIST
 * endpoint, so one stub feeds the mall and the history alike. Re-stubbing it changes only what
 * later requests receive.
 */
package com.cynerex.zjy.mainapp.score;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My points history (明细 in the mall): all, then earned / spent / expired by tab. */
public class ScoreRecordActivityTest extends AppTestCase {
    /**
     * The mall and the history screen both call this endpoint.
     */
    private static final String LIST = Constants.Host.ROOT_URL + "2.0/integral2/queryUserIntegralList";

    @Test
    public void showsTheHistoryAndAsksForEachKindByTab() {
        login(7, "13800000000", "张三丰");
        backend.ok(LIST, "{\"integral\":{\"integral\":520},\"integralDoneDateSum\":\"15\",\"integralDetail\":{\"list\":["
                + "{\"notes\":\"每日签到\",\"integral\":5,\"createTime\":\"2026-12-01 08:00\"},{\"notes\":\"兑换保温杯\",\"integral\":-300,\"createTime\":\"2026-12-02 09:00\"}]}}");
        ScoreMainActivity mall = open("mhjy:///points");
        press(mall.findViewById(R.id.bt_score_main_mingxi));
        ScoreRecordActivity activity = follow(mall);

        // Earned amounts get a plus sign (5 becomes "+5"); spent ones keep their minus ("-300").
        // Rows follow response order.
        assertTrue(Wait.until(() -> text(activity).contains("每日签到|2026-12-01 08:00|+5|兑换保温杯|2026-12-02 09:00|-300|")));
        // integralDoneDateSum is shown as today's earned total next to the balance.
        assertTrue(text(activity).contains("我的积分|520|今日获得|15|"));
        // The initial load, under the all tab, sends no type field at all.
        assertNull(backend.last("queryUserIntegralList").form.get("type"));

        TabLayout tabs = activity.findViewById(R.id.tablayout_score);
        // Tabs 1 to 3 send type i − 1, that is "0", "1" and "2". Each tab change restarts at page
        // "1".
        for (int i = 1; i <= 3; i++) {
            backend.clearLog();
            tabs.getTabAt(i).select();
            assertTrue(Wait.until(() -> backend.last("queryUserIntegralList") != null));
            assertEquals(String.valueOf(i - 1), backend.last("queryUserIntegralList").form.get("type"));
            assertEquals("1", backend.last("queryUserIntegralList").form.get("page"));
        }

        // A 500 on the next fetch, triggered by going back to tab 0, must surface as the 获取数据异常
        // toast.
        backend.error(LIST, 500, "busy");
        tabs.getTabAt(0).select();
        assertTrue(Wait.until(() -> "获取数据异常".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void loadMoreAppendsTheNextPageBelowTheFirst() throws Exception {
        login(7, "13800000000", "张三丰");
        backend.ok(LIST, "{\"integral\":{\"integral\":520},\"integralDoneDateSum\":\"15\",\"integralDetail\":{\"list\":["
                + "{\"notes\":\"每日签到\",\"integral\":5,\"createTime\":\"2026-12-01 08:00\"}]}}");
        ScoreMainActivity mall = open("mhjy:///points");
        press(mall.findViewById(R.id.bt_score_main_mingxi));
        ScoreRecordActivity activity = follow(mall);
        assertTrue(Wait.until(() -> text(activity).contains("每日签到|")));
        assertEquals("1", backend.last("queryUserIntegralList").form.get("page"));

        backend.ok(LIST, "{\"integral\":{\"integral\":520},\"integralDoneDateSum\":\"15\",\"integralDetail\":{\"list\":["
                + "{\"notes\":\"兑换保温杯\",\"integral\":-300,\"createTime\":\"2026-12-02 09:00\"}]}}");
        // The load-more listener is read from SmartRefreshLayout's private field and called
        // directly in place of a swipe. This ties the test to that library field's name.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(activity.srl)).onLoadMore(activity.srl);
        assertTrue(Wait.until(() -> text(activity).contains("兑换保温杯|")));
        assertEquals("2", backend.last("queryUserIntegralList").form.get("page"));
        assertTrue(text(activity).contains("每日签到|2026-12-01 08:00|+5|兑换保温杯|"));
    }
}
