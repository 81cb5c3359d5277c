/*
 * Checks the volunteer-activity list. It scripts two CMS entries, one open for sign-up and one
 * closed, and expects each row's button label to follow isCanSign. It then taps the first row and
 * expects a web view page carrying that entry's url and title.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.jyrmtwebview.WebViewActivity;

import org.junit.Test;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/activities: volunteer activities; a row opens the sign-up page on the web. */
public class CommonwealListActivityTest extends AppTestCase {

    @Test
    public void listsActivitiesAndOpensTheSignUpPage() {
        // publishDate here is epoch milliseconds written as a string; the author field is spelled
        // createor, as the list reads it.
        backend.ok(Constants.Host.cmsAddress + "app?template=activityList&code=activity_gongyi",
                "[{\"title\":\"关爱老人\",\"createor\":\"民政局\",\"publishDate\":\"1683336600000\",\"isCanSign\":true,\"url\":\"http://gov.example/a1.html\"},"
                        + "{\"title\":\"植树节\",\"createor\":\"园林局\",\"publishDate\":\"1680000000000\",\"isCanSign\":false,\"url\":\"http://gov.example/a2.html\"}]");
        allowWeb("gov.example");

        CommonwealListActivity page = open("mhjy:///gov/activities");
        RecyclerView list = page.findViewById(R.id.rv_depart_actions);
        // Waiting on the adapter count ensures that both rows exist before row() reads them.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(text(page).contains("我要报名|"));
        // isCanSign true gives the open label, and false gives the closed one.
        assertEquals("立即报名", ((TextView) row(list, 0).findViewById(R.id.tv_apply)).getText().toString());
        assertEquals("报名截止", ((TextView) row(list, 1).findViewById(R.id.tv_apply)).getText().toString());
        assertTrue(text(row(list, 0)).contains("关爱老人|民政局|"));

        row(list, 0).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://gov.example/a1.html", web.getStringExtra("url"));
        assertEquals("关爱老人", web.getStringExtra("title"));
    }
}
