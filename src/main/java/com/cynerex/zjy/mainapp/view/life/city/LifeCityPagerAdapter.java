/*
 * Pager adapter that serves fragments and tab titles from two lists paired by index. Both lists
 * are kept by reference. The fragments list fixes the page count, and the titles list only labels
 * those pages.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the community screens: one fragment per tab, titled from titles (same order).
 */
public class LifeCityPagerAdapter extends FragmentPagerAdapter {
    private final Activity activity;
    private final List<Fragment> fragments;
    private final List<String> titles;

    public LifeCityPagerAdapter(Activity activity, @NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the visible page reaches RESUMED; the other pages the pager
        // keeps stay STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position always comes from below getCount, so it indexes the fragment list directly.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A page beyond the end of titles gets an empty label. For example, 3 fragments with 2
        // titles give the third tab "".
        return position < titles.size() ? titles.get(position) : "";
    }
}
