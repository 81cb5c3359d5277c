/*
 * Fills merchant application step 1 group by group, pressing submit in between. This shows that
 * validation reports the first missing field in form order: organisation type, then application
 * date, then the landline number. Organisation types come from the stubbed orgTypes reply and are
 * picked in an AlertDialog; streets come from the streets string array. The final submit sends the
 * chosen values with the id extra as memberId, and the activity finishes with RESULT_OK.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.B1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.B2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant application step 1 (商家入驻 with progress 0 or 3 → BianminLoginStepOneActivity, extra "id"). */
public class BianminLoginStepOneActivityTest extends AppTestCase {

    /**
     * Types text into the EditText with the given id.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    @Test
    public void fieldsAreCheckedInOrderThenStepOneIsSubmitted() {
        login(5, "13800000000", "张三");
        backend.raw(B1 + "store/orgTypes", civ("[{\"symbol\":\"1\",\"text\":\"商户\"},{\"symbol\":\"2\",\"text\":\"组织机构\"}]"));
        backend.raw(B2 + "store/openApplyStep1", civ("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianminLoginStepOneActivity.class).putExtra("id", "m1");
        BianminLoginStepOneActivity act = Robolectric.buildActivity(BianminLoginStepOneActivity.class, intent).setup().get();
        act.findViewById(R.id.btn_step1).performClick();
        // With nothing filled, the organisation type is reported first.
        assertEquals("请选择组织类型", ShadowToast.getTextOfLatestToast());

        // The type field is not clickable right after setup, so the test waits until a click
        // listener is attached.
        assertTrue(Wait.until(() -> act.findViewById(R.id.tv_username).hasOnClickListeners()));
        act.findViewById(R.id.tv_username).performClick();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is the first stubbed type. Its symbol, 1, is later sent as orgType.
        types.getListView().performItemClick(null, 0, 0);
        type(act, R.id.tv_unit_name, "好家政");
        type(act, R.id.tv_legal_person_name, "李四");
        type(act, R.id.tv_floor_space, "120");
        type(act, R.id.tv_office_bearer, "8");
        act.findViewById(R.id.btn_step1).performClick();
        // With name, legal person, floor space and staff filled, the date is the next field
        // checked.
        assertEquals("请选择申请日期", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.tv_apply_date).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        // The date dialog is confirmed with its preset date.
        withText(date.getWindow().getDecorView(), "确定").performClick();
        act.findViewById(R.id.tv_street).performClick();
        // Item 0 of the street list is sent as streetAddress, equal to streets[0].
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        type(act, R.id.edit_detail_address, "虹桥路1号");
        type(act, R.id.edit_contact_person, "李四");
        type(act, R.id.edit_contact_information, "13900000000");
        act.findViewById(R.id.btn_step1).performClick();
        // With the contact details filled, the landline is the last required field.
        assertEquals("请输入座机号码", ShadowToast.getTextOfLatestToast());
        type(act, R.id.edit_telephone, "051086000000");
        act.findViewById(R.id.btn_step1).performClick();

        assertTrue(Wait.until(act::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Map<String, String> sent = backend.last("store/openApplyStep1").form;
        assertEquals("1", sent.get("orgType"));
        assertEquals("好家政", sent.get("storeName"));
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.streets)[0], sent.get("streetAddress"));
        assertEquals("m1", sent.get("memberId"));
    }
}
