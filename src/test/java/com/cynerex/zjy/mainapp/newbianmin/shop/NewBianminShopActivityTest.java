/*
 * Robolectric tests of a shop's page, which is started with the shop id in the "id" extra. Canned
 * backend replies are keyed by URLs built on the prefix constants V1, V2 and V3. The tests cover
 * the header, the service and package lists, the review chips that query evaluation pages,
 * following and unfollowing the shop, and the share poster popup. They also check that the page
 * closes with a toast when the shop record comes back null. The tests that follow a shop log in
 * first.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V3;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop (a shop row → NewBianminShopActivity with extra "id"): services, packages, reviews, collect, poster. */
public class NewBianminShopActivityTest extends AppTestCase {

    /**
     * Builds the launch intent a shop row would send; this id is what the follow and unfollow
     * requests later carry as storeId.
     */
    private static Intent shop(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), NewBianminShopActivity.class).putExtra("id", id);
    }

    @Test
    public void shopShowsServicesPackagesReviewsAndIsCollectedAndShared() {
        login(5, "13800000000", "张三");
        backend.raw(V3 + "store/", civ("{\"storeInfo\":{\"storeName\":\"好家政\",\"detailAddress\":\"虹桥路1号\",\"certified\":true,\"interest\":false}}"));
        // Packages and single services come from the same endpoint, told apart by serviceType 2
        // and 1, and are shown in rv_sale and rv respectively.
        backend.raw(V1 + "storeService/filterAndSort?serviceType=2", civ("{\"objs\":[{\"id\":\"p1\",\"serviceName\":\"保洁套餐\"}]}"));
        backend.raw(V1 + "storeService/filterAndSort?serviceType=1", civ("{\"objs\":[{\"id\":\"g1\",\"serviceName\":\"全屋保洁\"}]}"));
        // The all-reviews label is driven by totalCount, not by the number of objs: one review is
        // listed, yet the label reads "全部 ·3".
        backend.raw(V1 + "orderEvaluation/page", civ("{\"totalCount\":3,\"objs\":[{\"nickName\":\"李四\",\"otherEvaluation\":\"很干净\",\"score\":5}]}"));
        NewBianminShopActivity act = Robolectric.buildActivity(NewBianminShopActivity.class, shop("s1")).setup().get();
        TextView all = act.findViewById(R.id.tv_select1);
        RecyclerView rv = act.findViewById(R.id.rv);
        RecyclerView packages = act.findViewById(R.id.rv_sale);
        // The store, service and review replies arrive independently, so the wait combines the
        // review count label with both adapters being set.
        assertTrue(Wait.until(() -> "全部 ·3".contentEquals(all.getText()) && rv.getAdapter() != null && packages.getAdapter() != null));
        settle();
        assertEquals("好家政", ((TextView) act.findViewById(R.id.tv_name)).getText().toString());
        // certified true in the store reply is what produces the 已认证 badge.
        assertEquals("已认证", ((TextView) act.findViewById(R.id.tv_auth)).getText().toString());
        assertTrue(texts(packages).contains("保洁套餐"));
        assertTrue(texts(rv).contains("全屋保洁"));

        TabLayout tabs = act.findViewById(R.id.tablayout);
        // The second tab shows reviews in the same rv, and tv_select5 is the chip whose request
        // carries hasImage=1.
        tabs.getTabAt(1).select();
        act.findViewById(R.id.tv_select5).performClick();
        // settle() runs inside the wait so each poll lays out the freshly bound rows before
        // texts() reads them.
        assertTrue(Wait.until(() -> {
            settle();
            return texts(rv).contains("很干净");
        }));
        assertEquals("1", backend.last("orderEvaluation/page").form.get("hasImage"));

        TextView collect = act.findViewById(R.id.bt_guanzhu);
        backend.raw(V3 + "/saveStoreCustomerRecord", civ("null"));
        collect.performClick();
        assertTrue(Wait.until(() -> "已关注".contentEquals(collect.getText())));
        // interest false made the button start unfollowed, so this tap follows the shop, sending
        // the intent's id as storeId with type 2.
        assertEquals("s1", backend.last("saveStoreCustomerRecord").form.get("storeId"));
        assertEquals("2", backend.last("saveStoreCustomerRecord").form.get("type"));

        // The share reply is a JSON string holding an image data URI; the test waits for the popup
        // because it is shown after that reply.
        backend.raw(V3 + "share", civ("\"data:image/png;base64,iVBORw0KGgo=\""));
        act.findViewById(R.id.iv_bianmin_shop_share).performClick();
        assertTrue(Wait.until(() -> shadowOf(act.getApplication()).getLatestPopupWindow() != null));
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        assertEquals("2", backend.last("share").form.get("type"));
        // Tapping the picture option switches the popup to its save-to-album action, whose label
        // is then checked.
        pop.getContentView().findViewById(R.id.ll_share_bianmin_pic).performClick();
        assertEquals("保存到相册", ((TextView) pop.getContentView().findViewById(R.id.tv_bianmin_share_pic)).getText().toString());
    }

    @Test
    public void aShopThatDoesNotLoadClosesWithANote() {
        // A null store payload counts as a failed load: the page shows a toast and finishes
        // itself, which the wait polls for.
        backend.raw(V3 + "store/", civ("null"));
        NewBianminShopActivity act = Robolectric.buildActivity(NewBianminShopActivity.class, shop("s9")).setup().get();
        assertTrue(Wait.until(act::isFinishing));
        assertEquals("获取商家信息失败", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void reviewChipsAskForTheirRatingAndOnlyAllRewritesTheCount() {
        backend.raw(V3 + "store/", civ("{\"storeInfo\":{\"storeName\":\"好家政\"}}"));
        backend.raw(V1 + "orderEvaluation/page", civ("{\"totalCount\":3,\"objs\":[{\"nickName\":\"李四\",\"otherEvaluation\":\"一般\",\"score\":3}]}"));
        NewBianminShopActivity act = Robolectric.buildActivity(NewBianminShopActivity.class, shop("s1")).setup().get();
        TextView all = act.findViewById(R.id.tv_select1);
        assertTrue(Wait.until(() -> "全部 ·3".contentEquals(all.getText())));
        // Clearing the log makes the next last() return only requests caused by the chip tap, not
        // the initial load.
        backend.clearLog();
        // The new reply's totalCount of 1 shows whether a chip rewrites the all label: after the
        // 中评 chip it must stay at 3, and after the all chip it becomes 1.
        backend.raw(V1 + "orderEvaluation/page", civ("{\"totalCount\":1,\"objs\":[{\"nickName\":\"李四\",\"otherEvaluation\":\"一般\",\"score\":3}]}"));
        act.findViewById(R.id.tv_select3).performClick(); // 中评
        assertTrue(Wait.until(() -> backend.last("orderEvaluation/page") != null));
        // The 中评 chip asks for evaluationType 2 and, unlike the picture chip, hasImage 0.
        assertEquals("2", backend.last("orderEvaluation/page").form.get("evaluationType"));
        assertEquals("0", backend.last("orderEvaluation/page").form.get("hasImage"));
        RecyclerView rv = act.findViewById(R.id.rv);
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        assertEquals("全部 ·3", all.getText().toString());

        backend.clearLog();
        act.findViewById(R.id.tv_select1).performClick();
        assertTrue(Wait.until(() -> "全部 ·1".contentEquals(all.getText())));
        // The all chip leaves evaluationType out of the form entirely instead of sending an empty
        // value.
        assertEquals(null, backend.last("orderEvaluation/page").form.get("evaluationType"));
    }

    @Test
    public void aSecondTapOnFollowCancelsIt() {
        login(5, "13800000000", "张三");
        // interest false gives the initial "关  注" label, with two spaces, which the first wait
        // matches exactly.
        backend.raw(V3 + "store/", civ("{\"storeInfo\":{\"storeName\":\"好家政\",\"interest\":false}}"));
        backend.raw(V3 + "/saveStoreCustomerRecord", civ("null"));
        // Unfollowing goes to a different endpoint under V2, so both replies are registered before
        // the page opens.
        backend.raw(V2 + "delStoreCustomerRecord", civ("null"));
        NewBianminShopActivity act = Robolectric.buildActivity(NewBianminShopActivity.class, shop("s1")).setup().get();
        TextView collect = act.findViewById(R.id.bt_guanzhu);
        assertTrue(Wait.until(() -> "关  注".contentEquals(collect.getText())));
        collect.performClick();
        assertTrue(Wait.until(() -> "已关注".contentEquals(collect.getText())));
        // The second tap has to see the 已关注 state set by the first reply, so it comes only after
        // that wait.
        collect.performClick();
        assertTrue(Wait.until(() -> "关  注".contentEquals(collect.getText())));
        assertEquals("s1", backend.last("delStoreCustomerRecord").form.get("storeId"));
    }
}
