/*
 * Checks the account tab inside the services screen: the coupon entry, the hotline and merchant
 * sign-up. mine() logs in, opens the tab, clears the intents recorded so far and stores the
 * activity in act, which nextStarted() then reads, so each test calls mine() first. Merchant
 * sign-up is clicked four times, with the application status response swapped each time. Each
 * progress value must lead to a different screen or to a toast.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.newbianmin.NewBianMinActivity;
import com.cynerex.zjy.mainapp.newbianmin.login.BianminLoginActivity;
import com.cynerex.zjy.mainapp.newbianmin.login.BianminLoginStepOneActivity;
import com.cynerex.zjy.mainapp.newbianmin.login.BianminLoginStepTwoActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanByTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.B2;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.civ;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab of the services (NewBianMinActivity → 我的): coupons, hotline, merchant sign-up. */
public class NewBianminMineFragmentTest extends AppTestCase {

    /**
     * Set by mine() and read by nextStarted(), so it is null until mine() has run.
     */
    private NewBianMinActivity act;

    /**
     * Opens the tab with the third bottom button and returns the view of the fragment tagged
     * BianminMineFragment, which must exist once settled.
     */
    private View mine() {
        login(5, "13800000000", "张三");
        act = Robolectric.buildActivity(NewBianMinActivity.class).setup().get();
        act.findViewById(R.id.main_btn3).performClick();
        settle();
        // Drops the intents started while the screen came up, so later checks see only those
        // started by the tab's buttons.
        shadowOf(act).clearNextStartedActivities();
        return act.getSupportFragmentManager().findFragmentByTag("BianminMineFragment").getView();
    }

    /**
     * Takes started intents one by one until one targets screen, returning null if the queue runs
     * out. Intents with no component, or with another target, are passed over, so unrelated starts
     * between clicks do not break a check.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent next;
        do {
            next = shadowOf(act).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    @Test
    public void myCouponsOpenAndPickingOneLeadsBackToTheServicesAndTheHotlineDials() {
        View mine = mine();
        // The coupon list is registered before the click because the tap fetches it and passes it
        // on as the data extra, a list of one here.
        backend.ok(Constants.Host.ROOT_URL + "users/getMyCoupon", "{\"list\":[{\"couponName\":\"保洁满减\"}]}");
        mine.findViewById(R.id.ll_quan).performClick();
        // The coupon screen is started for a result only after the fetch answers, hence the wait.
        assertTrue(Wait.until(() -> shadowOf(act).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult coupons = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(QuanByTypeActivity.class.getName(), coupons.intent.getComponent().getClassName());
        assertEquals(1, ((List<?>) coupons.intent.getSerializableExtra("data")).size());
        // Returning RESULT_OK with no data simulates picking a coupon. The tab answers with a
        // toast that sends the user back to choose a service.
        shadowOf(act).receiveResult(coupons.intent, Activity.RESULT_OK, null);
        assertEquals("请选择您所需要的服务", ShadowToast.getTextOfLatestToast());

        settle();
        mine.findViewById(R.id.ll_tel).performClick();
        // The dial intent is read from the application's shadow. Only its action and its tel
        // scheme are checked, not the number.
        Intent dial = shadowOf(act.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void merchantSignUpRoutesByTheApplicationProgress() {
        View mine = mine();
        // One URL serves all four rounds, and each backend.raw call below replaces its body.
        String status = B2 + "store/applyInfo";
        // Progress -1 must lead to the login screen, and the status request itself must carry the
        // logged-in mobile as a form field.
        backend.raw(status, civ("{\"progress\":-1,\"memberId\":\"m1\"}"));
        mine.findViewById(R.id.ll_ruzhu).performClick();
        assertTrue(Wait.until(() -> backend.last("store/applyInfo") != null && shadowOf(act).peekNextStartedActivity() != null));
        assertEquals("13800000000", backend.last("store/applyInfo").form.get("mobile"));
        assertTrue(nextStarted(BianminLoginActivity.class) != null);

        // Progress 0 must open step one, with memberId m1 passed as id.
        backend.raw(status, civ("{\"progress\":0,\"memberId\":\"m1\"}"));
        settle();
        mine.findViewById(R.id.ll_ruzhu).performClick();
        assertTrue(Wait.until(() -> shadowOf(act).peekNextStartedActivity() != null));
        assertEquals("m1", nextStarted(BianminLoginStepOneActivity.class).getStringExtra("id"));

        // Progress 1 must open step two, which takes appid from applyInfo.id (a9 here) rather than
        // from memberId.
        backend.raw(status, civ("{\"progress\":1,\"memberId\":\"m1\",\"applyInfo\":{\"id\":\"a9\"}}"));
        settle();
        mine.findViewById(R.id.ll_ruzhu).performClick();
        assertTrue(Wait.until(() -> shadowOf(act).peekNextStartedActivity() != null));
        assertEquals("a9", nextStarted(BianminLoginStepTwoActivity.class).getStringExtra("appid"));

        // Progress 2 starts nothing and only shows the pending-review toast, so the wait watches
        // the toast instead of started activities.
        backend.raw(status, civ("{\"progress\":2}"));
        settle();
        mine.findViewById(R.id.ll_ruzhu).performClick();
        assertTrue(Wait.until(() -> "入驻信息已经提交，请等待审核".equals(ShadowToast.getTextOfLatestToast())));
    }
}
