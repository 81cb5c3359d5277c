/*
 * Lists merchants for one service in five tabs, each tab a fragment for one sort order. start puts
 * the service id and product names into the intent. onCreate reads them back, and the pager
 * adapter passes both to every fragment it creates. Tab titles come from names and each page's
 * fragment from the Type at the same index, so the two must stay in the same order. The query
 * button opens a service query screen, and back closes this one.
 */
package com.cynerex.zjy.mainapp.view.conveniences.shop;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.view.conveniences.BianminServiceQueryActvity;

public class ConveniencesShopListActivity extends BaseActivity {

    private static final String SERVICEID = "serviceId";
    /**
     * Extra key; callers should go through start so the values are stored under these keys.
     */
    private static final String PRODUCTNAMES = "procuctNames";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpage)
    ViewPager viewPager;

    @BindView(R.id.view_top)
    View view_top;

    /**
     * Either value may be null, and the fragments then receive null.
     */
    public static void start(Context context, String serviceId, String proNames) {
        Intent intent = new Intent(context, ConveniencesShopListActivity.class);
        intent.putExtra(SERVICEID, serviceId);
        intent.putExtra(PRODUCTNAMES, proNames);
        context.startActivity(intent);
    }

    /**
     * Titles by tab position, in the same order as the Type codes: index 0 matches SUM and index 4
     * matches COUNT. Its length also sets the page count.
     */
    private static String[] names = new String[]{"综合", "距离", "价格", "好评度", "销量"};
    String serviceId;
    String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("选择商家").setBack();
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // Read before the adapter is created, because getItem passes these fields to every
        // fragment.
        serviceId = getIntent().getStringExtra(SERVICEID);
        productName = getIntent().getStringExtra(PRODUCTNAMES);

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this));
        view_top.setLayoutParams(params);

        Adapter adapter = new Adapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle, so there is one tab for each entry
        // in names.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the chosen tab; for example, tapping the third tab shows the
                // PRICE list.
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

    @OnClick(R.id.query_btn)
    public void search() {
        JumpPageUtils.toAct(this, BianminServiceQueryActvity.class);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_shop_list;
    }


    /**
     * The sort order of each tab. code equals the tab position, so PRICE has code 2 and sits under
     * names[2].
     */
    public enum Type {
        SUM(0), DISTANCE(1), PRICE(2), COMMENT(3), COUNT(4);
        public int code;

        Type(int code) {
            this.code = code;
        }
    }


    /**
     * Creates one fragment per tab on demand. As a state pager adapter, it can destroy pages that
     * are off screen, keep their saved state, and rebuild them through getItem.
     */
    public class Adapter extends FragmentStatePagerAdapter {
        Context context;

        public Adapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 map to the Type codes in order, and any other position falls back
            // to SUM.
            switch (position) {
                case 0:
                    return ConveniencesShopListFragment.newInstance(ConveniencesShopListActivity.Type.SUM, serviceId, productName);
                case 1:
                    return ConveniencesShopListFragment.newInstance(ConveniencesShopListActivity.Type.DISTANCE, serviceId, productName);
                case 2:
                    return ConveniencesShopListFragment.newInstance(ConveniencesShopListActivity.Type.PRICE, serviceId, productName);
                case 3:
                    return ConveniencesShopListFragment.newInstance(ConveniencesShopListActivity.Type.COMMENT, serviceId, productName);
                case 4:
                    return ConveniencesShopListFragment.newInstance(ConveniencesShopListActivity.Type.COUNT, serviceId, productName);
                default:
                    return ConveniencesShopListFragment.newInstance(ConveniencesShopListActivity.Type.SUM, serviceId, productName);
            }
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title for any position past the end of names.
            if (position >= names.length) return "";
            else return names[position];
        }
    }
}
