/*
 * Shows orders in six tabs inside a fragment, with the same titles and per-tab
 * NewBianminOrderFragment pages as the order activity. createView fills the titles and then calls
 * initData, which builds one page per title and links the pager to the tab strip.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.newbianmin.order.NewBianminOrderFragment;
import com.cynerex.zjy.mainapp.newbianmin.shop.BianminShopViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BianminMineOrderFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    List<String> title = new ArrayList<>();

    BianminShopViewPagerAdapter adapter;
    int positon = 0;


    @Override
    public void createView() {
        // The titles are appended on each createView, so they must run before initData reads them.
        title.add("全部");
        title.add("待支付");
        title.add("待服务");
        title.add("待确认");
        title.add("待评价");
        title.add("已取消");
        initData();
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", title.get(i));
            Fragment fragment = new NewBianminOrderFragment();
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        adapter = new BianminShopViewPagerAdapter(_act, getChildFragmentManager(), list, title);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
        // Since positon keeps its initial 0, the pager opens on the first tab.
        if (positon != 0) {
            vp.setCurrentItem(positon);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_mine_order;
    }


}
