/*
 * Checks the 关注 channel of the community tab: a stubbed followed-post list renders one row, and
 * the row's like, collect, share and comment controls each send their request and update the row.
 * The fixture starts at like 0 and collect 2, so the counts must become 1 and 3. Each step looks
 * the row up again through the adapter position, because a count change may rebind it. The text()
 * helper reads a view from row 0 the same way.
 */
package com.cynerex.zjy.mainapp.siteapp.guanzhu;

import static com.cynerex.zjy.mainapp.view.life.city.CommunityTab.SQ;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.life.city.CommunityTab;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 关注 channel: posts of followed groups, liked, collected, shared and commented on from the feed. */
public class SiteAppGuanzhuFragmentTest extends AppTestCase {

    @Test
    public void followedPostsAreLikedCollectedSharedAndCommented() {
        login(5, "13800000000", "张三");
        backend.ok(SQ + "api/commindex/indexpage", CommunityTab.MENU);
        // Fixture values: like_num 0 and collect_num 2, post id 21, one comment whose author name
        // shows with a trailing colon.
        backend.ok(SQ + "api/Commindex/myfollowlist_geren", "{\"list\":[{\"id\":\"21\",\"type\":0,\"title\":\"周末集市\","
                + "\"user_nicename\":\"小李\",\"shareurl\":\"http://share.example/p/21\",\"like_num\":0,\"collect_num\":2,"
                + "\"comment_list\":[{\"user_nicename\":\"老张\",\"comment\":\"去过\"}]}]}");
        CommunityTab tab = CommunityTab.open(backend);
        SiteAppGuanzhuFragment follow = tab.channel(1);
        // The adapter must hold exactly this one post before the row is read.
        Wait.until(() -> follow.rv.getAdapter().getItemCount() == 1);
        View row = follow.rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周末集市", ((TextView) row.findViewById(R.id.tv_item_shequ_news_title)).getText().toString());
        assertEquals("老张:", ((TextView) row.findViewById(R.id.tv_item_shequn_comment_name1)).getText().toString());

        backend.ok(SQ + "api/commindex/userlike", "null");
        row.findViewById(R.id.rl_item_shequn_news_zan).performClick();
        // Liking sends islike "1" and raises the count from 0 to 1.
        Wait.until(() -> text(follow, R.id.tv_item_shequn_news_zan).equals("1"));
        assertEquals("1", backend.last("commindex/userlike").form.get("islike"));

        backend.ok(SQ + "api/Commindex/collect", "null");
        // Collecting sends iscollect "1" with the post id and raises the count from 2 to 3.
        follow.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_shequn_news_collect).performClick();
        Wait.until(() -> text(follow, R.id.tv_item_shequn_news_collect).equals("3"));
        assertEquals("1", backend.last("Commindex/collect").form.get("iscollect"));
        assertEquals("21", backend.last("Commindex/collect").form.get("id"));

        follow.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_shequn_news_share).performClick();
        // Sharing opens a ShareUtils dialog. Its copy button puts the post's shareurl on the
        // clipboard as a URI.
        ShareUtils share = (ShareUtils) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) tab.act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/p/21", clip.getPrimaryClip().getItemAt(0).getUri().toString());

        backend.ok(SQ + "api/commindex/addcomment", "null");
        // A top-level comment sends post_id and the text unchanged, with no @ prefix, and toasts
        // that it awaits review.
        follow.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_shequn_news_comment).performClick();
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.ed_pop_shequ_comment)).setText("一起去");
        box.getContentView().findViewById(R.id.tv_pop_shequ_comment_commit).performClick();
        Wait.until(() -> !box.isShowing());
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("21", backend.last("commindex/addcomment").form.get("post_id"));
        assertEquals("一起去", backend.last("commindex/addcomment").form.get("comment"));
    }

    /**
     * Looks the holder up each call, so the value comes from the row as currently bound.
     */
    private static String text(SiteAppGuanzhuFragment f, int id) {
        return ((TextView) f.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
