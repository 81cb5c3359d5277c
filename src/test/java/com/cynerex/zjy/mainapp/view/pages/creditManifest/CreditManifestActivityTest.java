/*
 * Exercises the credit-perks page, where each row ends in a button text that perk() searches for.
 * perkUrls() scripts the CMS detail entries the perks link to, and the user lookup. A verified
 * user opens the library perk as a web page. The same user opens the bicycle perk's page, whose
 * open button fills the mobile placeholder in its url. A user without a real name gets a toast and
 * the auth screen instead.
 */
package com.cynerex.zjy.mainapp.view.pages.creditManifest;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.pages.publicBicycle.PublicBicycleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/creditManifest: the credit perks (信易+) and the pages they open. */
public class CreditManifestActivityTest extends AppTestCase {

    /**
     * Profile served by the user lookup, with the same uid and mobile as the login and an identity
     * number set.
     */
    private static final String USER = "{\"uid\":7,\"mobile\":\"13800000000\",\"authenticationName\":\"王小明\",\"identityId\":\"320281199001011234\"}";

    private void perkUrls() {
        // Perk targets are CMS detail entries looked up by infoId, and each one is scripted on its
        // own full URL.
        String detail = Constants.Host.cmsAddress + "app?template=infoDetail&infoId=";
        backend.ok(detail + "528", "{\"infoId\":\"528\",\"url\":\"http://gov.example/library.html\"}");
        backend.ok(detail + "524", "{\"infoId\":\"524\",\"url\":\"http://gov.example/hospital.html\"}");
        // The {mobile} placeholder is left in the url so that the bicycle page's substitution can
        // be checked.
        backend.ok(detail + "517", "{\"infoId\":\"517\",\"url\":\"http://gov.example/bike.html?mobile={mobile}\"}");
        backend.ok(Constants.Host.ROOT_URL + "users/findUserInfoById", USER);
        allowWeb("gov.example");
    }

    /** The button on the row of a perk. */
    private static View perk(CreditManifestActivity page, String button) {
        LinearLayout rows = page.findViewById(R.id.ll_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView right = rows.getChildAt(i).findViewById(R.id.tv_iv_right);
            // Only visible buttons count, and the text must match exactly; contentEquals compares
            // against the CharSequence without converting it first.
            if (right.getVisibility() == View.VISIBLE && button.contentEquals(right.getText())) return right;
        }
        // Failing with the whole page text makes a missing or renamed perk easy to diagnose.
        throw new AssertionError("no perk " + button + " in " + text(page));
    }

    @Test
    public void opensTheLibraryCardAndThePublicBicycle() {
        UserInfo me = login(7, "13800000000", "王小明");
        me.setIdentityId("320281199001011234");
        LoginManager.saveUserInfo(me);
        perkUrls();
        CreditManifestActivity page = open("mhjy:///gov/creditManifest");
        // Lets the scripted CMS and user requests complete before any perk is tapped.
        Wait.network(backend);

        perk(page, "借阅证").performClick();
        Intent library = shadowOf(page).getNextStartedActivity();
        assertEquals("http://gov.example/library.html", library.getStringExtra("url"));
        assertEquals("图书借读", library.getStringExtra("title"));

        forgetLastTap();
        perk(page, "公共自行车").performClick();
        PublicBicycleActivity bicycle = follow(page);
        bicycle.findViewById(R.id.tv_bicycle_open).performClick();
        Intent web = shadowOf(bicycle).getNextStartedActivity();
        // The placeholder has been replaced by the logged-in mobile.
        assertEquals("http://gov.example/bike.html?mobile=13800000000", web.getStringExtra("url"));
    }

    @Test
    public void perksNeedARealName() {
        // A null authentication name stands for a user without a real name.
        login(7, "13800000000", null);
        perkUrls();
        CreditManifestActivity page = open("mhjy:///gov/creditManifest");
        Wait.network(backend);
        // Tapping this perk is expected to toast and start the auth screen rather than open its
        // page.
        perk(page, "预约挂号").performClick();
        assertEquals("该功能需要实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
