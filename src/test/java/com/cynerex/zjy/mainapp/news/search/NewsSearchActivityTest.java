/*
 * Robolectric test of the news search screen, reached as the app reaches it. A link whose
 * linkModid is 505 is passed through JumpUtils, and the captured intent is used to start the
 * screen. The test checks two things: the search button refuses an empty keyword with a toast and
 * sends no request, and a keyword lists the matching news from the news host.
 */
package com.cynerex.zjy.mainapp.news.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.JumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** News search (a link with module 505): an empty keyword is refused, a keyword lists the matching news. */
public class NewsSearchActivityTest extends AppTestCase {

    @Test
    public void keywordSearchListsNewsAndAnEmptyOneIsRefused() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The jump runs from a plain AppCompatActivity, so the started intent can be read back
        // from its shadow and reused to build the search screen.
        JumpUtils.jump(JumpUtils.getJumpBean("http://x.example/?linkModid=505"), from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        NewsSearchActivity s = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().get();

        s.findViewById(R.id.tv_news_search).performClick();
        assertEquals("请输入搜索内容哦", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/news"));

        backend.ok(Constants.Host.newsAddress + "news?keyword=jy",
                "[{\"post_id\":\"1\",\"post_title\":\"江阴新闻\",\"post_type\":\"normal\",\"post_display\":\"text\"}]");
        ((EditText) s.findViewById(R.id.ed_news_search)).setText("jy");
        s.findViewById(R.id.tv_news_search).performClick();
        // The wait's result is not asserted; the assertEquals that follows fails if the list never
        // reached one item.
        Wait.until(() -> s.rv.getAdapter().getItemCount() == 1);
        assertEquals(1, s.rv.getAdapter().getItemCount());
    }
}
