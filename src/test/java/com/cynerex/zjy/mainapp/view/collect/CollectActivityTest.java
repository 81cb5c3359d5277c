/*
 * Opens CollectActivity through Router.codeJump with the collect link, then checks the tabs built
 * from the my_collection params reply. Each entry's remark becomes the tab title. Code 4 makes the
 * news tab, whose list fills from user/collectlist, and an entry with an unknown code gets no tab.
 * An empty tab list shows the toast 暂无数据.
 */
package com.cynerex.zjy.mainapp.view.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CollectActivity (RT /collect): server-configured collection tabs; collected news. */
public class CollectActivityTest extends AppTestCase {
    private static final String TABS = Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmParams&module=my_collection";

    /**
     * A plain Activity serves as caller; idling the looper lets the route run before the started
     * intent is read.
     */
    private CollectActivity open() {
        login(5, "13912345678", "张三");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.codeJump("mhjy:///collect", caller);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
    }

    @Test
    public void collectedNewsAreListed() {
        // The two entries give two tabs, news first.
        backend.ok(TABS, "[{\"code\":\"4\",\"remark\":\"新闻\"},{\"code\":\"3\",\"remark\":\"视频\"}]");
        backend.ok(Constants.Host.newsAddress + "user/collectlist",
                "{\"item\":[{\"id\":\"n1\",\"title\":\"城市新闻一\",\"post_display\":\"text\"},{\"id\":\"n2\",\"title\":\"城市新闻二\",\"post_display\":\"text\"}]}");
        // video/collect is answered so that a request for the second tab's list has a reply.
        backend.ok(Constants.Host.newsAddress + "video/collect", "[]");
        CollectActivity c = open();
        TabLayout tabs = c.findViewById(R.id.myorder_tablayout);
        assertTrue(Wait.until(() -> tabs.getTabCount() == 2));
        assertEquals("新闻", tabs.getTabAt(0).getText().toString());
        RecyclerView news = c.findViewById(R.id.rv_collect_list);
        // The count of two matches the two items in the collectlist reply.
        assertTrue(Wait.until(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 2));
    }

    @Test
    public void anEntryOfUnknownCodeGetsNoTab() {
        // The code 9 entry is dropped even though it comes first, so the news entry becomes tab 0.
        backend.ok(TABS, "[{\"code\":\"9\",\"remark\":\"旧栏目\"},{\"code\":\"4\",\"remark\":\"新闻\"}]");
        backend.ok(Constants.Host.newsAddress + "user/collectlist", "{\"item\":[]}");
        CollectActivity c = open();
        TabLayout tabs = c.findViewById(R.id.myorder_tablayout);
        assertTrue(Wait.until(() -> tabs.getTabCount() == 1));
        assertEquals("新闻", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void noTabsSaysNoData() {
        backend.ok(TABS, "[]");
        open();
        assertTrue(Wait.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())));
    }
}
