/*
 * Shows the stored user's profile and lets the user change the avatar, gender and birthday. Every
 * display goes through initUserInfo, which reads LoginManager's stored user and runs on create and
 * on each LoginStateEvent. Gender and birthday edits go through updateUserInfo, which saves,
 * fetches the user again, stores and redraws it, then posts a LoginStateEvent. The avatar path
 * instead asks for permissions, picks one image, compresses and uploads it, then saves only the
 * image address and does not fetch the user again. permissionUtils must exist before update_img
 * runs, and permission results must be forwarded to it.
 */
package com.cynerex.zjy.mainapp.view.user.userinfo;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.widget.picker.PickerDialogUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

/**
 * Personal information of the old user centre (UserActivity): avatar, nickname, real name, masked
 * ID number, gender, birthday and mobile. Avatar, gender and birthday are changed here
 * (users/edituserinfo); the nickname opens UserUpdateNicknameActivity unless a change is under
 * review; the real-name row opens AuthActivity. Views are bound by UserInfoActivity_ViewBinding.
 */
public class UserInfoActivity extends BaseActivity {

    TextView username_text;
    TextView authenticationName_text;
    TextView gender_text;
    TextView birthday_text;
    TextView mobile_text;
    TextView user_info_num;
    ImageView user_info_img;
    /** Shown while a nickname change awaits review. */
    View isAudit_view;

    /**
     * Requested together when the avatar row is tapped; the picker runs only if the whole set is
     * granted.
     */
    private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private PermissionUtils permissionUtils;
    /**
     * Created lazily on the first upload and reused by later uploads.
     */
    private UpLoadUtils upLoadUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("个人信息").setBack();
        // Must be created here, before any click handler or onRequestPermissionsResult can use it.
        permissionUtils = new PermissionUtils();
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateEvent(LoginStateEvent event) {
        // Runs on the main thread, so it may touch views directly; it redraws from whatever user
        // is stored at that moment.
        initUserInfo();
    }

    private void initUserInfo() {
        UserInfo user = LoginManager.getUserInfo();
        // With no stored user the views keep their layout defaults instead of being cleared.
        if (user == null) {
            return;
        }
        TVUtils.setText(username_text, user.getUsername());
        TVUtils.setText(authenticationName_text,
                StringUtils.isEmpty(user.getAuthenticationName()) ? "未认证" : user.getAuthenticationName());
        // Only the first and last characters of the ID are shown.
        TVUtils.setText(user_info_num, maskId(user.getIdentityId()));
        TVUtils.setText(gender_text, user.getGenderStr());
        TVUtils.setText(birthday_text, user.getBirthday());
        TVUtils.setText(mobile_text, user.getMobile());
        // The review marker is hidden exactly when isAudit() is true, the same check that lets
        // update_nickname open the edit screen.
        isAudit_view.setVisibility(user.isAudit() ? View.GONE : View.VISIBLE);
        // A non-empty avatar address is loaded only when the view is a SimpleDraweeView; otherwise
        // a non-empty address leaves the current image unchanged.
        if (user_info_img instanceof SimpleDraweeView && !StringUtils.isEmpty(user.getHeadimg())) {
            ((SimpleDraweeView) user_info_img).setImageURI(user.getHeadimg());
        } else if (StringUtils.isEmpty(user.getHeadimg())) {
            // An empty address falls back to the bundled default icon.
            user_info_img.setImageResource(R.mipmap.icon_user_defaylt);
        }
    }

    /**
     * Keeps the first and last character, e.g. "A****************F".
     */
    private String maskId(String id) {
        if (StringUtils.isEmpty(id)) {
            return "";
        }
        // The mask is a fixed 16 stars whatever the ID length, so an 18-character ID such as
        // "1X...9" comes out as "1" + 16 stars + "9".
        return id.substring(0, 1) + "****************" + id.substring(id.length() - 1);
    }

