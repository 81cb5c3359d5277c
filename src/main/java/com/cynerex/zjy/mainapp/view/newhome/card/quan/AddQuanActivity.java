/*
 * Shows the coupon-claim screen as a tab strip above a ViewPager, one tab per coupon category
 * returned by the server. onCreate sets the title bar, wires pull-to-refresh and makes the first
 * load; each refresh calls initData again. initData clears the parallel titles and fragments
 * lists, requests the category list, rebuilds both lists from the reply, and installs a fresh
 * adapter joined to the TabLayout. An empty or missing reply only shows a toast and leaves the
 * current pager as it is.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class AddQuanActivity extends BaseActivity {

    @BindView(R.id.addquan_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Parallel to titles: each pass of the loop adds to both lists, so entry i here is the page
     * for the tab labelled by titles entry i.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        tUtils.setBack().setTitle("领券中心");
        // The spinner is hidden on a fixed 200 ms timer, not when the request finishes, so it can
        // vanish before new data arrives.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                }, 200);
                // initData runs right away; only the spinner reset is delayed.
                initData();
            }
        });
        initData();
    }

    private void initData() {

        // Both lists are emptied before the request is sent, so they stay empty until onSuccess
        // fills them again.
        titles.clear();
        fragments.clear();

        HttpUtils.getInstance().getQuanApiService().getAddQuanList().http(new OnHttpListener<QuanListBean>() {
            @Override
            public void onSuccess(HttpBean<QuanListBean> bean) {
                // A null body, null list or empty list ends here with a toast, and no new adapter
                // is set.
                if (bean.getData() == null || bean.getData().getList() == null ||
                        bean.getData().getList().size() <= 0) {
                    T.show(_act, "暂无数据");
                    return;
                }


                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    QuanCategoryBean categoryBean = bean.getData().getList().get(i);

                    // A category whose coupon list is null gets no tab; with three categories
                    // where the second is null, two tabs are built.
                    if (categoryBean.getCouponList() == null) {
                        continue;
                    }
                    titles.add(categoryBean.getCouponTypeName());
                    fragments.add(AddQuanFragment.newInstance(categoryBean.getCouponList()));
                }

                // A new adapter is built on every successful load instead of updating the old one.
                BaseViewPagerAdapter allViewPagerAdapter = new BaseViewPagerAdapter(_act, getSupportFragmentManager(), fragments, titles);
                vp.setAdapter(allViewPagerAdapter);
                tabLayout.setupWithViewPager(vp);
            }

            @Override
            public void onFailure(HttpBean bean) {
                // On failure the existing adapter, if any, is only told to redraw before the
                // server message is shown.
                if (vp.getAdapter() != null) {
                    vp.getAdapter().notifyDataSetChanged();
                }
                T.show(_act, bean.getMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_quan;
    }
}
