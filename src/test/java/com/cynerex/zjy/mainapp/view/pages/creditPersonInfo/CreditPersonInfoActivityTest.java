/*
 * Checks the personal credit screen end to end. A logged-in user with an identity number is saved,
 * and the credit endpoint is primed with a one-record reply. The screen is then opened by its
 * route. The test confirms the shown score, level, name and masked identity number, the name and
 * cardId posted in the request, and that the manifest button starts the credit manifest screen.
 */
package com.cynerex.zjy.mainapp.view.pages.creditPersonInfo;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.pages.creditManifest.CreditManifestActivity;

import org.junit.Test;

import backend.Backend;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/creditPersonInfo: my personal credit record. */
public class CreditPersonInfoActivityTest extends AppTestCase {

    @Test
    public void showsMyScoreAndLevelWithTheIdMasked() {
        UserInfo me = login(7, "13800000000", "王小明");
        // The identity number has to be saved before the screen opens, because the request's
        // cardId is expected to equal it.
        me.setIdentityId("320281199001011234");
        LoginManager.saveUserInfo(me);
        // The reply is given raw, in its own status/msg/data shape, with data as a list holding a
        // single record.
        backend.raw(Constants.Host.citizenCardAddress + "grcredit/personal", "{\"status\":1,\"msg\":\"ok\",\"data\":"
                + "[{\"xm\":\"王小明\",\"sfzjhm\":\"320281199001011234\",\"xydj\":\"AAA\",\"pdfs\":\"865\"}]}");

        CreditPersonInfoActivity page = open("mhjy:///gov/creditPersonInfo");
        // The masked number keeps the first ten and the last four of its eighteen characters and
        // puts four asterisks in place of the four between them.
        assertTrue(Wait.until(() -> text(page).contains("信用分|865|等级: AAA|姓名|王小明|身份证号|3202811990****1234|")));
        Backend.Request sent = backend.last("grcredit/personal");
        assertEquals("王小明", sent.form.get("name"));
        assertEquals("320281199001011234", sent.form.get("cardId"));

        // After the record is shown, the manifest button should start the manifest screen, not
        // change this page.
        press(page.findViewById(R.id.to_credit_manifest));
        assertEquals(CreditManifestActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