    //头像
    public void update_img(View view) {
        permissionUtils.requestsPermission(_act, PERMISSIONS_STORAGE, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                // Asks the picker for at most one item.
                SelectPicUtils.selectPic(_act, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used, and an empty or null result uploads
                        // nothing.
                        if (result != null && result.size() > 0) {
                            uploadImg(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onFailure() {
                T.show(_act, "此功能需要您授权，否则将不能正常使用");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the listener passed to requestsPermission would never be called.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void uploadImg(String path) {
        // A new dialog is created for each upload, and every exit path below dismisses it.
        final ProgressDialog dia = new ProgressDialog(this);
        dia.setMessage("上传图片中....");
        dia.show();
        if (upLoadUtils == null) {
            upLoadUtils = new UpLoadUtils();
        }
        // The picked image is scaled down and compressed before upload; a null file means that
        // step failed, and nothing is sent.
        File file = BitmapUtils.compressImage(BitmapUtils.getSmallBitmap(path));
        if (file == null) {
            dia.dismiss();
            T.show(_act, "上传封面图片失败");
            return;
        }
        upLoadUtils.uploadImage(file, new UpLoadUtils.UpLoadListener() {
            @Override
            public void uploadSuccess(String url) {
                // The dialog closes as soon as the file upload succeeds, before the profile update
                // request, which therefore runs with no progress indicator.
                dia.dismiss();
                JSONObject json = new JSONObject();
                // The server's relative upload path is prefixed with a fixed upload base to form
                // the full avatar address that is saved.
                json.put("headimg", "http://files.portal.example:5577/data/upload/" + url);
                HttpUtils.getInstance().getUserApiServer().updateUserInfo(json).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean result) {
                        // Success does not fetch or store the user again, so the old avatar stays
                        // on screen until the next refresh.
                        T.show(_this, "上传成功，请等待审核");
                    }

                    @Override
                    public void onFailure(HttpBean result) {
                        T.show(_this, result.getMsg());
                    }
                });
            }

            @Override
            public void uploadFail() {
                dia.dismiss();
                T.show(_act, "上传封面图片失败");
            }
        });
    }

    //昵称
    public void update_nickname(View view) {
        UserInfo user = LoginManager.getUserInfo();
        if (user == null) {
            return;
        }
        // The edit screen opens only when isAudit() is true; otherwise a toast says the nickname
        // is under review.
        if (user.isAudit()) {
            toAct(UserUpdateNicknameActivity.class);
        } else {
            T.show(_act, "昵称审核中,无法修改");
        }
    }

    //实名认证
    public void certification_btn(View view) {
        toAct(AuthActivity.class);
    }

    //性别：按钮序号减一即性别值 0男 1女 2保密
    public void update_sex(View view) {
        DigUtils.createDefaultPromp(_this, "男", "女", "保密", new DigUtils.OnDialogListener() {
            @Override
            public void onSuccess(int what, String content) {
                // Dismissing the dialog sends no request.
                if (what == DigUtils.CANCEL) {
                    return;
                }
                JSONObject json = new JSONObject();
                // The value is the button code minus one, sent as text: what 3 becomes "2".
                json.put("gender", String.valueOf(what - 1));
                updateUserInfo(json);
            }
        });
    }

    //生日
    public void update_birthday(View view) {
        UserInfo user = LoginManager.getUserInfo();
        PickerDialogUtils.DatePickerDialog.Builder builder = PickerDialogUtils.createDatePickerBuilder(_act);
        // The picker starts on the stored birthday when there is one, and otherwise on its own
        // default.
        if (user != null && !StringUtils.isEmpty(user.getBirthday())) {
            builder.setItem(user.getBirthday());
        }
        builder.setOnSelectedListener(items -> {
            JSONObject json = new JSONObject();
            // The three picked parts are joined with dashes as they come, e.g. "1990", "05", "12"
            // becomes "1990-05-12"; no padding is added here.
            json.put("birthday", items[0] + "-" + items[1] + "-" + items[2]);
            updateUserInfo(json);
        }).create().show();
    }

    /**
     * Saves the changed fields, then fetches the user again so every screen shows the new values.
     */
    private void updateUserInfo(JSONObject json) {
        // Every path out of the two requests below calls hideLoad, so the loading state cannot be
        // left showing.
        showLoad();
        HttpUtils.getInstance().getUserApiServer().updateUserInfo(json).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean result) {
                // Runs only after the save succeeds, so the stored user is replaced only with data
                // read back from the server.
                HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> info) {
                        hideLoad();
                        // Stores the fetched user before redrawing, because initUserInfo reads
                        // from LoginManager rather than from this response.
                        LoginManager.saveUserInfo(info.getData());
                        initUserInfo();
                        // Posted last, so other screens redraw from the user that is already
                        // stored; this screen's own handler redraws once more.
                        EventBus.getDefault().post(new LoginStateEvent(4));
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> info) {
                        // If the save succeeded but the fetch fails, the server holds the change
                        // while the stored user and this screen still show the old value.
                        hideLoad();
                        T.show(_this, info.getMsg());
                    }
                });
            }

            @Override
            public void onFailure(HttpBean result) {
                hideLoad();
                T.show(_this, result.getMsg());
            }
        });
    }
}
