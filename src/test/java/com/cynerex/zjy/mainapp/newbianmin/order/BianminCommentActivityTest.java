/*
 * Checks the rating screen for a finished order, which open() starts with the extra order_id o7.
 * Sending is refused until all four star rows are scored: one toast covers the first three rows
 * and another the specification row. A complete send posts the scores and the remark, then closes
 * the screen. Picked photos, at most three, are uploaded with one request each before the review
 * is sent with their addresses as a JSON array.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rate a finished order (order detail 去评价 → BianminCommentActivity.start(orderId)). */
public class BianminCommentActivityTest extends AppTestCase {

    /**
     * Logs in first so the screen has a customer, then builds it with order id o7.
     */
    private BianminCommentActivity open() {
        login(5, "13800000000", "张三");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminCommentActivity.class).putExtra("order_id", "o7");
        return Robolectric.buildActivity(BianminCommentActivity.class, intent).setup().get();
    }

    /** Touches a star row at its fifth star. */
    private static void fiveStars(BianminCommentActivity act, int row) {
        StarIndicator stars = act.findViewById(row);
        // Only a single ACTION_UP event is sent, with no down event before it, at an x of 10000,
        // far to the right of any row.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000f, 5f, 0));
    }

    /**
     * The validation toasts and the final send all go through this one button.
     */
    private void send(BianminCommentActivity act) {
        settle();
        act.findViewById(R.id.bt_send).performClick();
    }

    @Test
    public void everyRowMustBeRatedThenTheReviewIsSent() {
        BianminCommentActivity act = open();
        // With no star touched, the first refusal concerns the service rating.
        send(act);
        assertEquals("请对服务评价打分", ShadowToast.getTextOfLatestToast());
        fiveStars(act, R.id.star_service);
        fiveStars(act, R.id.star_attitude);
        fiveStars(act, R.id.star_quality);
        send(act);
        // With three rows scored, the next refusal names the specification row.
        assertEquals("请对请对服务人员服务规范打分", ShadowToast.getTextOfLatestToast());
        fiveStars(act, R.id.star_specification);
        // The label beside the fourth row changes as soon as that row is scored, before any send.
        assertEquals("好评", ((TextView) act.findViewById(R.id.tv_bianmin_comment_score4)).getText().toString());

        // The evaluation endpoint answers with civ("null"); success is judged by the screen
        // finishing and by its toast.
        backend.raw(V1 + "order/evaluation", civ("null"));
        ((EditText) act.findViewById(R.id.edit_remark)).setText("很准时");
        send(act);
        assertTrue(Wait.until(act::isFinishing));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = backend.last("order/evaluation").form;
        assertEquals("o7", sent.get("orderId"));
        // A full specification row is sent as 10, not as 5.
        assertEquals("10", sent.get("serviceSpecificationScore"));
        assertEquals("很准时", sent.get("otherEvaluation"));
    }

    @Test
    public void atMostThreePhotosAreTakenAndWithoutAnOrderItSaysSo() {
        BianminCommentActivity act = open();
        // Three paths are queued for the picker, so one tap fills the grid up to its limit.
        PictureSelector.queueResult("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");
        act.findViewById(R.id.iv_add).performClick();
        GridView photos = act.findViewById(R.id.gv_bianmin_comment);
        assertTrue(Wait.until(() -> photos.getAdapter().getCount() == 3));
        settle();
        // A fourth tap on a full grid is refused with the at-most-three toast.
        act.findViewById(R.id.iv_add).performClick();
        assertEquals("最多可以选择3张图片", ShadowToast.getTextOfLatestToast());

        // Built without order_id, the screen shows a parameter-error toast. The controller is not
        // kept because only the toast is checked.
        Robolectric.buildActivity(BianminCommentActivity.class).setup();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReviewWithPhotosUploadsEachThenSendsTheirAddresses() {
        BianminCommentActivity act = open();
        PictureSelector.queueResult("/sdcard/a.jpg", "/sdcard/b.jpg");
        act.findViewById(R.id.iv_add).performClick();
        GridView photos = act.findViewById(R.id.gv_bianmin_comment);
        assertTrue(Wait.until(() -> photos.getAdapter().getCount() == 2));
        fiveStars(act, R.id.star_service);
        fiveStars(act, R.id.star_attitude);
        fiveStars(act, R.id.star_quality);
        fiveStars(act, R.id.star_specification);

        // Every upload gets the same answer, so both photos end up with the same address.
        backend.raw("http://api.news.example:5577/index.php/api/set/pvupload", "{\"code\":0,\"data\":{\"file\":\"2024/p.jpg\"}}");
        backend.raw(V1 + "order/evaluation", civ("null"));
        ((EditText) act.findViewById(R.id.edit_remark)).setText("师傅很\"专业\"");
        send(act);
        assertTrue(Wait.until(act::isFinishing));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Two photos mean exactly two upload requests, one for each photo.
        assertEquals(2, backend.requests().stream().filter(r -> r.url.endsWith("set/pvupload")).count());
        Map<String, String> sent = backend.last("order/evaluation").form;
        // imgs is a JSON array of full addresses, each one the file path from an upload answer
        // placed after an upload base.
        assertEquals("[\"http://upload.example:5577/data/upload/2024/p.jpg\",\"http://upload.example:5577/data/upload/2024/p.jpg\"]",
                sent.get("imgs"));
        // The remark with embedded quotes must reach the server exactly as typed.
        assertEquals("师傅很\"专业\"", sent.get("otherEvaluation"));
    }
}
