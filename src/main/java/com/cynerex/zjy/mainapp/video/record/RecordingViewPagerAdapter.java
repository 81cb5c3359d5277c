/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, and labels each page with
 * the title at the same index.
 */
package com.cynerex.zjy.mainapp.video.record;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynerex.zjy.mainapp.base.BaseFragment;

import java.util.ArrayList;

/**
 * The three lists of my videos; page i shows title[i].
 */
public class RecordingViewPagerAdapter extends FragmentPagerAdapter {
    private RecordingActivity activity;
    private ArrayList<BaseFragment> fragments;
    /**
     * Must hold at least as many entries as fragments, because getPageTitle indexes it with every
     * position getCount allows; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private String[] title;

    public RecordingViewPagerAdapter(RecordingActivity activity, FragmentManager fm,
                                     ArrayList<BaseFragment> fragments, String[] title) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
