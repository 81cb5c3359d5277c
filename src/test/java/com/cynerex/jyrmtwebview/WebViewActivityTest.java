/*
 * Tests the in-app browser through H5Page, which starts the main screen, opens WebViewActivity and
 * exposes its web view and its "JS" bridge object. The first test covers the title bar: the launch
 * title, titles the page reports, the menu's refresh and the close button. The second sends broken
 * calls to the bridge and compares each error reply script. The last two feed the file chooser a
 * queued picker result and save an image after a confirm dialog. Every test starts from a fresh
 * page built by H5Page.open, then reads back the last script, the last started activity or the
 * recorded backend requests.
 */
package com.cynerex.jyrmtwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebChromeClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The in-app browser: a service page opened from the app, its title bar, menu and the bridge's own checks. */
public class WebViewActivityTest extends AppTestCase {

    /**
     * Robolectric's application, used to grant permissions and to find the latest popup window.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void servicePageLoadsTakesThePageTitleAndOffersRefreshThenCloses() {
        // The URL carries an HTML-escaped "&amp;", and the next assertion shows that the browser
        // loads it with a plain "&".
        H5Page p = H5Page.open(backend, "服务", "http://h5.example/a.html?x=1&amp;y=2");
        assertEquals("http://h5.example/a.html?x=1&y=2", p.loaded);
        TextView title = p.page.findViewById(R.id.tv_title);
        assertEquals("服务", title.getText().toString());

        // A title reported by the page replaces the launch title.
        shadowOf(p.web).getWebChromeClient().onReceivedTitle(p.web, "办事指南");
        assertEquals("办事指南", title.getText().toString());
        // A reported title that is itself a URL is ignored, so the earlier title stays in the bar.
        shadowOf(p.web).getWebChromeClient().onReceivedTitle(p.web, "http://h5.example/a.html");
        assertEquals("办事指南", title.getText().toString());

        // iv_share opens a popup menu. Its refresh row reloads the web view exactly once.
        p.page.findViewById(R.id.iv_share).performClick();
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.ll_share_wb_refresh).performClick();
        assertEquals(1, shadowOf(p.web).getReloadInvocations());

        p.page.findViewById(R.id.iv_close).performClick();
        assertTrue(p.page.isFinishing());
    }

    @Test
    public void bridgeRefusesMissingArgumentsAFailedServerCheckAndBadJson() {
        H5Page p = H5Page.open(backend, "服务", H5Page.URL);
        // An empty command gives 9003 with an empty command field, and empty params give 9004,
        // which echoes the command. The uuid field is 'null' in these replies and in the two that
        // follow.
        p.raw("", "{}");
        assertEquals("javascript:zjyapi.callback('null','9003','','参数1错误')", p.lastJs());
        p.raw("10008", "");
        assertEquals("javascript:zjyapi.callback('null','9004','10008','参数2错误')", p.lastJs());

        // From here on the server check fails. Its 500 message appears in brackets inside the 9001
        // reply. The form sent for the check carries the command as type, along with the header's
        // appId and originUrl, and its sign as appSign.
        backend.error(H5Page.ROOT + "appClient/verfiy", 500, "未授权");
        p.call("10008", "{}");
        assertEquals("javascript:zjyapi.callback('null','9001','10008','插件调用鉴权失败[未授权]')", p.lastJs());
        assertEquals("10008", backend.last("appClient/verfiy").form.get("type"));
        assertEquals("svc", backend.last("appClient/verfiy").form.get("appId"));
        assertEquals(H5Page.URL, backend.last("appClient/verfiy").form.get("originUrl"));
        assertEquals("s1", backend.last("appClient/verfiy").form.get("appSign"));

        // Text that is not valid JSON gives 9000, with the raw text wrapped in braces after the
        // message.
        p.raw("10008", "{not json");
        assertEquals("javascript:zjyapi.callback('null','9000','10008','参数错误{{not json}')", p.lastJs());
        // None of the rejected calls started an activity.
        assertNull(p.nextFromPage());
    }

    @Test
    public void uploadChooserHandsThePickedPhotoToThePageOrNothingWhenCancelled() {
        // Storage and camera permissions are granted before the page opens.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        H5Page p = H5Page.open(backend);
        List<Uri[]> got = new ArrayList<>();
        // A minimal chooser request: single-file open mode, images only, no capture.
        WebChromeClient.FileChooserParams photo = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        // Exactly one picker result is queued. The first chooser call consumes it, and the second
        // call finds nothing queued, so it is the cancel case and its callback gets null.
        PictureSelector.queueResult("/sdcard/DCIM/id.jpg");
        shadowOf(p.web).getWebChromeClient().onShowFileChooser(p.web, got::add, photo);
        // The callback arrives later, so the test waits on the list size instead of checking right
        // away.
        assertTrue(Wait.until(() -> got.size() == 1));
        assertEquals(1, got.get(0).length);
        assertTrue(got.get(0)[0].toString(), got.get(0)[0].toString().endsWith("id.jpg"));

        shadowOf(p.web).getWebChromeClient().onShowFileChooser(p.web, got::add, photo);
        assertTrue(Wait.until(() -> got.size() == 2));
        assertNull(got.get(1));
    }

    @Test
    public void savingAnImageFromThePageDownloadsItAfterTheUserConfirms() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.bytes("http://img.example/poster.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        H5Page p = H5Page.open(backend);
        p.saveImage("http://img.example/poster.jpg");
        // saveImage first shows a list dialog, and the later GET request is only asserted after
        // item 0 has been clicked.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片到相册", ask.getListView().getAdapter().getItem(0));
        shadowOf(ask).clickOnItem(0);
        // The expected toast starts with the DCIM folder under external storage. More text follows
        // it, so the check uses startsWith.
        String album = "图片已成功保存到" + Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        assertTrue(Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(album)));
        // The image is fetched with GET from the URL the page passed.
        assertEquals("GET", backend.last("poster.jpg").method);
    }
}
