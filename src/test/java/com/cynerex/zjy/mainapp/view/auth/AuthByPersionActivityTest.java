/*
 * Exercises the manual-review page, opened with a real name and an ID number as extras. Each of
 * the three photo slots is filled by queueing a file path with PictureSelector.queueResult,
 * clicking the slot, and waiting for the upload to finish before the next click. Commit answers
 * with the toast 请上传相关图片信息 and sends nothing until all three slots are uploaded. After the third
 * upload, commit sends users/editAuthentication, shows the confirmation toast and finishes. The
 * form carries the uploaded file name joined to the media upload path.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuthByPersionActivity: manual real-name review with a face photo and both sides of the ID card. */
public class AuthByPersionActivityTest extends AppTestCase {

    /**
     * Idles the main looper after the click so the picker result, the toast or the posted request
     * has been handled before the next step.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allThreePhotosAreNeededThenTheReviewIsSent() throws Exception {
        login(5, "13912345678", null);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AuthByPersionActivity.class)
                .putExtra("realName", "张三").putExtra("idCard", "110105194912310020");
        AuthByPersionActivity a = Robolectric.buildActivity(AuthByPersionActivity.class, intent).setup().get();
        // Commit with no photos only shows the toast.
        click(a.findViewById(R.id.bt_auth_bypersion_commit));
        assertEquals("请上传相关图片信息", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x40 PNG to a temp file so the page has a readable image to upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Every upload gets this same reply naming p.jpg, so each slot ends up with that file
        // name.
        backend.raw("http://api.news.example:5577/index.php/api/set/pvupload", "{\"code\":0,\"data\":{\"file\":\"p.jpg\"}}");
        int[] slots = {R.id.sdv_auth_bypersion1, R.id.sdv_auth_bypersion2};
        for (int slot : slots) {
            // The path is queued before the click because the click opens the picker, which hands
            // back the queued result.
            PictureSelector.queueResult(photo.getPath());
            click(a.findViewById(slot));
            // Waits for the upload started by this pick before moving to the next slot.
            Wait.network(backend);
        }
        click(a.findViewById(R.id.bt_auth_bypersion_commit));
        assertEquals("请上传相关图片信息", ShadowToast.getTextOfLatestToast());
        // Two photos of three still fail the check; the null shows no review request was sent.
        assertNull(backend.last("users/editAuthentication"));

        // The reply for the review request is set only now, after checking it was never sent.
        backend.ok(Constants.Host.ROOT_URL + "users/editAuthentication", "null");
        PictureSelector.queueResult(photo.getPath());
        click(a.findViewById(R.id.sdv_auth_bypersion3));
        Wait.network(backend);
        click(a.findViewById(R.id.bt_auth_bypersion_commit));
        assertTrue(Wait.until(a::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = backend.last("users/editAuthentication");
        // The file name from the upload reply comes back joined to the media host's upload path.
        assertEquals("http://media.example:5577/data/upload/p.jpg", sent.form.get("idBackImg"));
        assertEquals("张三", sent.form.get("realName"));
    }
}
