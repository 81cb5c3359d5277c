/*
 * Shows an order center screen with a tab strip over a swipeable pager of six order lists, one per
 * status. onCreate sets the title, attaches the Adapter to the ViewPager and links the TabLayout
 * to it, so the tab titles come from the Adapter's getPageTitle. The Adapter builds a
 * ConvenienceOrderListFragment for each page from a Status value. The names array fixes both the
 * page count and the tab labels, so its order must match the position switch in getItem.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class ConvenienceOrderActivity extends BaseActivity {
    /**
     * Each constant carries a numeric code in serverCode; mapString turns a numeric code back into
     * a Chinese label.
     */
    public enum Status {
        ALL(1), RECEIPT(2), TODO(3), PAY(7), DONE(5),CANCEL(6);
        public int serverCode;

        Status(int i) {
            this.serverCode = i;
        }

        /**
         * Returns a label for codes 1 through 6 and falls back to 未知 with the code in parentheses
         * for any other value, for example 9 gives 未知(9).
         */
        public static String mapString(int c) {
            switch (c) {
                case 1:
                    return "全部";
                case 2:
                    return "待接单";
                case 3:
                    return "待服务";
                case 4:
                    return "待付款";
                case 5:
                    return "已完成";
                case 6:
                    return "已取消";
            }
            return "未知(" + c + ")";
        }
    }


    /**
     * Tab labels by page position; the length of six sets getCount, and each entry must line up
     * with the Status that getItem picks for the same position.
     */
    private static String[] names = {"全部", "待接单", "待服务", "待付款", "已完成","已取消"};

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenienceorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("订单中心").setBack();
        Adapter adapter = new Adapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Selecting a tab moves the pager to the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class Adapter extends FragmentStatePagerAdapter {

        Context context;

        public Adapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ConvenienceOrderListFragment.newInstance(ConvenienceOrderActivity.Status.ALL);
                case 1:
                    return ConvenienceOrderListFragment.newInstance(ConvenienceOrderActivity.Status.RECEIPT);
                case 2:
                    return ConvenienceOrderListFragment.newInstance(ConvenienceOrderActivity.Status.TODO);
                case 3:
                    return ConvenienceOrderListFragment.newInstance(ConvenienceOrderActivity.Status.PAY);
                case 4:
                    return ConvenienceOrderListFragment.newInstance(ConvenienceOrderActivity.Status.DONE);
                case 5:
                    return ConvenienceOrderListFragment.newInstance(ConvenienceOrderActivity.Status.CANCEL);
            }
            return ConvenienceOrderListFragment.newInstance(ConvenienceOrderActivity.Status.ALL);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Guards against a position past the end of names by returning an empty title.
            if (position >= names.length) return "";
            return names[position];
        }
    }
}
