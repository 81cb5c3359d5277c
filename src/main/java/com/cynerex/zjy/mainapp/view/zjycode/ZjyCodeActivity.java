/*
 * Shows a personal QR code screen for users that pass LoginManager.checkAuthState. It has a masked
 * or plain name, ID number and avatar, a QR image refreshed on a timer, a row of usage scenes, and
 * a horizontal category strip that switches the main area between the QR panel and a category
 * image. onCreate starts three independent requests whose callbacks each fill their own views. The
 * code request reschedules itself through refreshRunnable using the expiry seconds in its
 * response. isShow, categoryBeans and currentIndex are shared between click handlers and
 * callbacks, and onDestroy stops the timer and frees the QR bitmap.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.zjycode.bean.ZjyCodeCategoryBean;
import com.cynerex.zjy.mainapp.view.zjycode.bean.ZjyPersonCodeBean;
import com.cynerex.zjy.mainapp.view.zjycode.bean.ZjyPersonCodeCjBean;
import com.yzq.zxinglibrary.encode.CodeCreator;

import hc.mhis.paic.com.essclibrary.scancode.DisplayUtil;

import java.util.List;

import org.xutils.x;

public class ZjyCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sdv_vip_code_avar)
    ImageView sdv_avar;
    @BindView(R.id.iv_vip_code_open)
    ImageView iv_open;

    @BindView(R.id.tv_vip_code_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_vip_code_name)
    TextView tv_name;
    @BindView(R.id.iv_vip_code)
    ImageView iv_code;
    @BindView(R.id.tv_vip_code_refresh)
    TextView tv_refresh;
    @BindView(R.id.rv_vip_code_data)
    RecyclerView rv;
    @BindView(R.id.rv_zjy_code_title)
    RelativeLayout rl_title;

    @BindView(R.id.ll_zjy_code_main)
    LinearLayout ll_main_code;
    @BindView(R.id.rl_zjy_code_main)
    RelativeLayout rl_main_code;
    @BindView(R.id.rv_zjy_code_main)
    RecyclerView rv_code;
    @BindView(R.id.sdv_zjy_code_main)
    SimpleDraweeView sdv_code;

    /**
     * When false, the default, showUserInfo masks the name and ID number; the eye button flips it.
     */
    boolean isShow;
    /**
     * Last QR bitmap drawn by showCode, kept so onDestroy can recycle it.
     */
    Bitmap code_bp;
    /**
     * Written by the category callback; the strip's click listener updates currentIndex, and
     * showCategory reads both.
     */
    List<ZjyCodeCategoryBean> categoryBeans;
    int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjy_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏高度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(_act, 50));
        // The title bar is 50dp tall and pushed down by the status bar height, so it starts just
        // below the status bar area.
        layoutParams.setMargins(0, VideoUtils.getStatusBarHeight(this), 0, 0);
        rl_title.setLayoutParams(layoutParams);
        //判断实名和未实名
        if (!LoginManager.checkAuthState()) {
            com.cynerex.jyrmtlibrary.utils.T.show(_act, "请先完成实名认证");
            finish();
        }
        showUserInfo();
        //显示隐藏眼睛
        iv_open.setOnClickListener(view -> {
            // Flips isShow and re-renders; showUserInfo also swaps the eye icon to match the new
            // state.
            if (isShow) {
                isShow = false;
            } else {
                isShow = true;
            }
            showUserInfo();
        });
        //返回
        iv_back.setOnClickListener(view -> {
            finish();
        });
        //刷新码
        tv_refresh.setOnClickListener(view -> {
            // Cancelling the pending timer first keeps a single refresh chain, since the new
            // response posts its own delay.
            x.task().removeCallbacks(refreshRunnable);
            initData();
        });
        // Each callback fills only its own views, so none of these requests depends on another
        // having finished.
        initData();
        getChangjingData();
        getCategoryData();
    }

    private void getCategoryData() {
        HttpUtils.getInstance().getGovApiServer().getZjyCodeData()
                .http(new OnHttpListener<List<ZjyCodeCategoryBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ZjyCodeCategoryBean>> result) {
                        categoryBeans = result.getData();
                        // A null list returns before any view is set, so the strip stays empty and
                        // showCategory is not called.
                        if (categoryBeans == null) {
                            return;
                        }
                        // Marks each title containing the QR-code marker as selected. With several
                        // matches currentIndex ends on the last one; with none it keeps its prior
                        // value, which is 0 on first load.
                        for (int i = 0; i < categoryBeans.size(); i++) {
                            String title = categoryBeans.get(i).getTitle();
                            if (title.contains("数字身份码")) {
                                categoryBeans.get(i).setSelect(true);
                                currentIndex = i;
                            }
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(_act, RecyclerView.HORIZONTAL, false);
                        rv_code.setLayoutManager(manager);
                        // The adapter handles highlighting; this listener only records the tapped
                        // index and swaps the main area.
                        rv_code.setAdapter(new ZjyCodeCategoryAdapter(_act, categoryBeans, new ZjyCodeCategoryAdapter.ClickListener() {
                            @Override
                            public void click(int index) {
                                currentIndex = index;
                                showCategory();
                            }
                        }));
                        showCategory();
                    }

                    @Override
                    public void onFailure(HttpBean result) {

                    }
                });
    }

    private void showCategory() {
        // The catch covers a null categoryBeans or an out-of-range index, for example before
        // categories have loaded; nothing changes then.
        try {
            ZjyCodeCategoryBean bean = categoryBeans.get(currentIndex);
            // The marker category shows the QR panel; any other hides it and shows rl_main_code
            // with the category image loaded from its URL.
            if (bean.getTitle().contains("数字身份码")) {
                ll_main_code.setVisibility(View.VISIBLE);
                rl_main_code.setVisibility(View.GONE);
            } else {
                ll_main_code.setVisibility(View.GONE);
                rl_main_code.setVisibility(View.VISIBLE);
                sdv_code.setImageURI(bean.getImg());
            }
            // Set after either branch, so tapping the image routes to the current category's URL
            // via Router.codeJump.
            sdv_code.setOnClickListener(view -> {
                Router.codeJump(bean.getUrl(), _act);
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * 获取使用场景
     */
    private void getChangjingData() {
        HttpUtils.getInstance().getSiteappApiServer().getZjyPersonCodeByChangjingByPage().http(new OnHttpListener<List<ZjyPersonCodeCjBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ZjyPersonCodeCjBean>> result) {
                if (result.getData() != null) {
                    // The list returned by ListUtils.limit with 3 gets one placeholder appended at
                    // its end, which has only a scene name set; the grid below has four columns.
                    List<ZjyPersonCodeCjBean> data = ListUtils.limit(result.getData(), 3);
                    ZjyPersonCodeCjBean zjyPersonCodeCjBean = new ZjyPersonCodeCjBean();
                    zjyPersonCodeCjBean.setSceneName("更多场景");
                    data.add(zjyPersonCodeCjBean);
                    rv.setLayoutManager(new GridLayoutManager(_act, 4));
                    rv.setAdapter(new ZjyCodeCjRecAdapter(_act, data));
                }
            }

            @Override
            public void onFailure(HttpBean result) {
                com.cynerex.jyrmtlibrary.utils.T.show(_act, "获取使用场景失败");
            }
        });
    }

    /**
     * 请求码数据
     */
    private void initData() {
        // Skipping the request once the activity is finishing ends the loop that refreshRunnable
        // keeps running.
        if (!ZjyCodeActivity.this.isFinishing()) {
            HttpUtils.getInstance().getSiteappApiServer().getZjyPersonCode().http(new OnHttpListener<ZjyPersonCodeBean>() {
                @Override
                public void onSuccess(HttpBean<ZjyPersonCodeBean> result) {
                    // A missing QR string shows a toast and leaves the previous image. The expiry
                    // check below is separate, so a response with an expiry but no code still
                    // schedules the next try.
                    if (result == null || result.getData() == null || result.getData().getQrCode() == null) {
                        com.cynerex.jyrmtlibrary.utils.T.show(_act, "获取个人二维码失败");
                    } else {
                        showCode(result.getData().getQrCode());
                    }
                    if (result != null && result.getData() != null && result.getData().getExpiresIn() != null) {
                        refreshCode(result.getData().getExpiresIn());
                    }
                }

                @Override
                public void onFailure(HttpBean result) {
                    com.cynerex.jyrmtlibrary.utils.T.show(_act, "获取个人二维码失败");
                }
            });
        }

    }

    /**
     * 开启刷新码定时任务
     * @param time 有效秒数
     */
    private void refreshCode(String time) {
        // The expiry is seconds as text: "60" becomes a 60000 ms delay. A non-numeric or null
        // value throws and is ignored, so no refresh is scheduled.
        try {
            int i = Integer.valueOf(time);
            x.task().postDelayed(refreshRunnable, i * 1000);
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs initData after the expiry delay; each response with an expiry posts it again, forming a
     * loop until the callback is removed.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            initData();
        }
    };

    /**
     * 展示用户信息
     * 以及头像生成
     */
    private void showUserInfo() {
        // Any failure here, such as missing user info or an ID too short to mask, lands in the
        // catch and shows the failure text with an empty ID.
        try {
            String userName = LoginManager.getUserInfo().getAuthenticationName();
            String userIDCARD = LoginManager.getUserInfo().getIdentityId();
            if (isShow) {
                //显示
                iv_open.setImageResource(R.mipmap.icon_eye_open);
                tv_name.setText(userName);
                tv_idcard.setText(userIDCARD);
                //头像处理
                RequestOptions glideOptions = new RequestOptions();
                // Falls back to the default avatar on a load error and crops the photo to a
                // circle.
                glideOptions.error(R.mipmap.icon_zjy_code_avar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()));
                Glide.with(_act).load(LoginManager.getUserInfo().getHeadimg()).apply(glideOptions).into(sdv_avar);
            } else {
                //隐藏
                StringBuffer name = new StringBuffer(userName);
                String new_name = "";
                for (int i = 0; i < name.length() - 1; i++) {
                    new_name = new_name + "*";
                }
                name.replace(0, name.length() - 1, new_name);
                tv_name.setText(name);
                StringBuffer idcard = new StringBuffer(userIDCARD);
                // Keeps the first 6 and last 4 characters with exactly ten stars between, so an
                // 18-character ID becomes 6+10+4 = 20 characters. An ID under 10 characters puts
                // start past end and throws.
                idcard.replace(6, idcard.length() - 4, "**********");
                tv_idcard.setText(idcard);
                iv_open.setImageResource(R.mipmap.icon_eye_close);
                // The masked state shows the default avatar instead of the user's photo.
                Glide.with(_act).load(R.mipmap.icon_zjy_code_avar).into(sdv_avar);
            }
        } catch (Exception e) {
            tv_name.setText("获取用户信息失败");
            tv_idcard.setText("");
        }
    }

    /**
     * 展示二维码数据
     * @param codeData 二维码内容
     */
    private void showCode(String codeData) {
        //显示二维码
        int widthAndHeight = DisplayUtil.dip2px(_act, 220);
        try {
            // The QR is drawn as a 220dp square converted to pixels; the result replaces code_bp.
            code_bp = CodeCreator.createQRCode(codeData, widthAndHeight, widthAndHeight, null);
            iv_code.setImageBitmap(code_bp);
        } catch (Exception e) {
            e.printStackTrace();
            com.cynerex.jyrmtlibrary.utils.T.show(_act, "生成个人二维码失败");
        }
    }

    @Override
    public void onDestroy() {
        // Recycling the bitmap and removing the pending callback before super keeps a queued
        // refresh from running after the screen is destroyed.
        if (code_bp != null) {
            code_bp.recycle();
        }
        x.task().removeCallbacks(refreshRunnable);
        refreshRunnable = null;
        super.onDestroy();
    }
}
