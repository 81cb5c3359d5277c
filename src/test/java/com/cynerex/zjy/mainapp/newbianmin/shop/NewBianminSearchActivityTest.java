/*
 * Robolectric tests of the keyword search screen for shop services. Each test builds the activity,
 * types into the search box and fires the IME search action, as a keyboard's search key does. The
 * fake backend answers with canned replies keyed by URL. The first test checks three things: an
 * empty box sends no request, a hit fills the list, and an empty result shows a toast. The second
 * test checks that a server error still takes down the loading dialog.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civError;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search services by keyword (search icon of the 分类 tab → NewBianminSearchActivity). */
public class NewBianminSearchActivityTest extends AppTestCase {

    @Test
    public void keywordSearchShowsMatchingOffersAndAnEmptyKeywordSendsNothing() {
        NewBianminSearchActivity act = Robolectric.buildActivity(NewBianminSearchActivity.class).setup().get();
        EditText box = act.findViewById(R.id.ed_search);
        // The box is still empty here, so the search action must not reach the backend, and the
        // null check that follows proves that blank input is rejected before anything is sent.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertNull(backend.last("storeService/filterAndSort"));

        // Canned replies are keyed by the full URL including the keyword query, so each keyword
        // gets its own answer.
        backend.raw(V1 + "storeService/filterAndSort?keyword=保洁", civ("{\"objs\":[{\"id\":\"g1\",\"serviceName\":\"全屋保洁\",\"storeName\":\"好家政\"}]}"));
        backend.raw(V1 + "storeService/filterAndSort?keyword=搬家", civ("{\"objs\":[]}"));
        box.setText("保洁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = act.findViewById(R.id.rv);
        // The adapter appears once the asynchronous reply is handled, so the test waits for it
        // before settle() lays out the rows that texts() reads.
        assertTrue(Wait.until(() -> rv.getAdapter() != null));
        settle();
        assertTrue(texts(rv).contains("全屋保洁"));

        box.setText("搬家");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty objs array yields a toast instead of an empty list, and the test polls because
        // the toast appears only after the reply is handled.
        assertTrue(Wait.until(() -> "未查询到相关数据".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFailedSearchTakesTheLoadingIndicatorDown() {
        NewBianminSearchActivity act = Robolectric.buildActivity(NewBianminSearchActivity.class).setup().get();
        EditText box = act.findViewById(R.id.ed_search);
        // civError makes the backend answer this same search with status 500, so the failure path
        // of the request is exercised.
        backend.raw(V1 + "storeService/filterAndSort?keyword=保洁", civError(500, "服务异常"));
        box.setText("保洁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Seeing the request in the log is not enough, so settle() runs the pending callbacks
        // before the check that the latest dialog, the loading indicator, is no longer showing.
        assertTrue(Wait.until(() -> backend.last("storeService/filterAndSort") != null));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
