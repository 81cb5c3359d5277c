/*
 * Drives a CustomViewPager from a list of ChangeBean tabs: the page count is the list size, and
 * each page shows its bean's fragment. instanceAdapter attaches the adapter to the pager, marks
 * the starting tab, moves to it and registers itself as the page-change listener. On each
 * selection it resets every tab to its unfocused look, focuses the chosen tab and calls onResume
 * on that tab's fragment.
 */
package com.cynerex.jyrmtlibrary.widget.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private List<ChangeBean> claList;
    private com.cynerex.jyrmtlibrary.widget.viewpager.CustomViewPager pager;
    private int index;
    private FragmentManager fragmentManager;

    /**
     * A null index falls back to page 0.
     */
    private TabPagerAdapter(FragmentManager fm, com.cynerex.jyrmtlibrary.widget.viewpager.CustomViewPager pager, List<ChangeBean> cList, Integer index) {
        super(fm);
        this.index = 0;
        if (index != null) {
            this.index = index;
        }
        initAdapter(fm, pager, cList);
    }

    public static TabPagerAdapter instanceAdapter(FragmentManager fm, com.cynerex.jyrmtlibrary.widget.viewpager.CustomViewPager pager, List<ChangeBean> cList) {
        return instanceAdapter(fm, pager, cList, 0);
    }

    public static TabPagerAdapter instanceAdapter(FragmentManager fm, com.cynerex.jyrmtlibrary.widget.viewpager.CustomViewPager pager, List<ChangeBean> cList, Integer index) {
        return new TabPagerAdapter(fm, pager, cList, index);
    }

    private void initAdapter(FragmentManager fm, com.cynerex.jyrmtlibrary.widget.viewpager.CustomViewPager pager, List<ChangeBean> cList) {
        this.fragmentManager = fm;
        this.claList = cList;
        this.pager = pager;
        pager.setAdapter(this);
        // Called by hand because the listener is registered only afterwards, so setCurrentItem on
        // the next line cannot reach onPageSelected.
        onPageSelected(index);
        pager.setCurrentItem(index);
        pager.setOnPageChangeListener(this);
        pager.setOffscreenPageLimit(0);
    }

    @Override
    public int getCount() {
        return claList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A null bean in the list gives a null fragment.
        ChangeBean b = claList.get(position);
        if (b == null) {
            return null;
        }
        return b.getFragment();
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // A reported limit of 0 is raised so that 4 pages on each side of the current page
            // stay alive.
            if (pager.getOffscreenPageLimit() == 0) {//设置最大缓存
                pager.setOffscreenPageLimit(4);
            }

            if (claList == null) {
                return;
            }
            // All tabs are cleared first so that only the selected one looks focused. An
            // out-of-range position throws here and is caught below, which leaves every tab
            // unfocused.
            for (ChangeBean b : claList) {
                b.setColorView(false);
            }
            ChangeBean b2 = claList.get(position);
            b2.setColorView(true);
            // Calls onResume directly on each selection, apart from the fragment's own lifecycle.
            b2.getFragment().onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
