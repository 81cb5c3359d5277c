/*
 * Tests the topic screens under Robolectric with stubbed endpoints. The channel fragment lays out
 * each topic by its zhuanti_tpl value and opens either an article or a topic. The whole-list
 * activity posts for all topics and opens one. The detail activity lists a topic's news by its nav
 * id and finishes when no id is given.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewsHub;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Topics: the 专题 channel page, the whole topic list and one topic's news list. */
public class NewsZhuantiTest extends AppTestCase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * One-entry sublist shared by every topic. Its id c1 becomes the article id when a sublist
     * entry is opened.
     */
    static final String SUB = "[{\"id\":\"c1\",\"post_type\":\"normal\",\"post_title\":\"专题文章\"}]";

    @Test
    public void topicPageDrawsEachLayoutAndOpensTopicsAndArticles() {
        // zhuanti_tpl values 1, 2 and 3 select three row layouts, each with its own name view id.
        backend.ok(NEWS + "nav3/zhuanti", "{\"list\":["
                + "{\"nav_id\":\"n1\",\"name\":\"专题一\",\"zhuanti_tpl\":\"1\",\"sublist\":" + SUB + "},"
                + "{\"nav_id\":\"n2\",\"name\":\"专题二\",\"zhuanti_tpl\":\"2\",\"sublist\":" + SUB + "},"
                + "{\"nav_id\":\"n3\",\"name\":\"专题三\",\"zhuanti_tpl\":\"3\",\"sublist\":" + SUB + "}]}");
        NewsZhuantiFragment page = NewsHub.channel(backend, "zhuanti", "8");
        Wait.until(() -> page.adapter.getItemCount() == 3);
        // The first load requests page 1.
        assertEquals("1", backend.last("nav3/zhuanti").form.get("page"));
        View one = NewsHub.row(page.rv, 0);
        assertEquals("专题一", text(one, R.id.tv_new_top_one_name));
        assertEquals("专题文章", text(one, R.id.sdv_news_yaowen_top_title));
        assertEquals("专题二", text(NewsHub.row(page.rv, 1), R.id.tv_new_top_two_name));
        View three = NewsHub.row(page.rv, 2);
        assertEquals("专题三", text(three, R.id.tv_new_top_three_name));
        // Layout 3 nests a RecyclerView holding the sublist, here one row.
        RecyclerView threeList = three.findViewById(R.id.rv_news_zhuanti_three);
        assertEquals(1, threeList.getAdapter().getItemCount());

        // In layout 1, the big card opens the sublist's article.
        one.findViewById(R.id.ll_new_top_big).performClick();
        Intent article = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("c1", article.getStringExtra("resource_id"));

        // In layout 3, the title opens the topic detail, passing nav_id as resource_id and the
        // name as title.
        three.findViewById(R.id.ll_new_top_three_title).performClick();
        Intent topic = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(NewsZhuantiDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("n3", topic.getStringExtra("resource_id"));
        assertEquals("专题三", topic.getStringExtra("title"));
    }

    @Test
    public void topicPageFailureSaysSo() {
        // Nothing is stubbed, so the request fails and only the failure toast appears.
        NewsHub.channel(backend, "zhuanti", "8");
        Wait.until(() -> ShadowToast.showedToast("获取数据失败"));
        assertTrue(ShadowToast.showedToast("获取数据失败"));
    }

    @Test
    public void wholeTopicListOpensATopic() {
        backend.ok(NEWS + "nav2/index_middle", "[{\"nav_id\":\"n9\",\"name\":\"全部专题一\",\"post_date\":\"05-01\"}]");
        NewsZhuantiActivity screen = Robolectric.buildActivity(NewsZhuantiActivity.class).setup().get();
        Wait.until(() -> screen.rv.getAdapter() != null);
        // The whole-topic list is fetched with POST and served as a bare array.
        assertEquals("POST", backend.last("nav2/index_middle").method);
        View row = NewsHub.row(screen.rv, 0);
        assertEquals("全部专题一", text(row, R.id.tv_item_news_zhuanti_name));
        row.performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsZhuantiDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("n9", topic.getStringExtra("resource_id"));
    }

    @Test
    public void oneTopicListsItsNews() {
        backend.ok(NEWS + "news", "[{\"post_id\":\"61\",\"post_title\":\"专题新闻\",\"post_type\":\"normal\","
                + "\"post_display\":\"text\"}]");
        // resource_id is sent as the news nav_id, and title fills the screen's title bar.
        Intent intent = new Intent().putExtra("resource_id", "n3").putExtra("title", "专题三");
        NewsZhuantiDetailActivity screen = Robolectric.buildActivity(NewsZhuantiDetailActivity.class, intent)
                .setup().get();
        Wait.until(() -> screen.adapter.getItemCount() == 1);
        assertEquals("n3", backend.last("/api/news").form.get("nav_id"));
        assertEquals("专题三", text(screen.getWindow().getDecorView(), R.id.title_name));
        assertEquals("专题新闻", text(NewsHub.row(screen.rv, 0), R.id.tv_news_item_text_title));
    }

    @Test
    public void oneTopicWithoutIdCloses() {
        // Built without extras, the screen toasts the parameter error and finishes.
        NewsZhuantiDetailActivity screen = Robolectric.buildActivity(NewsZhuantiDetailActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast("获取参数异常"));
        assertTrue(screen.isFinishing());
    }
}
