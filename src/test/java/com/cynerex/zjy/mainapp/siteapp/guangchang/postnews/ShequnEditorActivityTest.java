/*
 * Checks the post editor's publishing flow. It loads topics, inserts a topic, refuses a commit
 * without media, picks a picture or video through PictureSelector's queued result, uploads it and
 * sends the addpost form. The upload reply gives a relative path, which becomes a full file URL.
 * The files field is "file#url#url#width#height|". A video is uploaded together with a frame as
 * cover, and its rotation decides the width and height sent. The last test checks the 30-character
 * topic limit.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import static com.cynerex.zjy.mainapp.view.life.city.CommunityTab.SQ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.life.city.CommunityTab;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Publishing a post from the community page's "+" button. */
public class ShequnEditorActivityTest extends AppTestCase {
    /**
     * The upload endpoint sits outside SQ and is stubbed with backend.raw and a full code/msg/data
     * body.
     */
    static final String UPLOAD = "http://api.news.example:5577/index.php/api/set/pvupload";

    @Test
    public void aPostWithASystemTopicAndAnUploadedPictureIsPublished() throws Exception {
        login(5, "13800000000", "张三");
        backend.ok(SQ + "api/commindex/indexpage", CommunityTab.MENU);
        CommunityTab tab = CommunityTab.open(backend);
        // The intent comes from the community tab's "+" button, so the group_id sent at the end
        // comes from that launch.
        tab.city.getView().findViewById(R.id.rl_shequn_news_ft).performClick();
        Intent intent = tab.next();
        assertEquals(ShequnEditorActivity.class.getName(), intent.getComponent().getClassName());

        backend.ok(SQ + "api/commindex/taglist", "{\"syslist\":[{\"name\":\"美食\"},{\"name\":\"旅行\"}],\"userlist\":[{\"name\":\"春游\"}]}");
        ShequnEditorActivity editor = Robolectric.buildActivity(ShequnEditorActivity.class, intent).setup().get();
        // htAdapter is set only once the taglist response is parsed, so topic clicks before that
        // would find no grid.
        Wait.until(() -> editor.htAdapter != null);
        editor.ed_title.setText("周末去哪儿");
        editor.ed_content.setText("公园的花开了");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame lays the topic grid out
        editor.rv_ht.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_shequn_ht).performClick(); // #美食
        assertEquals("公园的花开了 #美食 ", editor.ed_content.getText().toString());
        // A commit with title and text but no media is refused with a toast.
        editor.bt_commit.performClick();
        assertEquals("请至少选择一张图片或视频", ShadowToast.getTextOfLatestToast());

        // A real 30×20 PNG is written so its dimensions reach the files field as width 30 and
        // height 20.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "flower.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permissions are granted up front so picking proceeds without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        backend.raw(UPLOAD, "{\"code\":0,\"msg\":\"\",\"data\":{\"file\":\"20240501/flower.jpg\"}}");
        // queueResult makes the next picker launch return this path.
        PictureSelector.queueResult(png.getPath());
        // Grid item 0 opens the chooser dialog; item 0 in the dialog picks a picture, item 1 a
        // video.
        editor.gv_pic.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 选择图片
        // picFiles holds the add slot plus the picked file, so size 2 means one pick. isUpload
        // flips once the upload reply is parsed.
        Wait.until(() -> editor.picFiles.size() == 2 && editor.picFiles.get(1).isUpload);
        // The upload is sent as a form part whose name starts with "file".
        assertTrue(backend.last("set/pvupload").form.keySet().stream().anyMatch(k -> k.startsWith("file")));

        backend.ok(SQ + "api/Commindex/addpost", "null");
        editor.bt_commit.performClick();
        Wait.until(editor::isFinishing);
        assertEquals("发表成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = backend.last("Commindex/addpost").form;
        assertEquals("10", sent.get("group_id"));
        assertEquals("周末去哪儿", sent.get("title"));
        // maintag carries the chosen topic with its trailing space.
        assertEquals("#美食 ", sent.get("maintag"));
        // Full URL = file host + "/data/upload/" + the returned relative path.
        String file = "http://files.portal.example:5577/data/upload/20240501/flower.jpg";
        // A picture sends its own URL twice, as file and as cover, then width 30 and height 20.
        assertEquals("file#" + file + "#" + file + "#30#20|", sent.get("files"));
    }
    @Test
    public void aPostWithAVideoSendsTheVideoAndItsFrameAsCover() throws Exception {
        login(5, "13800000000", "张三");
        File mp4 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            out.write(new byte[64]);
        }
        // A portrait recording: stored 640x360 and turned by 90 degrees.
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // The frame added here is the one used as the cover upload.
        ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        backend.ok(SQ + "api/commindex/taglist", "{\"syslist\":[{\"name\":\"美食\"}],\"userlist\":[]}");
        ShequnEditorActivity editor = Robolectric.buildActivity(ShequnEditorActivity.class).setup().get();
        assertTrue(Wait.until(() -> editor.htAdapter != null));
        editor.ed_title.setText("春天");
        editor.ed_content.setText("看花 #美食 "); // a typed system topic checks it

        backend.raw(UPLOAD, "{\"code\":0,\"msg\":\"\",\"data\":{\"file\":\"20240501/clip.mp4\"}}");
        PictureSelector.queueResult(mp4.getPath());
        editor.gv_pic.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 选择视频
        assertTrue(Wait.until(() -> editor.picFiles.size() == 2 && editor.picFiles.get(1).isUpload));
        assertEquals(2, backend.requests().stream().filter(r -> r.url.startsWith(UPLOAD)).count()); // video, then cover

        backend.ok(SQ + "api/Commindex/addpost", "null");
        editor.bt_commit.performClick();
        assertTrue(Wait.until(editor::isFinishing));
        String file = "http://files.portal.example:5577/data/upload/20240501/clip.mp4";
        // The 90-degree rotation swaps the stored 640×360, so width 360 and height 640 are sent.
        assertEquals("file#" + file + "#" + file + "#360#640|", backend.last("Commindex/addpost").form.get("files"));
    }

    @Test
    public void anOverlongTopicIsCutBackAndTheTextAfterItStays() {
        login(5, "13800000000", "张三");
        backend.ok(SQ + "api/commindex/taglist", "{\"syslist\":[{\"name\":\"美食\"}],\"userlist\":[]}");
        ShequnEditorActivity editor = Robolectric.buildActivity(ShequnEditorActivity.class).setup().get();
        assertTrue(Wait.until(() -> editor.htAdapter != null));
        // "#" plus 30 copies of 春 fills the 30-character limit. The typed 天 is the 31st character,
        // so it is dropped while " 去公园" after it stays.
        String topic = "#" + new String(new char[30]).replace('\0', '春');
        editor.ed_content.setText(topic + "天 去公园");
        assertEquals(topic + " 去公园", editor.ed_content.getText().toString());
        assertEquals("话题最多只可以输入30个字符", ShadowToast.getTextOfLatestToast());
    }
}
