/*
 * Sends page and phone bridge commands through H5Page.call and checks three kinds of outcome. Some
 * checks compare the reply script with callback's output, others match substrings of escaped JSON.
 * The rest look at the activity or dialog the command opened. Two commands start screens from the
 * main activity rather than the page, so those tests read nextFromMain. The ID-card reader is
 * driven by calling its onActivityResult through reflection with an OCR result or a cancel. The
 * network-type test sets the active network through the ConnectivityManager shadow before each
 * call.
 */
package com.cynerex.jyrmtwebview.command;

import static com.cynerex.jyrmtwebview.H5Page.callback;
import static com.cynerex.jyrmtwebview.H5Page.cls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.readcard.ReadIdCardActivity;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;

/** Bridge commands about the page and the phone: 10004, 10005, 10008, 10010-10013, 10018, 10020. */
public class PageCommandsTest extends AppTestCase {

    @Test
    public void setTitleChangesTheTitleBar() {
        H5Page p = H5Page.open(backend);
        // 10004 answers true and sets the title bar to the given text.
        String u = p.call("10004", "{\"title\":\"社保查询\"}");
        assertEquals(callback(u, 0, "true"), p.lastJs());
        assertEquals("社保查询", ((TextView) p.page.findViewById(R.id.tv_title)).getText().toString());
        // a title set by the page is not replaced by the document's own
        shadowOf(p.web).getWebChromeClient().onReceivedTitle(p.web, "文档标题");
        assertEquals("社保查询", ((TextView) p.page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shareOpensTheShareSheetAndNeedsEveryField() {
        H5Page p = H5Page.open(backend);
        // Without imgUrl the call is refused with -99. With all four fields it answers true and a
        // share sheet dialog is showing.
        String u = p.call("10005", "{\"title\":\"活动\",\"content\":\"来参加\",\"url\":\"http://h5.example/s\"}");
        assertEquals(callback(u, -99, "\"分享图标不能为空\""), p.lastJs());

        u = p.call("10005", "{\"title\":\"活动\",\"content\":\"来参加\",\"url\":\"http://h5.example/s\",\"imgUrl\":\"http://img.example/a.png\"}");
        assertEquals(callback(u, 0, "true"), p.lastJs());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.share_wx_btn));
    }

    @Test
    public void appVersionGivesThePlatformAndModel() {
        // This runs before the page opens and before 10008 is called.
        SPUtils.getInfo(RuntimeEnvironment.getApplication()); // as the main screen does at start
        H5Page p = H5Page.open(backend);
        String u = p.call("10008", "{}");
        String js = p.lastJs();
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        // Platform, model and release appear as escaped strings in the reply.
        assertTrue(js, js.contains("\\\"platform\\\":\\\"android\\\""));
        assertTrue(js, js.contains("\\\"systemModels\\\":\\\"" + Build.MODEL + "\\\""));
        assertTrue(js, js.contains("\\\"systemVersion\\\":\\\"" + Build.VERSION.RELEASE + "\\\""));
    }

    @Test
    public void closeCommandFinishesThePage() {
        H5Page p = H5Page.open(backend);
        p.call("10010", "{}");
        // Only the page's finishing state is checked here, not any reply.
        assertTrue(p.page.isFinishing());
    }

    @Test
    public void installedAppCheckLooksUpThePackage() {
        H5Page p = H5Page.open(backend);
        // isInstall is a JSON boolean. It is false for a package missing from the device and true
        // for the app's own package.
        String u = p.call("10011", "{\"packageName\":\"com.tencent.mm\"}");
        String js = p.lastJs();
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        assertTrue(js, js.contains("\\\"isInstall\\\":false"));

        u = p.call("10011", "{\"packageName\":\"" + RuntimeEnvironment.getApplication().getPackageName() + "\"}");
        assertTrue(p.lastJs().contains("\\\"isInstall\\\":true"));
    }

    @Test
    public void openAppStartsTheSchemeAndSaysSo() {
        H5Page p = H5Page.open(backend);
        // The reply is isOpened true. The page starts an ACTION_VIEW intent whose data is the
        // scheme exactly as given.
        String u = p.call("10012", "{\"scheme\":\"weixin://dl/scan\"}");
        assertEquals(callback(u, 0, "{\"isOpened\":true}"), p.lastJs());
        Intent open = p.nextFromPage();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("weixin://dl/scan", open.getDataString());
    }

    @Test
    public void routerCommandOpensTheInAppPage() {
        H5Page p = H5Page.open(backend);
        // The jumpUrl is routed to the search screen, which is started from the main activity, not
        // from the page.
        p.call("10013", "{\"jumpUrl\":\"mhjy:///search\"}");
        assertEquals(MutiSearchActivity.class.getName(), cls(p.nextFromMain()));
    }

    @Test
    public void readIdCardOpensTheReaderAndHandsBackTheCardOrACancel() throws Exception {
        // Camera and storage permissions are granted before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        H5Page p = H5Page.open(backend);
        String u = p.call("10018", "{}");
        // The reader screen is started from the main activity. Its intent is then used to build
        // the reader.
        Intent toReader = p.nextFromMain();
        assertEquals(ReadIdCardActivity.class.getName(), cls(toReader));

        // the OCR library answers the reader screen with the card it read
        ReadIdCardActivity reader = Robolectric.buildActivity(ReadIdCardActivity.class, toReader).setup().get();
        // The OCRResult extra holds the card fields as JSON. The reply to the page is expected to
        // contain its num value.
        Intent ocr = new Intent().putExtra("OCRResult", "{\"name\":\"张三\",\"num\":\"320281199001011234\","
                + "\"sex\":\"男\",\"addr\":\"江阴\",\"folk\":\"汉\"}");
        // After RESULT_OK for request 123 the reader finishes and the page's reply carries the
        // card.
        result(reader, 123, Activity.RESULT_OK, ocr);
        assertTrue(reader.isFinishing());
        String js = p.lastJs();
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        assertTrue(js, js.contains("\\\"num\\\":\\\"320281199001011234\\\""));

        u = p.call("10018", "{}");
        reader = Robolectric.buildActivity(ReadIdCardActivity.class, p.nextFromMain()).setup().get();
        // A cancel with no data gives -99 and the cancel message.
        result(reader, 123, Activity.RESULT_CANCELED, null);
        assertEquals(callback(u, -99, "\"用户取消\""), p.lastJs());
    }

    /**
     * Activity.onActivityResult is protected, so it is called through reflection. The lookup is on
     * Activity.class, but invoke still runs the override of the instance passed in, the reader.
     */
    private static void result(Activity a, int request, int code, Intent data) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, request, code, data);
    }

    @Test
    public void networkTypeIsWifiOrOther() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is Wi-Fi here, and the reply is 1. With the mobile type below, the
        // reply is 2.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        H5Page p = H5Page.open(backend);
        String u = p.call("10020", "{}");
        assertEquals(callback(u, 0, "1"), p.lastJs());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        u = p.call("10020", "{}");
        assertEquals(callback(u, 0, "2"), p.lastJs());
    }
}
