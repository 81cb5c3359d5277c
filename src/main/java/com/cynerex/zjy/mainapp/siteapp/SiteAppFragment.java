/*
 * Builds the same three-page tab layout as SiteAppActivity, but inside a fragment. createView
 * sizes the status-bar spacer and then builds the pages, and the search icon opens
 * ShequSearchActivity. Unlike the activity it has no back button. The pages open on the middle
 * tab.
 */
package com.cynerex.zjy.mainapp.siteapp;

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
import com.cynerex.zjy.mainapp.siteapp.guangchang.GuangChangFragment;
import com.cynerex.zjy.mainapp.siteapp.guanzhu.SiteAppGuanzhuFragment;
import com.cynerex.zjy.mainapp.siteapp.qunzu.QunzuFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SiteAppFragment extends BaseFragment {
    @BindView(R.id.siteapp_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_siteapp)
    ViewPager viewPager;
    @BindView(R.id.view_news_top)
    View view_top;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public void createView() {
        // The status bar height is read through getActivity(), so this must run while the fragment
        // is attached.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(getActivity())));
        initData();
    }

    private void initData() {
        titles.add(" 关注 ");
        titles.add(" 广场 ");
        titles.add(" 群组 ");
        fragments.add(new SiteAppGuanzhuFragment());
        fragments.add(new GuangChangFragment());
        fragments.add(new QunzuFragment());
        // The child fragment manager nests the pages inside this fragment, so their lifecycle
        // follows this fragment and not the host activity.
        viewPager.setAdapter(new BaseViewPagerAdapter(_act, getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.iv_siteapp_search)
    public void toShequSearch() {
        toAct(ShequSearchActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stieapp;
    }
}
