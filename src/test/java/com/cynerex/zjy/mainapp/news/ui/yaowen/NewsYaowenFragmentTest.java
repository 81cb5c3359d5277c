/*
 * Checks the headline page. The category endpoint, requested with showpage built from the channel
 * kind, feeds the banner pager, and a separate news request fills the list below. The banner fills
 * independently of the list, so it is waited for on its own before its first page is tapped.
 */
package com.cynerex.zjy.mainapp.news.ui.yaowen;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewsHub;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;

import org.junit.Test;

public class NewsYaowenFragmentTest extends AppTestCase {

    @Test
    public void headlinePageShowsBannerAndListAndOpensArticles() {
        backend.ok(NEWS + "nav3/pagecate", "{\"cates\":[{\"id\":\"3\",\"name\":\"头条\",\"tpl\":\"tpl_one\","
                + "\"list\":[{\"id\":\"21\",\"title\":\"头条新闻\",\"cover\":\"c\",\"zjyJumpUrl\":\"\"}]}]}");
        backend.ok(NEWS + "news", "[{\"post_id\":\"31\",\"post_title\":\"要闻一\",\"post_type\":\"normal\","
                + "\"post_display\":\"text\"},{\"post_id\":\"32\",\"post_title\":\"要闻二\",\"post_type\":\"normal\","
                + "\"post_display\":\"text\"}]");
        NewsYaowenFragment page = NewsHub.channel(backend, "redian", "1");
        Wait.until(() -> page.newsAdapter.getItemCount() == 2);
        // showpage is "yaowen-" plus the channel kind. The news request goes out with nav_id 4
        // even though channel id 1 was passed in.
        assertEquals("yaowen-redian", backend.last("nav3/pagecate").form.get("showpage"));
        assertEquals("4", backend.last("/api/news").form.get("nav_id"));
        assertEquals(2, page.newsAdapter.getItemCount());
        assertEquals("要闻二", ((TextView) NewsHub.row(page.rv_news, 1)
                .findViewById(R.id.tv_news_item_text_title)).getText().toString());

        // The banner pager populates independently of the list, so it needs its own wait.
        Wait.until(() -> page.bannerViewPager.getChildCount() > 0);
        assertEquals("头条新闻", ((TextView) page.bannerViewPager.getChildAt(0)
                .findViewById(R.id.tv_banner_title)).getText().toString());
        // A banner item with an empty zjyJumpUrl opens the article screen with its own id.
        page.bannerViewPager.getChildAt(0).performClick();
        Intent article = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("21", article.getStringExtra("resource_id"));
    }
}
