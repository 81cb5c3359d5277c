/*
 * Pages the video zone with a fragment list and a category list that are matched by index. Both
 * lists are kept by reference, and a position without a category gets an empty title rather than
 * failing.
 */
package com.cynerex.zjy.mainapp.video.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the video zone. Each page is titled with the name of the category at the same index.
 */
public class LiveChannalViewPagerAdapter extends FragmentPagerAdapter {
    private BaseInitActivity activity;
    private ArrayList<BaseFragment> fragments;
    private List<CategoryBean> category;

    public LiveChannalViewPagerAdapter(BaseInitActivity activity, FragmentManager fm,
                                       ArrayList<BaseFragment> fragments, List<CategoryBean> category) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        // No range check; positions come from getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With five fragments and three categories, pages 3 and 4 are titled "".
        if (category == null || position >= category.size()) return "";
        return category.get(position).getName();
    }
}
