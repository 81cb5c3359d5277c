/*
 * Runs a fresh install from the splash screen into GuideActivity. firstLaunch sets the shared
 * guide field and returns the consent pop-up. Each test first handles that pop-up, by agreeing,
 * quitting or following its links, before it touches the guide pager. Agreeing stores the
 * version_4.1.2 flag and shows the pager, and the last of the four pages shows the buttons into
 * the app.
 */
package com.cynerex.zjy.mainapp.view;

import static com.cynerex.zjy.mainapp.view.StartChain.next;
import static com.cynerex.zjy.mainapp.view.StartChain.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** First launch: the consent pop-up, the four guide pages and the agreement links, then the main screen. */
public class GuideActivityTest extends AppTestCase {

    /**
     * Set by firstLaunch. The tests read it after calling firstLaunch.
     */
    private GuideActivity guide;

    /** The launcher on a fresh install: the splash hands over to the guide, whose consent pop-up comes up. */
    private PopupWindow firstLaunch() {
        SplashActivity splash = StartChain.splash();
        // With no version flag stored yet, the splash hands over to the guide and not to the main
        // screen.
        Intent toGuide = next(splash);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        // Advances the main looper by 100 ms, because the consent pop-up comes up only after the
        // guide's first frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void agreeingInTheConsentPopUpShowsTheGuide() {
        PopupWindow consent = firstLaunch();
        assertTrue(consent.isShowing());
        // The guide pager stays hidden until the user agrees.
        assertEquals(View.GONE, guide.vp.getVisibility());

        consent.getContentView().findViewById(R.id.bt_guide_pop_enter).performClick();
        assertFalse(consent.isShowing());
        assertEquals(View.VISIBLE, guide.vp.getVisibility());
        // Agreeing stores this boolean, which a later launch reads to skip the guide.
        assertTrue(SPUtils.getBoolean("version_4.1.2"));
    }

    @Test
    public void quittingTheConsentPopUpEndsTheApp() {
        PopupWindow consent = firstLaunch();
        View quit = consent.getContentView().findViewById(R.id.tv_guide_pop_quit);
        // exitStatus runs the click and returns the status the process exited with. Quitting exits
        // with 0 and leaves the consent flag unset.
        assertEquals(Integer.valueOf(0), StartChain.exitStatus(quit::performClick));
        assertFalse(SPUtils.getBoolean("version_4.1.2"));
    }

    @Test
    public void fourGuidePagesEndWithTheButtonIntoTheApp() {
        firstLaunch().getContentView().findViewById(R.id.bt_guide_pop_enter).performClick();
        ViewPager pages = guide.vp;
        assertEquals(4, pages.getAdapter().getCount());
        // The buttons into the app stay hidden on every page except the last one, index 3. Page 2
        // still hides them.
        assertEquals(View.GONE, guide.btn_box.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.GONE, guide.btn_box.getVisibility());
        pages.setCurrentItem(3);
        assertEquals(View.VISIBLE, guide.btn_box.getVisibility());

        guide.findViewById(R.id.btn_jump_home).performClick();
        assertEquals(MainActivity.class.getName(), nextClass(guide));
        // Entering the app starts MainActivity and finishes the guide, so Back does not return to
        // it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        String agreementPage = "http://gov.example:1806/page/user_agreement.html";
        // The splash asks the CMS for the agreement page and asks the root host for the privacy
        // page. AgreementUtils keeps the URLs that come back.
        backend.ok(Constants.Host.cmsAddress + "app?template=nav&code=user_agreement", "[{\"url\":\"" + agreementPage + "\"}]");
        backend.ok(Constants.Host.ROOT_URL + "gdmm/list?module=agreement&code=privacy", "[{\"value\":\"http://main.example/privacy.html\"}]");
        PopupWindow consent = firstLaunch();
        // the splash asked for the agreement pages
        assertTrue(Wait.until(() -> agreementPage.equals(AgreementUtils.getAgreementUrl())
                && "http://main.example/privacy.html".equals(AgreementUtils.getIntimacyUrl())));
        TextView detail = consent.getContentView().findViewById(R.id.tv_guide_pop_detail);
        Spanned text = (Spanned) detail.getText();
        // getSpans(58, 59) picks the clickable span that covers character 58 of the pop-up text.
        // Here that is the agreement link, and the span at 65 is the privacy link.
        text.getSpans(58, 59, ClickableSpan.class)[0].onClick(detail);
        // next reads the intent the guide started, a CommonWebviewActivity carrying the chosen
        // URL.
        Intent agreement = next(guide);
        assertEquals(CommonWebviewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(agreementPage, agreement.getStringExtra("url"));
        text.getSpans(65, 66, ClickableSpan.class)[0].onClick(detail);
        assertEquals("http://main.example/privacy.html", next(guide).getStringExtra("url"));

        // on the last guide page: no allowed web hosts are known yet on a first run, so the page is offered to the browser
        consent.getContentView().findViewById(R.id.bt_guide_pop_enter).performClick();
        guide.vp.setCurrentItem(3);
        guide.findViewById(R.id.settings_user_agreement).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the confirm dialog hands the URL to an ACTION_VIEW intent, so the
        // page opens outside the app.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent browser = next(guide);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(agreementPage, browser.getDataString());
    }
}
