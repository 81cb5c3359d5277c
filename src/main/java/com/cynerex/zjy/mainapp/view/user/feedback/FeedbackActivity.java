/*
 * Lets a user type feedback, optionally give a phone number and attach pictures, then submits it
 * to the server. Pictures chosen after the permission check and picker are shown by
 * PopulateImgLayout, and its path list drives submission. On submit with paths present, each image
 * is re-encoded into the external cache and uploaded synchronously on a background task. The
 * returned aid values are collected in aidsList, and only after every upload succeeds is
 * sendFeedBack posted to the main thread. sendFeedBack builds the body in getParamMap from the
 * text fields, the intent's type and the aids joined by underscores, then closes the screen on
 * success.
 */
package com.cynerex.zjy.mainapp.view.user.feedback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.BitmapUtil;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.view.user.feedback.widget.PopulateImgLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class FeedbackActivity extends BaseActivity {
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;

    @BindView(R.id.feedback_populate_layout)
    PopulateImgLayout populateImgLayout;
    @BindView(R.id.feedback_et)
    EditText content;
    @BindView(R.id.feedback_user_phone_ev)
    EditText phone;

    /**
     * Holds the aid returned for each uploaded image in upload order; it is written by the
     * background upload and read by getParamMap.
     */
    ArrayList<String> aidsList = new ArrayList<>();

    @OnClick(R.id.feedback_submit)
    public void feedback_submit(){
        List<String> pathList = populateImgLayout.getPathList();
        String contentStr = content.getText().toString();
        String phoneStr = phone.getText().toString();
        // Empty content stops submission before any upload starts.
        if(TextUtils.isEmpty(contentStr)){
            T.show(_act,R.string.toast_feedback_content_tips);
            return;
        }

        if (TextUtils.isEmpty(contentStr)){
            T.show(_act, R.string.toast_feedback_content_tips);
            return;
        }

        // The phone number is optional, and only a non-empty value has to pass isMobileNO.
        if (!TextUtils.isEmpty(phoneStr)&&!Judgment.isMobileNO(phoneStr)){
            T.show(_act, R.string.login_check_phone_tips);
            return;
        }

        if(pathList!=null&&pathList.size()>0){
            L.i("上传反馈图片:" + pathList.size());
            showLoad();
            // A fresh list for each attempt keeps aids from an earlier failed attempt out of this
            // submission.
            aidsList = new ArrayList<String>();
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on a background task because updateImgFile blocks on each network
                        // upload.
                        boolean isSucc = updateImgFile();
                        if (isSucc) {
                            // sendFeedBack touches views and starts a request, so it is posted
                            // back to the main thread; when isSucc is false nothing is posted,
                            // because updateImgFile has already reported the error.
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    sendFeedBack();
                                }
                            });
                        }
                    } catch (final Throwable e) {
                        // Throwables escaping updateImgFile are reported through the same
                        // toast-and-hide path as upload errors.
                        showMsg("上传图片失败:" + e.getMessage());
                    }
                }
            });
        }else{
            sendFeedBack();
        }
    }

    /**
     * Uploads the images one at a time and returns true only if every upload reports success. It
     * stops at the first failure or exception, calls showMsg and returns false, leaving earlier
     * aids in aidsList unsent. It must run off the main thread, since postSync blocks until the
     * response arrives.
     */
    private boolean updateImgFile() throws Throwable {
        List<String> fileList = populateImgLayout.getPathList();
        String url = Constants.Host.ROOT_URL + "common/uploadNotLogin";
        for (String img : fileList) {
            try {
                L.i("上传文件地址:" + img);
                // Each picture is decoded and written out as a new file, and the upload sends that
                // copy along with the decoded bitmap's width and height.
                Bitmap bitmap = BitmapUtil.decodeFile(img);
                // The file name is built from the current time in milliseconds plus .jpg.
                File file = getFile(System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmap(bitmap, file);
                RequestParams paramsupload = new RequestParams(url);
                paramsupload.addBodyParameter("Filedata", file);
                paramsupload.addBodyParameter("fileName", file.getPath());
                paramsupload.addBodyParameter("type", "8");
                paramsupload.addBodyParameter("width", String.valueOf(bitmap.getWidth()));
                paramsupload.addBodyParameter("height", String.valueOf(bitmap.getHeight()));
                String jsonResult = x.http().postSync(paramsupload, String.class);
                L.i("上传图片返回:" + jsonResult);
                HttpBean bean = JSONObject.parseObject(jsonResult, HttpBean.class);
                // Only a SUCCESS error code yields an aid, and the data field is re-parsed as JSON
                // to read it.
                if (bean.getError() == Constants.ApiErrorCode.SUCCESS) {
                    JSONObject jsonobj = JSON.parseObject(bean.getData().toString());
                    String aid = jsonobj.getString("aid");
                    aidsList.add(aid);
                } else {
                    showMsg(bean.getMsg());
                    return false;
                }
            } catch (Exception e) {
                showMsg("上传图片错误:" + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Callable from the background upload task because both the toast and hideLoad are posted to
     * the main thread.
     */
    private void showMsg(final String msg) {
        x.task().post(new Runnable() {
            @Override
            public void run() {
                T.show(_act,msg);
                hideLoad();
            }
        });
    }

    /**
     * Returns a file in the app's external cache directory, deleting any file of the same name
     * first so it starts empty; a failed createNewFile is only printed, and the File object is
     * still returned.
     */
    private File getFile(String uniqueName) {
        File outputImage = new File(getExternalCacheDir(), uniqueName);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputImage;
    }

    /**
     * Shows the loading indicator again, since this method is also reached without any upload. Any
     * response handled by onSuccess calls ScoreUtils.postBehavior, even one carrying an error
     * code, but only SUCCESS closes the activity; other codes and failures leave the form filled
     * in.
     */
    private void sendFeedBack() {
        showLoad();
        JSONObject params = getParamMap();
        HttpUtils.getInstance().getSiteappApiServer().saveFeedback(params).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> loginResultBean) {
                hideLoad();
                ScoreUtils.postBehavior(ScoreUtils.CALLBACK,"");
                if(loginResultBean.getError()==Constants.ApiErrorCode.SUCCESS) {
                    T.show(_act, "反馈成功");
                    finish();
                }else{
                    T.show(_act,loginResultBean.getMsg());
                }
            }
            @Override
            public void onFailure(HttpBean<String> httpBean) {
                hideLoad();
                T.show(_act,httpBean.getMsg());
            }
        });
    }

    /**
     * Filled in onCreate from the launching intent's "type" extra, and it becomes null when the
     * intent carries no such extra.
     */
    String type = "";
    /**
     * Reads the fields at send time, so edits made during the image upload are included.
     */
    private JSONObject getParamMap() {
        String contentStr = content.getText().toString();
        String phoneStr = phone.getText().toString();
        JSONObject param = new JSONObject();
        param.put("content", contentStr);
        param.put("type",type);
        if (!TextUtils.isEmpty(phoneStr)) {
            param.put("phone", phoneStr);
        }

        // Joins aids with underscores and no trailing separator: aids a1, a2, a3 give imgUrls
        // a1_a2_a3, and a single aid is sent as is.
        if(aidsList.size()>0){
            StringBuilder tempIds = new StringBuilder();
            int size = aidsList.size();
            for (int i = 0; i < size; i++) {
                tempIds.append(aidsList.get(i));
                if(i<size-1){
                    tempIds.append("_");
                }
            }
            param.put("imgUrls", tempIds.toString());
        }
        return param;
    }

    @OnClick(R.id.feedback_phone_tv)
    public void feedback_phone_tv(){
        JumpPageUtils.call(getString(R.string.settings_about_us_tel));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("意见反馈").setBack();
        initPopulateImg();
        // Pre-fills the phone field only for a logged-in user, who can still edit or clear it.
        if (LoginManager.checkLoginState()) {
            phone.setText(LoginManager.getUserMobile());
        }
        type = getIntent().getStringExtra("type");
    }
    private void initPopulateImg() {
        // Opening the picker requires storage and camera permissions, and a refusal only shows a
        // toast.
        populateImgLayout.setMyImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查权限
                PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        showUpdateImg();
                    }

                    @Override
                    public void onFailure() {
                        T.show(_act,"此功能需要您授权，否则将不能正常使用");
                    }
                });
            }
        });
    }
    private void showUpdateImg() {
        // Only the first entry of a non-empty result is added, by its real path, and cancelling
        // does nothing.
        SelectPicUtils.selectPic(this, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null&&result.size()>0) {
                    LocalMedia media = result.get(0);
                    String realPath = media.getRealPath();
                    populateImgLayout.populateImage(realPath);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Only logs the request code, because picture results arrive through the picker callback
     * instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("requestCode : "+requestCode);
    }
}
