/*
 * Drives the certificate list page through a logged-in user and a stubbed backend. A shared start
 * step loads three certificates and waits for the last one to show. The tests then tap, long-press
 * or add rows, and read what was started, toasted or sent. Tapping a row opens a PDF, a fetched
 * web address or the social-security SDK, depending on the certificate type. Deleting and adding
 * both go through a confirm step and send the chosen ids back to the backend.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///certifivate: my e-certificates; open, delete and add one. */
public class CertifivateActivityTest extends AppTestCase {
    private static final String LIST = Constants.Host.ROOT_URL + "users/getMyCredentials";
    /**
     * One certificate of each kind the tap test needs: type 1 carries its own PDF url, while types
     * 5 and 6 have no url and must fetch one.
     */
    private static final String THREE = "{\"list\":["
            + "{\"licenseId\":\"L1\",\"licenseTypeId\":\"1\",\"certificateName\":\"居民身份证\",\"userName\":\"张三丰\","
            + "\"certificateNumber\":\"320281199001011234\",\"url\":\"http://main.example/id.pdf\"},"
            + "{\"licenseId\":\"L5\",\"licenseTypeId\":\"5\",\"certificateName\":\"医保电子凭证\",\"userName\":\"张三丰\"},"
            + "{\"licenseId\":\"L6\",\"licenseTypeId\":\"6\",\"certificateName\":\"电子社保卡\",\"userName\":\"张三丰\"}]}";

    private CertifivateActivity start() {
        login(7, "13800000000", "张三丰");
        backend.ok(LIST, THREE);
        CertifivateActivity activity = open("mhjy:///certifivate");
        // The third certificate's name is the last row text. Once it shows, every row has been
        // bound, and the tests can use positions 0 to 2.
        assertTrue(Wait.until(() -> text(activity).contains("电子社保卡|")));
        return activity;
    }

    @Test
    public void opensEachKindOfCertificateWhereItBelongs() {
        // Puts the test host on the stored white list, so the fetched web addresses open inside
        // the app.
        allowWeb("main.example");
        CertifivateActivity activity = start();
        // The row masks personal data. Only the first character of the name is replaced, giving
        // "*三丰". Of the 18-digit number, the first 6 and last 4 digits stay and the middle 8
        // become stars.
        assertTrue(text(activity).contains("居民身份证|*三丰|320281********1234|"));
        RecyclerView rv = activity.findViewById(R.id.rv);

        tap(rv, 0, R.id.sdv_item_card);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        // A certificate with its own url opens PDFActivity directly from the list screen, with the
        // url passed through unchanged.
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://main.example/id.pdf", pdf.getStringExtra("url"));

        backend.ok(Constants.Host.ROOT_URL + "card/getMedicalInsuranceCardUrl", "\"http://main.example/yibao.html\"");
        tap(rv, 1, R.id.sdv_item_card);
        // The voucher's address comes from a network call, and the web page is started from the
        // application context. So this polls the application's started activities rather than the
        // list screen's.
        assertTrue(Wait.until(() -> shadowOf(app()).peekNextStartedActivity() != null));
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://main.example/yibao.html", web.getStringExtra("url"));

        backend.ok(Constants.Host.ROOT_URL + "card/getEsscSdkSignToken", "\"sign-token-1\"");
        tap(rv, 2, R.id.sdv_item_card);
        assertTrue(Wait.until(() -> shadowOf(app()).peekNextStartedActivity() != null));
        Intent essc = shadowOf(app()).getNextStartedActivity();
        // The social-security card opens the SDK's own activity, with the sign token from the
        // backend passed in the "url" extra.
        assertEquals("com.quanevik.esscsdk.EsscActivity", essc.getComponent().getClassName());
        assertEquals("sign-token-1", essc.getStringExtra("url"));
    }

    @Test
    public void longPressDeletesACertificateAfterTheConfirmButNotTheInsuranceVoucher() {
        CertifivateActivity activity = start();
        RecyclerView rv = activity.findViewById(R.id.rv);
        backend.ok(Constants.Host.ROOT_URL + "users/deleteCredentials", "null");

        row(rv, 1).findViewById(R.id.sdv_item_card).performLongClick();
        // The insurance voucher at row 1 ignores a long press, so no dialog exists at this point
        // in the test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        row(rv, 0).findViewById(R.id.sdv_item_card).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除此证照?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> !text(activity).contains("居民身份证")));
        // The delete call sends the licenseId of the pressed row, and the row leaves the list only
        // after the reply.
        assertEquals("L1", backend.last("users/deleteCredentials").form.get("licenseId"));
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void addsACertificateTypeWithAnSmsCode() {
        CertifivateActivity activity = start();
        // The type list offers one entry whose type is 3; that number comes back later as
        // licenseType.
        backend.ok(Constants.Host.ROOT_URL + "users/getCredentialTypeList", "{\"list\":[{\"type\":3,\"name\":\"驾驶证\"}]}");
        backend.ok(Constants.Host.PROFILE_URL + "usercenter/user/sendmobile", "null");
        backend.ok(Constants.Host.ROOT_URL + "users/addCredentials", "null");

        activity.findViewById(R.id.iv_add_card).performClick();
        AddCardActivity add = follow(activity);
        assertTrue(Wait.until(() -> text(add).contains("驾驶证|添加|")));
        ListView types = add.findViewById(R.id.lv_add_card);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);

        android.widget.PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(text(pop.getContentView()).contains("张三丰|"));
        press(pop.getContentView().findViewById(R.id.bt_pop_add_card_commit));
        // Committing before any code is entered stops at a toast, without calling the add
        // endpoint.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        press(pop.getContentView().findViewById(R.id.tv_addcard_sms));
        assertTrue(Wait.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("13800000000", backend.last("usercenter/user/sendmobile").form.get("mobile"));
        // The code request goes to the profile host, with the logged-in user's phone and the type
        // "vCode".
        assertEquals("vCode", backend.last("usercenter/user/sendmobile").form.get("type"));

        ((android.widget.EditText) pop.getContentView().findViewById(R.id.ed_addcard_sms)).setText("6688");
        press(pop.getContentView().findViewById(R.id.bt_pop_add_card_commit));
        assertTrue(Wait.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("6688", backend.last("users/addCredentials").form.get("vcode"));
        // The entered code and the picked type's number are both sent. After success, the add
        // screen finishes and the popup closes.
        assertEquals("3", backend.last("users/addCredentials").form.get("licenseType"));
        assertTrue(add.isFinishing());
        assertFalse(pop.isShowing());
    }

    @Test
    public void addingNeedsRealNameAuthentication() {
        CertifivateActivity activity = start();
        // Logging in again with a null third argument leaves the user without a verified real
        // name. The add button then only toasts.
        login(7, "13800000000", null);
        activity.findViewById(R.id.iv_add_card).performClick();
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        // The refusal starts nothing, so the next started activity of the list screen is null.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
