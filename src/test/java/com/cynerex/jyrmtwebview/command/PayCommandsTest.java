/*
 * Drives the page bridge's payment commands from start to finish. Each test signs a user in where
 * it needs one, primes the backend's replies for the wallet endpoints, opens an H5Page and sends a
 * numbered command with a JSON body through p.call, which returns the callback id u. The page's
 * answer is then read as a javascript string through p.reply(u) or p.lastJs(), and what the app
 * sent is read from backend.last(endpoint).form. Commands that leave the page are checked through
 * the intents they start, and the mini-program answer is delivered through fromWeChat.
 */
package com.cynerex.jyrmtwebview.command;

import static com.cynerex.jyrmtwebview.H5Page.callback;
import static com.cynerex.jyrmtwebview.H5Page.cls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.jyrmtwebview.WebviewForPayActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.user.WalletActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Bridge commands for paying: the CCB wallet (10014-10017), the bank app (10023), WeChat mini-program pay (10024). */
public class PayCommandsTest extends AppTestCase {
    /**
     * Each stub is registered as ROOT plus an endpoint, while backend.last looks requests up by
     * the endpoint alone.
     */
    private static final String ROOT = H5Page.ROOT;

    @Test
    public void walletPayOpensTheCashierAndReportsTheOrderWhenItCloses() {
        login(7, "13800000000", "张三");
        // The pay endpoint answers with a JSON string, the cashier address, which reappears below
        // as the url extra of the cashier intent.
        backend.ok(ROOT + "wallet/pay", "\"http://h5.example/cashier?o=A1\"");
        backend.ok(ROOT + "wallet/queryOrder", "{\"status\":\"unpaid\"}");
        H5Page p = H5Page.open(backend);
        String u = p.call("10014", "{\"orderPrice\":9.9,\"orderNo\":\"A1\",\"comments\":\"水费\",\"walletAppId\":\"w1\","
                + "\"sign\":\"sg\",\"timestamp\":\"170\"}");
        // A one-element array lets the lambda keep the intent it polls for; nextFromPage gives
        // null until the pay reply has been handled and the cashier started.
        Intent[] cashier = new Intent[1];
        assertTrue(Wait.until(() -> (cashier[0] = p.nextFromPage()) != null));
        assertEquals(WebviewForPayActivity.class.getName(), cls(cashier[0]));
        // The order number comes from the page's JSON, while the phone number is the signed-in
        // user's from login.
        assertEquals("A1", backend.last("wallet/pay").form.get("orderNo"));
        assertEquals("13800000000", backend.last("wallet/pay").form.get("phone"));

        // The cashier is built from the captured intent, so it runs with the same extras the
        // command put in.
        ActivityController<WebviewForPayActivity> pay = Robolectric.buildActivity(WebviewForPayActivity.class, cashier[0]).setup();
        assertEquals("http://h5.example/cashier?o=A1", cashier[0].getStringExtra("url"));
        // Backing out finishes the cashier; only after it is destroyed is the reply read, and it
        // must carry code '0' and the unpaid status that wallet/queryOrder returned for the same
        // order A1.
        pay.get().onBackPressed();
        assertTrue(pay.get().isFinishing());
        pay.destroy();
        String js = p.reply(u);
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'") && js.contains("unpaid"));
        assertEquals("A1", backend.last("wallet/queryOrder").form.get("orderNo"));
    }

    @Test
    public void walletPayRefusedByTheServerTellsThePage() {
        login(7, "13800000000", "张三");
        // A 500 whose body is a message becomes callback code -99 with that message as a JSON
        // string.
        backend.error(ROOT + "wallet/pay", 500, "订单已关闭");
        H5Page p = H5Page.open(backend);
        String u = p.call("10014", "{\"orderPrice\":9.9,\"orderNo\":\"A3\",\"comments\":\"水费\",\"walletAppId\":\"w1\","
                + "\"sign\":\"sg\",\"timestamp\":\"170\"}");
        assertEquals(callback(u, -99, "\"订单已关闭\""), p.reply(u));
    }

