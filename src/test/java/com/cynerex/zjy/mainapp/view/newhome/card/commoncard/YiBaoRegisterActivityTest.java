/*
 * Tests the registration form for a medical-insurance voucher in two modes. Built with a bare
 * intent, the form is for a relative. It checks the fields one rule at a time and hands a valid
 * entry to a face-check screen. Opened through its page code, the form is for the user. It fills
 * in their name, id and the relationship "本人", and refuses users without a verified real name.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import static org.robolectric.Shadows.shadowOf;

/** Registering a medical-insurance voucher for a relative (the add row) or for myself (mhjy:///yibao), with a face check. */
public class YiBaoRegisterActivityTest extends AppTestCase {

    @Test
    public void relativeIsCheckedFieldByFieldThenSentToTheFaceCheckWhichThisPhoneCannotDo() {
        login(7, "13800000000", "张三丰");
        // Grants storage and camera permissions up front, so the form and face check are not held
        // up by a permission request under Robolectric.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        backend.ok(Constants.Host.ROOT_URL + "gdmm/invoke", "{\"certifyId\":\"cert-1\"}");
        // A plain intent without the ismine extra opens the form for a relative, with every field
        // empty.
        YiBaoRegisterActivity activity = Robolectric.buildActivity(YiBaoRegisterActivity.class, new Intent(app(), YiBaoRegisterActivity.class)).setup().get();

        ((EditText) activity.findViewById(R.id.ed_yibao_register_name)).setText("张小明");
        ((EditText) activity.findViewById(R.id.ed_yibao_register_cardno)).setText("32028120100101123x");
        ((EditText) activity.findViewById(R.id.ed_yibao_register_phone)).setText("13900000000");
        activity.findViewById(R.id.bt_yibao_register_commit).performClick();
        // Name, id and phone are filled, so the first rule left to fail is the missing
        // relationship.
        assertEquals("请选择亲属关系", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_yibao_register_type).performClick();
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the relationship dialog is "子女", the value shown on the field afterwards.
        shadowOf(pick).clickOnItem(1);
        assertEquals("子女", ((TextView) activity.findViewById(R.id.tv_yibao_register_type)).getText().toString());
        activity.findViewById(R.id.bt_yibao_register_commit).performClick();
        // With a relationship picked, the next rule to fail is the unticked service agreement.
        assertEquals("请阅读且同意服务协议", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.bt_yibao_register_commit).performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliAuthCheckActivity.class.getName(), check.getComponent().getClassName());
        // The id was typed with a lowercase x and arrives upper-cased, so the check digit is
        // normalised before it is sent on.
        assertEquals("32028120100101123X", check.getStringExtra("id"));
        assertEquals("子女", check.getStringExtra("type"));

        AliAuthCheckActivity face = Robolectric.buildActivity(AliAuthCheckActivity.class, check).setup().get();
        face.findViewById(R.id.bt_check).performClick();
        // The backend returns a certifyId, but the face check cannot finish in the test
        // environment, so the screen ends at its failure toast.
        assertTrue(Wait.until(() -> "人脸识别失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("张小明", backend.last("gdmm/invoke").form.get("userName"));
        assertEquals("initFaceVerify", backend.last("gdmm/invoke").form.get("method_name"));
        // Because the face check failed, the voucher-verification endpoint was never called, and
        // backend.last returns null for it.
        assertEquals(null, backend.last("card/verifyMedicalInsurance"));
    }

    @Test
    public void myselfNeedsRealNameAndFillsInMyDetails() {
        com.cynerex.bean.UserInfo me = login(7, "13800000000", "张三丰");
        // The id number must be saved with the user info, because the form for oneself copies it
        // from the stored login.
        me.setIdentityId("320281199001011234");
        com.cynerex.jyrmtlibrary.loginmanager.LoginManager.saveUserInfo(me);
        // The voucher lookup answers with a message instead of an address, and the page code then
        // leads to the registration form.
        backend.ok(Constants.Host.ROOT_URL + "card/getMedicalInsuranceCardUrl", "\"请先注册医保电子凭证\"");
        YiBaoRegisterActivity mine = open("mhjy:///yibao");
        assertEquals("张三丰", ((EditText) mine.findViewById(R.id.ed_yibao_register_name)).getText().toString());
        assertEquals("320281199001011234", ((EditText) mine.findViewById(R.id.ed_yibao_register_cardno)).getText().toString());
        assertEquals("本人", ((TextView) mine.findViewById(R.id.tv_yibao_register_type)).getText().toString());

        login(7, "13800000000", null);
        YiBaoRegisterActivity unverified = open("mhjy:///yibao");
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        // Two seconds of main-looper time let the delayed close run after the toast, so the form
        // finishes without any tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(unverified.isFinishing());
    }
}
