/*
 * Builds a tabbed order list: a pager adapter makes one ConvenienceOrderListFragment per status,
 * and the tab strip takes its titles from that same adapter. NAMES and STATUS are read by the same
 * position, so index 0 pairs "全部" with ALL and index 5 pairs "已取消" with CANCEL.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConvenienceOrderActivity;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConvenienceOrderListFragment;

/**
 * "我的订单" tab of the old convenience "mine" page: the v1 order list by status, the same six
 * tabs as ConvenienceOrderActivity.
 */
public class ConvenienceOrderFragment extends BaseFragment {
    /**
     * These titles set the page count through getCount, so STATUS must keep the same length and
     * order, or getItem reads past its end or puts a list under the wrong title.
     */
    private static final String[] NAMES = {"全部", "待接单", "待服务", "待付款", "已完成", "已取消"};
    private static final ConvenienceOrderActivity.Status[] STATUS = {
            ConvenienceOrderActivity.Status.ALL, ConvenienceOrderActivity.Status.RECEIPT,
            ConvenienceOrderActivity.Status.TODO, ConvenienceOrderActivity.Status.PAY,
            ConvenienceOrderActivity.Status.DONE, ConvenienceOrderActivity.Status.CANCEL};

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;

    @Override
    public void createView() {
        // Uses the child fragment manager because the pages live inside this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, while its
        // neighbours stop at started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ConvenienceOrderListFragment.newInstance(STATUS[position]);
            }

            @Override
            public int getCount() {
                return NAMES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return NAMES[position];
            }
        });
        // Runs after setAdapter so the tabs are built from the adapter's count and page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convenience_order;
    }
}
