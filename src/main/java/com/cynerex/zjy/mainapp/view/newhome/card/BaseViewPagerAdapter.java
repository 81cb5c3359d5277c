/*
 * Base pager adapter that serves fragments and titles from two lists paired by index. Subclasses
 * can reach the protected fields. A null fragment list gives zero pages. A missing or short title
 * list gives empty labels, so the two lists need not be the same length.
 */
package com.cynerex.zjy.mainapp.view.newhome.card;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one tab title per fragment (paired by index). The lists
 * are kept by reference.
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    protected Activity activity;
    /**
     * The wildcard allows a List of any Fragment subclass to be passed without copying.
     */
    protected List<? extends Fragment> fragments;
    protected List<String> titles;

    public BaseViewPagerAdapter(Activity activity, FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so with a null list this method is
        // never reached.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Covers both a null title list and one shorter than the page count; either way the tab
        // label is "".
        if (titles == null || position >= titles.size()) return "";
        return titles.get(position);
    }
}
