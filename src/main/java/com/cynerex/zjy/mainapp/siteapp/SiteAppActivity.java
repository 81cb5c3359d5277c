/*
 * Hosts three fragment pages in a ViewPager linked to a TabLayout, with a top spacer sized to the
 * status bar height. onCreate sizes the spacer, builds the pages through initData and reports an
 * enter behaviour to ScoreUtils. The search icon opens ShequSearchActivity, and the back icon
 * finishes the activity.
 */
package com.cynerex.zjy.mainapp.siteapp;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.siteapp.guangchang.GuangChangFragment;
import com.cynerex.zjy.mainapp.siteapp.guanzhu.SiteAppGuanzhuFragment;
import com.cynerex.zjy.mainapp.siteapp.qunzu.QunzuFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SiteAppActivity extends BaseActivity {
    @BindView(R.id.siteapp_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_siteapp)
    ViewPager viewPager;
    @BindView(R.id.view_news_top)
    View view_top;
    /**
     * Kept in step with titles: fragment i is labelled by title i, so both lists must be filled in
     * the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the spacer full width and a height equal to the status bar, so the tabs start
        // below the bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(_act)));
        initData();
        // This runs on each onCreate, so an activity that is recreated reports the behaviour
        // again.
        ScoreUtils.postBehavior(ScoreUtils.SHEQUN_ENTER, "");
    }

    private void initData() {
        titles.add(" 关注 ");
        titles.add(" 广场 ");
        titles.add(" 群组 ");
        fragments.add(new SiteAppGuanzhuFragment());
        fragments.add(new GuangChangFragment());
        fragments.add(new QunzuFragment());
        viewPager.setAdapter(new BaseViewPagerAdapter(_act, getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the middle page, so the second tab and GuangChangFragment show first. The
        // call must follow setAdapter, or there is no page to select.
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.iv_siteapp_search)
    public void toShequSearch() {
        toAct(ShequSearchActivity.class);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stieapp;
    }
}
