/*
 * Checks the linking screen against a logged-in user who already has a QQ openid saved. It
 * verifies the three labels and the face-auth toast. WeChat binding is driven by posting the
 * WxLoginEvent that WeChat's reply would carry, with the bind call and user refresh stubbed first.
 * QQ unbinding goes through the confirm dialog. The shared click helper drains the main looper
 * after each tap, so toasts, dialogs and label updates exist before they are asserted.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.event.WxLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuthWaysActivity (Mine "绑定方式"): bind or unbind WeChat and QQ; face auth state. */
public class AuthWaysActivityTest extends AppTestCase {
    private static final String PROFILE = Constants.Host.PROFILE_URL;
    private static final String USER = Constants.Host.ROOT_URL + "users/findUserInfoById";

    /**
     * Draining the main looper after performClick runs whatever the click posted. Without it,
     * toasts and dialogs read straight after the click could still be missing.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the id belongs to a TextView; any other view type throws ClassCastException here.
     */
    private static String text(AuthWaysActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void weChatIsBoundAndQqUnbound() {
        // The QQ openid is saved again before the activity is built, so the screen starts with QQ
        // shown as bound.
        UserInfo user = login(5, "13912345678", "张三");
        user.setQqOpenid("qq-open-1");
        LoginManager.saveUserInfo(user);
        AuthWaysActivity a = Robolectric.buildActivity(AuthWaysActivity.class).setup().get();
        assertEquals("人脸识别认证(已绑定)", text(a, R.id.tv_auth_ways_rl_main));
        assertEquals("微信账号", text(a, R.id.tv_auth_ways_wx_main));
        assertEquals("QQ账号(已绑定)", text(a, R.id.tv_auth_ways_qq_main));
        click(a.findViewById(R.id.ll_auth_ways_rl));
        assertEquals("已完成人脸认证", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.ll_auth_ways_wx));
        // No WeChat client exists under Robolectric, so the tap ends in this toast and the bind
        // has to be started by posting the event below.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Both replies are stubbed before the event is posted, because the event starts the bind
        // request and then the user refresh. The refreshed user carries a WeChat openid, which the
        // label waits for.
        backend.ok(PROFILE + "usercenter/user/bind", "null");
        backend.ok(USER, "{\"uid\":5,\"mobile\":\"13912345678\",\"openid\":\"wx-open-1\",\"qqOpenid\":\"qq-open-1\"}");
        EventBus.getDefault().post(new WxLoginEvent("wx-code-1")); // WeChat's answer
        assertTrue(Wait.until(() -> "微信账号(已绑定)".equals(text(a, R.id.tv_auth_ways_wx_main))));
        // The code from the event is sent as accessToken, with type 1, in the bind URL.
        assertTrue(backend.last("user/bind").url.contains("type=1&accessToken=wx-code-1"));

        // Stubbed before the tap because confirming the dialog sends the unbind request.
        backend.ok(PROFILE + "/usercenter/user/unbind", "null");
        click(a.findViewById(R.id.ll_auth_ways_qq));
        assertEquals("确定取消QQ绑定?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wait.until(() -> "QQ账号".equals(text(a, R.id.tv_auth_ways_qq_main))));
        // Unbinding QQ sends type 2 in the form body.
        assertEquals("2", backend.last("user/unbind").form.get("type"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_auth_ways_qq).getVisibility());
    }
}
