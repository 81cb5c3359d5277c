/*
 * Drives the feedback screen end to end under Robolectric. For a logged-in user the phone field is
 * prefilled. A submit with empty content, or with a malformed phone, is refused with a toast and
 * saves nothing. A picked image is then uploaded and the feedback saved with that upload's id. The
 * steps depend on each other: the picker result must be queued before its tile is tapped, and both
 * backend replies must be registered before the final submit.
 */
package com.cynerex.zjy.mainapp.view.user.feedback;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FeedbackActivity (Mine "意见反馈"): text, optional phone, optional images. */
public class FeedbackActivityTest extends AppTestCase {
    private static final String ROOT = Constants.Host.ROOT_URL;

    /**
     * performClick runs the listener at once, but whatever it posts to the main looper waits until
     * the looper is idled, so idling here lets the next assertion see toasts and view changes.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsCheckedThenSentWithItsImage() throws Exception {
        login(5, "13912345678", "张三");
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = f.findViewById(R.id.feedback_et);
        EditText phone = f.findViewById(R.id.feedback_user_phone_ev);
        assertEquals("13912345678", phone.getText().toString());
        click(f.findViewById(R.id.feedback_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("路灯坏了");
        phone.setText("123");
        click(f.findViewById(R.id.feedback_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may reach the save endpoint, so the log holds no save request
        // yet.
        assertNull(backend.last("gdmm/save"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Queues the temp PNG as the picker's next result, so tapping the last child of the image
        // layout adds it and the layout then holds exactly two children.
        PictureSelector.queueResult(photo.getPath());
        ViewGroup images = f.findViewById(R.id.feedback_populate_layout);
        click(images.getChildAt(images.getChildCount() - 1).findViewById(R.id.image));
        assertEquals(2, images.getChildCount());

        // The upload reply's aid, a-17, is what the save request must carry as imgUrls. Clearing
        // the phone afterwards checks that an empty phone passes validation and is left out of the
        // form.
        backend.ok(ROOT + "common/uploadNotLogin", "{\"aid\":\"a-17\"}");
        backend.ok(ROOT + "gdmm/save", "null");
        phone.setText("");
        click(f.findViewById(R.id.feedback_submit));
        // Wait.until polls because the upload and the save finish after the click returns. The
        // activity finishing marks success, together with the toast that follows.
        assertTrue(Wait.until(f::isFinishing));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = backend.last("gdmm/save");
        assertEquals("gdmmSuggestion", sent.form.get("service_name"));
        assertEquals("路灯坏了", sent.form.get("content"));
        assertEquals("a-17", sent.form.get("imgUrls"));
        assertEquals(null, sent.form.get("phone"));
    }
}
