/*
 * Shows the logged-in user's citizen card, or sends the user off to bind one. onCreate stops early
 * without a login. Otherwise it fills the views with an unbound placeholder and the user's avatar,
 * and initData asks the server for the bind status. A bound card triggers fetchCardInfo, which
 * stores the card in info and replaces the placeholder; an unbound one shows a dialog whose
 * dismissal closes this screen. The profile, report-lost and unbind rows each open their own page,
 * and unbind needs info to be loaded first.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardResponse;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardService;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

public class CitizenCardActivity extends BaseActivity {
    @BindView(R.id.img_status) public ImageView img_status;
    @BindView(R.id.img_avatar) public SimpleDraweeView imgAvatar;

    @BindView(R.id.tv_name) public TextView tv_name;
    @BindView(R.id.tv_id) public TextView tv_id;
    @BindView(R.id.tv_citizen_id) public TextView tv_citizen_id;

    /**
     * Null until fetchCardInfo succeeds. tv_unbind relies on this to refuse an unbind before any
     * card data exists.
     */
    CitizenCardResponse.CardInfo info;

    private static final int UNBIND_CODE = 21432;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citizen_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        tUtils.setBack().setTitle("江阴市民卡")
            .setBackgroundColor(android.R.color.transparent);
        setTitleScrollColor("#3b89fa");


        // Finishing and returning here keeps the placeholder setup and the network call from
        // running for a user who is not logged in.
        if (!doLoginIfNot()) {
            finish();
            return;
        }

        // Placeholder state shown while the status request is in flight, and kept if the card
        // turns out to be unbound.
        img_status.setImageResource(R.mipmap.icon_citizen_card_smkwbd);
        tv_name.setText("暂无绑卡");
        tv_id.setText("身份证号：");
        tv_citizen_id.setText("市民卡号：");
        SimpleImgUtils.simpleDesplay(imgAvatar, LoginManager.getUserInfo().getHeadimg());

        initData();
    }


    public void initData(){
        // The loader is hidden first in both callbacks, so it never stays up, whether the request
        // succeeds or fails.
        showLoad();
        HttpUtils.getInstance().getCitizenCardService().getStatus()
                .citizenCardHttp(new CitizenCardService.OnCitizenCardHttpListener() {
                    @Override
                    public void onSuccess(CitizenCardResponse citizenCardResponse) {
                        hideLoad();
                        onFetchStatus(citizenCardResponse.isBind());
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        hideLoad();
                        T.show(_this, errorMessage);
                    }
                });



    }

    public void onFetchStatus(boolean isBind){
        // Both dialog paths end this screen. The positive button starts the bind page and
        // dismisses the dialog, and the dismiss listener then calls finish; back or an outside tap
        // dismisses it too.
        if(isBind){
            //请求绑卡详细信息
            fetchCardInfo();
        }else{
            //提示并跳转绑卡页
            new AlertDialog.Builder(this)
                    .setMessage("请先绑定市民卡")
                    .setPositiveButton("去绑定",(dialog, which) -> {
                        toAct(CitizenCardBindActivity.class);
                    })
                    .setOnDismissListener(dialog -> finish())
                    .show();
        }
    }

    public void fetchCardInfo(){
        showLoad();

        HttpUtils.getInstance().getCitizenCardService().getInfo()
                .citizenCardHttp(new CitizenCardService.OnCitizenCardHttpListener() {
                    @Override
                    public void onSuccess(CitizenCardResponse citizenCardResponse) {
                        hideLoad();
                        // Saving info here is what makes tv_unbind act.
                        info = citizenCardResponse.getCardInfo();

                        img_status.setImageResource(R.mipmap.icon_citizen_card_smk);
                        tv_name.setText("" + info.name);
                        tv_id.setText("身份证号：" + info.certno);
                        tv_citizen_id.setText("市民卡号：" + info.cardno);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        hideLoad();
                        T.show(_this, errorMessage);
                    }
                });

    }

    @OnClick({R.id.call_tel_img, R.id.call_tel_text})
    public void call(){
        // The number is dialled only once CALL_PHONE is granted; a refusal just shows a toast.
        PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                JumpPageUtils.call("4000000000");
            }

            @Override
            public void onFailure() {
                T.show(_act, "此功能需要您授权，否则将不能正常使用");
            }
        });
    }

    @OnClick(R.id.tv_profile)
    public void tv_profile(){
        toAct(CitizenCardInfoActivity.class);
    }

    @OnClick(R.id.tv_report_lost)
    public void tv_report_lost(){
        toAct(CitizenCardLostActivity.class);
    }
    @OnClick(R.id.tv_unbind)
    public void tv_unbind(){

        // Ignored until fetchCardInfo has filled info.
        if (info == null)return;
        // Passes the card data and UNBIND_CODE so that the unbind page reports back through
        // onActivityResult.
        CitizenCardUnbindActivity.start(_act, info, UNBIND_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);

        // Any returning result closes this page, whatever its request or result code.
        finish();
    }
}
