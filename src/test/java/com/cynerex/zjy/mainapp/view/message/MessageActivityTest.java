/*
 * Tests the message centre and the system message screens. Each test drives a real activity,
 * reaches the next screen through the intent that was started, and stubs backend replies before
 * the action that sends the request. The delete and clear steps also stub the list reply that
 * follows, because the screen reloads its list after each change.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.jpush.JPushMessageSystemJumpBean;
import com.cynerex.zjy.mainapp.utils.Router;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre (RT /message), system messages, and a message without a link. */
public class MessageActivityTest extends AppTestCase {
    /**
     * The list endpoint is reused for the first load and for every reload after a delete or clear.
     */
    private static final String ROOT = Constants.Host.ROOT_URL;
    private static final String LIST = ROOT + "gdmm/list?service_name=gdmmMsgPushTpl";
    /**
     * Two messages: the first has no pagecode, and the second links to the message page.
     */
    private static final String TWO = "[{\"msgPushLogId\":11,\"title\":\"停水通知\",\"content\":\"明日停水\"},"
            + "{\"msgPushLogId\":12,\"title\":\"活动\",\"content\":\"去看看\",\"pagecode\":\"mhjy:///message\"}]";

    /**
     * Idles the main looper after the click, so posted work such as dialog buttons and activity
     * starts finishes before the test asserts.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads from the application shadow rather than from one activity, because a row click in the
     * list is not tied to a captured activity here.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messageCentreShowsUnreadCountAndLatestPush() {
        login(5, "13912345678", "张三");
        // An unread count of 3 and the latest push text are what the centre shows in its header
        // row.
        backend.ok(ROOT + "gdmm/invoke?service_name=gdmmMsgPushLog&method_name=index",
                "{\"pushNotReadNum\":3,\"push\":{\"content\":\"您有新的办件进度\",\"createTime\":\"2024-03-01 10:00:00\"}}");
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opens the centre through its page code, as a link would.
        Router.codeJump("mhjy:///message", caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // Wait.until returns whether the condition came true, so asserting on it makes a timeout
        // fail here.
        assertTrue(Wait.until(() -> "您有新的办件进度".equals(m.msg_content_tv.getText().toString())));
        assertEquals(View.VISIBLE, m.message_point_iv.getVisibility());

        click(m.findViewById(R.id.layout_content_ll));
        // Opening the system messages clears the unread dot.
        assertEquals(View.GONE, m.message_point_iv.getVisibility());
        assertEquals(MessageSystemActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shared setup for the list tests: signs in, stubs the two messages and waits until both are
     * in the activity's list.
     */
    private MessageSystemActivity systemList() {
        login(5, "13912345678", "张三");
        backend.ok(LIST, TWO);
        MessageSystemActivity s = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        assertTrue(Wait.until(() -> s.list.size() == 2));
        return s;
    }

    private static View row(MessageSystemActivity s, int i) {
        RecyclerView rv = s.findViewById(R.id.ptr_message_system);
        // Measures and lays out the RecyclerView at 1080 by 4000. Without a layout pass no view
        // holders are bound, and findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h.itemView;
    }

    @Test
    public void systemMessagesOpenDeleteAndClear() {
        MessageSystemActivity s = systemList();
        RecyclerView rv = s.findViewById(R.id.ptr_message_system);
        // The adapter can hold more rows than the message list, so the first message sits after
        // them. For example, 3 rows and 2 messages give position 1, and 2 rows and 2 messages give
        // position 0.
        int first = rv.getAdapter().getItemCount() - s.list.size();
        View noLink = row(s, first);
        assertEquals("停水通知", ((TextView) noLink.findViewById(R.id.item_system_title_tv)).getText().toString());

        // a message without a link opens its text
        noLink.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = next();
        assertEquals(MessageSystemDetailsActivity.class.getName(), detail.getComponent().getClassName());
        MessageSystemDetailsActivity d = Robolectric.buildActivity(MessageSystemDetailsActivity.class, detail).setup().get();
        assertEquals("明日停水", ((TextView) d.findViewById(R.id.mangare_content)).getText().toString());
        assertEquals("停水通知", ((TextView) d.findViewById(R.id.title_name)).getText().toString());

        // long press deletes one after confirming
        backend.ok(ROOT + "gdmm/delete", "null");
        backend.ok(LIST, "[{\"msgPushLogId\":12,\"title\":\"活动\",\"content\":\"去看看\"}]");
        noLink.performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除当前消息吗?", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wait.until(() -> s.list.size() == 1));
        // The delete request sends the removed message's msgPushLogId as id.
        assertEquals("11", backend.last("gdmm/delete").form.get("id"));

        // "清空" clears all
        backend.ok(ROOT + "gdmm/invoke?service_name=gdmmMsgPushLog&method_name=clear", "null");
        // An empty reload is what the wait on an empty list depends on.
        backend.ok(LIST, "[]");
        // The right-hand title text starts the clear. It asks for confirmation first, and the next
        // line taps that dialog's positive button.
        click(s.findViewById(R.id.title_right_text));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wait.until(() -> s.list.isEmpty()));
        assertEquals("clear", backend.last("gdmm/invoke").form.get("method_name"));
    }

    @Test
    public void pushWithoutLinkShowsTitleAndBody() {
        // A push bean with a title and content but no link. Routing it opens the details screen
        // instead of a linked page.
        JPushMessageSystemJumpBean push = new JPushMessageSystemJumpBean();
        push.title = "系统维护";
        push.content = "今晚22点维护";
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Router.route(caller, push);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MessageSystemDetailsActivity d = Robolectric.buildActivity(MessageSystemDetailsActivity.class, intent).setup().get();
        assertEquals("今晚22点维护", ((TextView) d.findViewById(R.id.mangare_content)).getText().toString());
    }
}
