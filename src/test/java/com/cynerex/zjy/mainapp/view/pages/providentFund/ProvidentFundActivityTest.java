/*
 * Tests the provident-fund screen for a user with and without a real name. A real-name user gets
 * the account summary and the transactions of the current year. Tabs for that year and the four
 * before are shown, and selecting a tab queries its whole year. A user without a real name is sent
 * to the auth screen with a toast, and no account request is made. Since years come from the
 * clock, every expected value is built from the current year.
 */
package com.cynerex.zjy.mainapp.view.pages.providentFund;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Year;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** mhjy:///gov/providentFund: my provident-fund account and the transactions of this year and the four before. */
public class ProvidentFundActivityTest extends AppTestCase {

    @Test
    public void showsMyBalanceAndEachYearsTransactions() {
        login(7, "13800000000", "王小明");
        // The tab labels and the query dates depend on the current year, so the test reads it
        // rather than fixing one.
        int year = Year.now().getValue();
        String trades = Constants.Host.ROOT_URL + "gjj/tradeDetails?startDate=";
        backend.ok(Constants.Host.ROOT_URL + "gjj/accountInfo", "{\"gjjye\":\"52300.50\",\"gjjyje\":\"1200.00\",\"spCode\":\"GJ0001\"}");
        // A year's query starts at January 1, so the first tab's stub is keyed on the current year
        // followed by 0101.
        backend.ok(trades + year + "0101", "{\"tradeDetails\":[{\"qrrq\":\"" + year + "0115\",\"cllx\":\"汇缴\",\"je\":\"1200.00\",\"ye\":\"52300.50\"}]}");
        backend.ok(trades + (year - 2) + "0101", "{\"tradeDetails\":[]}");

        ProvidentFundActivity page = open("mhjy:///gov/providentFund");
        assertTrue(Wait.until(() -> text(page).contains(year + "0115|汇缴|1200.00|52300.50|")));
        assertTrue(text(page).contains("账户余额(元)|52300.50|月缴存额(元)|1200.00|公积金账号|GJ0001|"));
        // The query ends at December 31 of the same year, the year followed by 1231.
        assertEquals(year + "1231", backend.last("gjj/tradeDetails").form.get("endDate"));

        TabLayout years = page.findViewById(R.id.tb_gjj);
        assertEquals(5, years.getTabCount());
        // Tab i shows the year i years back, so tab 4 is four years ago and there are five tabs in
        // all.
        assertEquals(String.valueOf(year - 4), years.getTabAt(4).getText().toString());
        years.getTabAt(2).select();
        // Tab 2 asks for the year two back. Its stub has an empty tradeDetails list, which gives a
        // no-data toast instead of rows.
        assertTrue(Wait.until(() -> "未能查询到当年数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals((year - 2) + "0101", backend.last("gjj/tradeDetails").form.get("startDate"));
    }

    @Test
    public void needsARealName() {
        // A null real name is what makes the route refuse the screen, start the auth screen and
        // skip the account request.
        login(7, "13800000000", null);
        Intent started = route("mhjy:///gov/providentFund");
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("该功能需要实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("gjj/accountInfo"));
    }
}
