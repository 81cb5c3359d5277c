/*
 * Shows the user's orders as tabs. On creation it fetches a list of order categories from the
 * server and turns each recognised entry into a tab title plus a matching fragment, then hands
 * both lists to a ViewPager that the TabLayout follows. An entry whose code contains "http"
 * becomes a web page, code "2" becomes a BianminMineOrderFragment and code "3" a
 * ScoreOrderFragment; any other entry gets no tab. The activity finishes itself when a
 * points-redemption success event arrives.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.event.ScoreDuihuanSuccessEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.mine.BianminMineOrderFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.myorder_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * These are parallel lists: titles[i] labels fragments[i], and both are only ever appended
     * together.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up back navigation and the title before the order categories are requested.
        tUtils.setBack().setTitle("我的订单");
        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getSiteappApiServer().getMyOrderList()
                .http(new OnHttpListener<List<MyOrderBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<MyOrderBean>> result) {
                        // A null or empty list shows a toast, and the pager is left without an
                        // adapter.
                        if (result.getData() != null && result.getData().size() > 0) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                MyOrderBean orderBean = result.getData().get(i);
                                if (orderBean.getCode().contains("http")) {
                                    titles.add(orderBean.getRemark());
                                    fragments.add(OrderWebviewFragment.newInstance(orderBean.getValue(), orderBean.getRemark()));
                                }
                                else if(orderBean.getCode().equals("2")){
                                    titles.add(orderBean.getRemark());
                                    fragments.add(new BianminMineOrderFragment());
                                }
                                else if(orderBean.getCode().equals("3")){
                                    titles.add(orderBean.getRemark());
                                    fragments.add(new ScoreOrderFragment());
                                }
                            }
                            // The adapter is built once, after the loop, so every tab is known
                            // before the pager is set up; setupWithViewPager takes its tab labels
                            // from the adapter.
                            BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(_act, getSupportFragmentManager(), fragments, titles);
                            vp.setAdapter(adapter);
                            tabLayout.setupWithViewPager(vp);
                        }else{
                            T.show(_act,"暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpBean error) {
                        // On failure, only the server's message is shown, and no tabs are created.
                        T.show(_act,error.getMsg());
                    }
                });
    }

    /**
     * Runs on the main thread, but only if this activity is registered with EventBus; it closes
     * the order screen after a redemption succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(ScoreDuihuanSuccessEvent event) {
        finish();
    }
}
