/*
 * Opens the exchange record screen by deep link after logging in, reads the pipe-joined dump of
 * its texts, then opens it a second time against an empty response to check the empty-state
 * message.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;

import org.junit.Test;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertTrue;

/** mhjy:///points/record (兑换记录): my exchanges, or that there are none. */
public class ScoreGoodRecordsActivityTest extends AppTestCase {

    @Test
    public void listsExchangesOrSaysThereAreNone() {
        login(7, "13800000000", "张三丰");
        // Status 30 shows a completed label with points only. Status 1 shows an unpaid label, and
        // its nonzero amountPay is appended to the points as ¥9.9.
        backend.ok(Constants.Host.ROOT_URL + "order/exchangeList", "[{\"id\":\"o1\",\"goodsName\":\"保温杯\",\"status\":30,\"integral\":\"300\",\"amountPay\":\"0\",\"addTime\":\"1700000000\"},"
                + "{\"id\":\"o2\",\"goodsName\":\"雨伞\",\"status\":1,\"integral\":\"100\",\"amountPay\":\"9.9\",\"addTime\":\"1700000000\"}]");
        ScoreGoodRecordsActivity activity = open("mhjy:///points/record");
        assertTrue(Wait.until(() -> text(activity).contains("保温杯|")));
        String shown = text(activity);
        assertTrue(shown, shown.contains("已完成|") && shown.contains("300积分|") && shown.contains("雨伞|") && shown.contains("未付款|") && shown.contains("100积分+¥9.9|"));
        assertTrue(!shown.contains("暂无兑换记录"));

        // Re-stubbing with an empty array and opening a fresh screen shows the no-records text
        // instead.
        backend.ok(Constants.Host.ROOT_URL + "order/exchangeList", "[]");
        ScoreGoodRecordsActivity empty = open("mhjy:///points/record");
        assertTrue(Wait.until(() -> text(empty).contains("暂无兑换记录|")));
    }
}
