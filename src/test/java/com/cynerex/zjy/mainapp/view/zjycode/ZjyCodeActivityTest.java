/*
 * Drives the identity QR code screen against Backend replies. It checks the masked name and ID
 * number and the scene row, then unmasking, a manual refresh and a timed refresh of the code. It
 * then switches to a CMS category and follows the "more scenes" entry. loginVerified must run
 * before open, because the screen reads the logged-in user. The second test shows that a login
 * with no name gets a toast and a finished screen.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///zjy_person_code: my digital identity QR code. */
public class ZjyCodeActivityTest extends AppTestCase {

    /**
     * Logs in, adds an identity id, then saves the user back through LoginManager so the stored
     * info carries both the name and the id.
     */
    private void loginVerified() {
        UserInfo me = login(7, "13800000000", "张三丰");
        me.setIdentityId("320281199001011234");
        LoginManager.saveUserInfo(me);
    }

    @Test
    public void showsTheMaskedCodeRefreshesItAndSwitchesCategory() {
        loginVerified();
        // expiresIn is 30, in seconds as the later idleFor(31) shows: moving the clock past it
        // makes the screen ask qrcode/generate again.
        backend.ok(Constants.Host.ROOT_URL + "qrcode/generate", "{\"qrCode\":\"ID-CODE-1\",\"expiresIn\":\"30\"}");
        // Four scenes are served but the screen asks for pageSize 3, so three names show, followed
        // by the 更多场景 entry at row 3.
        backend.ok(Constants.Host.ROOT_URL + "qrcode/getUserScene", "[{\"sceneId\":\"s1\",\"sceneName\":\"图书借阅\",\"status\":1},"
                + "{\"sceneId\":\"s2\",\"sceneName\":\"景区入园\",\"status\":0},{\"sceneId\":\"s3\",\"sceneName\":\"医院就诊\",\"status\":0},"
                + "{\"sceneId\":\"s4\",\"sceneName\":\"酒店入住\",\"status\":0}]");
        // The first CMS entry is the identity code itself; the second, with img and url, is the
        // category tapped later at row 1.
        backend.ok(Constants.Host.cmsAddress + "app?template=id_card", "[{\"title\":\"数字身份码\"},"
                + "{\"title\":\"健康码\",\"img\":\"http://main.example/health.png\",\"url\":\"mhjy:///showmessage?message=health\"}]");

        ZjyCodeActivity activity = open("mhjy:///zjy_person_code");
        assertTrue(Wait.until(() -> text(activity).contains("图书借阅|景区入园|医院就诊|更多场景|")));
        // Once the generate reply arrives, the code is drawn into iv_vip_code as a bitmap.
        assertTrue(Wait.until(() -> ((ImageView) activity.findViewById(R.id.iv_vip_code)).getDrawable() instanceof BitmapDrawable));
        // Masked by default: the name keeps only its last character, and the ID number keeps its
        // first six and last four with asterisks between.
        assertTrue(text(activity).contains("**丰|320281**********1234|"));
        assertEquals("3", backend.last("qrcode/getUserScene").form.get("pageSize"));

        // The open icon swaps in the full name and ID number.
        activity.findViewById(R.id.iv_vip_code_open).performClick();
        assertTrue(text(activity).contains("张三丰|320281199001011234|"));

        // Clearing the log first lets last("qrcode/generate") prove a new request, and the old
        // drawable is kept to see it replaced.
        backend.clearLog();
        ImageView code = activity.findViewById(R.id.iv_vip_code);
        Object before = code.getDrawable();
        activity.findViewById(R.id.tv_vip_code_refresh).performClick();
        assertTrue(Wait.until(() -> backend.last("qrcode/generate") != null));
        assertTrue(Wait.until(() -> code.getDrawable() != before));
        backend.clearLog();
        // Advancing the main looper 31 seconds, one past expiresIn 30, fires the timed refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(Wait.until(() -> backend.last("qrcode/generate") != null));

        assertTrue(Wait.until(() -> text(activity).contains("健康码|")));
        // Row 1 is the second CMS entry; choosing it hides the code panel and shows the category
        // panel with its image.
        tap(activity.findViewById(R.id.rv_zjy_code_main), 1, R.id.ll_item_zjy_code_category);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_zjy_code_main).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_zjy_code_main).getVisibility());
        forgetLastTap();
        // Clicking the image follows the entry's url, whose showmessage route toasts its message.
        activity.findViewById(R.id.sdv_zjy_code_main).performClick();
        assertEquals("health", ShadowToast.getTextOfLatestToast());

        // Row 3 of the scene list is the 更多场景 entry, which starts the full scene list.
        tap(activity.findViewById(R.id.rv_vip_code_data), 3, R.id.ll_item_custom);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZjyPersonCodeCjActivity.class.getName(), more.getComponent().getClassName());
    }

    @Test
    public void withoutRealNameTheScreenCloses() {
        login(7, "13800000000", null);
        ZjyCodeActivity activity = open("mhjy:///zjy_person_code");
        // A login with a null name counts as not verified.
        assertTrue(ShadowToast.showedToast("请先完成实名认证"));
        assertTrue(activity.isFinishing());
    }
}
