/*
 * Exercises the ticket detail screen reached by deep link, whose data comes from the ticket host.
 * The first test checks the formatted validity range, the face value, and the used and remaining
 * counts. It also checks that the QR code is drawn as a bitmap. It then advances the main looper
 * past a minute and expects another detail request, because the ticket is flagged dynamic. The
 * second test shows that an error reply on a refetch is toasted but does not stop the next
 * scheduled refetch.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///ticket/detail?code=: a coupon with its QR code; a dynamic code is fetched again every 60 s. */
public class QuanDetailActivityTest extends AppTestCase {

    @Test
    public void showsTheTicketWithItsCodeAndRefreshesADynamicCodeAfterSixtySeconds() {
        login(7, "13800000000", "张三");
        // isDynamic 1 is the flag both refresh checks rely on; examineNumLimit 3 with examinedNum
        // 1 is what the screen turns into 1 used and 2 remaining.
        backend.raw(Constants.Host.ticket_url + "ticket/app/detail", "{\"code\":200,\"msg\":\"\",\"data\":{\"ticketName\":\"温泉门票\","
                + "\"faceValue\":\"88\",\"faceValueSign\":1,\"examineNumLimit\":3,\"examinedNum\":1,\"examineAddress\":\"南门入口\","
                + "\"examineRule\":\"每日限用一次\",\"examineLimit\":\"仅限本人\",\"useStartTime\":\"2026-01-01 08:00:00\","
                + "\"useEndTime\":\"2026-12-31 18:00:00\",\"isDynamic\":1,\"qrDetail\":{\"qrCode\":\"QR-T9\"}}}");

        QuanDetailActivity activity = open("mhjy:///ticket/detail?code=T9");
        assertTrue(Wait.until(() -> text(activity).contains("温泉门票|仅限本人|")));
        String shown = text(activity);
        // Seconds are dropped from both ends of the range, so 08:00:00 is shown as 08:00 and the
        // two times are joined with a tilde.
        assertTrue(shown, shown.contains("有效期：2026-01-01 08:00~2026-12-31 18:00"));
        assertTrue(shown, shown.contains("¥88|") && shown.contains("已核销|1|剩余次数|2|") && shown.contains("南门入口"));
        assertTrue(((ImageView) activity.findViewById(R.id.iv_quan_detail)).getDrawable() instanceof BitmapDrawable);
        // The code from the deep link query is sent as the ticketCode form field.
        assertEquals("T9", backend.last("ticket/app/detail").form.get("ticketCode"));

        // Clearing the log first means the later non-null check can only pass on a request made
        // after the clock moves.
        backend.clearLog();
        // 61 seconds is just past the 60 s refresh period, so one scheduled refetch falls due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(Wait.until(() -> backend.last("ticket/app/detail") != null));
    }

    @Test
    public void aFailedRefetchKeepsTheDynamicCodeRefreshing() {
        login(7, "13800000000", "张三");
        String detail = Constants.Host.ticket_url + "ticket/app/detail";
        String ticket = "{\"code\":200,\"msg\":\"\",\"data\":{\"ticketName\":\"温泉门票\",\"useStartTime\":\"2026-01-01 08:00:00\","
                + "\"useEndTime\":\"2026-12-31 18:00:00\",\"isDynamic\":1,\"qrDetail\":{\"qrCode\":\"QR-T9\"}}}";
        backend.raw(detail, ticket);
        QuanDetailActivity activity = open("mhjy:///ticket/detail?code=T9");
        assertTrue(Wait.until(() -> text(activity).contains("温泉门票|")));

        // From here on the detail path answers code 500, and the screen is expected to toast its
        // msg.
        backend.raw(detail, "{\"code\":500,\"msg\":\"服务繁忙\",\"data\":null}");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(Wait.until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast())));

        // Restoring the good reply and clearing the log checks that the timer was set again after
        // the failed refetch, not only after successful ones.
        backend.raw(detail, ticket);
        backend.clearLog();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(Wait.until(() -> backend.last("ticket/app/detail") != null));
    }
}
