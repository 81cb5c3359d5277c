/*
 * Checks a group's page opened from a community banner. The first test rewrites the banner link to
 * target group 5, follows the intent the tab starts and checks the header and post rows. It then
 * follows the group, copies the share link, comments through a DialogFragment tagged "comment" and
 * opens the editor with the group attached. The second test opens group 5 directly. It shows the
 * comment box survives a recreate, and that a reply sent just before the screen is destroyed still
 * completes and toasts.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import static com.cynerex.zjy.mainapp.view.life.city.CommunityTab.SQ;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.ShequnEditorActivity;
import com.cynerex.zjy.mainapp.view.life.city.CommunityTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A group's page, opened from a community banner that links to it (cynerex://…linkModid=701). */
public class QunzuDetailActivityTest extends AppTestCase {

    @Test
    public void groupPageShowsItsPostsAndIsFollowedSharedCommentedAndPostedTo() {
        login(5, "13800000000", "张三");
        // The banner link is rewritten from module 700, resource 9 to module 701, resource 5, so
        // the banner opens this group page for group 5.
        backend.ok(SQ + "api/commindex/indexpage", CommunityTab.MENU.replace("linkModid=700&resourceId=9", "linkModid=701&resourceId=5"));
        backend.ok(SQ + "api/Commindex/index?group_id=5", "{\"group\":{\"id\":\"5\",\"gname\":\"美食圈\",\"info\":\"吃遍全城\","
                + "\"post_num\":\"12\",\"is_follow\":0},\"shareurl\":\"http://share.example/g/5\",\"list\":[{\"id\":\"41\",\"type\":0,"
                + "\"title\":\"小笼包\",\"gname\":\"美食圈\",\"content\":\"皮薄汁多\",\"user_nicename\":\"小王\"}]}");
        CommunityTab tab = CommunityTab.open(backend);
        View banner = tab.city.getView().findViewById(R.id.faxian_banner);
        ((android.view.ViewGroup) banner).getChildAt(0).performClick();
        Intent intent = tab.next();
        assertEquals(QunzuDetailActivity.class.getName(), intent.getComponent().getClassName());

        QunzuDetailActivity group = Robolectric.buildActivity(QunzuDetailActivity.class, intent).setup().get();
        // Two items means the group header at position 0 plus the single post at position 1.
        Wait.until(() -> group.rv.getAdapter().getItemCount() == 2);
        assertEquals("5", backend.last("Commindex/index").form.get("group_id"));
        // The post's holder exists only after layout, so the test waits for it before reading
        // either row.
        Wait.until(() -> group.rv.findViewHolderForAdapterPosition(1) != null);
        View header = group.rv.findViewHolderForAdapterPosition(0).itemView;
        View post = group.rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("美食圈", ((TextView) header.findViewById(R.id.tv_shequ_group_name)).getText().toString());
        assertEquals("12", ((TextView) header.findViewById(R.id.tv_shequ_group_news_num)).getText().toString());
        assertEquals("小笼包", ((TextView) post.findViewById(R.id.tv_item_shequ_news_title)).getText().toString());
        assertEquals("皮薄汁多", ((TextView) post.findViewById(R.id.tv_item_shequ_news_detail)).getText().toString());

        backend.ok(SQ + "api/commindex/follow", "null");
        // Following a group sends type "group", the group id as follow_id and isfollow "1", then
        // relabels the header button.
        header.findViewById(R.id.bt_shequ_group_follow).performClick();
        Wait.until(() -> "已关注".contentEquals(((TextView) group.rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.bt_shequ_group_follow)).getText()));
        assertEquals("group", backend.last("commindex/follow").form.get("type"));
        assertEquals("5", backend.last("commindex/follow").form.get("follow_id"));
        assertEquals("1", backend.last("commindex/follow").form.get("isfollow"));

        group.iv_share.performClick();
        ((ShareUtils) ShadowDialog.getLatestDialog()).findViewById(R.id.share_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) group.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/g/5", clip.getPrimaryClip().getItemAt(0).getUri().toString());

        backend.ok(SQ + "api/commindex/addcomment", "null");
        // The comment box here is a DialogFragment, so the pending transaction is run to make
        // findFragmentByTag find it.
        group.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item_shequn_news_comment).performClick();
        group.getSupportFragmentManager().executePendingTransactions();
        DialogFragment box = (DialogFragment) group.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) box.getView().findViewById(R.id.ed_pop_shequ_comment)).setText("想吃");
        box.getView().findViewById(R.id.tv_pop_shequ_comment_commit).performClick();
        Wait.until(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("41", backend.last("commindex/addcomment").form.get("post_id"));
        assertEquals("想吃", backend.last("commindex/addcomment").form.get("comment"));

        // The post button passes the group bean as "data", so the editor knows the group name.
        group.findViewById(R.id.rl_shequn_news_ft).performClick();
        Intent editor = shadowOf(group).getNextStartedActivity();
        assertEquals(ShequnEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("美食圈", ((com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean) editor.getSerializableExtra("data")).getGname());
    }

    @Test
    public void anOpenCommentBoxOutlivesARotationAndItsReplyOutlivesTheScreen() {
        login(5, "13800000000", "张三");
        backend.ok(SQ + "api/Commindex/index?group_id=5", "{\"group\":{\"id\":\"5\",\"gname\":\"美食圈\"},"
                + "\"list\":[{\"id\":\"41\",\"type\":0,\"title\":\"小笼包\",\"gname\":\"美食圈\"}]}");
        backend.ok(SQ + "api/commindex/addcomment", "null");
        ActivityController<QunzuDetailActivity> screen = Robolectric.buildActivity(QunzuDetailActivity.class,
                new Intent().putExtra("resource_id", "5")).setup();
        Wait.until(() -> screen.get().rv.findViewHolderForAdapterPosition(1) != null);
        screen.get().rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item_shequn_news_comment).performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();

        // After recreate the fragment manager restores the box, so it is fetched again from the
        // new activity. Its submit still targets post 41.
        screen.recreate();
        DialogFragment box = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) box.getView().findViewById(R.id.ed_pop_shequ_comment)).setText("想吃");
        box.getView().findViewById(R.id.tv_pop_shequ_comment_commit).performClick();
        Wait.until(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("41", backend.last("commindex/addcomment").form.get("post_id"));

        Wait.until(() -> screen.get().rv.findViewHolderForAdapterPosition(1) != null);
        // A second reply is opened on the recreated screen's list.
        screen.get().rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item_shequn_news_comment).performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        box = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) box.getView().findViewById(R.id.ed_pop_shequ_comment)).setText("再来");
        box.getView().findViewById(R.id.tv_pop_shequ_comment_commit).performClick();
        // The screen is destroyed straight after submitting, before the reply's response is
        // handled.
        screen.pause().stop().destroy();
        // Clearing toasts means the toast checked next can only come from the reply finishing
        // after the screen was destroyed.
        ShadowToast.reset();
        // Lets the pending request finish so its callback runs.
        Wait.network(backend);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }
}
