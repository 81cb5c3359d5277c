/*
 * Exercises the page that shows a banner over a service list fetched from the CMS backend, reached
 * through the router's page codes. Each test stubs the backend, lets the router start the page
 * from a plain host activity, and builds the page from the intent it started. It then waits for
 * the list rows to bind. The first test checks that rows follow their sort number. The second
 * checks that the culture and tourism code fetches only its own list.
 */
package com.cynerex.zjy.mainapp.view.newhome.bannerandlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The online-payment page (mhjy:///gov/onlinepay): banner over the sorted service list. */
public class BannerAndListActivityTest extends AppTestCase {

    @Test
    public void onlinePaymentListsItsServicesInOrder() {
        // The two items arrive with sortNo 2 before sortNo 1, so a page that kept the server's
        // order would show the water bill first.
        backend.ok(Constants.Host.cmsAddress + "/app",
                "[{\"title\":\"水费\",\"description\":\"自来水\",\"sortNo\":2,\"img\":\"http://img.example/1.png\"},"
                        + "{\"title\":\"电费\",\"description\":\"供电\",\"sortNo\":1,\"img\":\"http://img.example/2.png\"}]");
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Router.codeJump("mhjy:///gov/onlinepay", from);
        // Runs whatever the jump posted to the main looper, so the started intent is recorded
        // before it is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The online-payment code starts the page with type 1; getIntExtra would fall back to 0 if
        // the extra were missing.
        assertEquals(1, intent.getIntExtra("type", 0));

        BannerAndListActivity a = Robolectric.buildActivity(BannerAndListActivity.class, intent).setup().get();
        assertEquals("线上缴费", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv_banner_list);
        // The adapter count and a bound first row are polled together, because the list is filled
        // after the network reply and its rows only exist once laid out.
        Wait.until(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        // Sorting ascending by sortNo puts the sortNo 1 item first, so row 0 must read "电费" even
        // though it came second in the reply.
        assertEquals("电费", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_hot_bottom1)).getText().toString());
    }

    @Test
    public void cultureAndTourismPageAsksForItsOwnList() {
        // Both lists are stubbed. A page that asked for the online-payment code would get two
        // rows, and the single-row wait below would then fail.
        backend.ok(Constants.Host.cmsAddress + "/app?code=recommended2021_online_payment", "[{\"title\":\"水费\"},{\"title\":\"电费\"}]");
        backend.ok(Constants.Host.cmsAddress + "/app?code=recommended2021_wentitulu", "[{\"title\":\"图书馆\"}]");
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Router.codeJump("mhjy:///gov/wttl", from);
        ShadowLooper.idleMainLooper();
        BannerAndListActivity a = Robolectric.buildActivity(BannerAndListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("文体图旅", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv_banner_list);
        // Waiting for exactly one row tells the two replies apart: the online-payment reply has
        // two items, the requested one has one.
        Wait.until(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("图书馆", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_hot_bottom1)).getText().toString());
    }
}
