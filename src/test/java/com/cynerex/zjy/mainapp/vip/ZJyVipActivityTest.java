/*
 * Serves the membership card, the star count and six CMS sections, then checks what ZJyVipActivity
 * shows for a member and for a user without a card. section builds one category in the shape the
 * CMS calls return, so each section's text and link trace back to its name. Tapping the enter
 * button or a benefit image follows a showmessage url, and its toast tells which link was used.
 */
package com.cynerex.zjy.mainapp.vip;

import android.view.View;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** mhjy:///vip: the city membership card with its benefit sections. */
public class ZJyVipActivityTest extends AppTestCase {
    private static final String CMS = Constants.Host.cmsAddress;

    /**
     * Example: section("出行权益", url) gives category 出行权益 and description 出行权益说明. It holds one item,
     * 出行权益项, in group 出行权益组, with one child 子项, and every link is set to url.
     */
    private static String section(String name, String url) {
        return "[{\"categoryName\":\"" + name + "\",\"description\":\"" + name + "说明\",\"link\":\"" + url + "\",\"list\":["
                + "{\"title\":\"" + name + "项\",\"categoryName\":\"" + name + "组\",\"url\":\"" + url + "\",\"list\":[{\"title\":\"子项\",\"url\":\"" + url + "\"}]}]}]";
    }

    @Test
    public void memberSeesExpiryOrangesAndBenefitsAndUsesTheCard() {
        login(7, "13800000000", "张三丰");
        // qrUrl is what the enter button opens for a member; cardExpiredTime is in epoch
        // milliseconds and is shown as the expiry line.
        backend.ok(Constants.Host.ROOT_URL + "users/getCardByCategory", "{\"uid\":7,\"phone\":\"13800000000\","
                + "\"qrUrl\":\"mhjy:///showmessage?message=会员码\",\"cardExpiredTime\":\"1805112000000\"}");
        backend.ok(Constants.Host.vip_article_url + "vip/info", "{\"star\":36}");
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem?code=city_life_card_equity1", section("专属折扣", "mhjy:///showmessage?message=折扣"));
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem?code=city_life_card_equity2", section("生日礼遇", "mhjy:///showmessage?message=生日"));
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem?code=city_life_card_vip", section("会员活动", "mhjy:///showmessage?message=活动"));
        // The icon sections use getCategorywithIconInfoTwo rather than allCategoryWithInfoItem;
        // both take the same section JSON.
        backend.ok(CMS + "customPageInfo/getCategorywithIconInfoTwo?code=city_life_card_equity4", section("出行权益", "mhjy:///showmessage?message=出行"));
        backend.ok(CMS + "customPageInfo/getCategorywithIconInfoTwo?code=city_life_union", section("联盟商家", "mhjy:///showmessage?message=联盟"));
        backend.ok(CMS + "customPageInfo/allCategoryWithInfoItem?code=city_life_card_banner2", section("品牌推荐", "mhjy:///showmessage?message=品牌"));

        ZJyVipActivity activity = open("mhjy:///vip");
        // Waiting for 品牌推荐 and then for the star count 36 covers the CMS replies and the vip/info
        // reply separately.
        assertTrue(Wait.until(() -> text(activity).contains("品牌推荐|")));
        assertTrue(Wait.until(() -> text(activity).contains("36|")));
        String shown = text(activity);
        assertTrue(shown, shown.contains("2027.03.15到期|"));
        assertTrue(shown, shown.contains("点击使用|"));
        // Each string is a run of pieces as text() joins them with '|'. 出行权益 shows its group and
        // child, and 会员活动 shows a 更多 > link.
        for (String s : new String[]{"专属折扣|专属折扣说明|", "生日礼遇|", "会员活动|更多 >|", "出行权益|出行权益说明|出行权益组|子项|", "联盟商家|"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // vip/info is sent the logged-in uid and phone as form fields.
        assertEquals("7", backend.last("vip/info").form.get("uid"));
        assertEquals("13800000000", backend.last("vip/info").form.get("mobile"));

        forgetLastTap();
        activity.findViewById(R.id.bt_vip_enter).performClick();
        assertEquals("会员码", ShadowToast.getTextOfLatestToast());
        forgetLastTap();
        // The first row's image follows its item url, which ends in the 折扣 toast.
        row(activity.findViewById(R.id.rv_vip_qy1), 0).findViewById(R.id.sdv_item_vip_qy1).performClick();
        assertEquals("折扣", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nonMemberIsOfferedToJoinAndEmptySectionsHide() {
        login(7, "13800000000", "张三丰");
        // Error 19001 with a buyUrl marks no card. No CMS replies are set, so every section
        // request gets Backend's 404 envelope.
        backend.raw(Constants.Host.ROOT_URL + "users/getCardByCategory", Backend.envelope(19001, "未办卡", "{\"buyUrl\":\"mhjy:///showmessage?message=办卡\"}"));
        ZJyVipActivity activity = open("mhjy:///vip");
        assertTrue(Wait.until(() -> text(activity).contains("立即加入|")));
        // Waiting for the network before the visibility checks keeps a late section reply from
        // changing them.
        Wait.network(backend);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_vip_date).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_vip_qy1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_vip_pinpai).getVisibility());
        forgetLastTap();
        // Without a card, the button follows buyUrl instead of qrUrl.
        activity.findViewById(R.id.bt_vip_enter).performClick();
        assertEquals("办卡", ShadowToast.getTextOfLatestToast());
    }
}
