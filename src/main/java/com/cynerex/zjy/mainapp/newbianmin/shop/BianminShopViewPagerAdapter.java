package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;

import java.util.List;

/**
 * Pager of the convenience order and review tabs: one fragment per status title.
 */
public class BianminShopViewPagerAdapter extends BaseViewPagerAdapter {

    public BianminShopViewPagerAdapter(Activity activity, FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(activity, fm, fragments, titles);
    }
}
