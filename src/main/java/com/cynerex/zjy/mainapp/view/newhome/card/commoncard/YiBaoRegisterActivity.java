/*
 * Collects name, ID number, phone and relationship, then sends them to AliAuthCheckActivity for a
 * face check. With ismine set, the form is filled from the logged-in user's verified identity and
 * the relationship is fixed. Otherwise the user picks the relationship from a dialog. commit
 * checks each field and the agreement box, asks for storage and camera permissions, and only then
 * starts the check screen for a result. A RESULT_OK from that screen closes this one as well.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import org.xutils.x;

public class YiBaoRegisterActivity extends BaseActivity {
    @BindView(R.id.ed_yibao_register_name)
    EditText ed_name;
    @BindView(R.id.ed_yibao_register_cardno)
    EditText ed_card;
    @BindView(R.id.ed_yibao_register_phone)
    EditText ed_phone;
    @BindView(R.id.ll_yibao_register_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_yibao_register_type)
    TextView tv_type;

    @BindView(R.id.bt_yibao_register_commit)
    Button bt_commit;

    @BindView(R.id.tv_yibao_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.checkbox)
    CheckBox cb;
    @BindView(R.id.tv_yibao_yinsi)
    TextView tv_yisi;

    boolean isMine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yibao_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("医保电子凭证");
        initData();

    }


    private void initData() {
        isMine = getIntent().getBooleanExtra("ismine", false);
        if (isMine) {
            // Without a verified identity the form cannot be prefilled, so a notice is shown and
            // the screen closes after one second. The early return leaves the commit and agreement
            // listeners unset until then.
            if (LoginManager.checkAuthState()) {
                ed_name.setText(LoginManager.getUserInfo().getAuthenticationName());
                ed_card.setText(LoginManager.getUserInfo().getIdentityId());
                ed_phone.setText(LoginManager.getUserInfo().getMobile());
                tv_type.setText("本人");
            }else {
                T.show(_act,"请先完成实名认证");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
                return;
            }
        } else {
            // Only the relative path lets the user change the relationship; in the self path
            // tv_type keeps its fixed text and has no click listener.
            tv_type.setOnClickListener(v -> showRelationshipView());
        }

        bt_commit.setOnClickListener(v -> commit());

        tv_xieyi.setOnClickListener(v -> {
            toAct(YiBaoXieyiActivity.class);
        });

        tv_yisi.setOnClickListener(v -> {
            toAct(YiBaoYinsiActivity.class);
        });
    }

    private void showRelationshipView() {
        String[] items = {"父母", "子女", "其他","配偶"};
        AlertDialog.Builder builder = new AlertDialog.Builder(_act);
        builder.setTitle("选择亲属关系");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_type.setText(items[which]);
            }
        });
        builder.show();
    }

    private void commit() {
        if (TextUtils.isEmpty(ed_name.getText().toString())) {
            T.show(_act, "请输入姓名");
        } else if (TextUtils.isEmpty(ed_card.getText().toString())) {
            T.show(_act, "请输入身份证号");
        } else if (TextUtils.isEmpty(ed_phone.getText().toString())) {
            T.show(_act, "请输入手机号");
        } else if (tv_type.getText().toString().contains("请选择")) {
            T.show(_act, "请选择亲属关系");
        } else if (!cb.isChecked()) {
            T.show(_act, "请阅读且同意服务协议");
        } else {
            // Permissions are asked for on each submit, and the intent is built only in the grant
            // callback.
            permissionUtils = new PermissionUtils();
            permissionUtils.requestsPermission(_act, PERMISSIONS_STORAGE, 1323, new PermissionUtils.PermissionListener() {
                @Override
                public void onSuccess() {
                    String name=ed_name.getText().toString().trim();
                    String id=ed_card.getText().toString().trim();
                    // The ID number is upper-cased before it is sent, e.g. 123x becomes 123X; an
                    // empty value is left as is.
                    if (!StringUtils.isEmpty(id)){
                        id=id.toUpperCase();
                    }
                    Intent intent=new Intent(_act,AliAuthCheckActivity.class);
                    intent.putExtra("name",name);
                    intent.putExtra("id",id);
                    intent.putExtra("phone",ed_phone.getText().toString());
                    intent.putExtra("type", tv_type.getText().toString());
                    // Request code 1000 links this launch to the check in onActivityResult.
                    startActivityForResult(intent,1000);
                }

                @Override
                public void onFailure() {
                    //提示对话框
                    DigUtils.createDefaultOkNo(YiBaoRegisterActivity.this, "是否前往开启存储、相机权限?", (which, content) -> {
                        // 前往开启权限
                        if (which == 2) {
                            // Reached only when the dialog reports which == 2. It opens the system
                            // details page for this package so the user can grant the permissions
                            // there.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check screen returns RESULT_OK only after a successful bind, so on cancel or failure
        // this form stays open with its input.
        if (requestCode==1000&&resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * Storage and camera permissions, requested together before the face check starts.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private PermissionUtils permissionUtils;
}
