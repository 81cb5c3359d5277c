/*
 * Checks paging of MessageSystemActivity's list with replies keyed by currentPage: the first
 * request asks for pageSize 15, a full page of 15 lets a scroll to the end fetch page 2, and the
 * 3-item page 2 ends paging, so one more scroll sends nothing.
 */
package com.cynerex.jyrmtlibrary.utils;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.message.MessageSystemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paging of the system-message list: a full page lets the next load, a short one ends the list. */
public class PageUtilsTest extends AppTestCase {
    private static final String LIST = Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmMsgPushTpl";

    private static String items(int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) sb.append(i == 0 ? "" : ",").append("{\"title\":\"m").append(i).append("\"}");
        return sb.append("]").toString();
    }

    private static void scrollToEnd(MessageSystemActivity screen) {
        // scrollBy moves to the bottom, and onScrolled is called directly so the list's scroll
        // listener runs; idling the main looper lets any posted load start.
        screen.recyclerViewchild.scrollBy(0, 100000);
        screen.recyclerViewchild.onScrolled(0, 50);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void fullPageLoadsTheNextAndAShortPageEndsTheList() {
        backend.ok(LIST + "&currentPage=1", items(15));
        backend.ok(LIST + "&currentPage=2", items(3));
        MessageSystemActivity screen = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        assertTrue(Wait.until(() -> screen.list.size() == 15));
        assertEquals("15", backend.last("gdmm/list").form.get("pageSize"));

        scrollToEnd(screen);
        assertTrue(Wait.until(() -> screen.list.size() == 18));
        assertEquals("2", backend.last("gdmm/list").form.get("currentPage"));

        int sent = backend.requests().size();
        scrollToEnd(screen);
        // The count is taken before the last scroll and compared once the network settles, so a
        // request for page 3 would show up.
        Wait.network(backend);
        assertEquals(sent, backend.requests().size());
        assertEquals(18, screen.list.size());
    }
}
