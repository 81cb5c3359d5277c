/*
 * Tests unified search and its results screen. The start helper primes two history words and a
 * hot-search category of three, then waits for both to render. The tests cover an empty search,
 * deleting one history word and then all of them, and a search that starts the results screen with
 * the keyword. On the results screen, each source's group is shown or hidden, the services tab is
 * opened, and one of its results is followed. Two further tests recreate the services tab, and
 * search again with no results.
 */
package com.cynerex.zjy.mainapp.view.search;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.search.view.TBFoldLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Unified search (from the home title bar and the gov-affairs tab) and its result tabs. */
public class MutiSearchActivityTest extends AppTestCase {
    // The keywords go into the query unencoded; the JDK's HTTP client (unlike Android's) sends them as they are,
    // and the stand-in's server refuses a raw non-ASCII request line, so the tests search ASCII words.
    private static final String CMS = Constants.Host.cmsAddress;

    /**
     * Primes two history words and a hot category of three titles. The wait's result is not
     * asserted here, so each test checks the rendered state itself.
     */
    private MutiSearchActivity start() {
        backend.ok(CMS + "api/aiSearch/listHistory", "{\"list\":[\"社保\",\"公积金\"]}");
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem", "[{\"categoryName\":\"今日热搜\",\"list\":[{\"title\":\"医保\"},{\"title\":\"公交\"},{\"title\":\"天气\"}]}]");
        MutiSearchActivity a = Robolectric.buildActivity(MutiSearchActivity.class).setup().get();
        TBFoldLayout history = a.findViewById(R.id.flow_list);
        RecyclerView hot = a.findViewById(R.id.rv_hot_search);
        Wait.until(() -> history.getChildCount() == 2 && hot.getAdapter() != null);
        return a;
    }

    /** The results page for 社保 on the services tab, which lists two results. */
    private static ActivityController<MutiSearchDetailActivity> servicesTab() {
        backend.ok(CMS + "api/aiSearch/multiList", "[]");
        backend.ok(CMS + "api/aiSearch/list", "{\"list\":[{\"title\":\"社保查询\"},{\"title\":\"社保转移\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MutiSearchDetailActivity.class).putExtra("data", "社保");
        ActivityController<MutiSearchDetailActivity> page = Robolectric.buildActivity(MutiSearchDetailActivity.class, intent).setup();
        page.get().setSelect(1);
        assertTrue(Wait.until(() -> text(page.get()).contains("社保查询|社保转移|")));
        return page;
    }

    /**
     * Presses the positive button of the most recent alert, which confirms the pending delete.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void historyHotAndDeletingHistory() {
        MutiSearchActivity a = start();
        TBFoldLayout history = a.findViewById(R.id.flow_list);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_muti_old).getVisibility());
        assertEquals("公积金", ((TextView) history.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("今日热搜", ((TextView) a.findViewById(R.id.tv_hotsearch)).getText().toString());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_hot_search)).getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.ed_muti_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容哦", ShadowToast.getTextOfLatestToast());

        // delete mode: a tap on a word asks, then deletes that word
        a.findViewById(R.id.tv_clear).performClick();
        // Primed before the tap, so the confirmed delete gets a reply.
        backend.ok(CMS + "api/aiSearch/deleteHistory", "null");
        history.getChildAt(0).performClick();
        confirm();
        Wait.until(() -> backend.last("api/aiSearch/deleteHistory") != null);
        // The deleted word is sent as k; the first child is the first history word.
        assertEquals("社保", backend.last("api/aiSearch/deleteHistory").form.get("k"));

        // Clearing the log keeps the earlier single delete from satisfying the wait for
        // delete-all.
        backend.clearLog();
        a.findViewById(R.id.tv_muti_delete_all).performClick();
        confirm();
        Wait.until(() -> backend.last("api/aiSearch/deleteHistory") != null);
        // Delete-all sends the same endpoint with no k at all.
        assertEquals(null, backend.last("api/aiSearch/deleteHistory").form.get("k"));
    }

    @Test
    public void resultsShowPerSourceAndOpen() {
        MutiSearchActivity a = start();
        EditText keyword = a.findViewById(R.id.ed_muti_search);
        keyword.setText("社保");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // The search starts the results screen, with the keyword as the data extra.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("社保", intent.getStringExtra("data"));

        // Source 10 fills the services group and source 11 the news group. Source 12 has an empty
        // list, so the gov-affairs group is hidden.
        backend.ok(CMS + "api/aiSearch/multiList", "[{\"source\":10,\"dataList\":[{\"title\":\"社保查询\",\"url\":\"mhjy:///search\"}]},"
                + "{\"source\":11,\"dataList\":[{\"title\":\"社保新政\"},{\"title\":\"社保卡\"}]},{\"source\":12,\"dataList\":[]}]");
        backend.ok(CMS + "api/aiSearch/list", "{\"list\":[{\"title\":\"社保查询\",\"url\":\"mhjy:///search\"},{\"title\":\"社保转移\"}]}");
        MutiSearchDetailActivity d = Robolectric.buildActivity(MutiSearchDetailActivity.class, intent).setup().get();
        Wait.until(() -> d.findViewById(R.id.ll_muti_fuwu) != null && d.findViewById(R.id.ll_muti_fuwu).getVisibility() == View.VISIBLE);
        assertEquals("社保", backend.last("api/aiSearch/multiList").form.get("k"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_muti_news).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_muti_zw).getVisibility());
        RecyclerView news = d.findViewById(R.id.rv_muti_news);
        // Both news entries of source 11 are listed.
        assertEquals(2, news.getAdapter().getItemCount());

        // "查看全部" of the services switches to the services tab, which asks for source 10 only
        d.findViewById(R.id.ll_muti_all_fw).performClick();
        Wait.until(() -> backend.last("api/aiSearch/list") != null);
        assertEquals("10", backend.last("api/aiSearch/list").form.get("source"));
        // The services fragment is found by tag 1, the index of its tab.
        MuSearchFuwuFragment fuwu = (MuSearchFuwuFragment) d.getSupportFragmentManager().findFragmentByTag("1");
        Wait.until(() -> fuwu.data.size() == 2);
        // Runs the main looper, so the fetched results are bound to rows before the first row is
        // read.
        ShadowLooper.idleMainLooper();
        View first = fuwu.fragmentView.findViewById(R.id.ll_item_muti_fuwu);
        assertEquals("社保查询", ((TextView) first.findViewById(R.id.tv_item_muti_wufu)).getText().toString());
        // This result's url is the app's search route, so the click starts the search screen.
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MutiSearchActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterARotationTheShownTabGetsItsResults() {
        ActivityController<MutiSearchDetailActivity> page = servicesTab();
        page.recreate();
        // After recreation the tab is selected again, and its results must be fetched and shown
        // anew.
        page.get().setSelect(1);
        assertTrue(Wait.until(() -> text(page.get()).contains("社保查询|社保转移|")));
    }

    @Test
    public void aSearchWithNoResultsTakesTheEarlierOnesAway() {
        MutiSearchDetailActivity d = servicesTab().get();
        // The new search on the same page gets an empty list.
        backend.ok(CMS + "api/aiSearch/list", "{\"list\":[]}");
        EditText keyword = d.findViewById(R.id.ed_muti_search);
        keyword.setText("医保");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MuSearchFuwuFragment fuwu = (MuSearchFuwuFragment) d.getSupportFragmentManager().findFragmentByTag("1");
        // The no-data view appears, and the earlier results are no longer shown.
        assertTrue(Wait.until(() -> fuwu.iv_nodata.getVisibility() == View.VISIBLE));
        assertEquals("医保", backend.last("api/aiSearch/list").form.get("k"));
        assertFalse(text(d).contains("社保查询"));
    }
}
