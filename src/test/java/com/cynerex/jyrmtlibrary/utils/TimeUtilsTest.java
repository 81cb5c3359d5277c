/*
 * Checks message times on two screens. envelope wraps data in an error 200 body that carries
 * SERVER_TIME. The system message list shows three push times as today, yesterday and a full date,
 * and MessageActivity shows only the clock time for a push from the same day.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.message.MessageActivity;
import com.cynerex.zjy.mainapp.view.message.MessageSystemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Message times (GMT+8) judged against the server's time, as the message screens show them. */
public class TimeUtilsTest extends AppTestCase {
    /** 2023-11-15 06:13:20 in GMT+8. */
    private static final String SERVER_TIME = "1700000000";

    private static String envelope(String data) {
        return "{\"error\":200,\"msg\":\"\",\"serverTime\":\"" + SERVER_TIME + "\",\"data\":" + data + "}";
    }

    @Test
    public void messageTimesShowTodayYesterdayOrTheDate() {
        backend.raw(Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmMsgPushTpl", envelope("["
                + "{\"pushTime\":\"1699999200\",\"title\":\"t1\",\"content\":\"c1\"},"   // 11-15 06:00
                + "{\"pushTime\":\"1699950000\",\"title\":\"t2\",\"content\":\"c2\"},"   // 11-14 16:20
                + "{\"pushTime\":\"1698804000\",\"title\":\"t3\",\"content\":\"c3\"}]")); // 11-01 10:00
        MessageSystemActivity list = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        assertTrue(Wait.until(() -> list.list.size() == 3));
        RecyclerView rv = list.recyclerViewchild;
        // Measuring and laying out the RecyclerView creates the row holders; without it
        // findViewHolderForAdapterPosition returns null for these rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        assertEquals("今天06:00", timeOfRow(rv, 0));
        // This push is only 50000 seconds before SERVER_TIME, yet it falls on the previous
        // calendar day in GMT+8, so it shows 昨天 rather than a date.
        assertEquals("昨天16:20", timeOfRow(rv, 1));
        assertEquals("2023-11-01 10:00", timeOfRow(rv, 2));

        backend.raw(Constants.Host.ROOT_URL + "gdmm/invoke?service_name=gdmmMsgPushLog&method_name=index",
                envelope("{\"pushNotReadNum\":0,\"push\":{\"content\":\"c1\",\"createTime\":\"1699999200\"}}"));
        MessageActivity latest = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // On this screen the same-day push shows the time alone, without the 今天 prefix the list
        // uses.
        assertTrue(Wait.until(() -> "06:00".equals(latest.msg_time_tv.getText().toString())));
    }

    private static String timeOfRow(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_system_time_tv)).getText().toString();
    }
}
