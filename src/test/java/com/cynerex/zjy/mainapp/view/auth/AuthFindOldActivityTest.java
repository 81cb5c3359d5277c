/*
 * Checks AuthFindOldActivity, opened with the previous holder's phone, avatar and name plus the
 * identity just typed. open() logs in and builds the page from those extras. Both buttons ask for
 * confirmation in a dialog, then call aLiReal: recovering sends authType 1 and deleting sends
 * authType 2. The reply picks what follows. A face check that fails shows a toast. Code 11003
 * starts a page for result carrying the new holder and the same identity. Code 11002 starts manual
 * review. A RESULT_OK coming back from a started page makes this page finish with RESULT_OK.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuthFindOldActivity: the identity belongs to another account; recover it here, or delete it and bind here. */
public class AuthFindOldActivityTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;

    /**
     * Idles the main looper after the click so dialogs, toasts and posted requests exist before
     * they are read.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The extras AuthInputActivity puts on error 11003. */
    private AuthFindOldActivity open() {
        login(5, "13912345678", null);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AuthFindOldActivity.class)
                .putExtra("oldPhone", "13700001111").putExtra("oldAvar", "avatar").putExtra("oldName", "老张")
                .putExtra("realName", "张三").putExtra("idCard", AuthInputActivityTest.ID.toUpperCase());
        return Robolectric.buildActivity(AuthFindOldActivity.class, intent).setup().get();
    }

    @Test
    public void recoveringTheOldAccountRunsTheFaceCheck() {
        AuthFindOldActivity a = open();
        // The old phone is shown masked: the first three and last four digits are kept, with xxxx
        // between.
        assertEquals("实名信息已被137xxxx1111占用", ((TextView) a.findViewById(R.id.tv_auth_findold_info)).getText().toString());
        assertEquals("老张", ((TextView) a.findViewById(R.id.tv_auth_findold_info_name)).getText().toString());
        // A certifyId reply leads to the face step, which fails here and ends in the toast 人脸识别失败.
        // verifyReal is given a reply so that path has an answer.
        backend.ok(ROOT + "gdmm/invoke?service_name=aLiReal", "{\"certifyId\":\"cert-2\"}");
        backend.ok(ROOT + "ecsAuthentication/verifyReal", "null");
        click(a.findViewById(R.id.bt_auth_findold_zhaohui));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the logged-in account's phone as the one the identity moves to.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("改为13912345678"));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wait.until(() -> "人脸识别失败".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request sent = backend.last("gdmm/invoke");
        assertEquals("张三", sent.form.get("name"));
        // authType 1 marks recovery; the delete path below sends 2.
        assertEquals("1", sent.form.get("authType"));
    }

    @Test
    public void identityHeldAgainPassesTheIdentityOnAndTheResultUp() {
        AuthFindOldActivity a = open();
        // Backend.envelope wraps code 11003 with a data object naming yet another holder, so the
        // identity turns out to be held again.
        backend.raw(ROOT + "gdmm/invoke?service_name=aLiReal", Backend.envelope(11003, "已被占用",
                "{\"phone\":\"13600002222\",\"userName\":\"老李\"}"));
        click(a.findViewById(R.id.bt_auth_findold_zhaohui));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The next page starts only after the asynchronous reply. peek leaves the intent in place
        // while polling, and get then takes it.
        assertTrue(Wait.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("13600002222", next.getStringExtra("oldPhone"));
        assertEquals("张三", next.getStringExtra("realName"));
        assertEquals(AuthInputActivityTest.ID.toUpperCase(), next.getStringExtra("idCard"));

        // Feeding RESULT_OK back as if the started page had returned makes this page finish and
        // pass the same code up.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void deletingTheOldAccountNeedingReviewOpensManualReview() {
        AuthFindOldActivity a = open();
        // Code 11002 on the delete path routes to manual review instead of the face step.
        backend.error(ROOT + "gdmm/invoke?service_name=aLiReal", 11002, "请人工审核");
        click(a.findViewById(R.id.bt_auth_findold_zhuxiao));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wait.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        Intent review = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AuthByPersionActivity.class.getName(), review.getComponent().getClassName());
        // The type extra is the string "2", the same value as the delete path's authType.
        assertEquals("2", review.getStringExtra("type"));
        assertEquals("2", backend.last("gdmm/invoke").form.get("authType"));
    }
}
