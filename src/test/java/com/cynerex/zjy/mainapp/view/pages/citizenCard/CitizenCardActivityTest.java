/*
 * Runs the citizen-card flows against two scripted hosts. One is a card service that takes a JSON
 * array body on a single path and tells requests apart by trcode; the other is an SMS captcha
 * service. Each test stores a verified login, then opens either a bound card (trcodes LF006 then
 * LF004) or an unbound one. From there it follows the screen into the bind, info, report-lost or
 * unbind pages. The recorded order of trcodes proves which card operation ran last, and the SMS
 * steps are checked by their form fields.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/citizenCard: my citizen card and the bind, info, report-lost and unbind pages it leads to. */
public class CitizenCardActivityTest extends AppTestCase {

    /**
     * All card operations share this URL, so one card() call sets the reply for every trcode at
     * once.
     */
    private static final String CARD = Constants.Host.citizenCardAddress + "easy-service/invoke";
    /**
     * Prefix for the captcha endpoints; getCommonCaptcha and getCommonCaptchaCheck are appended to
     * it.
     */
    private static final String SMS = Constants.Host.civilianAddress + "/api-2b/v1.0/";
    /**
     * A bound record with state 1 and errcode 0, reused by the info and unbind checks.
     */
    private static final String BOUND = "[{\"state\":\"1\",\"errcode\":\"0\",\"name\":\"王小明\",\"certno\":\"320281199001011234\","
            + "\"cardno\":\"JY0012345\",\"phone\":\"13900000000\",\"address\":\"江阴市人民路1号\"}]";

    /**
     * The stored identity number is sent as certno and prefills the bind form, so it must be saved
     * before any screen opens.
     */
    private void loginVerified() {
        UserInfo me = login(7, "13800000000", "王小明");
        me.setIdentityId("320281199001011234");
        LoginManager.saveUserInfo(me);
    }

    /** The card host answers every trcode on one path: data is a JSON array in a string. */
    private void card(String dataArray) {
        // JSON.toJSONString on a String quotes and escapes it, so data arrives as a string holding
        // the array; for example [{"state":"0"}] becomes "[{\"state\":\"0\"}]".
        backend.raw(CARD, "{\"error\":200,\"msg\":\"ok\",\"data\":" + JSON.toJSONString(dataArray) + "}");
    }

    private static String civ(String content) {
        // Wraps content in the captcha service's envelope, where code 0 is success. Content is
        // inserted raw, so callers pass JSON text such as null or a quoted string.
        return "{\"code\":0,\"message\":\"ok\",\"content\":" + content + "}";
    }

    /** The trcodes of the card requests sent so far, in order. */
    private List<String> trcodes() {
        // Parses each card request body as an array and takes trcode from its first element;
        // requests to other hosts are skipped by the URL suffix.
        return backend.requests().stream().filter(r -> r.url.endsWith("easy-service/invoke"))
                .map(r -> JSON.parseArray(r.body).getJSONObject(0).getString("trcode")).collect(Collectors.toList());
    }

    private CitizenCardActivity openBoundCard() {
        loginVerified();
        card(BOUND);
        CitizenCardActivity card = open("mhjy:///gov/citizenCard");
        // The joined row shows the name, identity number and card number from BOUND.
        assertTrue(Wait.until(() -> text(card).contains("王小明|身份证号：320281199001011234|市民卡号：JY0012345|")));
        return card;
    }

