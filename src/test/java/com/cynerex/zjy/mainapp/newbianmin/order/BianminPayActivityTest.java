/*
 * Checks the payment screen for a created order passed in the data extra. open() registers the
 * channel list and the server time, builds the order with an expiry ten minutes after that time,
 * and waits for the channel list to get an adapter. One test pays through the second active
 * channel and finds the screen still open when no payment app answers. The other goes through the
 * digital-currency sub-wallet popup, first without the wallet app installed and then with it, and
 * expects the order list to open once paid.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.mine.BianminMineOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay an order (NewBianminOrderActivity → BianminPayActivity with the created order in "data"). */
public class BianminPayActivityTest extends AppTestCase {

    private BianminPayActivity open() {
        login(5, "13800000000", "张三");
        // now serves as the server time and as the base of the expiry, so the order has 600000 ms,
        // ten minutes, left.
        long now = System.currentTimeMillis();
        // Only entries with isActive 1 are offered, so three entries yield two rows. A row's id is
        // what orderPay later receives as paymentId.
        backend.raw(V1 + "paymentConfig/list", civ("[{\"id\":4,\"paymentName\":\"数字人民币\",\"isActive\":1},"
                + "{\"id\":12,\"paymentName\":\"支付宝\",\"isActive\":1},{\"id\":5,\"paymentName\":\"旧渠道\",\"isActive\":0}]"));
        backend.raw(Constants.Host.civilianAddress + "/api-2c/serverTime", civ("{\"serverTime\":" + now + "}"));
        Bundle extras = new Bundle();
        extras.putSerializable("data", JSON.parseObject("{\"id\":\"o1\",\"payAmount\":100.0,\"orderExpiredTime\":" + (now + 600000) + "}", BianminPayBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminPayActivity.class).putExtras(extras);
        BianminPayActivity act = Robolectric.buildActivity(BianminPayActivity.class, intent).setup().get();
        ListView ways = act.findViewById(R.id.lv_pay_ways);
        assertTrue(Wait.until(() -> ways.getAdapter() != null));
        settle();
        return act;
    }

    @Test
    public void activeChannelsAreOfferedAndAnAlipayRequestLeavesTheOrderUnpaid() {
        BianminPayActivity act = open();
        ListView ways = act.findViewById(R.id.lv_pay_ways);
        assertEquals(2, ways.getAdapter().getCount());
        assertTrue(texts(ways).contains("     支付宝"));
        // The price shows payAmount as the double 100.0, unformatted.
        assertEquals("100.0", ((android.widget.TextView) act.findViewById(R.id.tv_bianmin_pay_price)).getText().toString());

        backend.raw(V2 + "order/orderPay", civ("{\"data\":{\"payRequest\":{\"tn\":\"t1\"}}}"));
        // Selects position 1, the second active entry, whose id 12 must reach orderPay.
        ways.performItemClick(null, 1, 1);
        act.findViewById(R.id.bt_bianmin_pay).performClick();
        // The order answer holds a payRequest, and the wait ends once UnifyPayPlugin has recorded
        // a request.
        assertTrue(Wait.until(() -> UnifyPayPlugin.lastRequest() != null));
        assertEquals("12", backend.last("order/orderPay").form.get("paymentId"));
        assertEquals("o1", backend.last("order/orderPay").form.get("orderId"));
        // no payment app answers: the order stays on the pay screen
        assertFalse(act.isFinishing());
        // Nothing has been started and the screen has not finished, so the order is left unpaid on
        // this screen.
        assertTrue(shadowOf(act).getNextStartedActivity() == null);
    }

    @Test
    public void eCnySubWalletPayAsksForTheAppThenPaysThroughTheChosenWallet() {
        BianminPayActivity act = open();
        backend.ok(Constants.Host.ROOT_URL + "uniwallet/getSubWallets", "[{\"walletName\":\"工行钱包\",\"subWalletToken\":\"tk1\"}]");
        // No channel is tapped here. Pressing pay opens the sub-wallet popup, which needs the
        // sub-wallet list to be registered first.
        act.findViewById(R.id.bt_bianmin_pay).performClick();
        assertTrue(Wait.until(() -> shadowOf(act.getApplication()).getLatestPopupWindow() != null));
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        RecyclerView wallets = pop.getContentView().findViewById(R.id.rv_pop_shubi_kuaifu);
        settle();
        // Tapping the wallet row picks that entry, whose token tk1 is later sent as
        // subWalletToken.
        wallets.findViewById(R.id.ll_item_shubi_ways).performClick();

        pop.getContentView().findViewById(R.id.bt_pop_shubi_kuaifu).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        // Confirming the dialog while the wallet package is absent leads only to the download
        // toast.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("请先下载数字人民币app", ShadowToast.getTextOfLatestToast());

        // Installing a package under this name is what lets the second attempt go on to orderPay.
        PackageInfo app = new PackageInfo();
        app.packageName = "cn.gov.pbc.dcep";
        shadowOf(act.getPackageManager()).installPackage(app);
        backend.raw(V2 + "order/orderPay", civ("null"));
        // No dialog is confirmed this time; the button tap itself must lead to the orderPay
        // request.
        pop.getContentView().findViewById(R.id.bt_pop_shubi_kuaifu).performClick();
        assertTrue(Wait.until(() -> backend.last("order/orderPay") != null));
        assertEquals("tk1", backend.last("order/orderPay").form.get("subWalletToken"));
        // paid: the screen waits two seconds, then opens the order list and closes
        assertTrue(Wait.until(() -> {
            // Advancing the main looper in 500 ms steps moves the clock past the screen's delay;
            // without it the delayed close would never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return act.isFinishing();
        }));
        // Earlier started intents are skipped until one targets the order list, the same loop as
        // nextStarted in the tab tests.
        Intent next;
        do {
            next = shadowOf(act).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !BianminMineOrderActivity.class.getName().equals(next.getComponent().getClassName())));
        assertNotNull(next);
    }
}
