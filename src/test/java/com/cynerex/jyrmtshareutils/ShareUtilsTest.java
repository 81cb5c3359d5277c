/*
 * Opens the mine tab's share sheet once per target and checks what each button does on a device
 * without the target apps installed. openSheet clicks the share row and asserts that the newest
 * dialog is a showing ShareUtils. tap opens a fresh sheet, presses one button, waits for a toast,
 * asserts the sheet has closed and returns the toast text. The single test also reads the copied
 * link back from the clipboard. Finally it waits for a points request with typeCode SHARE among
 * the backend's recorded requests.
 */
package com.cynerex.jyrmtshareutils;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The share sheet of the "mine" tab ("分享应用") on a phone without WeChat or QQ. */
public class ShareUtilsTest extends AppTestCase {
    /**
     * Assigned by the test before openSheet runs, because openSheet looks up the share row in this
     * activity.
     */
    private MainActivity main;

    /** Opens the sheet from the mine tab's share row. */
    private Dialog openSheet() {
        main.findViewById(com.cynerex.zjy.R.id.ll_user_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareUtils && sheet.isShowing());
        return sheet;
    }

    private String tap(int button) {
        Dialog sheet = openSheet();
        sheet.findViewById(button).performClick();
        // The wait only checks that some toast exists, not which one, so it passes at once if an
        // older toast is still recorded.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(sheet.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shareTargetsAnswerForAPhoneWithoutThoseAppsAndCopyKeepsTheLink() {
        // The test runs as signed-in user 42.
        login(42, "13800000000", null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // main_btn5 switches to the mine tab, which holds the share row; the network wait lets
        // that tab's requests finish before the first tap.
        main.findViewById(com.cynerex.zjy.R.id.main_btn5).performClick();
        Wait.network(backend);

        assertEquals("您的设备未安装微信客户端", tap(R.id.share_wx_btn));
        // This clears the first toast, because the second tap expects the same text and tap's wait
        // would otherwise pass on the old toast.
        ShadowToast.reset();
        assertEquals("您的设备未安装微信客户端", tap(R.id.share_wx_friend_btn));
        assertEquals("不支持分享到QQ", tap(R.id.share_qq_btn));
        assertEquals("不支持分享到QZone", tap(R.id.share_qq_friend_btn));
        assertEquals("复制URL成功", tap(R.id.share_copy_btn));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is read as the clip's URI, not its text. It is ROOT_URL followed by the share
        // page path and its query.
        assertEquals(Constants.Host.ROOT_URL + "/share/jsp?service_name=wap&method_name=shareJsp&appscheme=cynerex",
                clipboard.getPrimaryClip().getItemAt(0).getUri().toString());

        // opening the app's share sheet reports the share behaviour for points
        assertTrue(Wait.until(() -> backend.requests().stream().anyMatch(r -> r.url.endsWith("2.0/integral2/addUserIntegral")
                && "SHARE".equals(r.form.get("typeCode")))));
    }
}
