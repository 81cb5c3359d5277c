/*
 * Hosts ZhengwuFragment in a bare AppCompatActivity and checks the two lists that share one
 * RecyclerView: themes from the category endpoint and departments from the node endpoint, switched
 * by two header tabs. start() registers the themes reply and adds the fragment with commitNow, so
 * the request made on creation already has an answer. Each test registers its other replies before
 * calling start(). The tests also check that a late departments reply cannot replace the themes
 * list, and that a theme opens ZhengwuListDetailActivity, whose nested items start the search
 * screen.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The gov-affairs tab (MainActivity tab 3) and a theme's or department's item list. */
public class ZhengwuFragmentTest extends AppTestCase {
    private static final String CMS = Constants.Host.cmsAddress;
    private AppCompatActivity act;

    private ZhengwuFragment start() {
        backend.ok(CMS + "special/getAllGovernmentCategory", "[{\"id\":\"t1\",\"title\":\"出生\"},{\"id\":\"t2\",\"title\":\"就业\"}]");
        act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZhengwuFragment f = new ZhengwuFragment();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /**
     * Idles the main looper first, since click handlers may post the startActivity call.
     */
    private static Intent next(Activity a) {
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Waits until the holder at that position is bound. If it never is, the result of Wait.until
     * goes unchecked and the next line fails instead.
     */
    private static View item(RecyclerView rv, int position, int id) {
        Wait.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void themesThenDepartmentsAndSearch() {
        backend.ok(CMS + "node/getNodesByCode",
                "[{\"name\":\"市级\",\"list\":[{\"id\":\"d1\",\"name\":\"公安局\"},{\"id\":\"d2\",\"name\":\"税务局\"}]},"
                        + "{\"name\":\"镇级\",\"list\":[{\"id\":\"d3\",\"name\":\"镇政府\"}]}]");
        ZhengwuFragment f = start();
        RecyclerView rv = f.fragmentView.findViewById(R.id.rv_zhengwu);
        Wait.until(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("就业", ((TextView) item(rv, 1, R.id.tv_item_zhengwu_theme)).getText().toString());

        f.fragmentView.findViewById(R.id.tv_zhengwu_main2).performClick();
        // The departments list flattens every group: 2 city departments plus 1 town one give 3
        // rows, and row 2 is 镇政府.
        Wait.until(() -> rv.getAdapter() instanceof ZhengwubuAdapter);
        // the groups' departments in one list
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("镇政府", ((TextView) item(rv, 2, R.id.tv_item_zhengwu_bu_name)).getText().toString());

        f.fragmentView.findViewById(R.id.query_btn).performClick();
        // The query button starts MutiSearchActivity.
        assertEquals(MutiSearchActivity.class.getName(), next(act).getComponent().getClassName());
    }

    @Test
    public void departmentsArrivingAfterGoingBackToThemesAreNotShown() {
        backend.ok(CMS + "node/getNodesByCode", "[{\"name\":\"市级\",\"list\":[{\"id\":\"d1\",\"name\":\"公安局\"}]}]");
        ZhengwuFragment f = start();
        RecyclerView rv = f.fragmentView.findViewById(R.id.rv_zhengwu);
        Wait.until(() -> rv.getAdapter() != null);
        // Clears the request log so the loop below counts only requests from the two tab clicks.
        backend.clearLog();
        f.fragmentView.findViewById(R.id.tv_zhengwu_main2).performClick();
        f.fragmentView.findViewById(R.id.tv_zhengwu_main1).performClick();
        // the replies land one task at a time, in either order; the themes tab never shows departments
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs one main task at a time for up to 5 seconds, until both requests are logged, the
        // backend has been quiet for 300 ms and the looper is idle. After each task the adapter
        // must still be the themes adapter.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (backend.last("node/getNodesByCode") == null
                || backend.last("special/getAllGovernmentCategory") == null || !backend.quietFor(300) || !main.isIdle())) {
            if (!main.isIdle()) main.runOneTask();
            assertTrue(rv.getAdapter() instanceof ZhengwuThemeAdapter);
        }
        // Shows that the departments request was really sent, so the loop proved something about
        // its late reply.
        assertTrue(backend.last("node/getNodesByCode") != null);
    }

    @Test
    public void aThemesItemsOpenAndAnItemIsOpened() {
        backend.ok(CMS + "info/getNodeAndInfoBySpecial",
                "[{\"id\":\"n1\",\"name\":\"出生登记\",\"infoList\":[{\"title\":\"办理出生证\",\"pageCode\":\"mhjy:///search\"}]}]");
        ZhengwuFragment f = start();
        RecyclerView rv = f.fragmentView.findViewById(R.id.rv_zhengwu);
        Wait.until(() -> rv.getAdapter() != null);
        // Tapping the first theme passes its id t1. The detail screen titles itself 出生 and
        // requests its nodes with id t1.
        item(rv, 0, R.id.tv_item_zhengwu_theme).performClick();
        Intent intent = next(act);
        assertEquals("t1", intent.getStringExtra("id"));

        ZhengwuListDetailActivity list = Robolectric.buildActivity(ZhengwuListDetailActivity.class, intent).setup().get();
        assertEquals("出生", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        RecyclerView nodes = list.findViewById(R.id.rv_zhengwu_list_detial);
        Wait.until(() -> nodes.getAdapter() != null);
        assertEquals("t1", backend.last("info/getNodeAndInfoBySpecial").form.get("id"));
        // Tapping a node row expands its nested item list. The item's pageCode link then opens the
        // search screen.
        item(nodes, 0, R.id.ll_item_zhengwu_list).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView items = (RecyclerView) item(nodes, 0, R.id.rv_item_zhengwu_list);
        assertEquals(View.VISIBLE, items.getVisibility());
        item(items, 0, R.id.bt_item_zhengwu_detail_child).performClick();
        assertEquals(MutiSearchActivity.class.getName(), next(list).getComponent().getClassName());
    }
}
