/*
 * Drives the settings screen and the screens it opens: mobile-network and push flags, cache
 * clearing, avatar upload, gender, nickname editing, logout, account cancellation and the version
 * statement. Most tests log in uid 5, register backend replies, click a row, then answer the
 * latest AlertDialog through confirm(). Started screens are checked by the started intent's
 * component, or by building that activity from the intent and driving it. The click helper idles
 * the main looper each time so dialogs and toasts exist before they are read.
 */
package com.cynerex.zjy.mainapp.view.user.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.user.about.VersionsStatementActivity;
import com.cynerex.zjy.mainapp.view.user.unsubscribe.UnsubscribeActivity;
import com.cynerex.zjy.mainapp.view.user.userinfo.UserUpdateNicknameActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SettingsActivity (Mine's settings icon): flags, cache, avatar, gender, nickname, logout, cancel account, statement. */
public class SettingsActivityTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Most recent AlertDialog in this test, or null before any is shown.
     * accountCancellationIsRefusedOrConfirmed checks for that null inside its wait.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Presses the positive button of the latest dialog and idles, so its effect is visible on
     * return.
     */
    private static void confirm() {
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void flagsAreStoredAndCacheIsCleared() throws Exception {
        login(5, "13912345678", "张三");
        // Writes 4096 bytes into the cache dir so the reported cache size does not start with 0
        // before clearing.
        File junk = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingsActivity s = open();
        // The mobile-network switch starts checked. Toggling both switches must write false under
        // their keys.
        assertTrue(s.switch_button.isChecked());
        s.switch_button.toggle();
        s.switch_push.toggle();
        // Idling one second of looper time lets any delayed work from the toggles run before the
        // stored flags are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The default true means a missing key fails the assertion, as does a stored true.
        assertFalse(SPUtils.getBoolean("key_allow_mobile_network", true));
        assertFalse(SPUtils.getBoolean("key_allow_push", true));
        assertFalse(s.cache_size_text.getText().toString().startsWith("0"));

        // The clear-cache row asks for confirmation first. Only after confirming is the file
        // deleted and the size shown as starting with 0.
        click(s.findViewById(R.id.cache_size_btn));
        assertEquals("确定清除所有缓存?", shadowOf(dialog()).getTitle().toString());
        confirm();
        assertFalse(junk.exists());
        assertTrue(s.cache_size_text.getText().toString().startsWith("0"));
    }

    @Test
    public void avatarIsPickedUploadedAndSentForReview() throws Exception {
        login(5, "13912345678", "张三");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureSelector.queueResult(photo.getPath());
        // The file path in the upload reply is joined onto the file host's upload directory to
        // form headimg, which is sent to edituserinfo with uid 5.
        backend.raw("http://api.news.example:5577/index.php/api/set/pvupload", "{\"code\":0,\"data\":{\"file\":\"2024/head.jpg\"}}");
        backend.ok(ROOT + "users/edituserinfo", "null");
        SettingsActivity s = open();
        click(s.findViewById(R.id.user_info_btn));
        // A successful upload ends in the uploaded, awaiting-review toast.
        assertTrue(Wait.until(() -> "上传成功，请等待审核".equals(toast())));
        Backend.Request sent = backend.last("users/edituserinfo");
        assertEquals("http://files.portal.example:5577/data/upload/2024/head.jpg", sent.form.get("headimg"));
        assertEquals("5", sent.form.get("uid"));
    }

    @Test
    public void genderIsChangedFromTheMenu() {
        login(5, "13912345678", "张三");
        backend.ok(ROOT + "users/edituserinfo", "null");
        backend.ok(ROOT + "users/findUserInfoById", "{\"uid\":5,\"mobile\":\"13912345678\",\"gender\":1}");
        SettingsActivity s = open();
        click(s.findViewById(R.id.ll_setting_sex));
        // Picking item 1 of the gender menu sends gender "1". The label then shows 女 once the
        // refreshed user info (gender 1) arrives.
        shadowOf(dialog()).clickOnItem(1); // 女
        assertTrue(Wait.until(() -> "女".equals(((TextView) s.findViewById(R.id.tv_setting_sex)).getText().toString())));
        assertEquals("1", backend.last("users/edituserinfo").form.get("gender"));
    }

    @Test
    public void nicknameIsLockedWhileUnderAudit() {
        login(5, "13912345678", "张三");
        SettingsActivity s = open();
        // With the user as login() creates it, the nickname row only toasts that the nickname is
        // under review.
        click(s.findViewById(R.id.ll_info_nickname));
        assertEquals("昵称审核中,无法修改", toast());

        com.cynerex.bean.UserInfo user = LoginManager.getUserInfo();
        user.setAudit(true);
        LoginManager.saveUserInfo(user);
        // After setAudit(true) is saved through LoginManager, the same tap starts
        // UserUpdateNicknameActivity.
        click(s.findViewById(R.id.ll_info_nickname));
        assertEquals(UserUpdateNicknameActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nicknameRowDoesNothingWhenLoggedOut() {
        // Logged out, the nickname row starts no activity at all.
        SettingsActivity s = open();
        click(s.findViewById(R.id.ll_info_nickname));
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void nicknameIsCheckedAndSaved() {
        // login returns the saved UserInfo. Renaming and saving it checks that the editor prefills
        // from the stored user.
        com.cynerex.bean.UserInfo user = login(5, "13912345678", "张三");
        user.setUsername("阿三");
        LoginManager.saveUserInfo(user);
        UserUpdateNicknameActivity n = Robolectric.buildActivity(UserUpdateNicknameActivity.class).setup().get();
        assertEquals("阿三", n.username_edit.getText().toString());
        View done = n.findViewById(R.id.title_right_img);
        // The rules are checked in order: fewer than 2 characters, all digits, then a space as an
        // illegal character. None of the refused names reaches gdmm/update.
        n.username_edit.setText("a");
        click(done);
        assertEquals("昵称不能少于2个字符", toast());
        n.username_edit.setText("12345");
        click(done);
        assertEquals("昵称不能为纯数字", toast());
        n.username_edit.setText("a b");
        click(done);
        assertEquals("昵称含有非法字符", toast());
        assertNull(backend.last("gdmm/update"));

        backend.ok(ROOT + "gdmm/update", "null");
        // After the update, user info is fetched again and stored, so LoginManager's username
        // becomes the new name.
        backend.raw(ROOT + "users/findUserInfoById", Backend.envelope(200, "修改成功", "{\"uid\":5,\"username\":\"新名字\"}"));
        n.username_edit.setText("新名字");
        click(done);
        assertTrue(Wait.until(n::isFinishing));
        assertEquals("新名字", backend.last("gdmm/update").form.get("userName"));
        assertEquals("新名字", LoginManager.getUserInfo().getUsername());
    }

    @Test
    public void logoutAfterConfirm() {
        login(5, "13912345678", "张三");
        backend.ok(Constants.Url.LOGOUT, "null");
        SettingsActivity s = open();
        // Logout asks for confirmation. Confirming finishes the screen, toasts success and clears
        // the login state.
        click(s.findViewById(R.id.ll_setting_quit_login));
        assertEquals("确认退出登录吗?", shadowOf(dialog()).getTitle().toString());
        confirm();
        assertTrue(Wait.until(s::isFinishing));
        assertEquals("退出登录成功", toast());
        assertFalse(LoginManager.checkLoginState());
    }

    @Test
    public void accountCancellationIsRefusedOrConfirmed() {
        login(5, "13912345678", "张三");
        // A 500 from checkCancel puts the server message in a dialog title and opens nothing.
        backend.error(ROOT + "users/checkCancel", 500, "您有未完成的订单");
        SettingsActivity s = open();
        click(s.findViewById(R.id.cancellation_acc_btn));
        assertTrue(Wait.until(() -> dialog() != null && "您有未完成的订单".equals(shadowOf(dialog()).getTitle().toString())));

        // Once checkCancel succeeds, the same button starts UnsubscribeActivity, which is then
        // built from that intent.
        backend.ok(ROOT + "users/checkCancel", "null");
        click(s.findViewById(R.id.cancellation_acc_btn));
        assertTrue(Wait.until(() -> shadowOf(s).peekNextStartedActivity() != null));
        UnsubscribeActivity u = Robolectric.buildActivity(UnsubscribeActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        backend.ok(ROOT + "users/unsubscribe", "null");
        // Confirming the unsubscribe dialog hides the button and shows the success message once
        // the reply lands.
        click(u.cancellation_acc_btn);
        assertEquals("账号注销后将无法恢复，是否确认注销？", shadowOf(dialog()).getTitle().toString());
        confirm();
        assertTrue(Wait.until(() -> u.unsubscribe_success_msg.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, u.cancellation_acc_btn.getVisibility());
        assertTrue(backend.last("users/unsubscribe") != null);
    }

    @Test
    public void versionStatementShowsTheServerText() {
        login(5, "13912345678", "张三");
        // The server HTML holds a relative img src. The page must load it with the src joined to
        // ROOT plus a slash, and must request the COPY_RIGHT module.
        backend.ok(ROOT + "gdmm/findById", "{\"value\":\"版权所有 <img src=\\\"a/b.png\\\">\"}");
        SettingsActivity s = open();
        click(s.findViewById(R.id.versionsstatement_btn));
        VersionsStatementActivity v = Robolectric.buildActivity(VersionsStatementActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = v.findViewById(R.id.webview);
        assertTrue(Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("版权所有"));
        assertTrue(html, html.contains(ROOT + "/a/b.png"));
        assertEquals("COPY_RIGHT", backend.last("gdmm/findById").form.get("module"));
    }
}
