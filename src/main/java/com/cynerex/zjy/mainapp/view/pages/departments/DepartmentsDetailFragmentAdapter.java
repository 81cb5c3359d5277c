/*
 * Supplies one tab page per node in the list, titled with the node's name. Each page is a
 * DepartmentsDetailFragment built from its node and the shared site id. Fragments are cached by
 * position, so asking twice for the same position returns one instance.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynerex.bean.GovNodeBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DepartmentsDetailFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page position; a cached fragment is returned as is, so its node stays the one it
     * was created with even if the list changes.
     */
    private Map<Integer, DepartmentsDetailFragment> mFragmentCache = new LinkedHashMap<>();
    private List<GovNodeBean> mGovNodes;
    private String siteId;

    public DepartmentsDetailFragmentAdapter(FragmentManager fm, String siteId, List<GovNodeBean> mGovNodes) {
        super(fm);
        this.siteId = siteId;
        this.mGovNodes = mGovNodes;
    }


    @Override
    public Fragment getItem(int i) {

        if(mFragmentCache.get(i) != null){
            return mFragmentCache.get(i);
        }

        DepartmentsDetailFragment fragment = DepartmentsDetailFragment.newInstance(mGovNodes.get(i),siteId);
        mFragmentCache.put(i, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The caller's list is stored without a copy, so the page count follows that list.
        return mGovNodes.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mGovNodes.get(position).name;
    }
}
