/*
 * Checks the title bar of MessageSystemActivity: it is visible with the 系统消息 title and a 清空
 * action, confirming the clear dialog sends the gdmm/invoke clear request and then a second list
 * request for page 1, and title_back finishes the screen.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.message.MessageSystemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The title bar of the system-message screen: title, back, and the right-hand "清空" action. */
public class TitleUtilsTest extends AppTestCase {

    @Test
    public void titleBarShowsTitleRunsItsRightActionAndGoesBack() {
        backend.ok(Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmMsgPushTpl", "[{\"title\":\"m\"}]");
        backend.ok(Constants.Host.ROOT_URL + "gdmm/invoke?service_name=gdmmMsgPushLog&method_name=clear", "{}");
        MessageSystemActivity screen = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        // Waiting for the one-item first page ensures the later count of two list requests
        // includes the initial load.
        Wait.until(() -> screen.list.size() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.title_content).getVisibility());
        TextView title = screen.findViewById(R.id.title_name);
        assertEquals("系统消息", title.getText().toString());
        TextView right = screen.findViewById(R.id.title_right_text);
        assertEquals("清空", right.getText().toString());

        right.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clear method's reply is scripted above, so this request succeeds and the list reload
        // can follow.
        assertTrue(Wait.until(() -> backend.last("gdmm/invoke") != null));
        // after clearing, the list is reloaded from its first page
        assertTrue(Wait.until(() -> backend.requests().stream().filter(r -> r.url.contains("gdmm/list")).count() == 2));
        // backend.last returns the newest list request, so currentPage is read from the reload,
        // not the initial load.
        assertEquals("1", backend.last("gdmm/list").form.get("currentPage"));

        screen.findViewById(R.id.title_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
