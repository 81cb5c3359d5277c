/*
 * Tests care mode: the large service grid, leaving care mode, the double back press, and the
 * care-mode news list with its detail and special-post routes. Each test builds the activity under
 * test directly or from the intent a previous screen started. nextOf idles the looper before
 * reading that intent.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.newhome.guanai.GuanaiNewsActivity;
import com.cynerex.zjy.mainapp.view.newhome.guanai.GuanaiNewsDetialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import org.robolectric.shadows.ShadowToast;

/** Care mode: the large service grid (from Mine) and the care-mode news (mhjy:///guanai_news). */
public class GuanAiActivityTest extends AppTestCase {

    /**
     * Idles first, so a start that a click posted to the main looper is recorded before it is
     * read.
     */
    private static Intent nextOf(Activity a) {
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void careModeShowsTheGridAndExitLeavesIt() {
        // One category with two services, which become the two grid cells.
        backend.ok(Constants.Host.cmsAddress + "customPageInfo/allCategoryWithInfoItem",
                "[{\"homeImg\":\"http://img.example/care.png\",\"list\":[{\"title\":\"挂号\"},{\"title\":\"社保\"}]}]");
        Activity mine = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built from an intent with an ordinary activity as caller, as when the grid is opened
        // from another screen.
        GuanAiActivity a = Robolectric.buildActivity(GuanAiActivity.class, new Intent(mine, GuanAiActivity.class)).setup().get();
        RecyclerView grid = a.findViewById(R.id.rv_category_guanai);
        // Waits until position 1 is bound as well as the adapter being set, so its holder can be
        // read below.
        Wait.until(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(1) != null);

        // Opening the care screen stores true under IS_GUANAI_KEY.
        assertTrue(SPUtils.getBoolean(GuanAiActivity.IS_GUANAI_KEY));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("社保", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_guanai)).getText().toString());

        // The right-hand title text leaves care mode: the stored flag goes back to false and the
        // activity finishes.
        a.findViewById(R.id.title_right_text).performClick();
        assertFalse(SPUtils.getBoolean(GuanAiActivity.IS_GUANAI_KEY));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backTwiceInCareModeAsksTheCallerToQuit() {
        GuanAiActivity a = Robolectric.buildActivity(GuanAiActivity.class).setup().get();
        // a phone has been up for a while: the first press is not within 2 s of boot
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // The first press only shows the toast and keeps the screen open.
        a.onBackPressed();
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // The second press sets RESULT_OK for the caller and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void careModeNewsListOpensAPost() {
        // A normal post with an empty zjyJumpUrl, which should open the care-mode detail screen.
        backend.ok(Constants.Host.newsAddress + "news",
                "[{\"post_id\":\"42\",\"post_title\":\"关爱老人\",\"post_type\":\"normal\",\"zjyJumpUrl\":\"\",\"post_source\":\"新闻\"}]");
        backend.ok(Constants.Host.newsAddress + "news/42", "{\"post_title\":\"关爱老人\",\"post_content\":\"<p>正文</p>\"}");
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Router.codeJump("mhjy:///guanai_news", from);
        Intent toList = nextOf(from);
        assertEquals(GuanaiNewsActivity.class.getName(), toList.getComponent().getClassName());

        GuanaiNewsActivity list = Robolectric.buildActivity(GuanaiNewsActivity.class, toList).setup().get();
        // The row exists only after the news reply has been bound.
        Wait.until(() -> list.findViewById(R.id.ll_item_guanai_guanai_news) != null);
        assertEquals("关爱老人", ((TextView) list.findViewById(R.id.tv_news_item_small_pic_title)).getText().toString());
        list.findViewById(R.id.ll_item_guanai_guanai_news).performClick();
        Intent toDetail = nextOf(list);
        assertEquals(GuanaiNewsDetialActivity.class.getName(), toDetail.getComponent().getClassName());

        GuanaiNewsDetialActivity detail = Robolectric.buildActivity(GuanaiNewsDetialActivity.class, toDetail).setup().get();
        TextView title = detail.findViewById(R.id.tv_news_detail_title);
        // The detail title fills after news/42 returns.
        Wait.until(() -> "关爱老人".contentEquals(title.getText()));
        assertEquals("关爱老人", title.getText().toString());
    }

    @Test
    public void careModeSpecialPostOpensOnlyItsPage() {
        // Seeds the stored white list before the list loads, because the special post opens in the
        // web view.
        SPUtils.setString("key_white_list", "[\"article.newsportal.example\"]");
        backend.ok(Constants.Host.newsAddress + "news",
                "[{\"post_id\":\"43\",\"post_title\":\"专题\",\"post_type\":\"special\",\"jump_type\":\"post\",\"zjyJumpUrl\":\"\",\"post_source\":\"新闻\"}]");
        GuanaiNewsActivity list = Robolectric.buildActivity(GuanaiNewsActivity.class).setup().get();
        Wait.until(() -> list.findViewById(R.id.ll_item_guanai_guanai_news) != null);
        list.findViewById(R.id.ll_item_guanai_guanai_news).performClick();
        assertEquals(WebViewActivity.class.getName(), nextOf(list).getComponent().getClassName());
        // Checks that the tap started exactly one screen.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
