/*
 * Shows the user's collections as tabs in a pager. On create it sets the back button and title,
 * then requests the tab list from the server. Each entry with a recognized code adds one title and
 * one fragment, and then a pager adapter is attached and the tab layout is bound to the pager. If
 * the response has no data, or the request fails, a toast is shown and the pager stays without an
 * adapter.
 */
package com.cynerex.zjy.mainapp.view.collect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.bianmin.mine.BianminCollectFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;
import com.cynerex.zjy.mainapp.view.user.order.MyOrderBean;
import com.cynerex.zjy.mainapp.view.user.order.OrderWebviewFragment;

import java.util.ArrayList;
import java.util.List;

//我的收藏
public class CollectActivity extends BaseActivity {

    @BindView(R.id.myorder_tablayout)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * fragments and titles are parallel lists, so index i of each describes the same tab. They are
     * filled only in the success callback.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tUtils.setBack().setTitle("我的收藏");

        initData();

    }


    private void initData() {

        HttpUtils.getInstance().getSiteappApiServer().getMyCollect().http(new OnHttpListener<List<MyOrderBean>>() {
            @Override
            public void onSuccess(HttpBean<List<MyOrderBean>> httpBean) {
                if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                    // Each entry with a known code becomes one tab; its code selects which page to show
                    for (int i = 0; i < httpBean.getData().size(); i++) {
                        MyOrderBean orderBean = httpBean.getData().get(i);
                        // The title is added before the code is checked, so the last branch must
                        // remove it again to keep both lists the same length.
                        titles.add(orderBean.getRemark());

                        // A code containing "http" is checked before the numeric codes. The
                        // entry's value and remark go to the web page fragment.
                        if (orderBean.getCode().contains("http")) {
                            fragments.add(OrderWebviewFragment.newInstance(orderBean.getValue(), orderBean.getRemark()));
                        } else if(orderBean.getCode().equals("2")){
                            fragments.add(new BianminCollectFragment().getIntance("2"));
                        } else if(orderBean.getCode().equals("3")){
                            // Code "3" maps to the list fragment's type 2, which loads from the
                            // video server, and code "4" maps to type 1, which loads from the news
                            // server.
                            fragments.add(CollectListFragment.newInstance(2));
                        }else if(orderBean.getCode().equals("4")){
                            fragments.add(CollectListFragment.newInstance(1));
                        } else {
                            // Example: codes "4", "9", "3" give three titles, but "9" is removed
                            // here, leaving two tabs: news, then video.
                            titles.remove(titles.size() - 1);
                        }

                    }

                    // The adapter is built only after every entry has been processed, so it pairs
                    // the finished lists by index.
                    BaseViewPagerAdapter vppadapter = new BaseViewPagerAdapter(_act, getSupportFragmentManager(), fragments, titles);
                    vp.setAdapter(vppadapter);
                    tabLayout.setupWithViewPager(vp);
                } else {
                    // A null or empty list shows a toast instead of tabs.
                    com.cynerex.jyrmtlibrary.utils.T.show(_act, "暂无数据");
                }


            }

            @Override
            public void onFailure(HttpBean latteHttpBean) {
                com.cynerex.jyrmtlibrary.utils.T.show(_act, latteHttpBean.getMsg());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

}
