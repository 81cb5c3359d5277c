/*
 * Exercises the paths a push message takes into the app. pushed() fills a NotificationMessage,
 * finds the receiver the manifest registers for the RECEIVE_MESSAGE action, calls its opened or
 * arrived hook, and returns the JPushMangaerActivity intent it starts. Each test builds that
 * activity over a main screen from H5Page.main, or over a cold start, and started() names whatever
 * a given activity went on to start. The last two tests cover a vendor push already on
 * MainActivity and a page request from WeChat delivered through fromWeChat.
 */
package com.cynerex.zjy.mainapp.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.mine.BianminMineOrderActivity;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.collect.CollectActivity;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import com.njgdmm.zjy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/** A push message: tapped in the notification bar, shown as an in-app popup, or handed to the main screen. */
public class JPushMangaerActivityTest extends AppTestCase {

    /** The push client hands an arrived or opened notification to the receiver the manifest registers. */
    private static Intent pushed(boolean opened, String content, String extras) throws Exception {
        NotificationMessage msg = new NotificationMessage();
        msg.notificationTitle = "通知";
        msg.notificationContent = content;
        msg.notificationExtras = extras;
        Context app = RuntimeEnvironment.getApplication();
        // Only the first receiver found is used; get(0) throws if the manifest declares none for
        // that action.
        ResolveInfo r = app.getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName()), 0).get(0);
        // The receiver is instantiated from its manifest class name, and only the
        // JPushMessageReceiver hooks are called on it.
        JPushMessageReceiver receiver = (JPushMessageReceiver) Class.forName(r.activityInfo.name).newInstance();
        if (opened) receiver.onNotifyMessageOpened(app, msg); else receiver.onNotifyMessageArrived(app, msg);
        // The receiver starts the activity from the application, so the intent is read from the
        // application's shadow.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JPushMangaerActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String started(android.app.Activity a) {
        // Idling first lets posted navigation run; a null result means nothing was started.
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void tappedNotificationOpensItsPage() throws Exception {
        // With a main screen in place, a tapped notification whose pageCode is the search uri goes
        // straight to the search screen, and the push activity finishes.
        H5Page.main(backend);
        JPushMangaerActivity a = Robolectric.buildActivity(JPushMangaerActivity.class,
                pushed(true, "新活动", "{\"pageCode\":\"mhjy:///search\"}")).setup().get();
        assertEquals(MutiSearchActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushWhileOpenShowsOnePopupThatGoesOrIsDismissed() throws Exception {
        MainActivity main = H5Page.main(backend);
        // An arrived push with empty content shows a popup holding a fixed text in place of the
        // content.
        Robolectric.buildActivity(JPushMangaerActivity.class, pushed(false, "", "{\"uri\":\"mhjy:///collect\"}")).setup();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("您有一条新的消息", ((TextView) pop.getContentView().findViewById(R.id.tv_msg_content)).getText().toString());
        // a second push while the first shows is dropped
        Robolectric.buildActivity(JPushMangaerActivity.class, pushed(false, "第二条", "{}")).setup();
        assertEquals(pop, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // bt_msg closes the popup and follows the uri from the main screen, here to
        // CollectActivity; below, tv_msg_quit closes it and starts nothing.
        pop.getContentView().findViewById(R.id.bt_msg).performClick();
        assertFalse(pop.isShowing());
        assertEquals(CollectActivity.class.getName(), started(main));

        // Once the first popup has closed, a new push shows a popup again.
        Robolectric.buildActivity(JPushMangaerActivity.class, pushed(false, "第三条", "{\"uri\":\"mhjy:///collect\"}")).setup();
        PopupWindow next = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        next.getContentView().findViewById(R.id.tv_msg_quit).performClick();
        assertFalse(next.isShowing());
        assertEquals(null, started(main));
    }

    @Test
    public void pushForAClosedAppStartsItAndRoutesAfterTheStart() throws Exception {
        MainActivity.isMainState = true; // as MainActivity.onDestroy leaves it
        JPushMangaerActivity a = Robolectric.buildActivity(JPushMangaerActivity.class,
                pushed(true, "新活动", "{\"pagecode\":\"mhjy:///search\"}")).setup().get();
        // With isMainState true, the push activity passes the message on under EXTRA_MSG instead
        // of routing it; the test then clears the flag and starts MainActivity with those extras.
        Intent toSplash = shadowOf(a).getNextStartedActivity();
        assertTrue(toSplash.hasExtra(JPushMangaerActivity.EXTRA_MSG));
        MainActivity.isMainState = false;

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(toSplash.getExtras())).setup().get();
        // Nothing is started right after creation; the route runs only once the clock moves one
        // second.
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MutiSearchActivity.class.getName(), started(main));
    }

    @Test
    public void vendorPushOnTheMainScreenAsksThenGoes() {
        JPushMessageSystemJumpBean jump = new JPushMessageSystemJumpBean();
        jump.title = "通知";
        jump.content = "您的办件已完成";
        jump.pagecode = "mhjy:///search";
        // HW_PUSH_DATA on MainActivity's intent shows an AlertDialog with the content as its
        // message, and its positive button follows pagecode.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra(ChangShangPushMangerActivity.HW_PUSH_DATA, jump)).setup().get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的办件已完成", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MutiSearchActivity.class.getName(), started(main));
    }

    @Test
    public void weChatOpensTheAppAtThePageItNames() {
        MainActivity.isMainState = false;
        // messageExt names the page; WXEntryActivity finishes and starts MainActivity, which
        // routes this uri to BianminMineOrderActivity with the extra positon set to 1.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "mhjy:///gov/ordetlist_conveniences?isModalShowBtn=1";
        WXEntryActivity entry = fromWeChat(req::toBundle);
        assertTrue(entry.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(BianminMineOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("positon", -1));
    }
}
