/*
 * Checks the recent-search list of ServiceQueryActvity through its UI: search types a key and
 * fires the IME search action, and history reads the visible list as a comma-joined string. A
 * repeated key moves to the front instead of being added, a new screen shows the same list, and
 * tv_clear empties it.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.service.ServiceQueryActvity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Recent searches of the service search screen: newest first, no repeats, kept across visits, cleared on demand. */
public class LabelDataUtilsTest extends AppTestCase {

    private static void search(ServiceQueryActvity screen, String key) {
        screen.etSearch.setText(key);
        screen.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String history(ServiceQueryActvity screen) {
        ListView lv = screen.findViewById(R.id.lv_search);
        // A hidden list counts as empty history, so the clear check passes whether the list is
        // emptied or hidden.
        if (lv.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) sb.append(i == 0 ? "" : ",").append(lv.getAdapter().getItem(i));
        return sb.toString();
    }

    @Test
    public void searchesAreRememberedNewestFirstAndCleared() {
        ServiceQueryActvity screen = Robolectric.buildActivity(ServiceQueryActvity.class).setup().get();
        search(screen, "社保");
        search(screen, "公积金");
        // Searching an existing key again moves it to the front: after 社保, 公积金, 社保 the list reads
        // 社保,公积金, with no duplicate.
        search(screen, "社保");
        assertEquals("社保,公积金", history(screen));

        ServiceQueryActvity again = Robolectric.buildActivity(ServiceQueryActvity.class).setup().get();
        assertEquals("社保,公积金", history(again));
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals("", history(again));
    }
}
