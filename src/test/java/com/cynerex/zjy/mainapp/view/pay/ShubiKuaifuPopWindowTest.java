/*
 * Tests the e-CNY quick-pay sheet opened from a convenience order's pay screen. The payment config
 * list and the sub-wallets are primed, and the pay screen is built with an order as its data
 * extra. Pressing pay shows a popup with the amount and the wallets. Its quick-pay button then
 * raises a dialog, because the test device lacks the e-CNY app. Confirming the dialog shows a
 * toast and starts a view intent, and no order payment request is sent.
 */
package com.cynerex.zjy.mainapp.view.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-CNY quick-pay sheet of a convenience order: wallets shown, and a phone without the e-CNY app is sent to get it. */
public class ShubiKuaifuPopWindowTest extends AppTestCase {

    @Test
    public void showsTheSubWalletsAndAsksForTheECnyAppThatThisPhoneLacks() {
        login(7, "13800000000", "张三丰");
        // Given raw, since this reply has its own code/message/content shape; the single active
        // entry is the e-CNY payment method.
        backend.raw(Constants.Host.civilianAddress + "/api-2c/v1.0/paymentConfig/list",
                "{\"code\":0,\"message\":\"\",\"content\":[{\"id\":4,\"isActive\":1,\"paymentName\":\"数字人民币\"}]}");
        backend.ok(Constants.Host.ROOT_URL + "uniwallet/getSubWallets", "[{\"walletName\":\"工行子钱包\",\"subWalletToken\":\"tk1\"}]");
        BianminPayBean order = new BianminPayBean();
        order.setId("o1");
        order.setPayAmount(25.5);
        // The order travels as the serializable data extra; its pay amount of 25.5 is what the
        // sheet shows.
        BianminPayActivity pay = Robolectric.buildActivity(BianminPayActivity.class,
                new Intent(app(), BianminPayActivity.class).putExtra("data", order)).setup().get();
        assertTrue(Wait.until(() -> backend.last("paymentConfig/list") != null));
        // Waits for the config request and then for the network to settle, so the pay button acts
        // on loaded config.
        Wait.network(backend);

        press(pay.findViewById(R.id.bt_bianmin_pay));
        assertTrue(Wait.until(() -> shadowOf(app()).getLatestPopupWindow() != null));
        PopupWindow sheet = shadowOf(app()).getLatestPopupWindow();
        assertTrue(text(sheet.getContentView()), text(sheet.getContentView()).contains("25.5|选择子钱包|工行子钱包|"));

        // With no e-CNY app installed, the quick-pay button shows a dialog instead of paying.
        sheet.getContentView().findViewById(R.id.bt_pop_shubi_kuaifu).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未安装数字人民币APP，请下载数字人民币APP", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> "请先下载数字人民币app".equals(ShadowToast.getTextOfLatestToast())));
        // The confirmed dialog starts an ACTION_VIEW intent to get the app; the null check below
        // shows no payment was attempted.
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(null, backend.last("order/orderPay"));
    }
}
