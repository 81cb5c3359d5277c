/*
 * Robolectric tests of two channel pages of the news hub, each opened through NewsHub.channel with
 * a single server channel of type bendi or jyh. They also cover the subscription account detail
 * screen, started directly with a NewsDingyueBean extra. The local news tests exercise the
 * department and township filters and the no-data state. The account tests exercise the login gate
 * on subscribing, subscribe and unsubscribe requests with their button labels, opening an
 * account's detail screen, and closing that screen when no account is passed.
 */
package com.cynerex.zjy.mainapp.news.ui.channel;

import static com.cynerex.zjy.mainapp.news.ui.NewsHub.NEWS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.ui.NewsHub;
import com.cynerex.zjy.mainapp.news.ui.channel.bumen.NewsBumenFragment;
import com.cynerex.zjy.mainapp.news.ui.channel.dingyue.NewsDingyueBean;
import com.cynerex.zjy.mainapp.news.ui.channel.dingyue.NewsDingyueDetailActivity;
import com.cynerex.zjy.mainapp.news.ui.channel.dingyue.NewsDingyueFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The channel pages of the news hub: local news (bendi) and subscription accounts (jyh). */
public class NewsChannelPagesTest extends AppTestCase {

    /**
     * A minimal text news row, reused as the single item of the news/index replies.
     */
    static final String ROW = "{\"post_id\":\"51\",\"post_title\":\"本地新闻\",\"post_type\":\"normal\","
            + "\"post_display\":\"text\"}";

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void localNewsFiltersByDepartmentChip() {
        backend.ok(NEWS + "nav3/govlist", "{\"list\":[{\"id\":\"g1\",\"tname\":\"城东\"},{\"id\":\"g2\",\"tname\":\"城西\"}]}");
        backend.ok(NEWS + "news/index", "[" + ROW + "]");
        NewsBumenFragment page = NewsHub.channel(backend, "bendi", "2");
        RecyclerView rv = page.getView().findViewById(R.id.rv_news_bumen);
        // The department list is requested twice while the page loads, so the test waits for both
        // requests as well as the adapter before inspecting the first news/index call.
        Wait.until(() -> rv.getAdapter() != null && backend.requests().stream()
                .filter(r -> r.url.contains("govlist")).count() == 2);
        // Before any department is picked, news are requested with gov_id -1.
        assertEquals("-1", backend.last("news/index").form.get("gov_id"));
        assertEquals(1, rv.getAdapter().getItemCount());

        // the department list may still be on its way: a tap before it arrives only shows a toast
        assertTrue(Wait.until(() -> {
            // The click is repeated inside the wait, so a tap made before the list arrived, which
            // only toasts, is retried until the popup opens.
            page.getView().findViewById(R.id.rl_news_bumen_bumen).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView chips = pop.getContentView().findViewById(R.id.rv_pop_news_bu);
        // The popup's chip list fills asynchronously; its second child is the second department in
        // the reply.
        Wait.until(() -> chips.getChildCount() == 2);
        chips.getChildAt(1).findViewById(R.id.ll_item_qunzu).performClick();
        // Picking a department sets its label to the name followed by three spaces and leaves the
        // township label at 乡镇.
        assertEquals("城西   ", text(page.getView(), R.id.tv_news_bumen_bumen));
        assertEquals("乡镇   ", text(page.getView(), R.id.tv_news_bumen_xiangzheng));
        // The refetch with the picked gov_id happens after the tap, so the test waits for it
        // before asserting.
        Wait.until(() -> "g2".equals(backend.last("news/index").form.get("gov_id")));
        assertEquals("g2", backend.last("news/index").form.get("gov_id"));
    }

    @Test
    public void localNewsWithoutTownshipListSaysSo() {
        // Only news/index is registered, so other lists the page asks for get no canned reply and
        // the news list is empty.
        backend.ok(NEWS + "news/index", "[]");
        NewsBumenFragment page = NewsHub.channel(backend, "bendi", "2");
        Wait.network(backend);
        page.getView().findViewById(R.id.rl_news_bumen_xiangzheng).performClick();
        assertEquals("获取乡镇数据失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.iv_news_bumen_nodata).getVisibility());
    }

    /**
     * A subscription account as the server lists it. dingyue "0" means not subscribed and is shown
     * as "+ 订阅"; the detail test turns it into "1" for the subscribed state.
     */
    static final String ACCOUNT = "{\"id\":\"s7\",\"name\":\"江阴发布\",\"info\":\"官方\",\"source_avatar\":\"a\","
            + "\"dingyue\":\"0\"}";

    @Test
    public void subscriptionAccountsNeedLoginToSubscribe() {
        backend.ok(NEWS + "nav3/dingyuehao", "{\"listobj\":{\"list\":[" + ACCOUNT + "]}}");
        backend.ok(NEWS + "nav3/dingyue", "null");
        NewsDingyueFragment page = NewsHub.channel(backend, "jyh", "3");
        // srv_dingyue wraps its list, so NewsHub.recycler digs out the inner RecyclerView.
        RecyclerView rv = NewsHub.recycler(page.getView().findViewById(R.id.srv_dingyue));
        View row = NewsHub.row(rv, 0);
        assertEquals("all", backend.last("nav3/dingyuehao").form.get("type"));
        assertEquals("江阴发布", text(row, R.id.tv_item_news_dingyue_name));
        TextView button = row.findViewById(R.id.tv_item_news_dingyue_collect);
        assertEquals("+ 订阅", button.getText().toString());

        // Without a login the tap only toasts and sends no nav3/dingyue request.
        button.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("nav3/dingyue"));

        login(5, "13800000000", "张三");
        button.performClick();
        // The row is looked up again on each poll, since the adapter may rebind a different view
        // after the reply.
        Wait.until(() -> "已订阅".equals(((TextView) NewsHub.row(rv, 0)
                .findViewById(R.id.tv_item_news_dingyue_collect)).getText().toString()));
        // Subscribing sends type 1 with the account id as source_id; unsubscribing, in the next
        // test, sends type 2.
        assertEquals("1", backend.last("nav3/dingyue").form.get("type"));
        assertEquals("s7", backend.last("nav3/dingyue").form.get("source_id"));

        NewsHub.row(rv, 0).performClick();
        // The row tap passes the whole account bean as the serializable extra "data", which is
        // what the detail screen is started with.
        Intent detail = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(NewsDingyueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s7", ((NewsDingyueBean) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void accountPageListsItsArticlesAndUnsubscribes() {
        backend.ok(NEWS + "news/index", "[" + ROW + "]");
        backend.ok(NEWS + "nav3/dingyue", "null");
        // Flipping dingyue to "1" builds the bean of an already subscribed account, so the detail
        // button starts as 已订阅.
        NewsDingyueBean account = JSON.parseObject(ACCOUNT.replace("\"dingyue\":\"0\"", "\"dingyue\":\"1\""),
                NewsDingyueBean.class);
        Intent intent = new Intent().putExtra("data", account);
        NewsDingyueDetailActivity screen = Robolectric.buildActivity(NewsDingyueDetailActivity.class, intent)
                .setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_news_dingyu_detail);
        Wait.until(() -> rv.getAdapter() != null);
        // The detail screen loads the account's articles from news/index, filtered by the account
        // id in source_id.
        assertEquals("s7", backend.last("news/index").form.get("source_id"));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("江阴发布", text(screen.getWindow().getDecorView(), R.id.tv_news_dingyu_detail_title));
        TextView button = screen.findViewById(R.id.bt_news_dingyu_detail_gz);
        assertEquals("已订阅", button.getText().toString());

        button.performClick();
        Wait.until(() -> "+ 订阅".equals(button.getText().toString()));
        assertEquals("2", backend.last("nav3/dingyue").form.get("type"));
    }

    @Test
    public void accountPageWithoutAccountCloses() {
        // Started without the "data" extra, the screen toasts and finishes during setup, so no
        // wait is needed.
        NewsDingyueDetailActivity screen = Robolectric.buildActivity(NewsDingyueDetailActivity.class).setup().get();
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
