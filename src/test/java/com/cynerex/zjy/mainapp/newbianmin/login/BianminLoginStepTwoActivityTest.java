/*
 * Covers merchant application step 2. Required fields are checked in order: credit code, service
 * area, then business licence photo. Two choosers are opened for a result, four photos are added
 * through the picture selector, and an agreement popup comes before sending. Robolectric does not
 * pass results between activities, so each chooser's result is handed back with receiveResult. The
 * second test calls commit() directly to check that a server refusal leaves the screen open and
 * shows the server's message.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceTypeBean;

import com.luck.picture.lib.PictureSelector;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.B1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.B2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civError;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant application step 2 (商家入驻 with progress 1 → BianminLoginStepTwoActivity, extras "appid" and "id"). */
public class BianminLoginStepTwoActivityTest extends AppTestCase {

    @Test
    public void everythingIsRequiredThenTheApplicationIsSentWithItsPhotos() throws Exception {
        login(5, "13800000000", "张三");
        backend.raw(B1 + "product/services", civ("[{\"categoryName\":\"家政\",\"servicesList\":[{\"id\":\"71\",\"productName\":\"保洁\"}]}]"));
        backend.raw(B2 + "store/openApplyStep2", civ("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminLoginStepTwoActivity.class)
                .putExtra("appid", "a9").putExtra("id", "m1");
        BianminLoginStepTwoActivity act = Robolectric.buildActivity(BianminLoginStepTwoActivity.class, intent).setup().get();
        act.findViewById(R.id.btn_order).performClick();
        // The credit code is checked first. Business scope is filled along with it, so the next
        // failure is the service area.
        assertEquals("请输入信用代码", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.tv_code)).setText("91320281MA1X");
        ((EditText) act.findViewById(R.id.edit_business_scope)).setText("家政服务");
        act.findViewById(R.id.btn_order).performClick();
        assertEquals("请选择服务范围", ShadowToast.getTextOfLatestToast());

        // towns: the chooser returns the picked streets
        act.findViewById(R.id.tv_service_address).performClick();
        // The town chooser is built from the very intent the screen started, so it gets the same
        // extras.
        ShadowActivity.IntentForResult towns = shadowOf(act).getNextStartedActivityForResult();
        BianminServiceAddressActivity chooser = Robolectric.buildActivity(BianminServiceAddressActivity.class, towns.intent).setup().get();
        chooser.findViewById(R.id.tv_sub).performClick();
        // Confirming with no street picked is refused.
        assertEquals("请选择至少一个镇街", ShadowToast.getTextOfLatestToast());
        RecyclerView streets = chooser.findViewById(R.id.rv);
        settle();
        // findViewById returns the first street row, whose name is later sent as serviceArea,
        // equal to streets[0].
        streets.findViewById(R.id.tv_type_name).performClick();
        chooser.findViewById(R.id.tv_sub).performClick();
        // The chooser's result intent is delivered to the screen as if the chooser had closed.
        shadowOf(act).receiveResult(towns.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        // services: the chooser returns the groups with the picked service checked
        assertTrue(Wait.until(() -> act.serviceTypeBeans != null));
        act.findViewById(R.id.tv_service).performClick();
        ShadowActivity.IntentForResult services = shadowOf(act).getNextStartedActivityForResult();
        // This stands in for the chooser's result: the same groups with service 71 marked status
        // true, which is then sent as services.
        List<BianminServiceTypeBean> groups = new ArrayList<>(JSON.parseArray("[{\"categoryName\":\"家政\",\"servicesList\":"
                + "[{\"id\":\"71\",\"productName\":\"保洁\",\"status\":true}]}]", BianminServiceTypeBean.class));
        // The list is cast to Serializable to pick that putExtra overload.
        shadowOf(act).receiveResult(services.intent, Activity.RESULT_OK, new Intent().putExtra("data", (Serializable) groups));
        act.findViewById(R.id.btn_order).performClick();
        assertEquals("请上传营业执照照片", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("licence", ".png");
        // A few bytes starting with the PNG signature give the upload a file with content.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        for (int id : new int[]{R.id.iv_post1, R.id.iv_post2, R.id.iv_post3, R.id.iv_post4}) {
            // Each image slot takes the queued path when clicked. settle() lets the pick apply
            // before the next slot.
            PictureSelector.queueResult(photo.getPath());
            act.findViewById(id).performClick();
            settle();
        }
        act.findViewById(R.id.btn_order).performClick();
        PopupWindow agreement = shadowOf(act.getApplication()).getLatestPopupWindow();
        // With every field valid, submit opens an agreement popup, and its accept button sends the
        // request.
        withText(agreement.getContentView(), "同意并提交").performClick();
        assertTrue(Wait.until(act::isFinishing));
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        Backend.Request request = backend.last("store/openApplyStep2");
        Map<String, String> sent = request.form;
        // the photos go as the file parts of a multipart form, with their bytes
        assertTrue(request.header("Content-Type").startsWith("multipart/form-data"));
        // Form field pic1 carries the file name of the first photo, and the body holds the fourth
        // file's bytes.
        assertEquals(act.file1.getName(), sent.get("pic1"));
        assertTrue(request.body.contains(new String(Files.readAllBytes(act.file4.toPath()), StandardCharsets.UTF_8)));
        // applyId comes from the appid extra, not from the id extra.
        assertEquals("a9", sent.get("applyId"));
        assertEquals("91320281MA1X", sent.get("creditCode"));
        assertEquals("71", sent.get("services"));
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.streets)[0], sent.get("serviceArea"));
    }

    @Test
    public void aRefusedApplicationShowsTheServersMessageAndStays() {
        login(5, "13800000000", "张三");
        backend.raw(B2 + "store/openApplyStep2", civError(500, "信用代码无效"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminLoginStepTwoActivity.class)
                .putExtra("appid", "a9").putExtra("id", "m1");
        BianminLoginStepTwoActivity act = Robolectric.buildActivity(BianminLoginStepTwoActivity.class, intent).setup().get();
        // commit() is called directly on an empty form to reach the stubbed refusal.
        act.commit();
        Wait.until(() -> backend.last("store/openApplyStep2") != null);
        // The message from the error reply (code 500) is shown as a toast, and the screen does not
        // finish.
        assertEquals("信用代码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }
}
