/*
 * Follows search from the services home's query button into BianminServiceQueryActvity, sends a
 * keyword to search/run, and checks the result list and the screens its rows open. In the reply,
 * type 1 entries are services and type 2 entries are shops. A shop row starts
 * NewBianminShopActivity with its id. A service row starts NewBianminSearchActivity with its name
 * already searched. A fresh query page built afterwards lists the keyword again, so search history
 * outlives the instance that saved it. civ, settle and texts come from BianminScreens.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.NewBianMinActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminSearchActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search services and shops from the services home's 搜索 (BianminServiceQueryActvity), with history. */
public class BianminServiceQueryActvityTest extends AppTestCase {

    /**
     * Setting up the home may start other activities too. The loop skips them until it finds the
     * query page's intent, or stops at null when none is left.
     */
    private BianminServiceQueryActvity openFromHome() {
        NewBianMinActivity home = Robolectric.buildActivity(NewBianMinActivity.class).setup().get();
        home.findViewById(R.id.query_btn).performClick();
        Intent next;
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next != null && !BianminServiceQueryActvity.class.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(BianminServiceQueryActvity.class, next).setup().get();
    }

    @Test
    public void searchShowsServicesAndShopsKeepsHistoryAndOpensAShop() {
        login(5, "13800000000", "张三");
        backend.raw(V2 + "search/run", civ("[{\"type\":1,\"name\":\"保洁\",\"id\":\"71\"},{\"type\":2,\"name\":\"好家政\",\"id\":\"s1\"}]"));
        BianminServiceQueryActvity act = openFromHome();
        EditText box = act.findViewById(R.id.ed_search);
        // Searching with an empty box only shows the toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        box.setText("保洁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = act.findViewById(R.id.lv_search);
        // The adapter is set only once the search reply arrives; settle then lets the rows lay out
        // before their texts are read.
        assertTrue(Wait.until(() -> results.getAdapter() instanceof BianminSearchAdapter));
        settle();
        assertEquals("保洁", backend.last("search/run").form.get("keyword"));
        // The headers 服务类型 and 商家 show that both result types were grouped.
        assertTrue(texts(results).contains("服务类型"));
        assertTrue(texts(results).contains("商家"));
        // In reply order, position 0 is the service row and 1 the shop row; the click passes the
        // position as the id too.
        results.performItemClick(null, 1, 1);
        Intent shop = shadowOf(act).getNextStartedActivity();
        assertEquals(NewBianminShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("id"));
        // a service opens the offers search with its name searched
        backend.raw(V1 + "storeService/filterAndSort?keyword=保洁", civ("{\"objs\":[{\"id\":\"g1\",\"serviceName\":\"全屋保洁\"}]}"));
        results.performItemClick(null, 0, 0);
        NewBianminSearchActivity offers = Robolectric.buildActivity(NewBianminSearchActivity.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        assertEquals("保洁", ((EditText) offers.findViewById(R.id.ed_search)).getText().toString());
        RecyclerView rv = offers.findViewById(R.id.rv);
        assertTrue(Wait.until(() -> rv.getAdapter() != null));
        settle();
        assertTrue(texts(rv).contains("全屋保洁"));

        // A new instance with no intent still shows the earlier keyword, which comes from stored
        // history.
        BianminServiceQueryActvity again = Robolectric.buildActivity(BianminServiceQueryActvity.class).setup().get();
        settle();
        assertTrue(texts(again.findViewById(R.id.lv_search)).contains("保洁"));
    }
}
