/*
 * Hosts the collected-shops fragment in a bare AppCompatActivity and checks its list against
 * primed backend replies. Each reply is a raw body wrapped by civ for the V2 record query with
 * type=2. host() builds a new activity and fragment on every call, so a test can restub the reply
 * and host again. The paging test takes the refresh layout's first pull-up listener by reflection
 * and calls it directly.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.mbg.library.INegativeRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collected shops inside My collections (CollectActivity's tab of code "2": BianminCollectFragment.getIntance("2")). */
public class BianminCollectFragmentTest extends AppTestCase {

    /**
     * commitNow attaches the fragment synchronously, so getView is non-null once this returns.
     */
    private BianminCollectFragment host() {
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BianminCollectFragment f = new BianminCollectFragment().getIntance("2");
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void collectedShopsAreListedOrTheNoDataPictureShows() {
        login(5, "13800000000", "张三");
        backend.raw(V2 + "qeruyStoreCustomerRecord?type=2", civ("{\"list\":[{\"storeId\":\"s1\",\"storeName\":\"好家政\"}]}"));
        BianminCollectFragment f = host();
        RecyclerView rv = f.getView().findViewById(R.id.rv_bianmin_shop_list);
        // The row count changes only after the reply is handled, so it is polled; settle then lets
        // the rows bind before their texts are read.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1));
        settle();
        assertTrue(texts(rv).contains("好家政"));

        // An empty list leaves the adapter with zero rows and makes iv_no_data visible.
        backend.raw(V2 + "qeruyStoreCustomerRecord?type=2", civ("{\"list\":[]}"));
        BianminCollectFragment empty = host();
        View none = empty.getView().findViewById(R.id.iv_no_data);
        assertTrue(Wait.until(() -> none.getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) empty.getView().findViewById(R.id.rv_bianmin_shop_list)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyLaterPageIsAskedForAgainOnTheNextPullUp() throws Exception {
        login(5, "13800000000", "张三");
        backend.raw(V2 + "qeruyStoreCustomerRecord?type=2", civ("{\"list\":[{\"storeId\":\"s1\",\"storeName\":\"好家政\"}]}"));
        BianminCollectFragment f = host();
        RecyclerView rv = f.getView().findViewById(R.id.rv_bianmin_shop_list);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1));
        // negativeListeners is private to RefreshRelativeLayout; the first listener in it is taken
        // as the fragment's pull-up handler.
        java.lang.reflect.Field field = RefreshRelativeLayout.class.getDeclaredField("negativeListeners");
        field.setAccessible(true);
        INegativeRefreshListener pull = ((List<INegativeRefreshListener>) field.get(f.rrl)).get(0);

        backend.raw(V2 + "qeruyStoreCustomerRecord?type=2", civ("{\"list\":[]}"));
        // Clearing the log makes backend.last null until this pull sends its request.
        backend.clearLog();
        pull.onNegativeRefresh();
        // untilRetrying also moves the looper clock forward, so delayed work started by the pull
        // runs as well.
        assertTrue(Wait.untilRetrying(() -> backend.last("qeruyStoreCustomerRecord") != null));
        Wait.network(backend);

        // After page 1 and an empty pull, the next pull must still ask for pageNum=2 and append
        // its one shop, which brings the count from 1 to 2.
        backend.raw(V2 + "qeruyStoreCustomerRecord?type=2", civ("{\"list\":[{\"storeId\":\"s2\",\"storeName\":\"快修铺\"}]}"));
        pull.onNegativeRefresh();
        assertTrue(Wait.untilRetrying(() -> rv.getAdapter().getItemCount() == 2));
        assertTrue(backend.last("qeruyStoreCustomerRecord").url.contains("pageNum=2&"));
    }
}
