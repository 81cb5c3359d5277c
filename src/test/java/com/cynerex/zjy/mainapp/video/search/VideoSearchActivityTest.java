/*
 * Opens VideoSearchActivity the way JumpUtils resolves a cynerex link with linkModid 608, then
 * checks the search button. With an empty keyword the button shows a toast. With a keyword it
 * posts that keyword to home/videos and lists the results. The results list is laid out at
 * 1080×4000 only after its adapter has items, because under Robolectric a RecyclerView attaches no
 * rows until it is laid out.
 */
package com.cynerex.zjy.mainapp.video.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.JumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Video search, which a cynerex link with module 608 opens. */
public class VideoSearchActivityTest extends AppTestCase {
    private static final String API = Constants.Host.newsAddress;

    @Test
    public void keywordIsCheckedThenSearchedAndResultsListed() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.jump(JumpUtils.getJumpBean("cynerex://zjy?linkModid=608"), from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoSearchActivity.class.getName(), intent.getComponent().getClassName());

        // The search uses the same home/videos endpoint as the recommended list, with the keyword
        // carried in the form body.
        backend.ok(API + "home/videos", "[{\"id\":\"81\",\"type\":\"2\",\"horizontal\":\"1\",\"title\":\"古镇夜游\"}]");
        Activity act = Robolectric.buildActivity(VideoSearchActivity.class, intent).setup().get();
        // Tapping search while the field is empty shows the prompt toast.
        act.findViewById(R.id.tv_news_search).performClick();
        assertEquals("请输入搜索内容哦", ShadowToast.getTextOfLatestToast());

        ((EditText) act.findViewById(R.id.ed_news_search)).setText("古镇");
        act.findViewById(R.id.tv_news_search).performClick();
        RecyclerView rv = act.findViewById(R.id.rv_news_search);
        // Waits on the adapter's item count rather than on child views, because no row views exist
        // until the layout below.
        Wait.until(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The result row uses the same title view as the recommended list, and the request's form
        // carries keyword 古镇.
        assertEquals("古镇夜游", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_live_default_item_title)).getText().toString());
        assertEquals("古镇", backend.last("home/videos").form.get("keyword"));
    }
}
