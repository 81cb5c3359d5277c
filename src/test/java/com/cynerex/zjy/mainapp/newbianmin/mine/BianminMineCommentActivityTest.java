/*
 * Checks the my-reviews screen, whose ViewPager holds two list pages: orders still to be rated,
 * and reviews already written. Each page reads its own canned response, so the wait covers both
 * lists before any text is compared. The rating button on a to-rate row must then start the
 * comment screen, carrying that row's order id.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V1;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.V2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My reviews (我的 → 我的评价 → BianminMineCommentActivity): orders to rate and my reviews. */
public class BianminMineCommentActivityTest extends AppTestCase {

    @Test
    public void ordersToRateOpenTheRatingAndMyReviewsAreListed() {
        login(5, "13800000000", "张三");
        // Orders in state 5 feed the to-rate page, and the row's order id o7 is what the rating
        // button must pass on.
        backend.raw(V2 + "order/list?orderState=5", civ("{\"objs\":[{\"orderId\":\"o7\",\"storeName\":\"好家政\"}]}"));
        // This page response also carries totalCount 1 and a score of 5. Only the review text is
        // checked later.
        backend.raw(V1 + "orderEvaluation/page", civ("{\"totalCount\":1,\"objs\":[{\"nickName\":\"张三\",\"otherEvaluation\":\"很准时\",\"score\":5}]}"));
        BianminMineCommentActivity act = Robolectric.buildActivity(BianminMineCommentActivity.class).setup().get();
        ViewPager vp = act.findViewById(R.id.vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) vp.getAdapter();
        // Pages are taken from the adapter by position, 0 for to-rate and 1 for written reviews.
        // Both views must already exist after setup, because getView() is dereferenced at once.
        RecyclerView toRate = pages.getItem(0).getView().findViewById(R.id.rv);
        RecyclerView rated = pages.getItem(1).getView().findViewById(R.id.rv);
        // The two pages load independently, so the condition waits for one row in each before
        // either is read.
        assertTrue(Wait.until(() -> toRate.getAdapter().getItemCount() == 1 && rated.getAdapter().getItemCount() == 1));
        settle();
        assertTrue(texts(toRate).contains("好家政"));
        assertTrue(texts(rated).contains("很准时"));
        // Only the review request is checked for the customer id, which must match the id 5 given
        // to login.
        assertEquals("5", backend.last("orderEvaluation/page").form.get("customerId"));

        // findViewById on the list returns the first matching button, which here belongs to the
        // single o7 row.
        toRate.findViewById(R.id.bt_item_bianmin_mine_comment).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BianminCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o7", next.getStringExtra("order_id"));
    }
}
