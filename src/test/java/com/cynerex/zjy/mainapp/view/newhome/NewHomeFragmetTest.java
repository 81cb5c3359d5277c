/*
 * Tests the home tab, hosted on its own in a plain AppCompatActivity. start() adds the fragment,
 * and next() returns the class of the last screen started from that host. Most tests stub CMS,
 * news and weather replies before start(), since the fragment loads them as it is created.
 * pullToRefresh fires the refresh listener directly and lets delayed work run, so the refresh
 * tests can check what a reload keeps and drops.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.score.ScoreRecordActivity;
import com.cynerex.zjy.mainapp.view.newhome.category.NewCategoryActivity;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.cynerex.zjy.mainapp.view.user.WalletActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.utils.WhiteListUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtwebview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home tab (MainActivity tab 0), hosted on its own. */
public class NewHomeFragmetTest extends AppTestCase {
    private static final String CMS = Constants.Host.cmsAddress;

    /**
     * Kept so next() and the permission check can read the starts recorded on the host activity.
     */
    private AppCompatActivity act;

    /**
     * commitNow attaches the fragment at once, so its views exist when this returns.
     */
    private NewHomeFragmet start() {
        act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewHomeFragmet f = new NewHomeFragmet();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** The screen started last (after the main looper has run what the tap posted). */
    private Class<?> next() {
        // Runs the work a tap posted before reading, or the start would not be recorded yet.
        ShadowLooper.idleMainLooper();
        android.content.Intent i = shadowOf(act).getNextStartedActivity();
        // Gives null when nothing was started, or when the intent has no component, so an implicit
        // intent also reads as no screen.
        return i == null ? null : i.getComponent() == null ? null : classOf(i);
    }

    /**
     * Loads the class named by the component. A missing class is rethrown unchecked so that
     * callers need no throws clause.
     */
    private static Class<?> classOf(android.content.Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void homeShowsCategoriesServicesNewsAndWeather() {
        // Two top-level categories. 办事 has blocks of type 2 and 4, and 出行 has blocks of type 1, 3
        // and 5.
        backend.ok(CMS + "customPageInfo/getCategorywithIconInfoTwo",
                "[{\"categoryName\":\"办事\",\"list\":[{\"type\":2,\"categoryName\":\"热门\",\"list\":[{\"title\":\"社保\"}]},"
                        + "{\"type\":4,\"list\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]}]},"
                        + "{\"categoryName\":\"出行\",\"list\":[{\"type\":1,\"categoryName\":\"公交\",\"list\":[{\"title\":\"公交\"}]},"
                        + "{\"type\":3,\"list\":[{\"title\":\"单图\"}]},{\"type\":5,\"categoryName\":\"轮播\",\"list\":[{\"title\":\"x\"}]}]}]");
        // Two services for the popular grid.
        backend.ok(CMS + "/app", "[{\"title\":\"公积金\"},{\"title\":\"医保\"}]");
        // One top ad whose subtitle "1" switches the grey drawing on.
        backend.ok(CMS + "app", "[{\"img\":\"http://img.example/top.png\",\"url\":\"mhjy:///search\",\"subtitle\":\"1\",\"title\":\"ad\"}]");
        backend.ok(Constants.Host.newsAddress + "news/hotnews", "[{\"title\":\"今日要闻\"}]");
        // Weather with minTmp 3 and maxTmp 12, shown as "3~12".
        backend.ok(Constants.Host.ROOT_URL + "gdmm/list", "[{\"dayCode\":100,\"minTmp\":\"3\",\"maxTmp\":\"12\"}]");

        NewHomeFragmet f = start();
        TextView weather = f.titleViwe.findViewById(R.id.weather_tmp);
        // Waits for every part of the screen, because each one fills from its own reply.
        Wait.until(() -> f.tablayout.getTabCount() == 2 && f.popular_services_gridview.getAdapter() != null
                && f.home_hotnews.getAdapter() != null && "3~12".contentEquals(weather.getText()));

        assertEquals("出行", String.valueOf(f.tablayout.getTabAt(1).getText()));
        // One entry for each top-level category.
        assertEquals(2, f.rv_category.getAdapter().getItemCount());
        assertEquals(2, f.popular_services_gridview.getAdapter().getItemCount());
        // The news strip uses a pager-style adapter, so the count comes from getCount.
        assertEquals(1, f.home_hotnews.getAdapter().getCount());
        assertEquals("3~12", weather.getText().toString());
        // subtitle "1": the whole window is drawn in grey
        assertEquals(View.LAYER_TYPE_HARDWARE, act.getWindow().getDecorView().getLayerType());

        // pull to refresh reloads the screen without doubling its tabs or categories
        backend.clearLog();
        pullToRefresh(f);
        Wait.until(() -> backend.last("getCategorywithIconInfoTwo") != null && f.tablayout.getTabCount() == 2
                && f.rv_category.getAdapter().getItemCount() == 2);
        assertEquals(2, f.tablayout.getTabCount());
        assertEquals(2, f.rv_category.getAdapter().getItemCount());
    }

    @Test
    public void refreshWithNoCategoriesDropsTheOldTabsAndTheGrey() {
        // The full banner URL, so the second stub for it can replace the first.
        String banner = CMS + "app?template=ads&code=ad_index_top";
        backend.ok(CMS + "customPageInfo/getCategorywithIconInfoTwo", "[{\"categoryName\":\"办事\",\"list\":[]},{\"categoryName\":\"出行\",\"list\":[]}]");
        backend.ok(banner, "[{\"img\":\"http://img.example/top.png\",\"subtitle\":\"1\"}]");
        NewHomeFragmet f = start();
        View decor = act.getWindow().getDecorView();
        // Waits for both the tabs and the grey layer of the first load before the refresh.
        Wait.until(() -> f.tablayout.getTabCount() == 2 && decor.getLayerType() == View.LAYER_TYPE_HARDWARE);

        // the next load has no categories and a banner without the grey flag
        backend.error(CMS + "customPageInfo/getCategorywithIconInfoTwo", 500, "服务器错误");
        backend.ok(banner, "[{\"img\":\"http://img.example/top.png\"}]");
        backend.clearLog();
        pullToRefresh(f);
        // The grey layer dropping back to NONE shows that the new banner reply was applied.
        Wait.until(() -> backend.last("getCategorywithIconInfoTwo") != null && decor.getLayerType() == View.LAYER_TYPE_NONE);
        assertEquals(0, f.tablayout.getTabCount());
        assertEquals(0, f.rv_category.getAdapter().getItemCount());
        assertEquals(View.LAYER_TYPE_NONE, decor.getLayerType());
    }

    /**
     * Gets SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
     * because setRefreshing(true) does not notify the listener. Reflection failures are rethrown
     * unchecked.
     */
    private static void pullToRefresh(NewHomeFragmet f) {
        try {
            java.lang.reflect.Field l = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            l.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) l.get(f.srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs the main looper 600 ms ahead, so delayed work posted by the refresh also runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    @Test
    public void blocksWithoutServicesStillShow() {
        // Blocks of type 1 and 2 with no service list, which must still get a title.
        backend.ok(CMS + "customPageInfo/getCategorywithIconInfoTwo",
                "[{\"categoryName\":\"办事\",\"list\":[{\"type\":1,\"categoryName\":\"公交\"},{\"type\":2,\"categoryName\":\"热门\"}]}]");
        NewHomeFragmet f = start();
        Wait.until(() -> f.rv_category.findViewHolderForAdapterPosition(0) != null);
        RecyclerView blocks = f.rv_category.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item_new_home);
        // The block title is shown with two leading spaces.
        assertEquals("  公交", ((TextView) blocks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_govservice1)).getText().toString());
        // Scrolling brings position 1 into view, so its holder is bound before it is read.
        blocks.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        assertEquals("  热门", ((TextView) blocks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_govservice2)).getText().toString());
    }

    @Test
    public void govStaffSeesTheGovCardAndOpensIt() {
        login(7, "13800000000", "张三");
        // isGovAffair 1 marks the user as government staff, which makes the ll_zw card visible.
        backend.ok(Constants.Host.ROOT_URL + "users/findUserInfoById", "{\"uid\":7,\"mobile\":\"13800000000\",\"isGovAffair\":1}");
        // The card's link is the search page code, so tapping the card opens the search.
        backend.ok(CMS + "app", "[{\"img\":\"http://img.example/zw.png\",\"url\":\"mhjy:///search\"}]");

        NewHomeFragmet f = start();
        Wait.until(() -> f.ll_zw.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, f.ll_zw.getVisibility());
        f.ll_zw.performClick();
        assertEquals(MutiSearchActivity.class, next());
    }

    @Test
    public void moreServicesTileOpensTheCategoryPage() {
        // A single 更多 tile whose page code leads to the category page.
        backend.ok(CMS + "/app", "[{\"title\":\"更多\",\"pageCode\":\"mhjy:///moreCategory\"}]");
        NewHomeFragmet f = start();
        Wait.until(() -> f.popular_services_gridview.getAdapter() != null
                && f.popular_services_gridview.findViewHolderForAdapterPosition(0) != null);

        f.popular_services_gridview.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_item_new_home_gov).performClick();
        assertEquals(NewCategoryActivity.class, next());

        // Three categories: 出行 with sort 2, an empty one, and 社保 with sort 1. After the empty one
        // is dropped, 社保 should come first.
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem",
                "[{\"categoryName\":\"出行\",\"sort\":2,\"list\":[{\"title\":\"公交\"}]},{\"categoryName\":\"空\",\"list\":[]},"
                        + "{\"categoryName\":\"社保\",\"sort\":1,\"list\":[{\"title\":\"查询\"}]}]");
        NewCategoryActivity more = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        RecyclerView rv = more.findViewById(R.id.rv_new_category);
        Wait.until(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        // empty categories are left out; the rest in their order
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("社保", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_new_category_name)).getText().toString());
    }

    @Test
    public void shortcutsAskForLoginExceptTheWallet() {
        NewHomeFragmet f = start();
        f.fragmentView.findViewById(R.id.ll_newhome_score).performClick();
        assertEquals(LoginActivity.class, next());
        f.fragmentView.findViewById(R.id.ll_newhome_card).performClick();
        assertEquals(LoginActivity.class, next());
        f.fragmentView.findViewById(R.id.ll_newhome_wallet).performClick();
        assertEquals(WalletActivity.class, next());
    }

    @Test
    public void quickMenuNeedsLoginForOrdersAndOpensPointsRecord() {
        NewHomeFragmet f = start();
        // The quick menu is a PopupWindow, read back from the application shadow.
        f.iv_add.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_pop_newhome_dingdan).performClick();
        // While signed out, orders only shows a toast and starts nothing.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());

        login(7, "13800000000", "张三");
        // The same popup is tapped after login, so the login state is read at click time, not when
        // the menu opened.
        pop.getContentView().findViewById(R.id.tv_pop_newhome_jifen).performClick();
        assertEquals(ScoreRecordActivity.class, next());

    }

    @Test
    public void quickMenuScanAsksForTheCameraAndServiceOpensTheWebPage() {
        NewHomeFragmet f = start();
        f.iv_add.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View scan = pop.getContentView().findViewById(R.id.tv_pop_newhome_sao);
        scan.performClick();
        android.content.Intent ask = shadowOf(act).getNextStartedActivity();
        // Without the camera permission, scanning first opens the permission screen and asks for
        // CAMERA as the first entry.
        assertEquals(PermissionApi.class.getName(), ask.getComponent().getClassName());
        assertEquals(android.Manifest.permission.CAMERA, ask.getStringArrayExtra("extra_permissions")[0]);

        // granted: straight on to the scanner, which this phone does not have
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        scan.performClick();
        // No screen is started and no toast is shown.
        assertEquals(null, next());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // The white list comes from gdmm/list, whose display entry is the host that kefu_url must
        // match.
        backend.ok(Constants.Host.ROOT_URL + "gdmm/list", "[{\"display\":\"main.example\"}]");
        WhiteListUtils.initWhiteList();
        // Waits until the asynchronous load accepts kefu_url, because customer service opens that
        // URL only as a web page.
        Wait.until(() -> WhiteListUtils.isWhiteList(Constants.kefu_url));
        pop.getContentView().findViewById(R.id.tv_pop_newhome_kefu).performClick();
        android.content.Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("我的客服", web.getStringExtra("title"));
        // The web view gets the title 我的客服 and kefu_url unchanged.
        assertEquals(Constants.kefu_url, web.getStringExtra("url"));
    }

    @Test
    public void bothAdBannersShowAndOpenTheirLinks() {
        // Two ads in the first banner and one in the second, all linked to the search page.
        backend.ok(CMS + "app?template=ads&code=ad202102",
                "[{\"img\":\"http://img.example/a.png\",\"pageCode\":\"mhjy:///search\"},{\"img\":\"http://img.example/b.png\",\"pageCode\":\"mhjy:///search\"}]");
        backend.ok(CMS + "app?template=ads&code=ad202105", "[{\"img\":\"http://img.example/c.png\",\"pageCode\":\"mhjy:///search\"}]");
        NewHomeFragmet f = start();
        BannerViewPager first = f.layoutDeclareBanner.findViewById(R.id.banner);
        // Waits for the child views as well as the adapters, so getChildAt(0) exists for the
        // clicks below.
        Wait.until(() -> first.getAdapter().getCount() == 2 && f.banner2.getAdapter().getCount() == 1
                && first.getChildCount() > 0 && f.banner2.getChildCount() > 0);
        assertEquals(View.VISIBLE, f.rl_banner2.getVisibility());

        first.getChildAt(0).performClick();
        assertEquals(MutiSearchActivity.class, next());
        f.banner2.getChildAt(0).performClick();
        assertEquals(MutiSearchActivity.class, next());
    }

    @Test
    public void titleBarSearchOpensUnifiedSearch() {
        NewHomeFragmet f = start();
        // The query button in the title bar opens the unified search.
        f.titleViwe.findViewById(R.id.query_btn).performClick();
        assertEquals(MutiSearchActivity.class, next());
    }
}