    @Test
    public void showsMyCardAndCallsTheHotline() {
        CitizenCardActivity card = openBoundCard();
        // The status call LF006 is expected before the info call LF004.
        assertEquals(List.of("LF006", "LF004"), trcodes());
        Backend.Request info = backend.last("easy-service/invoke");
        // Card requests carry a JSON body rather than a form, which is why trcodes() parses
        // r.body.
        assertTrue(info.header("Content-Type").startsWith("application/json"));
        assertEquals("320281199001011234", JSON.parseArray(info.body).getJSONObject(0).getString("certno"));
        assertEquals("100101100000930", JSON.parseArray(info.body).getJSONObject(0).getString("bizid"));

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        card.findViewById(R.id.call_tel_text).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void unboundCardIsBoundWithAnSmsCode() {
        loginVerified();
        // state 0 marks the card as unbound, which the screen answers with a bind prompt.
        card("[{\"state\":\"0\"}]");
        CitizenCardActivity card = open("mhjy:///gov/citizenCard");
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先绑定市民卡", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        press(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the prompt closes the card screen and leads, through follow, to the bind page
        // prefilled with the stored identity number.
        assertTrue(card.isFinishing());
        CitizenCardBindActivity bind = follow(card);
        assertEquals("320281199001011234", ((EditText) bind.findViewById(R.id.et_id)).getText().toString());

        press(bind.findViewById(R.id.tv_bind));
        // Pressing bind with the code field empty is refused with a toast.
        assertEquals("请填写短信验证码", ShadowToast.getTextOfLatestToast());

        backend.raw(SMS + "getCommonCaptcha", civ("null"));
        press(bind.findViewById(R.id.tv_send_code));
        // The send button's label switching to a resend prompt shows the captcha request was
        // answered; the code goes to the login mobile.
        assertTrue(Wait.until(() -> ((TextView) bind.findViewById(R.id.tv_send_code)).getText().toString().startsWith("重新获取")));
        assertEquals("13800000000", backend.last("getCommonCaptcha").form.get("phoneNumber"));

        backend.raw(SMS + "getCommonCaptchaCheck", civ("\"ok\""));
        // Scripted before the bind press so that the LF002 bind request gets errcode 0.
        card("[{\"errcode\":\"0\"}]");
        ((EditText) bind.findViewById(R.id.et_verification)).setText("246810");
        press(bind.findViewById(R.id.tv_bind));
        assertTrue(Wait.until(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("246810", backend.last("getCommonCaptchaCheck").form.get("code"));
        // The captcha check is sent with the typed code, and the last card operation must be
        // LF002.
        assertEquals("LF002", trcodes().get(trcodes().size() - 1));
        // On success the bind page starts the card screen again and finishes itself.
        assertEquals(CitizenCardActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void showsMyPersonalInfo() {
        CitizenCardActivity card = openBoundCard();
        press(card.findViewById(R.id.tv_profile));
        CitizenCardInfoActivity info = follow(card);
        assertTrue(Wait.until(() -> text(info).contains("江阴市人民路1号")));
        assertTrue(text(info).contains("王小明|身份证号|320281199001011234|市民卡号|JY0012345|手机号|13900000000|"));
    }

    @Test
    public void reportsMyCardLostWithTheServicePassword() {
        CitizenCardActivity card = openBoundCard();
        press(card.findViewById(R.id.tv_report_lost));
        CitizenCardLostActivity lost = follow(card);

        press(lost.findViewById(R.id.tv_report_lost));
        assertEquals("请输入服务密码", ShadowToast.getTextOfLatestToast());

        // Clearing the log lets last() see only the report-lost request.
        backend.clearLog();
        card("[{\"errcode\":\"0\"}]");
        ((EditText) lost.findViewById(R.id.et_service_password)).setText(" 135790 ");
        press(lost.findViewById(R.id.tv_report_lost));
        assertTrue(Wait.until(lost::isFinishing));
        assertEquals("挂失成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = JSON.parseArray(backend.last("easy-service/invoke").body).getJSONObject(0);
        assertEquals("LF005", sent.getString("trcode"));
        // LF005 goes out with flag 1 and the trimmed password as psw.
        assertEquals("1", sent.getString("flag"));
        assertEquals("135790", sent.getString("psw"));
    }

    @Test
    public void unbindsMyCardWithAnSmsCode() {
        CitizenCardActivity card = openBoundCard();
        press(card.findViewById(R.id.tv_unbind));
        // The unbind page is started for a result, so it is built here from that intent rather
        // than through follow.
        Intent started = shadowOf(card).getNextStartedActivityForResult().intent;
        CitizenCardUnbindActivity unbind = Robolectric.buildActivity(CitizenCardUnbindActivity.class, started).setup().get();
        assertTrue(text(unbind).contains("王小明|身份证号|320281199001011234|市民卡号|JY0012345|手机号|13900000000|"));

        backend.raw(SMS + "getCommonCaptcha", civ("null"));
        backend.raw(SMS + "getCommonCaptchaCheck", civ("\"ok\""));
        card("[{\"errcode\":\"0\"}]");
        // The captcha is sent to the card's own phone from BOUND, not to the login mobile; a
        // dialog then asks for the code.
        unbind.findViewById(R.id.tv_unbind).performClick();
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("13900000000", backend.last("getCommonCaptcha").form.get("phoneNumber"));
        AlertDialog code = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(code.getWindow().getDecorView()).setText("8642");
        // Confirming sends the captcha check with the typed code and then LF003. The page then
        // sets RESULT_OK and finishes.
        code.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(unbind::isFinishing));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8642", backend.last("getCommonCaptchaCheck").form.get("code"));
        assertEquals("LF003", trcodes().get(trcodes().size() - 1));
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
    }

    /**
     * Depth-first search of a view tree for the first EditText, returning null if none is found;
     * used to reach the code field inside the dialog's decor view.
     */
    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
