/*
 * Shows which existing account already holds the current user's real-name identity, and lets the
 * user take that account back (findOld) or run zhuxiao. Each button opens a confirmation dialog,
 * and its positive button starts a server-issued certifyId request followed by the AliAuthUtils
 * face check. After a passed check, bindAliCertifyId is called, and on its success the activity
 * returns RESULT_OK and finishes. Two server error codes reopen this activity or open
 * AuthByPersionActivity with request code 10001, and onActivityResult passes a later RESULT_OK
 * back up the chain.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtalibaba.aliauth.AliAuthUtils;
import com.cynerex.jyrmtjpush.JPushUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import org.json.JSONObject;

public class AuthFindOldActivity extends BaseActivity {
    @BindView(R.id.tv_auth_findold_info)
    TextView tv_info;
    @BindView(R.id.sdv_auth_findold_avar)
    SimpleDraweeView sdv_avar;
    @BindView(R.id.tv_auth_findold_info_name)
    TextView tv_name;
    @BindView(R.id.bt_auth_findold_zhaohui)
    Button bt_zhaohui;
    @BindView(R.id.bt_auth_findold_zhuxiao)
    Button bt_zhuxiao;
    /**
     * All but newPhone are filled from intent extras in onCreate; realName and idCard are sent
     * with every certify request and forwarded to any follow-up activity.
     */
    String oldPhone;
    String oldAvar;
    String oldName;
    String newPhone;
    String realName;
    String idCard;
    /**
     * Static, so it outlives this instance; only the findOld success path sets it, to 1.
     */
    public static int AUTH_TYPE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("人脸识别认证");
        // Read once here and never used afterwards; the dialogs call LoginManager.getUserMobile()
        // again when they are built.
        newPhone = LoginManager.getUserMobile();
        oldPhone = getIntent().getStringExtra("oldPhone");
        oldAvar = getIntent().getStringExtra("oldAvar");
        oldName = getIntent().getStringExtra("oldName");
        realName = getIntent().getStringExtra("realName");
        idCard = getIntent().getStringExtra("idCard");
        // Runs after the views are bound, since initData writes straight into tv_name, tv_info and
        // sdv_avar.
        initData();
    }

    private void initData() {
        // Needs a non-null oldPhone of at least three characters: the StringBuilder constructor
        // rejects null and replace throws when the start index is past the length.
        StringBuilder sb = new StringBuilder(oldPhone);
        // Masks characters 3 to 6, so "13812345678" becomes "138xxxx5678"; an end past the length
        // is clamped, so "1381" becomes "138xxxx".
        sb.replace(3,7,"xxxx");
        tv_name.setText(oldName);
        tv_info.setText("实名信息已被"+sb.toString()+"占用");
        // The extra is used directly as the image URI, so the intent must carry a URI string.
        sdv_avar.setImageURI(oldAvar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_find_old;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code for both follow-up screens started below; passing their
        // RESULT_OK on and finishing unwinds the whole stack of these screens at once.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.bt_auth_findold_zhaohui)
    public void findOld() {
        // The message embeds the mobile number currently logged in; the negative button does
        // nothing, and the dialog simply closes.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确认提交且人脸识别通过后，系统会将您原账号的绑定手机号改为" + LoginManager.getUserMobile() + ",届时请重新登录")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        findOldAuth();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    /**
     * Runs three steps in order: request a certifyId (last argument "1"), run the face check with
     * it, then report it through bindAliCertifyId.
     */
    private void findOldAuth() {
        HttpUtils.getInstance().getUserApiServer()
                .getAliCertifyId(realName, idCard, 2,"1")
                .http(new OnHttpListener<AliCertifyBean>() {
                    @Override
                    public void onSuccess(HttpBean<AliCertifyBean> response) {
                        AliAuthUtils aliAuthUtils = new AliAuthUtils();
                        // A missing body or a missing certifyId stops the flow with a toast, and
                        // no face check starts.
                        if (response.getData()==null||response.getData().getCertifyId()==null){
                            T.show(_act, "获取人脸识别信息失败，请重试");
                        }else {
                            String certifyId = response.getData().getCertifyId();
                            aliAuthUtils.auth(_act, certifyId, new AliAuthUtils.AliAuthListener() {
                                @Override
                                public void authSuccess() {
                                    // Only after the server also accepts the certifyId does the
                                    // account switch take effect on this device.
                                    HttpUtils.getInstance().getUserApiServer()
                                            .bindAliCertifyId(certifyId)
                                            .http(new OnHttpListener() {
                                                @Override
                                                public void onSuccess(HttpBean response) {
                                                    hideLoad();
                                                    T.show(_act, "认证成功");
                                                    AUTH_TYPE = 1;
                                                    setResult(RESULT_OK);
                                                    // Local login data and the push alias are cleared
                                                    // before finish, so the user must log in again, as
                                                    // the dialog warned.
                                                    LoginManager.clearAll();
                                                    JPushUtils.clearAlias(_act);
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(HttpBean response) {
                                                    hideLoad();
                                                    T.show(_act,response.getMsg());
                                                }
                                            });
                                }

                                @Override
                                public void ahthFail() {
                                    hideLoad();
                                    T.show(_act, "人脸识别失败");
                                    // The certifyId is still reported after a failed check, and
                                    // both outcomes of that call are ignored.
                                    HttpUtils.getInstance().getUserApiServer()
                                            .bindAliCertifyId(certifyId)
                                            .http(new OnHttpListener() {
                                                @Override
                                                public void onSuccess(HttpBean response) {
                                                }

                                                @Override
                                                public void onFailure(HttpBean response) {
                                                }
                                            });
                                }
                            });
                        }
                    }
                    @Override
                    public void onFailure(HttpBean response) {
                        hideLoad();
                        if (response.getError() == 11003) {
                            // For 11003, the data is parsed as JSON and its phone and userName
                            // fields seed a new copy of this screen; any parse or lookup exception
                            // falls back to the server message.
                            String json = response.getData().toString();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String phone = jsonObject.opt("phone").toString();
                                String username = jsonObject.opt("userName").toString();
                                Intent intent = new Intent(_act, AuthFindOldActivity.class);
                                intent.putExtra("oldPhone", phone);
                                intent.putExtra("oldAvar", "avatar");
                                intent.putExtra("oldName", username);
                                intent.putExtra("realName", realName);
                                intent.putExtra("idCard", idCard);
                                // Started for a result under 10001, so onActivityResult can finish
                                // this screen once the new copy succeeds.
                                startActivityForResult(intent, 10001);
                            } catch (Exception e) {
                                T.show(_act, response.getMsg());
                            }
                        } else if (response.getError()==11002){
                            Intent intent = new Intent(_act, AuthByPersionActivity.class);
                            intent.putExtra("realName",realName);
                            intent.putExtra("idCard",idCard);
                            // The same "1" sent to getAliCertifyId is passed on, so
                            // AuthByPersionActivity continues the same flow.
                            intent.putExtra("type","1");
                            startActivityForResult(intent,10001);
                        }else {
                            T.show(_act,response.getMsg());
                        }

                    }
                });
    }

    @OnClick(R.id.bt_auth_findold_zhuxiao)
    public void zhuxiao() {
        // Unlike findOld, this dialog uses the inflated view_dialog_zhuxiao layout, whose TextView
        // gets the message text with the current mobile number.
        AlertDialog.Builder builder = new AlertDialog.Builder(_act);
        View view = View.inflate(_act, R.layout.view_dialog_zhuxiao, null);
        TextView textView = view.findViewById(R.id.tv_dialog_zhuxiao);
        textView.setText("确认注销并且认证通过后，原账号下的信息将会删除，且不可恢复，实名认证信息将绑定到"+LoginManager.getUserMobile()+"号码上。");
        builder.setView(view);
        builder.setTitle("温馨提示")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        zhuxiaoAuth();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Mirrors findOldAuth, with three differences: "2" is sent to the server and to
     * AuthByPersionActivity, a successful bind updates the cached user info instead of clearing
     * login, and a failed bind shows fixed text instead of the server message.
     */
    private void zhuxiaoAuth() {
        HttpUtils.getInstance().getUserApiServer()
                .getAliCertifyId(realName, idCard, 2,"2")
                .http(new OnHttpListener<AliCertifyBean>() {
                    @Override
                    public void onSuccess(HttpBean<AliCertifyBean> response) {
                        AliAuthUtils aliAuthUtils = new AliAuthUtils();
                        if (response.getData()==null||response.getData().getCertifyId()==null){
                            T.show(_act, "获取人脸识别信息失败，请重试");
                        }else {
                            String certifyId = response.getData().getCertifyId();
                            aliAuthUtils.auth(_act, certifyId, new AliAuthUtils.AliAuthListener() {
                                @Override
                                public void authSuccess() {
                                    HttpUtils.getInstance().getUserApiServer()
                                            .bindAliCertifyId(certifyId)
                                            .http(new OnHttpListener() {
                                                @Override
                                                public void onSuccess(HttpBean response) {
                                                    hideLoad();
                                                    T.show(_act, "认证成功");
                                                    // The cached user record takes the realName and
                                                    // idCard that were just verified, so later screens
                                                    // see the identity without a reload; the user stays
                                                    // logged in.
                                                    LoginManager.getUserInfo().setAuthenticationName(realName);
                                                    LoginManager.getUserInfo().setIdentityId(idCard);

                                                    setResult(RESULT_OK);
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(HttpBean response) {
                                                    hideLoad();
                                                    T.show(_act, "认证失败");
                                                }
                                            });
                                }

                                @Override
                                public void ahthFail() {
                                    hideLoad();
                                    T.show(_act, "人脸识别失败");
                                    // As in findOldAuth, the certifyId is reported even though the
                                    // face check failed, with both outcomes ignored.
                                    HttpUtils.getInstance().getUserApiServer()
                                            .bindAliCertifyId(certifyId)
                                            .http(new OnHttpListener() {
                                                @Override
                                                public void onSuccess(HttpBean response) {
                                                }

                                                @Override
                                                public void onFailure(HttpBean response) {
                                                }
                                            });
                                }
                            });
                        }
                    }
                    @Override
                    public void onFailure(HttpBean response) {
                        hideLoad();
                        // The error handling here is the same as in findOldAuth, except that type
                        // "2" is passed to AuthByPersionActivity.
                        if (response.getError() == 11003) {
                            String json = response.getData().toString();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String phone = jsonObject.opt("phone").toString();
                                String username = jsonObject.opt("userName").toString();
                                Intent intent = new Intent(_act, AuthFindOldActivity.class);
                                intent.putExtra("oldPhone", phone);
                                intent.putExtra("oldAvar", "avatar");
                                intent.putExtra("oldName", username);
                                intent.putExtra("realName", realName);
                                intent.putExtra("idCard", idCard);
                                startActivityForResult(intent, 10001);
                            } catch (Exception e) {
                                T.show(_act, response.getMsg());
                            }
                        } else if (response.getError()==11002){
                            Intent intent = new Intent(_act, AuthByPersionActivity.class);
                            intent.putExtra("realName",realName);
                            intent.putExtra("idCard",idCard);
                            intent.putExtra("type","2");
                            startActivityForResult(intent,10001);
                        }else {
                            T.show(_act,response.getMsg());
                        }
                    }
                });
    }
}
