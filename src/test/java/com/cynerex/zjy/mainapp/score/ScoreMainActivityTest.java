/*
 * Checks the points-mall screen against a stubbed backend. Each test logs in, registers canned
 * JSON for the endpoints the screen calls and opens the screen through its deep link. It then
 * checks rendered text, the form fields the backend logged and the intents the screen started. The
 * first test walks one session in a fixed order: listing, area tab, sort popup, rules page, goods
 * row, then three shortcut buttons. It clears the request log before steps that check a request,
 * so last() sees only that step's call. The second test stubs an empty rules list and expects a
 * failure toast.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///points: the points mall. */
public class ScoreMainActivityTest extends AppTestCase {
    /**
     * Every stub URL is built from the same root constant the app uses, so stubbed URLs match the
     * requests the screen sends.
     */
    private static final String ROOT = Constants.Host.ROOT_URL;

    @Test
    public void showsPointsCategoriesGoodsAndFiltersSortsAndOpensTheRules() {
        login(7, "13800000000", "张三丰");
        allowWeb("main.example");
        backend.ok(ROOT + "2.0/integral2/queryUserIntegralList", "{\"integral\":{\"integral\":520},\"integralDetail\":{\"list\":[{\"notes\":\"签到\",\"integral\":5}]}}");
        // Two areas come back, but only two tabs are expected with a1's name at index 1, so the
        // area with isShow 1 gets no tab.
        backend.ok(ROOT + "gdmmArea/list", "[{\"id\":\"a1\",\"name\":\"生活用品\",\"isShow\":0},{\"id\":\"a2\",\"name\":\"下架区\",\"isShow\":1}]");
        // The first good has price "0" and renders as points only. The second has "9.9" and
        // renders as "100积分+¥9.9", as checked below.
        backend.ok(ROOT + "goods/listProduct", "[{\"id\":\"g1\",\"name\":\"保温杯\",\"integral\":300,\"price\":\"0\"},"
                + "{\"id\":\"g2\",\"name\":\"雨伞\",\"integral\":100,\"price\":\"9.9\"}]");
        backend.ok(ROOT + "gdmm/list?module=POINTS_MALL", "[{\"imgUrl\":\"http://main.example/b.png\",\"linkUrl\":\"mhjy:///points/task\"}]");
        backend.ok(ROOT + "gdmm/list?code=integral_rule", "[{\"value\":\"http://main.example/rule.html\"}]");

        ScoreMainActivity activity = open("mhjy:///points");
        // Goods must appear in response order, each with its points label right after its name.
        assertTrue(Wait.until(() -> text(activity).contains("保温杯|300积分|雨伞|100积分+¥9.9|")));
        assertTrue(Wait.until(() -> text(activity).contains("我的积分 |520|")));
        TabLayout tabs = activity.findViewById(R.id.tb_score_main);
        assertEquals(2, tabs.getTabCount());
        assertEquals("生活用品", tabs.getTabAt(1).getText().toString());
        // The activity strip is waited on after the POINTS_MALL banner stub returned one item.
        assertTrue(Wait.until(() -> activity.findViewById(R.id.ll_score_huodong).getVisibility() == View.VISIBLE));

        // Without clearing, last() could return the initial listing request and the areaId check
        // would test the wrong call.
        backend.clearLog();
        tabs.getTabAt(1).select();
        assertTrue(Wait.until(() -> backend.last("goods/listProduct") != null));
        // Selecting the area tab re-requests goods with that area's id as areaId.
        assertEquals("a1", backend.last("goods/listProduct").form.get("areaId"));

        backend.clearLog();
        activity.findViewById(R.id.tv_score_main_select).performClick();
        PopupWindow sort = shadowOf(app()).getLatestPopupWindow();
        // The third option in the sort popup sends sortBy "2" and relabels the selector to 积分降序.
        sort.getContentView().findViewById(R.id.tv_pop_score3).performClick();
        assertTrue(Wait.until(() -> backend.last("goods/listProduct") != null));
        assertEquals("2", backend.last("goods/listProduct").form.get("sortBy"));
        assertTrue(text(activity).contains("积分降序 |"));

        // The rules URL is taken from the integral_rule value and opened in WebViewActivity under
        // the "url" extra.
        press(activity.findViewById(R.id.tv_score_rule));
        assertTrue(Wait.until(() -> shadowOf(app()).peekNextStartedActivity() != null));
        Intent rules = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://main.example/rule.html", rules.getStringExtra("url"));

        // The goods RecyclerView is reached by walking two parents up from the first goods image,
        // so this lookup depends on the item layout's nesting.
        RecyclerView goods = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.srv_score_main)).findViewById(R.id.sdv_item_score_goods).getParent().getParent();
        // Row 1 is the second good in response order, so its id g2 travels as the "id" extra.
        row(goods, 1).performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(ScoreGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g2", detail.getStringExtra("id"));

        // getNextStartedActivity consumes the intent, so each button's assertion sees only the
        // activity that button started.
        press(activity.findViewById(R.id.bt_score_main_mingxi));
        assertEquals(ScoreRecordActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        press(activity.findViewById(R.id.tv_score_main_get));
        assertEquals(NewScoreActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        press(activity.findViewById(R.id.bt_score_main_jl));
        assertEquals(ScoreGoodRecordsActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingRulesSayTheyCouldNotBeFetched() {
        login(7, "13800000000", "张三丰");
        // An empty rule list leaves no URL to open, so pressing the rules link shows a toast
        // instead of starting a screen.
        backend.ok(ROOT + "gdmm/list?code=integral_rule", "[]");
        ScoreMainActivity activity = open("mhjy:///points");
        press(activity.findViewById(R.id.tv_score_rule));
        assertTrue(Wait.until(() -> "获取积分规则失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }
}
