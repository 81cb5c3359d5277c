/*
 * Screen for posting a comment on the item named by the "id" extra, with up to three images. The
 * title's "发表" action runs commit. It needs non-empty text, shows a loading view and resets upload
 * state, then either uploads the images one at a time or sends at once. Each uploadSuccess adds
 * the returned URL and starts the next image until the counts match, then sendComment posts the
 * text, the URL list as JSON and the Wi-Fi MAC address. A failed upload stops the chain and hides
 * the loading view.
 */
package com.cynerex.zjy.mainapp.news.ui.comment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.textfield.TextInputEditText;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.NetworkUtils;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.ProgressUtil;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewsCommentActivity extends BaseActivity implements UpLoadUtils.UpLoadListener {
    @BindView(R.id.rel_keybroad)
    RelativeLayout relKeybroad;
    @BindView(R.id.ed_news_comment)
    TextInputEditText ed_content;
    @BindView(R.id.gv_zx_comment)
    GridView gv;

    CommentPicSelectAdapter picAdapter;

    /**
     * Local paths of the picked images. The grid adapter holds this same list object and removes
     * from it directly.
     */
    List<String> pic_path_list = new ArrayList<>();
    /**
     * Server URLs from finished uploads, kept in the same order as the local paths.
     */
    ArrayList<String> pic_reList = new ArrayList<>();
    /**
     * Index in pic_path_list of the image now being uploaded.
     */
    int up_pic_num;

    UpLoadUtils upLoadUtils;
    /**
     * Both come from the "id" extra. Only objectId is sent with the comment.
     */
    String id,objectId;

    protected ProgressUtil mProgressUtil;
    boolean isVideoComment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The right-hand title action is the submit button, so commit runs from the title bar.
        tUtils.setTitle("评论")
                .setBack()
                .setRightText("发表")
                .setOnImp(new TitleUtils.TtleUtilsImp() {
                    @Override
                    public void onRight() {
                        super.onRight();
                        commit();
                    }
                });

        mProgressUtil = ProgressUtil.instance();
        isVideoComment = getIntent().getBooleanExtra("isVideo",false);
        objectId = getIntent().getStringExtra("id");
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_comment;
    }

    protected void initData() {
        // Storage and camera permissions are asked for as soon as the screen opens, before any
        // image is picked.
        checkPermission();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

    }

    @OnClick({R.id.icon_forum_post_img})
    public void click(View view) {

        if (view.getId() == R.id.icon_forum_post_img) {
            // A size above two means three images are already chosen, which is the cap.
            if (pic_path_list.size() > 2) {
                T.show(NewsCommentActivity.this, "最多可以选择3张图片");
                return;
            }
            // The picker allows only the remaining slots, for example 3 - 1 = 2 when one image is
            // already chosen.
            SelectPicUtils.selectPic(NewsCommentActivity.this, 3 - pic_path_list.size(), new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if (result != null && result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            pic_path_list.add(result.get(i).getRealPath());
                        }
                        // A new adapter is built over the same list after each pick, so earlier
                        // picks stay in the grid.
                        picAdapter = new CommentPicSelectAdapter(NewsCommentActivity.this, pic_path_list);
                        gv.setAdapter(picAdapter);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void commit() {
        // Only the exact empty string is blocked, so a comment of only spaces is still sent.
        if (ed_content.getText().toString().equals("")) {
            T.show(NewsCommentActivity.this, "请输入评论内容哦");
            return;
        }

        mProgressUtil.showLoading(NewsCommentActivity.this);
        // Resetting the index and the URL list lets a retry after a failed upload start again from
        // the first image without old URLs.
        up_pic_num = 0;
        pic_reList.clear();
        if (pic_path_list != null && pic_path_list.size() > 0) {
            uploadPic();
        } else {
            sendComment();
        }
    }

    // 打开相机
    public static final int TAKE_PHOTO = 1;
    // 打开图库
    public static final int CHOOSE_PHOTO = 2;
    private Uri outputUri;

    /**
     * 申请运行时权限
     */
    public void checkPermission() {
        // Requests both permissions with request code 1 if either is missing.
        if (!requestPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 1);
        }
    }

    /**
     * 判断是否已经有调用相机的权限
     */
    private boolean requestPermission() {
        // Before API 23 permissions are granted at install, so the check passes without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));
    }

    private void takePic() {
    }

    private void gallery() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged here; picked images come back through the picker callback
        // instead.
        L.e("requestCode : " + requestCode);
    }

    void uploadPic() {
        // Created once and reused for each later image and each retry.
        if (upLoadUtils == null) {
            upLoadUtils = new UpLoadUtils();
        }

        // Each image is downscaled and compressed to a file before upload, and the current index
        // picks the image.
        Bitmap smallBitmap = BitmapUtils.getSmallBitmap(pic_path_list.get(up_pic_num));
        File f = BitmapUtils.compressImage(smallBitmap);
        upLoadUtils.uploadImage(f, this);
    }

    public void sendComment() {

        HttpUtils.getInstance().getNewsApiServer()
                .sendNewsComment(objectId,
                        ed_content.getText().toString(), JSON.toJSONString(pic_reList), "", NetworkUtils.getConnectedWifiMacAddress(NewsCommentActivity.this))
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        T.show(NewsCommentActivity.this, getStringRes(R.string.send_comment_success));
                        mProgressUtil.dismiss();
                        finish();
                        // finish does not end this method, so the comment behavior is still
                        // reported after the screen closes.
                        ScoreUtils.postBehavior(ScoreUtils.COMMENT, "");
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(NewsCommentActivity.this, getStringRes(R.string.send_comment_fail));
                        mProgressUtil.dismiss();
                    }
                });


    }

    /**
     * The adapter passes back the same list object it was given, so both keep working on one list
     * after a delete.
     */
    public void reFreshPic(List<String> pic_path_list) {
        this.pic_path_list = pic_path_list;
    }

    @Override
    public void uploadSuccess(String url) {
        pic_reList.add(url);
        // With two images, the first success gives 1 URL for 2 paths, so the index moves to 1 and
        // the second image uploads. The second success gives 2 and 2, so the comment is sent.
        if (pic_path_list.size() == pic_reList.size()) {
            sendComment();
        } else {
            up_pic_num++;
            uploadPic();
        }
    }

    @Override
    public void uploadFail() {
        // No retry follows. The next commit starts the uploads again from the first image.
        T.show(NewsCommentActivity.this, getStringRes(R.string.upload_pic_fail));
        mProgressUtil.dismiss();
    }
}
