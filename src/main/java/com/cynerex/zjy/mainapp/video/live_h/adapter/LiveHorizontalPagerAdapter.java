package com.cynerex.zjy.mainapp.video.live_h.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.base.BaseFragment;

import java.util.ArrayList;

/**
 * Tab pages of a live room (图文/互动/详情/榜单 and custom tabs). Page i is fragments[i] under
 * titles[i]; a page without a title shows an empty label.
 */
public class LiveHorizontalPagerAdapter extends FragmentPagerAdapter {
    private BaseActivity activity;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public LiveHorizontalPagerAdapter(BaseActivity activity, FragmentManager fm,
                                      ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position >= titles.size()) return "";
        return titles.get(position);
    }
}
