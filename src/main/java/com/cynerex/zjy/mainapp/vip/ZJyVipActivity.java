/*
 * Builds the membership screen from eight independent server requests started together by
 * initView: member info, a top image, five benefit sections and a brand banner. Each callback
 * fills or hides only its own block, so a failed request affects just that block. Member info
 * decides the main button. On success it opens the card's QR link and shows the expiry date; on
 * failure it reads a purchase link from the error payload instead. Pull to refresh waits 300 ms,
 * reissues all eight requests and stops the spinner right after issuing them.
 */
package com.cynerex.zjy.mainapp.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.user.VipBannerBean;
import com.cynerex.zjy.mainapp.vip.adapter.VipQy1Adapter;
import com.cynerex.zjy.mainapp.vip.adapter.VipQy2Adapter;
import com.cynerex.zjy.mainapp.vip.adapter.VipQy3Adapter;
import com.cynerex.zjy.mainapp.vip.adapter.VipQy4Adapter;
import com.cynerex.zjy.mainapp.vip.adapter.VipQy5Adapter;
import com.cynerex.zjy.mainapp.vip.bean.ChengziBean;
import com.cynerex.zjy.mainapp.vip.bean.VipQyBean;
import com.cynerex.zjy.mainapp.vip.bean.ZjyVipBean;

import java.util.List;

import org.json.JSONObject;
import org.xutils.x;

public class ZJyVipActivity extends BaseActivity {
    @BindView(R.id.bt_vip_enter)
    Button bt_enter;
    @BindView(R.id.rrl_vip)
    MyRefreshLayout rrl;
    @BindView(R.id.tv_vip_date)
    TextView tv_vip_date;
    @BindView(R.id.sdv_vip_top)
    SimpleDraweeView sdv_top;
    @BindView(R.id.tv_vip_cz_num)
    TextView tv_cz_num;


    /**
     * Each benefit section N, from 1 to 5, has a container, a name, a description and a list. The
     * container is hidden whenever that section gets no data.
     */
    @BindView(R.id.ll_vip_qy1)
    LinearLayout ll_qy1;
    @BindView(R.id.tv_vip_qy1_name)
    TextView tv_qy1_name;
    @BindView(R.id.tv_vip_qy1_content)
    TextView tv_qy1_content;
    @BindView(R.id.rv_vip_qy1)
    RecyclerView rv_qy1;

    @BindView(R.id.ll_vip_qy2)
    LinearLayout ll_qy2;
    @BindView(R.id.tv_vip_qy2_name)
    TextView tv_qy2_name;
    @BindView(R.id.tv_vip_qy2_content)
    TextView tv_qy2_content;
    @BindView(R.id.rv_vip_qy2)
    RecyclerView rv_qy2;

    @BindView(R.id.ll_vip_qy3)
    LinearLayout ll_qy3;
    @BindView(R.id.tv_vip_qy3_name)
    TextView tv_qy3_name;
    @BindView(R.id.tv_vip_qy3_more)
    TextView tv_qy3_more;
    @BindView(R.id.tv_vip_qy3_content)
    TextView tv_qy3_content;
    @BindView(R.id.rv_vip_qy3)
    RecyclerView rv_qy3;

    @BindView(R.id.ll_vip_qy4)
    LinearLayout ll_qy4;
    @BindView(R.id.tv_vip_qy4_name)
    TextView tv_qy4_name;
    @BindView(R.id.tv_vip_qy4_content)
    TextView tv_qy4_content;
    @BindView(R.id.rv_vip_qy4)
    RecyclerView rv_qy4;

    @BindView(R.id.ll_vip_qy5)
    LinearLayout ll_qy5;
    @BindView(R.id.tv_vip_qy5_name)
    TextView tv_qy5_name;
    @BindView(R.id.tv_vip_qy5_content)
    TextView tv_qy5_content;
    @BindView(R.id.rv_vip_qy5)
    RecyclerView rv_qy5;


    //品牌banner
    @BindView(R.id.ll_vip_pinpai)
    LinearLayout ll_pinpai;
    @BindView(R.id.tv_vip_pinpai)
    TextView tv_banner;

    /**
     * Passed to VipBannerUtils, which casts it to RelativeLayout and binds vip_banner and
     * vip_banner_indicator inside it.
     */
    @BindView(R.id.rl_vip_banner)
    RelativeLayout rl_vip_banner;


