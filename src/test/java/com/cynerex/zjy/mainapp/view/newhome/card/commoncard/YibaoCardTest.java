/*
 * Covers the family voucher popup opened from a voucher's member icon on the certificate list. It
 * lists relatives' vouchers with masked names and ids. Tapping a voucher fetches its address by id
 * and opens it in the web view. Unbinding asks for confirmation and then removes the row. A
 * trailing add row starts the registration form in relative mode.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.newhome.card.certificate.CertifivateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family medical-insurance vouchers behind a certificate's member icon: list, open, unbind, add. */
public class YibaoCardTest extends AppTestCase {

    @Test
    public void listsOpensUnbindsAndAddsFamilyVouchers() {
        login(7, "13800000000", "张三丰");
        allowWeb("main.example");
        // A single certificate of type 5 gives the list one row, and that row carries the member
        // icon used below.
        backend.ok(Constants.Host.ROOT_URL + "users/getMyCredentials", "{\"list\":[{\"licenseId\":\"L5\",\"licenseTypeId\":\"5\",\"certificateName\":\"医保电子凭证\"}]}");
        backend.ok(Constants.Host.ROOT_URL + "card/getAllMedicalCard", "{\"list\":[{\"id\":\"m1\",\"userName\":\"张小明\","
                + "\"idNo\":\"320281201001011234\",\"relationship\":\"子女\"},{\"id\":\"m2\",\"userName\":\"王芳\",\"idNo\":\"320281196501011234\",\"relationship\":\"父母\"}]}");
        backend.ok(Constants.Host.ROOT_URL + "card/getMedicalInsuranceCardUrl", "\"http://main.example/child.html\"");
        backend.ok(Constants.Host.ROOT_URL + "card/deleteMedicalCard", "null");

        CertifivateActivity activity = open("mhjy:///certifivate");
        assertTrue(Wait.until(() -> text(activity).contains("医保电子凭证|")));
        tap(activity.findViewById(R.id.rv), 0, R.id.iv_item_member);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        // Each relative shows as masked name, relationship, masked id and an unbind button. For a
        // two-character name only the first character is starred, so the second relative appears
        // as "*芳".
        assertTrue(Wait.until(() -> text(pop.getContentView()).contains("*小明|子女|320281********1234|解绑|*芳|父母|")));
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv_pop_yuibao_addcard);

        tap(rv, 0, R.id.ll_item_yibao_card);
        assertTrue(Wait.until(() -> shadowOf(app()).peekNextStartedActivity() != null));
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://main.example/child.html", web.getStringExtra("url"));
        // The voucher's address is fetched with that row's id, so row 0 must send "m1".
        assertEquals("m1", backend.last("card/getMedicalInsuranceCardUrl").form.get("id"));

        tap(rv, 1, R.id.tv_item_yibao_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要解绑吗?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is removed only after the confirmed delete returns, which is why this waits
        // until neither the full nor the masked name is shown.
        assertTrue(Wait.until(() -> !text(pop.getContentView()).contains("王芳") && !text(pop.getContentView()).contains("*芳")));
        assertEquals("m2", backend.last("card/deleteMedicalCard").form.get("id"));

        // With one voucher left, position 1 is now the add row at the end of the list.
        tap(rv, 1, R.id.rl_item_yibao_card_add);
        Intent add = shadowOf(app()).getNextStartedActivity();
        assertEquals(YiBaoRegisterActivity.class.getName(), add.getComponent().getClassName());
        // The add row starts the registration form with ismine false, which selects the relative
        // mode.
        assertEquals(false, add.getBooleanExtra("ismine", false));
    }
}
