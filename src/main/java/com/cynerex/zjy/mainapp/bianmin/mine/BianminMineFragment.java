/*
 * Builds a three-page tab screen. A spacer as tall as the status bar sits on top. Below it a pager
 * holds an order list and two BianminCollectFragment instances with type "2" and "1", each
 * labelled by the title at the same position. A back icon closes the host activity.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BianminMineFragment extends BaseFragment {
    @BindView(R.id.vp_bianmin_mine)
    ViewPager viewPager;
    @BindView(R.id.bianmin_mine_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.view_top)
    View view_top;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_mine_service;
    }

    @Override
    public void createView() {
        // The spacer is sized to the status bar height so the content starts below it.
        // LinearLayout params require the spacer's parent to be a LinearLayout.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(getActivity())));
        fragments.add(new ConvenienceOrderFragment());
        fragments.add(BianminCollectFragment.getIntance("2"));
        fragments.add(BianminCollectFragment.getIntance("1"));
        titles.add("我的订单");
        titles.add("我的收藏");
        titles.add("我的浏览");
        // fragments and titles are paired by index, so both lists must be filled in the same
        // order. Using the child fragment manager ties the pages to this fragment.
        viewPager.setAdapter(new BaseViewPagerAdapter(_act, getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        _act.finish();
    }

}
