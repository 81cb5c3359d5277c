/*
 * Reaches CustomActivity the way a user does. LifeServiceFragment is hosted in a bare
 * AppCompatActivity, and the test waits for its seven stubbed services plus the trailing "全部分类"
 * tile, taps that tile and builds the activity it started. The editing test works through the
 * seven-item rule: adding while full, deleting one, adding a duplicate, saving with six, then
 * adding a new tile and saving exactly seven. The search tests open ServiceQueryActvity and filter
 * the loaded items by title, including a query entered before the items arrive. The helpers idle
 * the main looper so posted work has run before views or started intents are read.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.life.service.LifeServiceFragment;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.cynerex.zjy.mainapp.view.service.ServiceQueryActvity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Managing my seven life services (from the life page's "全部分类") and searching service items. */
public class CustomActivityTest extends AppTestCase {
    private static final String CMS = Constants.Host.cmsAddress;

    private static Intent next(Activity a) {
        // Idling first lets a startActivity posted from a click handler run before the intent is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    private static void tapCell(AbsListView grid, int position) {
        // The child index stands in for the adapter position, which holds while the view is
        // showing from its first item.
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The first category's tiles as the list shows them now. */
    private static GridView category(CustomActivity a) {
        // The grid is looked up again on every call instead of being kept, so a list that was
        // rebuilt in edit mode is read as it is now.
        ShadowLooper.idleMainLooper();
        return a.listView.getChildAt(0).findViewById(R.id.gv_toolbar);
    }

    private CustomActivity openFromLifePage() {
        StringBuilder mine = new StringBuilder("[");
        // Builds seven services titled 服务1 to 服务7 with moduleIds 1 to 7; for i = 2 it appends
        // ,{"title":"服务2","moduleId":"2"}.
        for (int i = 1; i <= 7; i++) mine.append(i > 1 ? "," : "").append("{\"title\":\"服务").append(i).append("\",\"moduleId\":\"").append(i).append("\"}");
        backend.ok(CMS + "app", mine.append("]").toString());
        // The one category holds 燃气 (moduleId 8, sortNo 1) and 服务1 (moduleId 1, sortNo 2). Its
        // tile 0 is therefore a new service and tile 1 one already chosen.
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem", "[{\"categoryName\":\"缴费\",\"sort\":1,\"list\":["
                + "{\"title\":\"燃气\",\"moduleId\":\"8\",\"sortNo\":1,\"pageCode\":\"mhjy:///search\"},{\"title\":\"服务1\",\"moduleId\":\"1\",\"sortNo\":2}]}]");
        login(7, "13800000000", "张三");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LifeServiceFragment life = new LifeServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, life).commitNow();
        GridView tiles = life.fragmentView.findViewById(R.id.popular_services_gridview);
        // Eight cells: the seven services plus the "全部分类" tile at index 7 that is tapped next.
        Wait.until(() -> tiles.getAdapter().getCount() == 8);
        tapCell(tiles, 7); // "全部分类"
        Intent intent = next(host);
        assertEquals(CustomActivity.class.getName(), intent.getComponent().getClassName());
        CustomActivity a = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        Wait.until(() -> a.listView.getChildCount() > 0);
        return a;
    }

    @Test
    public void editDeleteAddAndSaveExactlySeven() {
        CustomActivity a = openFromLifePage();
        assertEquals(7, a.handyGridView.getAdapter().getCount());
        a.findViewById(R.id.tv_editor).performClick();
        ShadowLooper.idleMainLooper();
        // With seven already chosen, adding 燃气 is refused with the maximum-count toast.
        tapCell(category(a), 0);
        assertEquals("最多只可添加7个条目", ShadowToast.getTextOfLatestToast());
        // Deleting cell 1 removes 服务2 (moduleId 2), leaving six.
        a.handyGridView.getChildAt(1).findViewById(R.id.delete_img).performClick();
        assertEquals(6, a.handyGridView.getAdapter().getCount());
        // Tile 1 is 服务1, which is still chosen, so it is refused as a duplicate.
        tapCell(category(a), 1);
        assertEquals("当前条目已添加", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.title_right_text).performClick();
        // Saving with six is refused by the minimum-count check.
        assertEquals("请最少选择7个栏目", ShadowToast.getTextOfLatestToast());

        tapCell(category(a), 0);
        assertEquals(7, a.handyGridView.getAdapter().getCount());
        backend.ok(CMS + "customPageInfo/customUpdate", "null");
        a.findViewById(R.id.title_right_text).performClick();
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.Request sent = backend.last("customPageInfo/customUpdate");
        // The saved order is the six kept moduleIds with 2 gone and the new 8 appended:
        // "1,3,4,5,6,7,8".
        assertEquals("1,3,4,5,6,7,8", sent.form.get("params"));
        assertEquals("lifeservice", sent.form.get("code"));
    }

    @Test
    public void searchFindsServiceItemsByTitle() {
        CustomActivity custom = openFromLifePage();
        custom.findViewById(R.id.query_btn).performClick();
        Intent intent = next(custom);
        assertEquals(ServiceQueryActvity.class.getName(), intent.getComponent().getClassName());

        ServiceQueryActvity a = Robolectric.buildActivity(ServiceQueryActvity.class, intent).setup().get();
        Wait.until(() -> !a.datas.isEmpty());
        ((EditText) a.findViewById(R.id.ed_search)).setText("燃");
        // Moving the looper clock 300 ms forward lets the search, posted with a delay after the
        // text change, run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ListView results = a.findViewById(R.id.listview);
        // Only 燃气 contains "燃", so exactly one result is listed and the empty-state view stays
        // hidden.
        assertEquals(1, results.getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.listview_not_data).getVisibility());
        tapCell(results, 0);
        // Tapping that result, the item that carries a pageCode, opens MutiSearchActivity.
        assertEquals(MutiSearchActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void aSearchMadeBeforeTheItemsLoadShowsItsMatchesOnceTheyArrive() {
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem", "[{\"categoryName\":\"缴费\",\"sort\":1,\"list\":["
                + "{\"title\":\"燃气\",\"moduleId\":\"8\",\"sortNo\":1}]}]");
        // The activity is only created, not started, so the search below is submitted before the
        // items can have loaded.
        ActivityController<ServiceQueryActvity> screen = Robolectric.buildActivity(ServiceQueryActvity.class).create();
        ServiceQueryActvity a = screen.get();
        a.etSearch.setText("燃");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        screen.start().resume().visible();
        Wait.until(() -> !a.datas.isEmpty());
        // The earlier query is applied once the items arrive, without being submitted again.
        assertEquals(1, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.listview_not_data).getVisibility());
    }
}