    @BindView(R.id.vip_banner)
    BannerViewPager vip_banner;
    @BindView(R.id.vip_banner_indicator)
    BounceIndicator vip_banner_indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("城市大会员卡").setBack();
        // The reload is posted to the xUtils task handler 300 ms after the pull gesture, not run
        // inside onRefresh.
        rrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 延迟
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setRefreshing(false) follows initView directly, not any response
                        // callback, so the spinner ends before the data comes back.
                        initView();
                        // 结束刷新
                        rrl.setRefreshing(false);

                    }
                }, 300);
            }
        });
        // The first load. Refresh reuses this same initView, so every block is requested again and
        // rebuilt each time.
        initView();
    }

    /**
     * No call uses another's result, so this order only sets the order in which requests are
     * issued.
     */
    private void initView() {
        getUserInfo();
        getTopBanner();
        getQuanyi1();
        getQuanyi2();
        getQuanyi3();
        getQuanyi4();
        getQuanyi5();
        getBanner();
    }

    private void getTopBanner() {
        HttpUtils.getInstance().getGovApiServer().getVipTopBanner()
                .http(new OnHttpListener<List<VipBannerBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipBannerBean>> httpBean) {
                        // Only the first item's image is used. A null or empty list, or a failed
                        // request, falls back to the bundled background.
                        if (httpBean.getData()!=null&&httpBean.getData().size()>0){
                            sdv_top.setImageURI(httpBean.getData().get(0).getImg());
                        }else{
                            sdv_top.setImageResource(R.mipmap.icon_vip_user_bg);
                        }

                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        sdv_top.setImageResource(R.mipmap.icon_vip_user_bg);
                    }
                });
    }

    /**
     * Member info drives a second request. The uid and phone from the first response fetch the
     * star count for tv_cz_num, while the button and expiry date are set at once from the first
     * response.
     */
    private void getUserInfo() {
        HttpUtils.getInstance().getSiteappApiServer().getVipInfo()
                .http(new OnHttpListener<ZjyVipBean>() {
                    @Override
                    public void onSuccess(HttpBean<ZjyVipBean> httpBean) {
                        // With no data nothing is changed, so the button keeps the text and click
                        // handler it had from the layout or an earlier load.
                        if (httpBean.getData() == null) return;
                        //查程槽数量
                        HttpUtils.getInstance().getvipArticleApiServer().getUserInfo(httpBean.getData().getUid(),
                                httpBean.getData().getPhone())
                                .http(new OnHttpListener<ChengziBean>() {
                                    @Override
                                    public void onSuccess(HttpBean<ChengziBean> httpBean) {
                                        // This httpBean is the inner star response and shadows the
                                        // member response; a null payload shows 0.
                                        if (httpBean.getData() != null)
                                            tv_cz_num.setText(httpBean.getData().getStar() + "");
                                        else
                                            tv_cz_num.setText("0");
                                    }

                                    @Override
                                    public void onFailure(HttpBean httpBean) {
                                        if (tv_cz_num != null)
                                            tv_cz_num.setText("0");
                                    }
                                });
                        bt_enter.setText("点击使用");
                        bt_enter.setOnClickListener(v -> {
                            // Reads the outer member response at click time to route to its QR
                            // link.
                            Router.codeJump(httpBean.getData().getQrUrl(), _act);
                        });
                        tv_vip_date.setVisibility(View.VISIBLE);
                        // The expiry timestamp is formatted by TimeUtils.stampToDatedian, and the
                        // expiry suffix is appended to it.
                        tv_vip_date.setText(TimeUtils.stampToDatedian(httpBean.getData().getCardExpiredTime()) + "到期");
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        // A failed member request leads to the join button. The error payload has
                        // to carry a JSON object with buyUrl, which becomes the button's target
                        // and hides the date.
                        try {
                            if (httpBean.getData() == null) {
                                // A failure with no payload only shows a toast and leaves the
                                // button and the date as they were.
                                T.show(_act, "获取跳转链接失败");
                                return;
                            }
                            // getData().toString() must be JSON text holding a buyUrl string.
                            // Otherwise JSONObject throws before any view changes, and the empty
                            // catch leaves the button and the date untouched.
                            String url = new JSONObject(httpBean.getData().toString()).getString("buyUrl");
                            bt_enter.setText("立即加入");
                            bt_enter.setOnClickListener(v -> {
                                Router.codeJump(url, _act);
                            });
                            tv_vip_date.setVisibility(View.INVISIBLE);

                        } catch (Exception e) {

                        }

                    }
                });


    }

    /**
     * Benefit sections 1 to 5 share one pattern. Only the first VipQyBean of the response is used:
     * its name and description fill the header, and its list feeds the section's adapter. Empty
     * data or a failed request hides the section. The five differ only in endpoint, adapter class
     * and layout manager.
     */
    private void getQuanyi1() {
        HttpUtils.getInstance().getGovApiServer().getVipQy1()
                .http(new OnHttpListener<List<VipQyBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipQyBean>> httpBean) {
                        if (httpBean.getData() == null || httpBean.getData().size() < 1) {
                            ll_qy1.setVisibility(View.GONE);
                            return;
                        }
                        ll_qy1.setVisibility(View.VISIBLE);
                        VipQyBean bean = httpBean.getData().get(0);
                        tv_qy1_content.setText(bean.getDescription());
                        tv_qy1_name.setText(bean.getCategoryName());
                        rv_qy1.setLayoutManager(new LinearLayoutManager(_act));
                        rv_qy1.setAdapter(new VipQy1Adapter(_act, bean.getList()));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        if (ll_qy1 != null) ll_qy1.setVisibility(View.GONE);
                    }
                });
    }

    private void getQuanyi2() {
        HttpUtils.getInstance().getGovApiServer().getVipQy2()
                .http(new OnHttpListener<List<VipQyBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipQyBean>> httpBean) {
                        if (httpBean.getData() == null || httpBean.getData().size() < 1) {
                            ll_qy2.setVisibility(View.GONE);
                            return;
                        }
                        ll_qy2.setVisibility(View.VISIBLE);
                        VipQyBean bean = httpBean.getData().get(0);
                        tv_qy2_content.setText(bean.getDescription());
                        tv_qy2_name.setText(bean.getCategoryName());
                        // A two-column grid, so a list of 5 items lays out as three rows, with the
                        // last row half full.
                        rv_qy2.setLayoutManager(new GridLayoutManager(_act, 2));
                        rv_qy2.setAdapter(new VipQy2Adapter(_act, bean.getList()));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        if (ll_qy2 != null) ll_qy2.setVisibility(View.GONE);
                    }
                });
    }

    private void getQuanyi3() {
        HttpUtils.getInstance().getGovApiServer().getVipQy3()
                .http(new OnHttpListener<List<VipQyBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipQyBean>> httpBean) {
                        if (httpBean.getData() == null || httpBean.getData().size() < 1) {
                            ll_qy3.setVisibility(View.GONE);
                            return;
                        }
                        ll_qy3.setVisibility(View.VISIBLE);
                        VipQyBean bean = httpBean.getData().get(0);
                        tv_qy3_content.setText(bean.getDescription());
                        tv_qy3_name.setText(bean.getCategoryName());
                        // A horizontal strip. The adapter also receives the section link, which
                        // the "more" label opens as well.
                        LinearLayoutManager manager = new LinearLayoutManager(_act);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rv_qy3.setLayoutManager(manager);
                        rv_qy3.setAdapter(new VipQy3Adapter(_act, bean.getList(), bean.getLink()));
                        // The lambda captures this response's bean, so after a refresh the label
                        // follows the newest link.
                        tv_qy3_more.setOnClickListener(v -> Router.codeJump(bean.getLink(), _act));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        if (ll_qy3 != null) ll_qy3.setVisibility(View.GONE);
                    }
                });
    }

    private void getQuanyi4() {
        HttpUtils.getInstance().getGovApiServer().getVipQy4()
                .http(new OnHttpListener<List<VipQyBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipQyBean>> httpBean) {
                        if (httpBean.getData() == null || httpBean.getData().size() < 1) {
                            ll_qy4.setVisibility(View.GONE);
                            return;
                        }
                        ll_qy4.setVisibility(View.VISIBLE);
                        VipQyBean bean = httpBean.getData().get(0);
                        tv_qy4_content.setText(bean.getDescription());
                        tv_qy4_name.setText(bean.getCategoryName());
                        rv_qy4.setLayoutManager(new LinearLayoutManager(_act));
                        rv_qy4.setAdapter(new VipQy4Adapter(_act, bean.getList()));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        if (ll_qy4 != null) ll_qy4.setVisibility(View.GONE);
                    }
                });
    }

    private void getQuanyi5() {
        HttpUtils.getInstance().getGovApiServer().getVipQy5()
                .http(new OnHttpListener<List<VipQyBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipQyBean>> httpBean) {
                        if (httpBean.getData() == null || httpBean.getData().size() < 1) {
                            ll_qy5.setVisibility(View.GONE);
                            return;
                        }
                        ll_qy5.setVisibility(View.VISIBLE);
                        VipQyBean bean = httpBean.getData().get(0);
                        tv_qy5_content.setText(bean.getDescription());
                        tv_qy5_name.setText(bean.getCategoryName());
                        rv_qy5.setLayoutManager(new LinearLayoutManager(_act));
                        rv_qy5.setAdapter(new VipQy5Adapter(_act, bean.getList()));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        if (ll_qy5 != null) ll_qy5.setVisibility(View.GONE);
                    }
                });
    }
    /**
     * The brand banner's first VipQyBean names the section, and its list becomes banner pages
     * through VipBannerUtils. A new VipBannerUtils is built on rl_vip_banner whenever data
     * arrives, so each refresh binds the same views again and installs a fresh adapter.
     */
    private void getBanner() {
        HttpUtils.getInstance().getGovApiServer().getVipBanner()
                .http(new OnHttpListener<List<VipQyBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<VipQyBean>> httpBean) {
                        if (httpBean.getData() == null || httpBean.getData().size() < 1) {
                            ll_pinpai.setVisibility(View.GONE);
                            return;
                        }
                        ll_pinpai.setVisibility(View.VISIBLE);
                        VipQyBean bean = httpBean.getData().get(0);
                        tv_banner.setText(bean.getCategoryName());
                        VipBannerUtils utils=new VipBannerUtils(rl_vip_banner);
                        // Each item's icon becomes one banner page, and its url becomes that
                        // page's click target.
                        utils.updateDeclare(bean.getList());

                    }


                    @Override
                    public void onFailure(HttpBean httpBean) {
                        if (ll_pinpai != null) ll_pinpai.setVisibility(View.GONE);
                    }
                });
    }
}
