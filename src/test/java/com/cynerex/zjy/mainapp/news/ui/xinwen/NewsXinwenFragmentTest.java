/*
 * Tests the daily TV news page. It first fetches the available days, shows the first one and
 * requests that day's items. The first item fills the header card, and the remaining items fill
 * the RecyclerView. Tapping the date opens a popup list of days, and choosing one refetches with
 * that day and updates the label.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewsHub;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsXinwenFragmentTest extends AppTestCase {

    @Test
    public void dailyTvNewsByDateOpensTheVideo() {
        backend.ok(NEWS + "nav3/jynews_days", "{\"daylist\":[{\"daystr\":\"2024-05-02\"},{\"daystr\":\"2024-05-01\"}]}");
        // the app writes this path with a leading slash
        backend.ok(NEWS + "/nav3/jynews", "{\"list\":[{\"id\":\"x1\",\"post_title\":\"江阴新闻 5月2日\"},"
                + "{\"id\":\"x2\",\"post_title\":\"城市要闻\"}]}");
        NewsXinwenFragment page = NewsHub.channel(backend, "jyxw", "6");
        TextView date = page.getView().findViewById(R.id.tv_news_xinwen_date);
        RecyclerView rv = page.getView().findViewById(R.id.rv_news_xinwen);
        Wait.until(() -> rv.getAdapter() != null);
        // The first served day is both displayed and sent as the day parameter.
        assertEquals("2024-05-02", date.getText().toString());
        assertEquals("2024-05-02", backend.last("nav3/jynews").form.get("day"));
        // Item x1 goes into the header card, so the list holds only x2, one row.
        assertEquals("江阴新闻 5月2日",
                ((TextView) page.getView().findViewById(R.id.sdv_news_yaowen_top_title)).getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());

        // The row's detail area opens the video screen for x2.
        NewsHub.row(rv, 0).findViewById(R.id.ll_item_news_xinwen_detial).performClick();
        Intent video = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(NewsVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("x2", video.getStringExtra("resource_id"));

        date.performClick();
        ListView days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_pop_news_date);
        // Choosing index 1 in the popup refetches with the second served day, so the wait checks
        // the day form field of the latest request.
        shadowOf(days).performItemClick(1);
        Wait.until(() -> "2024-05-01".equals(backend.last("nav3/jynews").form.get("day")));
        assertEquals("2024-05-01", date.getText().toString());
        assertEquals("2024-05-01", backend.last("nav3/jynews").form.get("day"));
    }

    @Test
    public void topItemWithATagWithoutColourStillShowsTheDay() {
        backend.ok(NEWS + "nav3/jynews_days", "{\"daylist\":[{\"daystr\":\"2024-05-02\"}]}");
        // The top item carries attrs_full but no colour field. The tag view tv_item_des1 stays
        // GONE while the page still builds its list.
        backend.ok(NEWS + "/nav3/jynews", "{\"list\":[{\"id\":\"x1\",\"post_title\":\"今日新闻\",\"attrs_full\":\"热点\"},"
                + "{\"id\":\"x2\",\"post_title\":\"城市要闻\"}]}");
        NewsXinwenFragment page = NewsHub.channel(backend, "jyxw", "6");
        RecyclerView rv = page.getView().findViewById(R.id.rv_news_xinwen);
        Wait.until(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_item_des1).getVisibility());
    }
}
