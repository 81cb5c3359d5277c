/*
 * Covers the category tab of the services home and the offers screen for one category. The first
 * test loads two categories, switches to that tab, and checks that its search button starts the
 * search activity. The second opens category 7 with a preselected service, then picks another
 * service from the popup and checks that the request follows it. The third starts the detail
 * screen with no extras and expects a failure toast and no request at all.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.NewBianMinActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All categories (分类 tab) and one category's offers (BianminCategoryDetailActivity). */
public class BianminCategoryDetailActivityTest extends AppTestCase {

    @Test
    public void categoryTabListsCategoriesAndItsSearchIconOpensSearch() {
        backend.raw(V2 + "product/categoriesOrService", civ("[{\"id\":\"7\",\"categoryName\":\"家政\",\"servicesList\":"
                + "[{\"id\":\"71\",\"productName\":\"保洁\"}]},{\"id\":\"8\",\"categoryName\":\"维修\",\"servicesList\":[]}]"));
        // No extras are needed here. Only the category list is stubbed, because this test reads
        // the category tab and not the shop list.
        NewBianMinActivity act = Robolectric.buildActivity(NewBianMinActivity.class).setup().get();
        // main_btn2 switches to the category tab. The test later finds its fragment by the tag
        // BianminCategorysFragment.
        act.findViewById(R.id.main_btn2).performClick();
        settle();
        android.widget.ListView list = act.findViewById(R.id.listView);
        assertTrue(Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        settle();
        // 保洁 is a service nested under category 7, so the list shows services as well as category
        // names.
        assertTrue(texts(list).contains("保洁"));

        act.getSupportFragmentManager().findFragmentByTag("BianminCategorysFragment").getView().findViewById(R.id.query_btn).performClick();
        Intent next;
        // Started activities are drained one at a time, skipping any other intents queued before
        // the search screen.
        do {
            next = shadowOf(act).getNextStartedActivity();
        } while (next != null && !NewBianminSearchActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(NewBianminSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offersOfACategoryFollowTheChosenSubService() {
        // The category id is part of the path, so this stub answers only for category 7.
        backend.raw(V1 + "product/category/7/services", civ("[{\"id\":\"71\",\"productName\":\"保洁\"},{\"id\":\"72\",\"productName\":\"擦玻璃\"}]"));
        backend.raw(V1 + "storeService/filterAndSort", civ("{\"objs\":[{\"id\":\"g1\",\"serviceName\":\"全屋保洁\",\"storeName\":\"好家政\","
                + "\"servicePrice\":\"99\",\"priceUnit\":\"/次\",\"serviceType\":1}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminCategoryDetailActivity.class)
                .putExtra("id", "7").putExtra("childId", "71");
        BianminCategoryDetailActivity act = Robolectric.buildActivity(BianminCategoryDetailActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_bianmin_category_detail);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1));
        settle();
        assertEquals("保洁", ((TextView) act.findViewById(R.id.tv_title_bianmin_category)).getText().toString());
        assertTrue(texts(rv).contains("全屋保洁"));
        assertEquals("71", backend.last("storeService/filterAndSort").form.get("productServiceId"));

        backend.clearLog();
        act.findViewById(R.id.rl_new_bianmin_category_type1).performClick();
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        settle();
        android.widget.GridView gv = pop.getContentView().findViewById(R.id.gv_pop_shequn_editor_group);
        // Position 1 of the popup grid maps to 72, the second service in the stubbed list.
        gv.performItemClick(null, 1, 1);
        assertTrue(Wait.until(() -> backend.last("storeService/filterAndSort") != null));
        assertEquals("72", backend.last("storeService/filterAndSort").form.get("productServiceId"));
    }

    @Test
    public void withoutACategoryIdNothingLoads() {
        // Without the id extra, the screen shows get_data_fail and sends no request.
        Robolectric.buildActivity(BianminCategoryDetailActivity.class).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.get_data_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
    }
}
