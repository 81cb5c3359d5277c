/*
 * Scripts an ad and a two-item news list from the CMS, then checks that each news row joins its
 * author with a month-day hour:minute time. It also checks that the list request asks for page 1
 * of size 15 across all sites. Tapping the last news row opens a web page with that row's url, and
 * tapping the ad opens a web page with its url and its name as the title.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.jyrmtwebview.WebViewActivity;

import org.junit.Test;

import backend.Backend;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/activities-show: public-welfare highlights, an ad on top of the news list. */
public class CommonwealMainActivityTest extends AppTestCase {

    @Test
    public void showsTheAdAndTheNewsAndOpensAnItem() {
        backend.ok(Constants.Host.cmsAddress + "app?template=ads&code=ad3",
                "[{\"id\":\"9\",\"name\":\"献血日\",\"img\":\"http://gov.example/ad.png\",\"url\":\"http://gov.example/ad.html\"}]");
        backend.ok(Constants.Host.cmsAddress + "app?template=infoList&code=zixun_gongyi",
                "[{\"title\":\"社区义诊走进周庄\",\"createor\":\"文明办\",\"publishDate\":\"2023-05-06 09:30:00\",\"url\":\"http://gov.example/n1.html\"},"
                        + "{\"title\":\"环保志愿行\",\"createor\":\"团市委\",\"publishDate\":\"2023-05-07 10:00:00\",\"imgs\":[\"a\",\"b\",\"c\"],\"url\":\"http://gov.example/n2.html\"}]");
        allowWeb("gov.example");

        CommonwealMainActivity page = open("mhjy:///gov/activities-show");
        // The year and the seconds are dropped from publishDate, and the rest follows the author
        // after a space.
        assertTrue(Wait.until(() -> text(page).contains("社区义诊走进周庄|文明办 05-06 09:30|环保志愿行|团市委 05-07 10:00|")));
        // The news request is picked out by its template form field, since the ad request goes to
        // the same base address.
        Backend.Request news = backend.requests().stream().filter(r -> "infoList".equals(r.form.get("template"))).findFirst().get();
        assertEquals("true", news.form.get("allSite"));
        assertEquals("1", news.form.get("page"));
        assertEquals("15", news.form.get("pageSize"));

        RecyclerView list = page.findViewById(R.id.recyclerViewchild);
        // The last adapter position is used so the check does not depend on how many rows come
        // before the news.
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://gov.example/n2.html", web.getStringExtra("url"));

        // The ad's click listener appears only after its reply is handled, so the test waits for
        // it before clicking.
        assertTrue(Wait.until(() -> page.findViewById(R.id.img_ad).hasOnClickListeners()));
        forgetLastTap();
        page.findViewById(R.id.img_ad).performClick();
        Intent ad = shadowOf(page).getNextStartedActivity();
        assertEquals("http://gov.example/ad.html", ad.getStringExtra("url"));
        assertEquals("献血日", ad.getStringExtra("title"));
    }
}
