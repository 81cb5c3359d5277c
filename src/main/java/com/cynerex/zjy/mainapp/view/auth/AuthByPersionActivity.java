/*
 * Manual-review submission screen that collects three photos. Each image slot opens a picker for
 * one picture, shrinks and compresses it, and uploads it; on success it stores the uploaded URL in
 * that slot's path field and shows it. The commit button needs all three paths, then sends them
 * with the type, name and ID-card values taken from the launching intent. On success it returns
 * RESULT_OK to the caller and closes.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

public class AuthByPersionActivity extends BaseActivity {

    @BindView(R.id.sdv_auth_bypersion1)
    SimpleDraweeView sdv1;
    @BindView(R.id.sdv_auth_bypersion2)
    SimpleDraweeView sdv2;
    @BindView(R.id.sdv_auth_bypersion3)
    SimpleDraweeView sdv3;
    @BindView(R.id.bt_auth_bypersion_commit)
    Button bt;

    /**
     * One uploader is shared by all three image slots.
     */
    UpLoadUtils upLoadUtils;
    /**
     * The imgPath fields stay null until their slot's upload succeeds, and commit relies on that
     * null to detect a missing photo.
     */
    String type, realName, idCard, imgPath1, imgPath2, imgPath3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authbypersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("人工审核").setBack();
        // A missing extra leaves its field null, and commit passes that null on to authByPersion
        // as it is.
        type = getIntent().getStringExtra("type");
        realName = getIntent().getStringExtra("realName");
        idCard = getIntent().getStringExtra("idCard");
        upLoadUtils = new UpLoadUtils();
    }

    @OnClick(R.id.sdv_auth_bypersion1)
    public void selectPic1() {
        // The loading indicator is shown before the picker opens and is hidden in the upload
        // callbacks, or when the picker returns nothing.
        showLoad();
        SelectPicUtils.selectPic(_act, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used; the picker is asked for one picture.
                if (result != null && result.size() > 0) {
                    // The picture is reduced to a smaller bitmap before compression, so the
                    // uploaded file is smaller than the original on disk.
                    File file = BitmapUtils.compressImage(BitmapUtils.getSmallBitmap(result.get(0).getRealPath()));
                    upLoadUtils.uploadImage(file, new UpLoadUtils.UpLoadListener() {
                        @Override
                        public void uploadSuccess(String fileUri) {
                            hideLoad();
                            // The shown and stored URL is a fixed upload base with the returned
                            // path appended; for a returned "x.jpg" both get that base followed by
                            // "x.jpg".
                            sdv1.setImageURI("http://media.example:5577/data/upload/" + fileUri);
                            imgPath1 = "http://media.example:5577/data/upload/" + fileUri;
                        }

                        @Override
                        public void uploadFail() {
                            // A failed upload leaves imgPath1 as it was, so an earlier successful
                            // upload in this slot still counts for commit.
                            hideLoad();
                            T.show(_act, "上传图片失败");
                        }
                    });
                } else {
                    // An empty result returns no upload callback, so the loader is hidden here.
                    hideLoad();
                }
            }

            @Override
            public void onCancel() {
                hideLoad();
            }
        });
    }

    /**
     * Same flow as selectPic1, but it fills sdv2 and imgPath2.
     */
    @OnClick(R.id.sdv_auth_bypersion2)
    public void selectPic2() {
        showLoad();
        SelectPicUtils.selectPic(_act, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    File file = BitmapUtils.compressImage(BitmapUtils.getSmallBitmap(result.get(0).getRealPath()));
                    upLoadUtils.uploadImage(file, new UpLoadUtils.UpLoadListener() {
                        @Override
                        public void uploadSuccess(String fileUri) {
                            hideLoad();
                            sdv2.setImageURI("http://media.example:5577/data/upload/" + fileUri);
                            imgPath2 = "http://media.example:5577/data/upload/" + fileUri;
                        }

                        @Override
                        public void uploadFail() {
                            hideLoad();
                            T.show(_act, "上传图片失败");
                        }
                    });
                } else {
                    hideLoad();
                }
            }

            @Override
            public void onCancel() {
                hideLoad();
            }
        });
    }

    /**
     * Same flow as selectPic1, but it fills sdv3 and imgPath3.
     */
    @OnClick(R.id.sdv_auth_bypersion3)
    public void selectPic3() {
        showLoad();
        SelectPicUtils.selectPic(_act, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    File file = BitmapUtils.compressImage(BitmapUtils.getSmallBitmap(result.get(0).getRealPath()));
                    upLoadUtils.uploadImage(file, new UpLoadUtils.UpLoadListener() {
                        @Override
                        public void uploadSuccess(String fileUri) {
                            hideLoad();
                            sdv3.setImageURI("http://media.example:5577/data/upload/" + fileUri);
                            imgPath3 = "http://media.example:5577/data/upload/" + fileUri;
                        }

                        @Override
                        public void uploadFail() {
                            hideLoad();
                            T.show(_act, "上传图片失败");
                        }
                    });
                } else {
                    hideLoad();
                }
            }

            @Override
            public void onCancel() {
                hideLoad();
            }
        });
    }

    @OnClick(R.id.bt_auth_bypersion_commit)
    public void commit() {
        // One missing photo is enough to block the request. Example: if only slots 1 and 3
        // uploaded, imgPath2 is null, so the toast shows and nothing is sent.
        if (imgPath1 == null || imgPath2 == null || imgPath3 == null) {
            T.show(_act, "请上传相关图片信息");
        } else {
            showLoad();
            HttpUtils.getInstance().getUserApiServer().authByPersion(imgPath1, imgPath2, imgPath3,
                    realName, idCard, type)
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            hideLoad();
                            T.show(_act, "提交成功，请等待审核");
                            // RESULT_OK tells the caller that the review request was accepted.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(HttpBean httpBean) {
                            hideLoad();
                            // The server's own message is shown, so the user sees why the
                            // submission failed.
                            T.show(_act, httpBean.getMsg());
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
