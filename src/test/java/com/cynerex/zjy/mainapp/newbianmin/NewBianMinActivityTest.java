/*
 * Drives the services home under Robolectric against stubbed replies. open() registers canned
 * category, shop, street and coupon replies, starts the activity, and waits until the one stubbed
 * shop is listed. Each test then clicks a filter, tab or coupon, and checks both the screen and
 * the form fields of the newest store/filterAndSort or ticket request. backend.clearLog() runs
 * before an action, so a non-null backend.last(...) afterwards can only come from that action.
 */
package com.cynerex.zjy.mainapp.newbianmin;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;


import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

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

/** The services home (Router /gov/conveniences → NewBianMinActivity, tab 首页). */
public class NewBianMinActivityTest extends AppTestCase {
    /**
     * Base of the CMS host. The coupon strip and the ticket claim are stubbed under it, apart from
     * the civilian V1/V2 hosts.
     */
    private static final String CMS = Constants.Host.cmsAddress;

    /**
     * Default home data has two categories. Category 7 has one service (71) and category 8 has
     * none; the sub-category and tab tests rely on this.
     */
    private NewBianMinActivity open() {
        return open("[{\"id\":\"7\",\"categoryName\":\"家政\",\"servicesList\":[{\"id\":\"71\",\"productName\":\"保洁\"}]},"
                + "{\"id\":\"8\",\"categoryName\":\"维修\",\"servicesList\":[]}]");
    }

    /**
     * Every stub is registered before setup(), because the activity requests categories, shops,
     * streets and coupons while it is created. The caller's JSON replaces only the category list.
     */
    private NewBianMinActivity open(String categories) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.raw(V2 + "product/categoriesOrService", civ(categories));
        backend.raw(V2 + "store/filterAndSort", civ("{\"objs\":[{\"id\":\"s1\",\"storeName\":\"好家政\",\"onSale\":true,"
                + "\"formatedStartTime\":\"08:00\",\"formatedEndTime\":\"18:00\",\"orderCount\":12,\"stars\":4}]}"));
        backend.raw(V1 + "streetAddress/list", civ("[{\"streetAddress\":\"澄江街道\"}]"));
        backend.ok(CMS + "app", "[{\"img\":\"http://img.example/q.png\",\"des\":\"q9\"}]");
        NewBianMinActivity act = Robolectric.buildActivity(NewBianMinActivity.class,
                new Intent(app, NewBianMinActivity.class).putExtra("categoryId", (String) null)).setup().get();
        RecyclerView shops = act.findViewById(R.id.rv_newbianmin_main);
        // The stubbed filterAndSort reply holds exactly one store, so a count of 1 means the first
        // shop load is bound. settle() then lets its layout run.
        assertTrue(Wait.until(() -> shops.getAdapter().getItemCount() == 1));
        settle();
        return act;
    }

    @Test
    public void homeShowsCategoriesAndShopsAndSortsByDistance() {
        NewBianMinActivity act = open();
        GridView grid = act.findViewById(R.id.popular_services_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(texts(act.findViewById(R.id.rv_newbianmin_main)).contains("好家政"));
        // With no categoryId, the first load uses the first category's id, 7.
        assertEquals("7", backend.last("store/filterAndSort").form.get("productCategoryId"));

        backend.clearLog();
        // The third filter opens a sort popup. The test reads back the latest popup and finds its
        // option by exact text.
        act.findViewById(R.id.rl_new_bianmin_type3).performClick();
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        withText(pop.getContentView(), "距离最近").performClick();
        assertTrue(Wait.until(() -> backend.last("store/filterAndSort") != null));
        // Picking the distance sort sends sortItemSymbol 1 and copies the option's text into the
        // filter label.
        assertEquals("1", backend.last("store/filterAndSort").form.get("sortItemSymbol"));
        assertEquals("距离最近", ((android.widget.TextView) act.findViewById(R.id.tv_new_bianmin_type3)).getText().toString());
    }

    @Test
    public void categoryWithoutServicesStillListsShopsAndItsTabOpens() {
        // These categories have no servicesList key at all. The test checks that both the shop
        // list and the two-cell grid still load.
        NewBianMinActivity act = open("[{\"id\":\"7\",\"categoryName\":\"家政\"},{\"id\":\"8\",\"categoryName\":\"维修\"}]");
        assertTrue(texts(act.findViewById(R.id.rv_newbianmin_main)).contains("好家政"));
        assertEquals(2, ((GridView) act.findViewById(R.id.popular_services_gridview)).getAdapter().getCount());

        backend.clearLog();
        ((com.zgq.imgtablibrary.ImgTabLayout) act.findViewById(R.id.tabLayout)).getTextView(1).performClick();
        assertTrue(Wait.until(() -> backend.last("store/filterAndSort") != null));
        assertEquals("8", backend.last("store/filterAndSort").form.get("productCategoryId"));
    }

    @Test
    public void couponFromTheStripIsClaimedOnceLoggedIn() {
        NewBianMinActivity act = open();
        RecyclerView strip = act.findViewById(R.id.rv_bianmin_home_quan);
        // The strip's adapter arrives only after the CMS reply. settle() lays the strip out so
        // findViewById finds the first coupon item.
        assertTrue(Wait.until(() -> strip.getAdapter() != null));
        settle();
        View coupon = strip.findViewById(R.id.sdv_item_bianmin_quan);
        coupon.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login(5, "13800000000", "张三");
        backend.ok(CMS + "api/ticket/push", "null");
        coupon.performClick();
        assertTrue(Wait.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The ticketId sent is the des value, q9, from the stubbed CMS app reply.
        assertEquals("q9", backend.last("api/ticket/push").form.get("ticketId"));
    }
    @Test
    public void areaAndSubCategoryFilterTheShopsEachClearingTheOther() {
        NewBianMinActivity act = open();
        backend.clearLog();
        act.findViewById(R.id.rl_new_bianmin_type1).performClick();
        GridView areas = shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_pop_shequn_editor_group);
        areas.performItemClick(null, 1, 1); // 澄江街道
        assertTrue(Wait.until(() -> backend.last("store/filterAndSort") != null));
        // The area choice keeps the current category, 7, in the same request.
        assertEquals("澄江街道", backend.last("store/filterAndSort").form.get("streetAddress"));
        assertEquals("7", backend.last("store/filterAndSort").form.get("productCategoryId"));

        backend.clearLog();
        act.findViewById(R.id.rl_new_bianmin_type2).performClick();
        GridView subs = shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_pop_shequn_editor_group);
        // In this popup, position 1 is service 71, the only service of category 7.
        subs.performItemClick(null, 1, 1); // 保洁
        assertTrue(Wait.until(() -> backend.last("store/filterAndSort") != null));
        assertEquals("71", backend.last("store/filterAndSort").form.get("productServiceId"));
        // getOrDefault accepts the area either absent or empty, so the check holds whichever way
        // the activity clears it.
        assertTrue(backend.last("store/filterAndSort").form.getOrDefault("streetAddress", "").isEmpty());
        // The area label is back to its default text, which shows that the sub-category choice
        // reset the area filter.
        assertEquals("区域", ((android.widget.TextView) act.findViewById(R.id.tv_new_bianmin_type1)).getText().toString());
    }
}
