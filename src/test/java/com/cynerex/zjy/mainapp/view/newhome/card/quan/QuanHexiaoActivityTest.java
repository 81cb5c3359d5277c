/*
 * Covers the merchant redemption screen opened from a scanned code. It fetches the ticket by the
 * scanned code and the logged-in mobile, asks for confirmation, redeems, and offers a second page
 * of redemption records. The records request must carry an end time starting with today's date. A
 * logged-out run must toast and close without sending any request. A check fragment removed before
 * its reply arrives must not crash.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** mhjy:///hx?c= (a merchant scans a ticket): check it, redeem it after the confirm, see the redemption records. */
public class QuanHexiaoActivityTest extends AppTestCase {

    @Test
    public void redeemsTheScannedTicketAfterTheConfirmAndListsRecords() {
        login(7, "13800000000", "李四");
        // The scripted ticket allows one redemption and has none used yet.
        backend.raw(Constants.Host.ticket_url + "ticket/examine-merchant", "{\"code\":200,\"msg\":\"\",\"data\":{\"ticketName\":\"游船票\","
                + "\"ticketCode\":\"TK-1\",\"faceValue\":\"30\",\"faceValueSign\":1,\"examineNumLimit\":1,\"examinedNum\":0,"
                + "\"useStartTime\":\"2026-01-01 08:00:00\",\"useEndTime\":\"2026-12-31 18:00:00\"}}");
        backend.raw(Constants.Host.ticket_url + "ticket/examine", "{\"code\":200,\"msg\":\"\",\"data\":null}");
        backend.raw(Constants.Host.ticket_url + "ticket/app/examine-record", "{\"code\":200,\"msg\":\"\",\"data\":{\"records\":["
                + "{\"ticketName\":\"观光车票\",\"merchantName\":\"景区东门\",\"createTime\":\"2026-05-01 10:00\"}]}}");

        QuanHexiaoActivity activity = open("mhjy:///hx?c=QR-77");
        assertTrue(Wait.until(() -> text(activity).contains("游船票|")));
        assertTrue(text(activity).contains("卡券核销|核销记录|"));
        // The value of the c query parameter is sent as ticketCode, with the logged-in mobile as
        // examineMobile.
        assertEquals("QR-77", backend.last("ticket/examine-merchant").form.get("ticketCode"));
        assertEquals("13800000000", backend.last("ticket/examine-merchant").form.get("examineMobile"));

        activity.findViewById(R.id.bt_quan_detail).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("票券核对无误，是否确认核销?", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        // Confirming triggers the redeem call, which pairs the ticketCode returned by the check
        // (TK-1) with the scanned value (QR-77) sent as qrCode.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("TK-1", backend.last("ticket/examine").form.get("ticketCode"));
        assertEquals("QR-77", backend.last("ticket/examine").form.get("qrCode"));
        // A successful redemption finishes the activity, yet its views are still reachable for the
        // records page below.
        assertTrue(activity.isFinishing());

        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        assertTrue(Wait.until(() -> text(activity).contains("观光车票|景区东门|2026-05-01 10:00|")));
        // Built from the JVM's current date in its default zone; only this date prefix of
        // examineEndTime is compared.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(backend.last("ticket/app/examine-record").form.get("examineEndTime").startsWith(today));
    }

    @Test
    public void loggedOutMerchantIsAskedToLogIn() {
        // No login precedes opening, so the screen finds no user.
        QuanHexiaoActivity activity = open("mhjy:///hx?c=QR-77");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A null from last means no check request was ever sent.
        assertEquals(null, backend.last("ticket/examine-merchant"));
    }

    @Test
    public void leavingBeforeTheTicketArrivesDoesNotCrash() {
        login(7, "13800000000", "李四");
        backend.raw(Constants.Host.ticket_url + "ticket/examine-merchant", "{\"code\":200,\"msg\":\"\",\"data\":{\"ticketName\":\"游船票\","
                + "\"ticketCode\":\"TK-1\"}}");
        // A bare host activity lets the check fragment be added and removed directly, with the
        // scanned value passed under the code argument.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuanHexiaoFragment check = new QuanHexiaoFragment();
        Bundle args = new Bundle();
        args.putString("code", "QR-77");
        check.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, check).commitNow();
        // Removing the fragment right after adding it leaves its check request in flight, with no
        // view left to fill.
        host.getSupportFragmentManager().beginTransaction().remove(check).commitNow();

        // Settling lets the reply arrive after removal. Reaching the assertion without an
        // exception is the point, and the request is confirmed as sent.
        Wait.settle();
        assertEquals("QR-77", backend.last("ticket/examine-merchant").form.get("ticketCode"));
    }
}
