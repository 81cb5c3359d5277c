/*
 * Builds the user's profile page: name and avatar, points, a banner card, a grid of service
 * categories, and summaries of medical insurance and housing fund that are masked by default.
 * createView turns on the event bus and calls initView. When the user is logged in, initView
 * reloads user info, and it always fetches the category grid. Pull-to-refresh runs initView again.
 * A LoginStateEvent leads to initLoginStats, which redraws the header and asks again for points,
 * the banner and, for verified users, the insurance and fund data. The fetched values are kept in
 * fields, so showYibaoGjjData can switch between real values and asterisks when the eye icons flip
 * seeGjj and seeYibao.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.AppUpgradeEvent;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.score.ScoreDesBean;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.newhome.GuanAiActivity;
import com.cynerex.zjy.mainapp.view.pages.providentFund.GjjUserInfoBean;
import com.cynerex.zjy.mainapp.view.user.about.AboutActivity;
import com.cynerex.zjy.mainapp.view.user.feedback.FeedbackActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;
import com.cynerex.zjy.mainapp.view.user.settings.SettingsActivity;
import com.cynerex.zjy.mainapp.view.user.userinfo.UserActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class NewUserFragment extends BaseFragment {


    @BindView(R.id.rv_new_user_category)
    RecyclerView rv_category;
    @BindView(R.id.tv_new_user_name)
    TextView tv_name;
    @BindView(R.id.tv_user_login)
    TextView tv_login;
    @BindView(R.id.iv_user_avar)
    ImageView iv_avar;
    @BindView(R.id.tv_user_gjj_status_num)
    TextView getTv_gjj_status_num;
    @BindView(R.id.tv_user_gjj_month)
    TextView tv_gjj_month;
    @BindView(R.id.tv_user_gjj_num)
    TextView tv_gjj_num;
    @BindView(R.id.tv_user_gjj_no)
    TextView tv_gjj_no;
    @BindView(R.id.iv_user_gjj_open)
    ImageView iv_gjj_open;

    @BindView(R.id.tv_user_gjj_status)
    TextView tv_gjj_status;
    @BindView(R.id.ll_user_gjj)
    LinearLayout ll_gjj;

    @BindView(R.id.iv_user_yb_open)
    ImageView iv_yb_open;
    @BindView(R.id.ll_user_yibao)
    LinearLayout ll_yibao;
    @BindView(R.id.tv_user_yb_month)
    TextView tv_yb_month;
    @BindView(R.id.tv_user_yb_num)
    TextView tv_yb_num;
    @BindView(R.id.ll_user_yb_gjj)
    LinearLayout ll_yb_gjj;
    @BindView(R.id.tv_user_yibao_no)
    TextView tv_yibao_no;
    @BindView(R.id.tv_user_yb_status)
    TextView tv_yb_status;
    @BindView(R.id.tv_user_yb_status_num)
    TextView getTv_yb_status_num;
    @BindView(R.id.rrl_new_user)
    MyRefreshLayout rrl;

    @BindView(R.id.tv_version)
    TextView tv_version;


    /**
     * Both flags start false, as Java defaults for fields. So the two panels show asterisks until
     * an eye icon is tapped. They are fields, so a chosen state lasts across refreshes.
     */
    boolean seeGjj;
    boolean seeYibao;

    /**
     * Housing-fund values are cached here by getYibaoAndGjjData and read by showYibaoGjjData. They
     * stay null until a fetch that returns fund info succeeds.
     */
    String gjjMonth;
    String gjjStatus;
    String gjjNum;
    String gjjStateNum;

    /**
     * Medical-insurance values follow the same pattern: getYibaoAndGjjData writes them and
     * showYibaoGjjData reads them. They are null until insurance info has been received.
     */
    String ybMonth;
    String ybStatus;
    String yibaoNum;
    String yibaoStateNum;

    @BindView(R.id.ll_new_user_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_new_user_score)
    TextView tv_score;
    @BindView(R.id.tv_new_user_more)
    TextView tv_more;
    @BindView(R.id.sdv_user_card)
    SimpleDraweeView sdv_card;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_user;
    }


    @Override
    public void createView() {
        // Called before initView. On success, initView posts a LoginStateEvent, and this
        // fragment's updateShowFragment handles that event.
        setEventBus(true);
        initView();
        //下拉刷新监听
        rrl.setOnRefreshListener(() -> {
            // The requests that initView starts are asynchronous. The spinner is stopped 200 ms
            // after the pull, whether or not those requests have finished.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //在这里刷新数据
                    initView();

                    // The delayed task can run after the bound view fields are released, so the
                    // refresh layout is checked first.
                    if (rrl != null) {
                        rrl.setRefreshing(false);//刷新结束
                    }
                }
            }, 200);
        });
    }


    //初始化布局
    private void initView() {
        // Logged in: the user info is fetched and stored. Posting event type 3 then makes
        // updateShowFragment redraw the header from the stored info. Logged out: only the prompt
        // texts below are set.
        if (LoginManager.checkLoginState()) {
            HttpUtils.getInstance()
                    .getSiteappApiServer()
                    .findUserInfoById()
                    .http(new OnHttpListener<UserInfo>() {
                        @Override
                        public void onSuccess(HttpBean<UserInfo> httpBean) {
                            hideLoad();
                            LoginManager.saveUserInfo(httpBean.getData());
                            //通知用户信息已更新
                            EventBus.getDefault().post(new LoginStateEvent(3));
                            getCardBanner();
                            // Only verified users get the insurance and fund request. Other users
                            // see a prompt and hidden eye icons.
                            if (LoginManager.checkAuthState()) {
                                //已经实名
                                getYibaoAndGjjData();
                            } else {
                                //没有实名
                                iv_gjj_open.setVisibility(View.INVISIBLE);
                                iv_yb_open.setVisibility(View.INVISIBLE);
                                tv_gjj_no.setText("请实名后查看具体信息");
                                tv_yibao_no.setText("请实名后查看具体信息");
                            }
                        }

                        @Override
                        public void onFailure(HttpBean<UserInfo> httpBean) {
                            T.show(_this, httpBean.getMsg());
                            hideLoad();
                        }
                    });
        } else {
            // The logged-out prompt starts with a newline, which moves it down inside its text
            // view.
            iv_gjj_open.setVisibility(View.INVISIBLE);
            iv_yb_open.setVisibility(View.INVISIBLE);
            tv_gjj_no.setText("\n请实名登录后查看具体信息");
            tv_yibao_no.setText("\n请实名登录后查看具体信息");

        }

        // The version label reads the "versionName" value from SPUtils preferences and puts "V "
        // in front of it.
        TVUtils.setText(tv_version, "V " + SPUtils.getString("versionName"));
        HttpUtils.getInstance()
                .getGovApiServer()
                .getMineCategory()
                .http(new OnHttpListener<List<GovServiceBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovServiceBean>> httpBean) {
                        // When the data is null, the grid keeps its previous adapter and contents.
                        if (httpBean.getData() == null) {
                            return;
                        }
                        // The grid has four columns. For example, ten categories fill three rows
                        // holding 4, 4 and 2 items. A new adapter replaces the old one on every
                        // successful load.
                        rv_category.setLayoutManager(new GridLayoutManager(_act, 4));
                        rv_category.setAdapter(new NewUserCategoryAdapter(_act, httpBean.getData()));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {

                    }
                });

    }

    /**
     * Fills both summary panels from one response. It caches the raw values in fields, sets up the
     * eye toggles and the panel click targets, and then draws through showYibaoGjjData.
     */
    private void getYibaoAndGjjData() {
        HttpUtils.getInstance()
                .getSiteappApiServer()
                .getYibaoGjjData()
                .http(new OnHttpListener<UserYibaoAndGjjBean>() {
                    @Override
                    public void onSuccess(HttpBean<UserYibaoAndGjjBean> httpBean) {
                        // When the body is null, both panels show the network-error text and no
                        // field is changed.
                        if (httpBean.getData() == null) {
                            tv_gjj_no.setText("网络异常，请稍后再试");
                            tv_yibao_no.setText("网络异常，请稍后再试");
                            return;
                        }
                        // Insurance info is present: the panel and its eye icon are shown, the
                        // placeholder text is hidden, and the values are cached. For example, if
                        // getMonth() returns "6", ybMonth becomes "医疗保险（6月）".
                        if (httpBean.getData().getMedicalInsuranceInfo() != null) {
                            //医保
                            ll_yibao.setVisibility(View.VISIBLE);
                            iv_yb_open.setVisibility(View.VISIBLE);
                            tv_yibao_no.setVisibility(View.GONE);
                            YibaoUserBean yibaoUserBean = httpBean.getData().getMedicalInsuranceInfo();
                            yibaoNum = yibaoUserBean.getPay();
                            yibaoStateNum = yibaoUserBean.getPaymentBase();
                            ybStatus = yibaoUserBean.getStateName();
                            ybMonth = "医疗保险（" + yibaoUserBean.getMonth() + "月）";
                            tv_yb_month.setText(ybMonth);
                            tv_yb_status.setText("·缴存状态:" + ybStatus);

                            // Each tap flips seeYibao, swaps the eye icon and redraws both panels.
                            iv_yb_open.setOnClickListener(v -> {
                                if (seeYibao) {
                                    seeYibao = false;
                                    iv_yb_open.setImageResource(R.mipmap.icon_eye_close);
                                } else {
                                    seeYibao = true;
                                    iv_yb_open.setImageResource(R.mipmap.icon_eye_open);
                                }
                                showYibaoGjjData();

                            });
                        } else {
                            tv_yibao_no.setText("网络异常，请稍后再试");
                        }
                        // Fund info is present: the same steps as for insurance, using the fund
                        // bean's balance, base and status.
                        if (httpBean.getData().getAccumulationFundInfo() != null) {
                            ll_gjj.setVisibility(View.VISIBLE);
                            tv_gjj_no.setVisibility(View.GONE);

                            iv_gjj_open.setVisibility(View.VISIBLE);
                            GjjUserInfoBean gjjUserInfoBean = httpBean.getData().getAccumulationFundInfo();
                            gjjNum = gjjUserInfoBean.getGjjyje();
                            gjjStateNum = gjjUserInfoBean.getGjjgz();
                            gjjStatus = gjjUserInfoBean.getStatus();
                            tv_gjj_status.setText("·缴存状态:" + gjjStatus);
                            //加载到界面
                            try {
                                // Takes the characters at index 4 and 5 of getSpjym() and parses
                                // them as an int. For example, "06" gives 6, so the leading zero
                                // is dropped. A value that is too short or not numeric throws
                                // here. The exception is swallowed, and gjjMonth keeps its earlier
                                // value, which is null on the first load.
                                gjjMonth = "公积金（" + Integer.valueOf(gjjUserInfoBean.getSpjym().substring(4, 6)) + "月）";
                                tv_gjj_month.setText(gjjMonth);
                            } catch (Exception e) {
                            }
                        } else {
                            //访问错误
                            tv_gjj_no.setText("网络异常，请稍后再试");
                        }

                        // These listeners are set after both branches, whether or not each info
                        // block was present. Every tap flips one flag, swaps that icon and redraws
                        // both panels.
                        iv_yb_open.setOnClickListener(v -> {
                            if (seeYibao) {
                                seeYibao = false;
                                iv_yb_open.setImageResource(R.mipmap.icon_eye_close);
                            } else {
                                seeYibao = true;
                                iv_yb_open.setImageResource(R.mipmap.icon_eye_open);
                            }
                            showYibaoGjjData();

                        });
                        iv_gjj_open.setOnClickListener(v -> {
                            if (seeGjj) {
                                seeGjj = false;
                                iv_gjj_open.setImageResource(R.mipmap.icon_eye_close);
                            } else {
                                seeGjj = true;
                                iv_gjj_open.setImageResource(R.mipmap.icon_eye_open);
                            }
                            showYibaoGjjData();

                        });
                        // The first draw uses the current flags, so the panels appear masked
                        // unless the user already revealed them during an earlier load.
                        showYibaoGjjData();
                        //设置跳转逻辑
                        ll_gjj.setOnClickListener(v -> Router.codeJump(httpBean.getData().getAccumulationFundInfo().getUrl(), _act));
                        ll_yibao.setOnClickListener(v -> Router.codeJump(httpBean.getData().getMedicalInsuranceInfo().getUrl(), _act));

                    }

                    // On failure, both panels show the network-error text and the server message
                    // appears as a toast. The cached fields are left as they were.
                    @Override
                    public void onFailure(HttpBean httpBean) {
                        //访问错误
                        tv_gjj_no.setText("网络异常，请稍后再试");
                        tv_yibao_no.setText("网络异常，请稍后再试");
                        T.show(_act, httpBean.getMsg());
                    }
                });


    }

    /**
     * Draws both panels from the cached fields only; it never fetches. A revealed panel shows the
     * values in a highlight colour and uses "-" when isNullOrZero holds. The fund amount gets a
     * "+" prefix and the insurance amount does not. A masked panel shows asterisks in black. Any
     * exception is swallowed, leaving the panels partly updated.
     */
    private void showYibaoGjjData() {
        try {
            //根据显示状态修改
            if (seeGjj) {
                if (isNullOrZero(gjjStateNum)) {
                    getTv_gjj_status_num.setText("·缴费基数:-");
                } else {
                    getTv_gjj_status_num.setText("·缴费基数:" + gjjStateNum);
                }

                tv_gjj_status.setText("·缴存状态:" + gjjStatus);
                if (isNullOrZero(gjjNum)) {
                    tv_gjj_num.setText("-");
                } else {
                    // For example, a balance of "120.50" is shown as "+120.50", while "0.00" is
                    // shown as "-".
                    tv_gjj_num.setText("+" + gjjNum);
                }
                tv_gjj_num.setTextColor(Color.parseColor("#EF8B40"));
                tv_gjj_month.setText(gjjMonth);
            } else {
                tv_gjj_month.setText("公积金（*月）");
                tv_gjj_status.setText("·缴存状态:***");
                getTv_gjj_status_num.setText("·缴费基数:***");
                tv_gjj_num.setText("***");
                tv_gjj_num.setTextColor(Color.parseColor("#000000"));
            }

            if (seeYibao) {
                if (isNullOrZero(yibaoStateNum)) {
                    getTv_yb_status_num.setText("·缴费基数:-");
                } else {
                    getTv_yb_status_num.setText("·缴费基数:" + yibaoStateNum);
                }
                if (isNullOrZero(yibaoNum)) {
                    tv_yb_num.setText("-");
                } else {
                    tv_yb_num.setText(yibaoNum + "");
                }
                tv_yb_month.setText(ybMonth);
                tv_yb_status.setText("·缴存状态:" + ybStatus);
                tv_yb_num.setTextColor(Color.parseColor("#EF8B40"));
            } else {
                tv_yb_month.setText("医疗保险（*月）");
                tv_yb_status.setText("·缴存状态:***");
                getTv_yb_status_num.setText("·缴费基数:***");
                tv_yb_num.setText("***");
                tv_yb_num.setTextColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only null and the exact strings "0" and "0.00" count as empty. "0.0" or " 0" count as real
     * values and are displayed as they are.
     */
    private boolean isNullOrZero(String numStr) {
        return numStr == null || numStr.equals("0") || numStr.equals("0.00");
    }

    /**
     * Shows only the first banner in the list. An empty list, a null body or a failed request
     * hides the card.
     */
    private void getCardBanner() {
        HttpUtils.getInstance()
                .getGovApiServer()
                .findUserBanner()
                .http(new OnHttpListener<List<VipBannerBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipBannerBean>> httpBean) {
                        if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                            VipBannerBean bannerBean = httpBean.getData().get(0);
                            sdv_card.setVisibility(View.VISIBLE);
                            sdv_card.setImageURI(bannerBean.getImg());
                            // The banner bean is captured by the listener, so a tap jumps to the
                            // page code of the banner that is shown.
                            sdv_card.setOnClickListener(v -> Router.codeJump(bannerBean.getPageCode(), _act));
                        } else {
                            sdv_card.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        sdv_card.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick(R.id.tv_user_login)
    public void login(View view) {
        toAct(LoginActivity.class);
    }


    /**
     * Reacts only to the QUIT_APP request started by toGuanai when it returns RESULT_OK. It then
     * closes the task in the way the API level allows: finishAndRemoveTask from Lollipop,
     * finishAffinity from Jelly Bean, and plain finish before that. Finally System.exit(0) ends
     * the process.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GuanAiActivity.QUIT_APP && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                _act.finishAndRemoveTask();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                _act.finishAffinity();
            } else {
                _act.finish();
            }
            System.exit(0);

        }
    }

    @OnClick(R.id.ll_new_user_guanai)
    public void toGuanai(View view) {
        // The request code is passed so that onActivityResult can recognise the quit result from
        // this screen.
        startActivityForResult(new Intent(_act, GuanAiActivity.class), GuanAiActivity.QUIT_APP);
    }

    @OnClick(R.id.ll_new_user_guanai)
    public void toLove(View view) {

    }


    /**
     * Runs on the main thread because it touches views. Types 1 and 2 call initLoginStats and then
     * fall through into case 3, so it runs twice for them. Type 3 runs it once. Any other type
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateEvent event) {
        switch (event.getType()) {
            case 1:
            case 2:
                initLoginStats();
                // 继续执行下一个分支
            case 3:
                initLoginStats();
                break;
        }
    }

    /**
     * Logged in with stored user info: shows the name and a circle-cropped avatar, falling back to
     * the default icon if loading fails, and starts the points, banner and optional insurance and
     * fund requests. Logged in without stored info: nothing changes. Logged out: the page returns
     * to its placeholder state.
     */
    private void initLoginStats() {
        if (LoginManager.checkLoginState()) {
            if (LoginManager.getUserInfo() != null) {
                UserInfo userInfo = LoginManager.getUserInfo();
                tv_login.setVisibility(View.GONE);
                tv_name.setText(userInfo.getUsername());
                RequestOptions rq = new RequestOptions();
                rq.error(R.mipmap.icon_user_avar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()));
                Glide.with(_act)
                        .load(userInfo.getHeadimg())
                        .apply(rq)
                        .into(iv_avar);


                getScore();
                getCardBanner();

                // Unverified users have both panels hidden and see the verify prompt with the eye
                // icons hidden, matching the same branch in initView.
                if (LoginManager.checkAuthState()) {
                    //已经实名
                    getYibaoAndGjjData();
                } else {
                    ll_gjj.setVisibility(View.GONE);
                    ll_yibao.setVisibility(View.GONE);
                    iv_gjj_open.setVisibility(View.INVISIBLE);
                    iv_yb_open.setVisibility(View.INVISIBLE);
                    tv_gjj_no.setVisibility(View.VISIBLE);
                    tv_yibao_no.setVisibility(View.VISIBLE);
                    tv_gjj_no.setText("请实名后查看具体信息");
                    tv_yibao_no.setText("请实名后查看具体信息");
                }
            }
        } else {
            // The logged-out reset hides the banner, shows the login button and loads the default
            // avatar without cropping. Cached values stay in the fields, but the panels are
            // hidden.
            sdv_card.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            Glide.with(_act).load(R.mipmap.icon_user_avar).into(iv_avar);
            ll_gjj.setVisibility(View.GONE);
            ll_yibao.setVisibility(View.GONE);
            iv_gjj_open.setVisibility(View.INVISIBLE);
            iv_yb_open.setVisibility(View.INVISIBLE);
            tv_gjj_no.setVisibility(View.VISIBLE);
            tv_yibao_no.setVisibility(View.VISIBLE);
            tv_gjj_no.setText("\n请实名登录后查看具体信息");
            tv_yibao_no.setText("\n请实名登录后查看具体信息");
        }

    }

    /**
     * Fills the points line and its side text, and makes the points row jump to the URL from the
     * response. A null body leaves the earlier text and click target in place.
     */
    private void getScore() {
        HttpUtils.getInstance()
                .getSiteappApiServer()
                .getUserScoreAndMsg()
                .http(new OnHttpListener<UserScoreAndMsgBean>() {

                    @Override
                    public void onSuccess(HttpBean<UserScoreAndMsgBean> httpBean) {
                        if (httpBean.getData() == null) {
                            return;
                        }
                        tv_score.setText("可用积分" + httpBean.getData().getIntegral());
                        tv_more.setText(httpBean.getData().getIntegralText());
                        ll_score.setOnClickListener(v -> Router.codeJump(httpBean.getData().getIntegralUrl(), _act));

                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                    }
                });
    }


    /**
     * Opens settings only when doLoginIfNot returns true. Otherwise the handler returns without
     * navigating.
     */
    @OnClick(R.id.tv_user_setting)
    public void toSetting(View view) {
        if (!doLoginIfNot()) {
            return;
        }
        toAct(SettingsActivity.class);
    }

    /**
     * Guarded the same way as settings before the about screen opens.
     */
    @OnClick(R.id.ll_user_about)
    public void toAbout(View view) {
        if (!doLoginIfNot()) {
            return;
        }
        toAct(AboutActivity.class);
    }

    /**
     * The verification screen is also reached only after the login check passes.
     */
    @OnClick(R.id.ll_user_sm)
    public void toSm(View view) {
        if (!doLoginIfNot()) {
            return;
        }
        toAct(AuthActivity.class);
    }

    /**
     * Not guarded by a login check. It fetches a list and opens the value of its first element as
     * a web page titled "常见问题". An empty list and a failed request both show the same toast.
     */
    @OnClick(R.id.ll_user_question)
    public void toQuestion(View view) {
        //获取url地址
        HttpUtils.getInstance()
                .getSiteappApiServer()
                .getQuestionURL()
                .http(new OnHttpListener<List<ScoreDesBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ScoreDesBean>> httpBean) {
                        if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                            WebViewUtils.open("常见问题", httpBean.getData().get(0).getValue(),_act,"");
                        } else {
                            T.show(_act, "获取常见问题信息失败");
                        }

                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(_act, "获取常见问题信息失败");
                    }
                });


    }

    /**
     * Feedback also needs the login check to pass.
     */
    @OnClick(R.id.ll_user_feedback)
    public void toFeedback(View view) {
        if (!doLoginIfNot()) {
            return;
        }
        toAct(FeedbackActivity.class);
    }

    /**
     * The number dialled is read from a string resource, so it can be changed without editing
     * code.
     */
    @OnClick(R.id.ll_user_phone)
    public void toCall(View view) {
        JumpPageUtils.call(getString(R.string.settings_about_us_tel));
    }

    /**
     * The binding screen opens only after the login check.
     */
    @OnClick(R.id.ll_user_bind)
    public void toBind(View view) {
        if (!doLoginIfNot()) {
            return;
        }
        toAct(AuthWaysActivity.class);
    }

    /**
     * Both the share link and the logo path are built on Constants.Host.ROOT_URL, so they follow
     * whichever host that constant points to.
     */
    @OnClick(R.id.ll_user_share)
    public void toShare(View view) {
        String url = Constants.Host.ROOT_URL + "/share/jsp?service_name=wap&method_name=shareJsp&appscheme=cynerex";
        String img = Constants.Host.ROOT_URL + "/images/app_share_logo.png";
        String title = getString(R.string.znj_share_title);
        String content = getString(R.string.znj_share_content);
        ShareUtils.shareShowApp(_act, title, content, url, img);
    }

    /**
     * The static flag is set before the event is posted, so any subscriber that reads
     * UserActivity.isUserFragmentAppUpDate while handling AppUpgradeEvent sees true.
     */
    @OnClick(R.id.ll_user_version)
    public void toVersion(View view) {
        //通知
        UserActivity.isUserFragmentAppUpDate = true;
        EventBus.getDefault().post(new AppUpgradeEvent(true));
    }
}
