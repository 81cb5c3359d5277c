/*
 * Drives the Mine tab of MainActivity. Each test opens it through mine(), which taps the fifth
 * bottom button and takes the view of the fragment held under tag "4". Replies the tab loads on
 * show must be stubbed before mine(): user info, points, banner, service grid and insurance or
 * fund summary. The tests cover masked summaries and their eye toggles, the prompt shown when no
 * real name is set, rows that need login, the FAQ page looked up from gdmm/list, the hotline dial
 * and the share sheet's copy button.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.user.about.AboutActivity;
import com.cynerex.zjy.mainapp.view.user.feedback.FeedbackActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;
import com.cynerex.zjy.mainapp.view.user.settings.SettingsActivity;
import com.cynerex.jyrmtwebview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (MainActivity tab 5): header, points, banner, my services, insurance and fund summaries, its rows. */
public class NewUserFragmentTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;
    private static final String CMS = Constants.Host.cmsAddress;

    /**
     * Set by mine() and kept so tests can read the activities it started and reach its application
     * and resources.
     */
    private MainActivity main;

    private View mine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_btn5));
        // Returns the fragment's root view; a missing tag would throw a NullPointerException here.
        return main.getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void realNameUserSeesHeaderPointsServicesAndMaskedSummaries() {
        // The user-info reply gives a display name ("阿三") that differs from the real name ("张三").
        // The header is asserted to show the display name.
        login(5, "13912345678", "张三");
        backend.ok(ROOT + "users/findUserInfoById",
                "{\"uid\":5,\"mobile\":\"13912345678\",\"username\":\"阿三\",\"authenticationName\":\"张三\"}");
        backend.ok(ROOT + "2.0/integral2/queryUserIntegralBriefInfo",
                "{\"integral\":120,\"integralText\":\"去赚积分\",\"integralUrl\":\"mhjy:///score\"}");
        backend.ok(CMS + "app?template=ads&code=city_life_card_banner3",
                "[{\"img\":\"http://main.example/vip.png\",\"pageCode\":\"mhjy:///vip\"}]");
        backend.ok(CMS + "app?template=nav&code=MY_SERVICE_LIST", "[{\"title\":\"我的卡包\",\"pageCode\":\"mhjy:///cards\"},{\"title\":\"我的订单\",\"pageCode\":\"mhjy:///order\"}]");
        backend.ok(ROOT + "users/getMySocialInsurance", "{\"medicalInsuranceInfo\":{\"pay\":\"356.20\",\"paymentBase\":\"5000\","
                + "\"stateName\":\"正常\",\"month\":\"3\",\"url\":\"mhjy:///yibao\"},\"accumulationFundInfo\":{\"gjjyje\":\"800\","
                + "\"gjjgz\":\"6000\",\"status\":\"正常缴存\",\"spjym\":\"202403\",\"url\":\"mhjy:///gjj\"}}");
        // Every stub above is already in place when the tab is shown, so its first loads get them.
        View root = mine();
        // Waiting for both the points text and the masked fund number means the points and
        // insurance replies have both been applied. The later assertions therefore need no further
        // wait.
        assertTrue(Wait.until(() -> "可用积分120".equals(text(root, R.id.tv_new_user_score))
                && "***".equals(text(root, R.id.tv_user_gjj_num))));
        assertEquals("阿三", text(root, R.id.tv_new_user_name));
        assertEquals(View.GONE, root.findViewById(R.id.tv_user_login).getVisibility());
        assertEquals("去赚积分", text(root, R.id.tv_new_user_more));
        RecyclerView grid = root.findViewById(R.id.rv_new_user_category);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.sdv_user_card).getVisibility());
        assertEquals("***", text(root, R.id.tv_user_yb_num));
        // Before unmasking, the month is shown as "*" as well as the amount.
        assertEquals("医疗保险（*月）", text(root, R.id.tv_user_yb_month));

        // The eye icon reveals the medical amount and its month, "3", from the reply.
        click(root.findViewById(R.id.iv_user_yb_open));
        assertEquals("356.20", text(root, R.id.tv_user_yb_num));
        assertEquals("医疗保险（3月）", text(root, R.id.tv_user_yb_month));
        click(root.findViewById(R.id.iv_user_gjj_open));
        // The fund balance "800" is shown with a leading "+".
        assertEquals("+800", text(root, R.id.tv_user_gjj_num));
        assertEquals("公积金（3月）", text(root, R.id.tv_user_gjj_month));
        // A second tap on the same eye masks the number again, so each icon toggles.
        click(root.findViewById(R.id.iv_user_gjj_open));
        assertEquals("***", text(root, R.id.tv_user_gjj_num));
    }

    @Test
    public void userWithoutRealNameIsAskedToVerify() {
        // A null real name and a reply with no authenticationName give a user who has not
        // verified.
        login(6, "13912345678", null);
        backend.ok(ROOT + "users/findUserInfoById", "{\"uid\":6,\"mobile\":\"13912345678\",\"username\":\"小王\"}");
        View root = mine();
        assertTrue(Wait.until(() -> "请实名后查看具体信息".equals(text(root, R.id.tv_user_gjj_no))));
        assertEquals("请实名后查看具体信息", text(root, R.id.tv_user_yibao_no));
        assertEquals(View.GONE, root.findViewById(R.id.ll_user_yibao).getVisibility());
        // backend.last returns null here, which shows the insurance summary was never requested
        // for this user.
        assertEquals(null, backend.last("users/getMySocialInsurance"));
    }

    @Test
    public void rowsOpenTheirScreensAfterLogin() {
        // Not logged in yet, so the settings row sends the user to LoginActivity instead of its
        // own screen.
        View root = mine();
        click(root.findViewById(R.id.iv_user_setting));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login(5, "13912345678", "张三");
        // rows and screens are parallel arrays: the row at index i must open the class at the same
        // index.
        int[] rows = {R.id.iv_user_setting, R.id.ll_user_about, R.id.ll_user_sm, R.id.ll_user_advister, R.id.ll_user_bind};
        Class<?>[] screens = {SettingsActivity.class, AboutActivity.class, AuthActivity.class, FeedbackActivity.class,
                AuthWaysActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(root.findViewById(rows[i]));
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void faqOpensTheServerPageOrSaysItFailed() {
        // one gdmm/list reply serves the home tab's web whitelist (display) and the FAQ entry (value)
        backend.ok(ROOT + "gdmm/list", "[{\"display\":\"main.example\",\"value\":\"http://main.example/faq.html\"}]");
        View root = mine();
        // Lets the tab's startup requests finish first, so the FAQ tap is not racing them.
        Wait.network(backend);
        click(root.findViewById(R.id.ll_user_question));
        // peekNextStartedActivity waits without removing the intent, which the next line then
        // takes.
        assertTrue(Wait.until(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null));
        Intent web = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("常见问题", web.getStringExtra("title"));
        assertEquals("http://main.example/faq.html", web.getStringExtra("url"));

        // Each FAQ tap asks gdmm/list again. With an empty list there is no entry, and the tap
        // ends in a failure toast.
        backend.ok(ROOT + "gdmm/list", "[]");
        click(root.findViewById(R.id.ll_user_question));
        assertTrue(Wait.until(() -> "获取常见问题信息失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void hotlineDialsTheServiceNumber() {
        View root = mine();
        click(root.findViewById(R.id.ll_user_phone));
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer, so no call permission or login is set up for this
        // row.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.settings_about_us_tel), dial.getDataString());
    }

    @Test
    public void shareOffersTheAppLink() {
        View root = mine();
        click(root.findViewById(R.id.ll_user_share));
        // The share row opens a dialog, which is taken as the most recent one Robolectric saw.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.share_copy_btn));
        assertEquals("复制URL成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the app link on the clipboard as a URI, not as plain text.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getUri().toString().contains("share/jsp?service_name=wap"));
    }
}
