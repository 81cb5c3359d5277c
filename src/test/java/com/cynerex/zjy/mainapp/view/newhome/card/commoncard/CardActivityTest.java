/*
 * Checks the card list page: the cards from the backend are shown by name, and tapping a card's
 * icon opens its web address in the app's web view. The tapped card's name is passed on as the
 * page title. The white-list entry is needed so the address opens in the app's web view.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///card: my cards, and a card's own page. */
public class CardActivityTest extends AppTestCase {

    @Test
    public void listsMyCardsAndOpensTheTappedCardsPage() {
        login(7, "13800000000", "张三");
        allowWeb("main.example");
        backend.ok(Constants.Host.ROOT_URL + "users/getMyCards", "{\"list\":[{\"cardName\":\"图书馆卡\",\"url\":\"http://main.example/lib.html\"},"
                + "{\"cardName\":\"公交卡\",\"url\":\"http://main.example/bus.html\"}]}");

        CardActivity activity = open("mhjy:///card");
        // The first name is awaited, because the list fills only after the stubbed reply; the
        // second row is then already there.
        assertTrue(Wait.until(() -> text(activity).contains("图书馆卡|")));
        assertTrue(text(activity).contains("公交卡|"));

        tap(activity.findViewById(R.id.rv), 1, R.id.sdv_item_card);
        // The web page is started from the application context, not from the list screen, so that
        // is where it is read.
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://main.example/bus.html", web.getStringExtra("url"));
        // Row 1 is the second card, so its own address and name are what must arrive.
        assertEquals("公交卡", web.getStringExtra("title"));
    }
}
