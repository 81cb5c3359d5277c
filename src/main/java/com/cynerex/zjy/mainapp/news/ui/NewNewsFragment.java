/*
 * Fragment form of the four-page tab screen. In createView it sizes a top spacer to the status bar
 * height, adds four tab titles, and fills a NoCacheViewPager with four page fragments through the
 * child fragment manager. Two listeners wired by hand keep tabs and pages in step: a tab selection
 * moves the pager, and a page change selects the matching tab. A search entry opens
 * MutiSearchActivity.
 */
package com.cynerex.zjy.mainapp.news.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.widget.viewpager.NoCacheViewPager;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.ui.channel.NewsChannelFragment;
import com.cynerex.zjy.mainapp.video.broadcast.BroadcastFragment;
import com.cynerex.zjy.mainapp.video.main.VideoMainFragment;
import com.cynerex.zjy.mainapp.video.tv.LiveTVFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class NewNewsFragment extends BaseFragment {

    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.news_tablayout)
    TabLayout tab;
    @BindView(R.id.vp)
    NoCacheViewPager vp;
    @BindView(R.id.query_btn)
    LinearLayout ll_query;

    /**
     * Appended to in createView, so the order of titles here must match the order of fragments
     * below.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments;

    @Override
    public void createView() {

        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(getActivity())));

        titles.add("要闻");
        titles.add("视频");
        titles.add("电视");
        titles.add("广播");
        // Tabs are created before the adapter exists; tab position i pairs with fragment i in the
        // list below.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab2 = tab.newTab();
            tab2.setText(titles.get(i));
            tab.addTab(tab2);
        }

        fragments = new ArrayList<>();
        fragments.add(new NewsChannelFragment());
        fragments.add(new VideoMainFragment());
        fragments.add(new LiveTVFragment());
        fragments.add(new BroadcastFragment());

        // Any exception while setting the adapter or listeners is caught and dropped, and the
        // search click handler after this block is still set.
        try {
            // Uses the child fragment manager because the pages are nested inside this fragment
            // rather than the activity.
            BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(_act, getChildFragmentManager(), fragments, titles);
            vp.setAdapter(adapter);

            tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position equals the page index because tabs and fragments were added
                    // in the same order.
                    int pos = tab.getPosition();
                    vp.setCurrentItem(pos);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Reverse direction: after a swipe, the tab at the new page index becomes
                    // selected.
                    tab.getTabAt(i).select();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } catch (Exception e) {

        }
        ll_query.setOnClickListener(view -> {
            toAct(MutiSearchActivity.class);
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide view_news_top, news_tablayout, a NoCacheViewPager with id vp,
        // and query_btn.
        return R.layout.fragment_new_news;
    }
}