    @Test
    public void orderQueryAnswersWithTheServersOrder() {
        login(7, "13800000000", "张三");
        backend.ok(ROOT + "wallet/queryOrder", "{\"status\":\"paid\"}");
        H5Page p = H5Page.open(backend);
        // 10015 forwards walletAppId to the server as the form field appid, as the last assertion
        // checks.
        String u = p.call("10015", "{\"orderNo\":\"A2\",\"walletAppId\":\"w1\",\"sign\":\"sg\",\"timestamp\":\"170\"}");
        String js = p.reply(u);
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        assertTrue(js, js.contains("paid"));
        assertEquals("w1", backend.last("wallet/queryOrder").form.get("appid"));
    }

    @Test
    public void openWalletGoesToTheWalletScreen() {
        H5Page p = H5Page.open(backend);
        // 10016 needs no login and sends no reply; the wallet screen is started from the main
        // screen with isOpen set to true.
        p.call("10016", "{}");
        Intent wallet = p.nextFromMain();
        assertEquals(WalletActivity.class.getName(), cls(wallet));
        assertTrue(wallet.getBooleanExtra("isOpen", false));
    }

    @Test
    public void walletOpenStateFollowsTheServer() {
        // A JSON null from getCCBWallet is answered with isBind 'false'; a wallet object such as
        // {walletNo: W9} gives 'true'.
        backend.ok(ROOT + "wallet/getCCBWallet", "null");
        H5Page p = H5Page.open(backend);
        String u = p.call("10017", "{}");
        assertEquals(callback(u, 0, "{\"msg\":\"未开通\",\"isBind\":\"false\"}"), p.reply(u));

        // Restubbing and calling again on the same page shows that each 10017 asks the server anew
        // instead of reusing the earlier state.
        backend.ok(ROOT + "wallet/getCCBWallet", "{\"walletNo\":\"W9\"}");
        u = p.call("10017", "{}");
        assertEquals(callback(u, 0, "{\"msg\":\"已开通\",\"isBind\":\"true\"}"), p.reply(u));
    }

    @Test
    public void bankHandOverWithoutTheBankAppCopiesTheLinkAndOpensTheDownloadPage() {
        login(7, "13800000000", "张三");
        // The token call is stubbed; with no bank app present, the command toasts, opens the
        // download address from the page, and leaves a link holding link_id=L7 from landinfo on
        // the clipboard.
        backend.ok(ROOT + "wallet/getDaoliuToken", "\"tok1\"");
        H5Page p = H5Page.open(backend);
        p.call("10023", "{\"landinfo\":\"L7\"}");
        // Wait.until runs the main looper until the toast shows, which lets the token reply be
        // handled first.
        assertTrue(Wait.until(() -> "未安装手机银行app或手机银行当前版本不支持".equals(ShadowToast.getTextOfLatestToast())));
        Intent download = p.nextFromPage();
        assertEquals("http://m.ccb.com/cn/mobilev3/home/include/download.html", download.getDataString());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().contains("link_id=L7"));
    }

    @Test
    @Config(shadows = H5Page.Scripts.class)
    public void miniProgramPayNeedsLoginAndAnswersWithWhatTheMiniProgramSendsBack() {
        // The Scripts shadow keeps every script given to the page, so p.scripts() still holds the
        // callback for u after a later script has become lastJs.
        H5Page p = H5Page.open(backend);
        // Logged out, 10024 answers straight away with code -99 and the login message, with no
        // waiting.
        String u = p.call("10024", "{\"appId\":\"a\",\"sceneId\":\"1\",\"orderId\":\"O1\",\"timestamp\":\"1\",\"appSign\":\"s\"}");
        assertEquals(callback(u, -99, "\"请先登录\""), p.lastJs());

        login(7, "13800000000", "张三");
        u = p.call("10024", "{\"appId\":\"a\",\"sceneId\":\"1\",\"orderId\":\"O1\",\"timestamp\":\"1\",\"appSign\":\"s\"}");
        // Logged in, the device has no WeChat client, so the command toasts and starts nothing,
        // yet u stays pending for the answer.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(p.nextFromPage());

        // The mini program's response carries extMsg 'paid'; the pending callback u gets code 0
        // with it, and a second script goes to the fixed id wxPayCallback.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "paid";
        fromWeChat(resp::toBundle);
        assertTrue(p.scripts().contains(callback(u, 0, "\"paid\"")));
        assertEquals("javascript:zjyapi.callback('wxPayCallback','0','wxPayCallback','paid')", p.lastJs());
    }
}
