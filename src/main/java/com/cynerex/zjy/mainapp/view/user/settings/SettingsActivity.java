/*
 * Settings screen that shows the signed-in user's profile and lets them change preferences and
 * account data. Two switches store the mobile-network and push flags in SPUtils, and the cache row
 * shows and clears cached data. Other rows open the nickname, account security, authentication,
 * version and account-cancellation screens, several only after doLoginIfNot succeeds. A gender
 * change goes to the user API and is then re-fetched and saved through LoginManager. An avatar
 * change runs through a permission request, the picker, compression, upload and a profile update.
 * Logout clears local login state and posts a LoginStateEvent, and incoming login events of types
 * 1 to 3 reload the shown profile.
 */
package com.cynerex.zjy.mainapp.view.user.settings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtjpush.JPushUtils;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.DataCleanManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.user.about.VersionsStatementActivity;
import com.cynerex.zjy.mainapp.view.user.account.AccountSecurityActivity;
import com.cynerex.zjy.mainapp.view.user.unsubscribe.UnsubscribeActivity;
import com.cynerex.zjy.mainapp.view.user.userinfo.UserUpdateNicknameActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Visible only while LoginManager reports the user as not authenticated; see initUserInfoData.
     */
    @BindView(R.id.text_auth_static)
    public TextView text_auth_static;


    @BindView(R.id.switch_button)
    public SwitchButton switch_button;

    @BindView(R.id.switch_button_close_push)
    SwitchButton switch_push;

    //头像
    @BindView(R.id.user_info_img)
    SimpleDraweeView user_info_img;

    //昵称
    @BindView(R.id.tv_setting_nick)
    TextView tv_nick_name;
    //性别
    @BindView(R.id.tv_setting_sex)
    TextView tv_sex;
    //性别点击区域
    @BindView(R.id.ll_setting_sex)
    LinearLayout ll_sex;

    @BindView(R.id.tv_setting_phone)
    TextView tv_phone;
    //生日
    @BindView(R.id.tv_setting_birth)
    TextView tv_birth;
    @BindView(R.id.ll_setting_birth)
    LinearLayout ll_birth;
    //真实姓名
    @BindView(R.id.tv_true_name)
    TextView tv_real_name;
    @BindView(R.id.ll_setting_quit_login)
    RelativeLayout rl_quit_login;

    /**
     * Holds the total cache size text that setCacheVal computes with DataCleanManager.
     */
    @BindView(R.id.cache_size_text)
    public TextView cache_size_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("设置").setBack();


        // Each switch writes its new state back under its own key. A key that has never been
        // stored reads as true, so both switches start checked.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.setBoolean("key_allow_mobile_network", isChecked);
            }
        });
        switch_button.setChecked(SPUtils.getBoolean("key_allow_mobile_network", true));


        switch_push.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.setBoolean("key_allow_push", isChecked);
            }
        });
        switch_push.setChecked(SPUtils.getBoolean("key_allow_push", true));


        // Created here because user_info_btn needs it on click. initUserInfoData then fills the
        // profile views, and setCacheVal fills the cache label.
        permissionUtils = new PermissionUtils();
        initUserInfoData();

        setCacheVal();
    }



    private void setCacheVal(){
        try {

            // Any exception from the size computation is only printed, and the label keeps its
            // previous text.
            TVUtils.setText(cache_size_text, DataCleanManager.getTotalCacheSize(_this));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @OnClick(R.id.cache_size_btn)
    public void cache_size_btn(){

        DigUtils.createDefaultOkNo(_act, "确定清除所有缓存?", "", new DigUtils.OnDialogListener() {
            @Override
            public void onSuccess(int btn, String val) {
                // Only button 2 clears the cache. The label is recomputed right after so it shows
                // the size that is left.
                if (btn==2){

                    DataCleanManager.clearAllCache(_this);

                    setCacheVal();
                }
            }
        });
    }
    //退出当前账号
    @OnClick(R.id.ll_setting_quit_login)
    public void quit_login(){

        DigUtils.createDefaultOkNo(_act, "确认退出登录吗?", "", new DigUtils.OnDialogListener() {
            @Override
            public void onSuccess(int btn, String val) {
                if (btn == 2) {
                    showLoad();

                    // The loading indicator stays up until one of the two callbacks below hides
                    // it.
                    HttpUtils.getInstance().getApiCenterServer().logout().http(new OnHttpListener<JSONObject>() {
                        @Override
                        public void onSuccess(HttpBean<JSONObject> result) {
                            try {
                                hideLoad();
                                // The steps run in order: hide the loader, clear local login data
                                // and the push alias, post a type 2 login event, then close. An
                                // exception anywhere in this block is swallowed and skips the
                                // remaining steps, including finish.
                                LoginManager.clearAll();
                                JPushUtils.clearAlias(_act);

                                EventBus.getDefault().post(new LoginStateEvent(2));
                                T.show(_act, "退出登录成功");
                                finish();
                            } catch (Exception e) {
                                //ignore
                            }
                        }

                        @Override
                        public void onFailure(HttpBean<JSONObject> result) {
                            hideLoad();
                            // On failure the user stays logged in and sees the server's message.
                            T.show(_act, result.getMsg());
                        }
                    });



                }
            }
        });

    }
    //修改昵称
    @OnClick(R.id.ll_setting_nick)
    public void changeName() {
        UserInfo user = LoginManager.getUserInfo();
        if (user == null)
            return;
        // Editing opens only when isAudit() returns true. A missing user does nothing at all.
        if (user.isAudit()) {
            toAct(UserUpdateNicknameActivity.class);
        } else {

            T.show(_act, "昵称审核中,无法修改");

        }
    }

    private PermissionUtils permissionUtils;
    /**
     * All three permissions are requested together, and the picker opens only when the request
     * succeeds.
     */
    private static String[] PERMISSIONS_STORAGE ={ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    @OnClick(R.id.user_info_btn)
    public void user_info_btn() {

        permissionUtils.requestsPermission(_act, PERMISSIONS_STORAGE, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                showUpdateImg();
            }

            @Override
            public void onFailure() {
                T.show(_act, "此功能需要您授权，否则将不能正常使用");
            }
        });

    }
    @OnClick(R.id.ll_account_security)
    public void account_security_btn() {
        if (!doLoginIfNot()) return;
        toAct(AccountSecurityActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateEvent msg) {
        // Types 1 to 3 reload the profile. Type 4, which update_sex posts, and any other type are
        // ignored, so this screen's own post does not trigger a reload here.
        switch (msg.getType()) {
            case 1:
            case 2:
            case 3:
                initUserInfoData();
                break;
        }

    }
    //认证中心
    @OnClick(R.id.ll_certification_status)
    public void certification_btn(View view){
        if (!doLoginIfNot()) return;
        toAct(AuthActivity.class);

    }

    //初始化用户信息
    private void initUserInfoData(){
        UserInfo user = LoginManager.getUserInfo();
        // With no logged-in user, the views keep their layout defaults.
        if (user == null)
            return;
        String user_name = user.getUsername();

        if (LoginManager.checkAuthState()) {
            // INVISIBLE keeps the label's space in the row once authentication is done.
            text_auth_static.setVisibility(View.INVISIBLE);
        } else
            text_auth_static.setVisibility(View.VISIBLE);


        tv_nick_name.setText(user_name);
        tv_birth.setText(user.getBirthday());
        tv_phone.setText(user.getMobile());
        tv_sex.setText(user.getGenderStr());
        tv_real_name.setText(user.getAuthenticationName());
        tv_nick_name.setText(user.getUsername());
        // The avatar loads from the stored headimg address string.
        user_info_img.setImageURI(user.getHeadimg());

    }
    //注销账户
    @OnClick(R.id.cancellation_acc_btn)
    public void cancellation_acc_btn(){

        if (!doLoginIfNot()) return;
        showLoad();
        // The server decides whether the account may be cancelled. Success opens
        // UnsubscribeActivity, and failure shows the server's message in a dialog, or a generic
        // toast when the message is empty.
        HttpUtils.getInstance().getSiteappApiServer().checkCancel().http(new OnHttpListener<JSONObject>() {
            @Override
            public void onSuccess(HttpBean<JSONObject> result) {
                hideLoad();
                toAct(UnsubscribeActivity.class);

            }

            @Override
            public void onFailure(HttpBean<JSONObject> result) {
                hideLoad();
                if (StringUtils.isEmpty(result.getMsg())) {
                    T.show(_act, "获取数据失败");
                    return;
                }

                DigUtils.createDefaultOkNo(_this,result.getMsg(),"","","确定",null);

            }
        });
    }

    //更新性别
    @OnClick(R.id.ll_setting_sex)
    public void update_sex(View view){
        DigUtils.createDefaultPromp(_this,"男","女","保密",new DigUtils.OnDialogListener() {
            @Override
            public void onSuccess(int what, String content) {
                // Cancel leaves the gender unchanged, and no request is sent.
                if (what == DigUtils.CANCEL){
                    return;
                }
                //按钮序号减一即性别值：0男 1女 2保密
                JSONObject json = new JSONObject();
                // The value is sent as a string; for example, the third button gives what 3 and
                // sends "2".
                json.put("gender", String.valueOf(what - 1));

                showLoad();
                //更新性别
                HttpUtils.getInstance().getUserApiServer().updateUserInfo(json)
                        .http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean result) {
                                hideLoad();
                                //重新请求用户信息
                                HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
                                    @Override
                                    public void onSuccess(HttpBean<UserInfo> result) {
                                        //需要刷新的内容
                                        LoginManager.saveUserInfo(result.getData());
                                        tv_sex.setText(LoginManager.getUserInfo().getGenderStr());
                                        EventBus.getDefault().post(new LoginStateEvent(4));

                                        T.show(_this, result.getMsg());
                                    }
                                    @Override
                                    public void onFailure(HttpBean<UserInfo> result) {

                                        T.show(_this, result.getMsg());
                                        hideLoad();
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
        });
    }

    //版本声明
    @OnClick(R.id.versionsstatement_btn)
    public void versionsstatement_btn(){
        toAct(VersionsStatementActivity.class);
    }

    private void showUpdateImg() {

        // Requests a single picture. Only the first result's real path is uploaded, and an empty
        // result or a cancel changes nothing.
        SelectPicUtils.selectPic(_act ,1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> listdata) {
                if (listdata!=null && listdata.size()>0)
                    updateImg(listdata.get(0).getRealPath());
            }
            @Override
            public void onCancel() {  }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("requestCode : " + requestCode);
        switch (requestCode) {
            // Both request codes share one path: the image at outputUri is shown at once and its
            // path is uploaded. The stream is closed by try-with-resources, and read errors are
            // only printed. Other codes, including CHOOSE_PHOTO, are not handled here.
            case TAKE_PHOTO:
            case PICTURE_CUT: {
                if(resultCode == RESULT_OK) {
                    try (InputStream in = getContentResolver().openInputStream(outputUri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        user_info_img.setImageBitmap(bitmap);

                        updateImg(outputUri.getPath());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    public static final int TAKE_PHOTO = 1;//拍照
    public static final int CHOOSE_PHOTO = 2;  //相册选取
    public static final int PICTURE_CUT = 3;//图片裁剪
    private Uri outputUri;//输出路径Uri
    UpLoadUtils upLoadUtils;

    /**
     * 输出文件
     *
     * @param fileName
     * @return
     */
    private File getFile(String fileName) {
        // 文件位于应用的外部缓存目录
        File file = new File(getExternalCacheDir(), fileName);
        //如果文件存在删除文件
        try {
            // Any existing file is deleted and an empty one is created, so callers get a fresh
            // file. If creation fails, the exception is printed and the File is still returned.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private void startCrop(String file) {
    }

    public void updateImg(String imgUrl) {
        final String uploadUrl = Constants.Host.ROOT_URL + "common/uploadNotLogin";
        L.i("上传文件地址:" + imgUrl);
        // The dialog is shown before compression starts and is dismissed in both upload callbacks.
        final ProgressDialog dia = new ProgressDialog(this);
        dia.setMessage("上传图片中....");
        dia.show();
        // The uploader is created on first use and reused for later uploads.
        if (upLoadUtils == null) {
            upLoadUtils = new UpLoadUtils();
        }
        // The picked image is first reduced with getSmallBitmap and then compressed to a file, and
        // that file is what gets uploaded.
        File newfile = BitmapUtils.compressImage(BitmapUtils.getSmallBitmap(imgUrl));
        upLoadUtils.uploadImage(newfile, new UpLoadUtils.UpLoadListener() {
            @Override
            public void uploadSuccess(String url) {
                // The upload returns a path relative to the file server. Prefixing the fixed
                // upload base builds the full avatar address that is saved in the profile.
                String head_url = "http://files.portal.example:5577/data/upload/" + url;
                updateUserImg(head_url);
                dia.dismiss();
            }

            @Override
            public void uploadFail() {
                dia.dismiss();
                T.show(_act, "上传封面图片失败");

            }
        });
    }

    private void updateUserImg(String url) {

        JSONObject json = new JSONObject();
        // Only the headimg field is sent, and the local profile in LoginManager is not updated
        // here. The success toast tells the user the new avatar is waiting for review.
        json.put("headimg", url);
        HttpUtils.getInstance().getUserApiServer()
                .updateUserInfo(json)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean result) {
                        T.show(_this, "上传成功，请等待审核");
                    }

                    @Override
                    public void onFailure(HttpBean result) {
                        T.show(_this, result.getMsg());
                    }
                });
    }


}
