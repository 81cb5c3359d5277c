/*
 * Builds the user's personal page: it shows the logged-in user's name and round avatar, and routes
 * taps on the order, comment, coupon, phone, collection, merchant-entry and history entries. Most
 * taps open another activity directly, while the coupon and entry taps first make a request and
 * act on its reply. The entry flow is a loop: doLogin asks the server for the shop application's
 * progress and opens the matching step with request code 10003. When such a step returns
 * RESULT_OK, onActivityResult calls doLogin again, so the user is carried step by step until a
 * final message is shown.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminLoginBean;
import com.cynerex.zjy.mainapp.newbianmin.login.BianminLoginActivity;
import com.cynerex.zjy.mainapp.newbianmin.login.BianminLoginStepOneActivity;
import com.cynerex.zjy.mainapp.newbianmin.login.BianminLoginStepTwoActivity;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.MyQuanBean;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.MyQuanListBean;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanByTypeActivity;

import java.io.Serializable;
import java.util.List;

public class NewBianminMineFragment extends BaseFragment {

    @BindView(R.id.iv_bianmin_mine_avar)
    ImageView iv_head;

    @BindView(R.id.tv_bianmin_mine_name)
    TextView tv_name;


    @Override
    public void createView() {
        // Without user info, the name and avatar keep whatever the layout gives them.
        if (LoginManager.getUserInfo() != null) {
            tv_name.setText(LoginManager.getUserInfo().getUsername());
            RequestOptions options = new RequestOptions();
            // The avatar is cropped to a circle, and a failed load shows icon_avar_login instead.
            options.error(R.mipmap.icon_avar_login).apply(RequestOptions.bitmapTransform(new CircleCrop()));
            Glide.with(_act).load(LoginManager.getUserInfo().getHeadimg()).apply(options).into(iv_head);
        }

    }

    @OnClick({R.id.ll_order1, R.id.ll_order2, R.id.ll_order3, R.id.ll_order4, R.id.tv_all_order, R.id.ll_comment, R.id.ll_quan, R.id.ll_tel, R.id.ll_collect, R.id.ll_ruzhu, R.id.ll_liulan})
    public void click(View view) {
        // Each case handles one id bound through @OnClick. ll_order1 to ll_order4 open
        // BianminMineOrderActivity with the "positon" extra set to 1 to 4, while tv_all_order
        // opens it without that extra.
        switch (view.getId()) {
            case R.id.ll_order1:
                Intent intent = new Intent(_act, BianminMineOrderActivity.class);
                intent.putExtra("positon", 1);
                startActivity(intent);
                break;
            case R.id.ll_order2:
                Intent intent2 = new Intent(_act, BianminMineOrderActivity.class);
                intent2.putExtra("positon", 2);
                startActivity(intent2);
                break;
            case R.id.ll_order3:
                Intent intent3 = new Intent(_act, BianminMineOrderActivity.class);
                intent3.putExtra("positon", 3);
                startActivity(intent3);
                break;
            case R.id.ll_order4:
                Intent intent4 = new Intent(_act, BianminMineOrderActivity.class);
                intent4.putExtra("positon", 4);
                startActivity(intent4);
                break;
            case R.id.tv_all_order:
                toAct(BianminMineOrderActivity.class);
                break;
            case R.id.ll_comment:
                toAct(BianminMineCommentActivity.class);
                break;
            case R.id.ll_quan:
                initQuan();
                break;
            case R.id.ll_tel:
                JumpPageUtils.call(getString(R.string.settings_about_us_tel));
                break;
            case R.id.ll_collect:
                toAct(BianminCollectActivity.class);
                break;
            case R.id.ll_ruzhu:
                // doLogin shows the loader itself as well, because onActivityResult calls it
                // without going through this case.
                showLoad();
                doLogin();
                break;
            case R.id.ll_liulan:
                toAct(BianminMineLiulanActivity.class);
                break;
        }
    }

    /**
     * Asks for the shop status of the logged-in mobile number and branches on the returned
     * progress value. For example, a progress of 3 reopens step one with the member id, exactly as
     * 0 does.
     */
    private void doLogin() {
        showLoad();
        HttpUtils
                .getInstance()
                .getNewbianminBusinessServer()
                .getShopStatus(LoginManager.getUserMobile())
                .http(new OnHttpListener<BianminLoginBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminLoginBean> bean) {
                        // The loader is hidden before the null check, so an empty reply does not
                        // leave it showing.
                        hideLoad();
                        if (bean.getData() == null) {
                            return;
                        }
                        // The login and step-one screens are started for result with 10003. Their
                        // success comes back through onActivityResult into doLogin, and the next
                        // screen is then picked from fresh progress.
                        if (bean.getData().getProgress() == -1) {//跳转到登录页面
                            Intent intent = new Intent(_act, BianminLoginActivity.class);
                            startActivityForResult(intent, 10003);
                        } else if (bean.getData().getProgress() == 0) {//跳转到第一步
                            Intent intent = new Intent(_act, BianminLoginStepOneActivity.class);
                            intent.putExtra("id", bean.getData().getMemberId());
                            startActivityForResult(intent, 10003);
                        } else if (bean.getData().getProgress() == 1) {//跳转到第二步
                            // Step two is opened with plain startActivity, so its result is not
                            // fed back into doLogin. Without applyInfo, nothing happens at all.
                            if (bean.getData().getApplyInfo() != null) {
                                Intent intent = new Intent(_act, BianminLoginStepTwoActivity.class);
                                intent.putExtra("appid", bean.getData().getApplyInfo().getId());//申请id
                                intent.putExtra("id", bean.getData().getMemberId());//会员id
                                startActivity(intent);
                            }
                        } else if (bean.getData().getProgress() == 2) {

                            T.show(_act, "入驻信息已经提交，请等待审核");
                        } else if (bean.getData().getProgress() == 3) {
                            //重新跳转到第一步
                            Intent intent = new Intent(_act, BianminLoginStepOneActivity.class);
                            intent.putExtra("id", bean.getData().getMemberId());
                            startActivityForResult(intent, 10003);
                        } else {
                            T.show(_act, "您提交的入驻信息已经审核通过，请在最江阴商家端app进行上架服务");
                        }
                    }


                    @Override
                    public void onFailure(HttpBean bean) {
                        // The server's message is shown to the user as it came back.
                        hideLoad();
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    //获取优惠券
    private void initQuan() {
        // Fetches the user's coupon list and hands it to QuanByTypeActivity in the "data" extra.
        // The cast needs the returned List to be Serializable.
        showLoad();
        HttpUtils
                .getInstance()
                .getSiteappApiServer()
                .getBianminMyQuan()
                .http(new OnHttpListener<MyQuanListBean>() {
                    @Override
                    public void onSuccess(HttpBean<MyQuanListBean> bean) {
                        hideLoad();
                        if (bean.getData() != null) {
                            List<MyQuanBean> list = bean.getData().getList();
                            Intent intent = new Intent(_act, QuanByTypeActivity.class);
                            intent.putExtra("data", (Serializable) list);
                            // This is started from the activity, not the fragment, so the result
                            // with code 1001 goes to the activity and does not reach this
                            // fragment's onActivityResult.
                            _act.startActivityForResult(intent, 1001);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // A failure only hides the loader; no message is shown and no screen
                        // opens.
                        hideLoad();
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 10003 with RESULT_OK checks the progress again. A cancelled step, or any other
        // request code, does nothing here.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            doLogin();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_bianmin_mine;
    }
}
