/*
 * Hosts a two-page ViewPager with tabs. The first page is QuanHexiaoFragment, which receives the
 * code passed in the intent, and the second is HexiaoRecordFragment. onCreate sets the title bar
 * and reads the "code" extra. When the user is not logged in, it shows a toast and finishes at
 * once. Only a logged-in user reaches initData, which builds the pages and links the tabs to the
 * pager.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QuanHexiaoActivity extends BaseActivity {

    String code;
    String qrCode;

    @BindView(R.id.hexiao_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quan_hexiao;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tUtils.setBack().setTitle("券票核销");

        Intent intent=getIntent();

        // getStringExtra gives null when the extra is absent, and that null is passed on to the
        // first page unchanged.
        qrCode=intent.getStringExtra("code");


        if(!LoginManager.checkLoginState()){

            T.show(_act,"请先登录");

            finish();

            // Returning here keeps initData from building pages for an activity that is already
            // finishing.
            return;
        }

        initData();
    }


    private void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("卡券核销");
        titles.add("核销记录");
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = new QuanHexiaoFragment();
        Fragment fragment2 = new HexiaoRecordFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);

        // Only the first page gets the code; QuanHexiaoFragment reads it back under the same
        // "code" key in createView.
        Bundle bundle=new Bundle();
        bundle.putString("code",qrCode);
        fragment1.setArguments(bundle);

        vp.setAdapter(new PageAdapter(getSupportFragmentManager(),titles, fragments));
        tabLayout.setupWithViewPager(vp);
    }



    /**
     * Pages and titles are matched by index. getCount uses the size of titles while getItem
     * indexes fragments, so both lists must have the same length.
     */
    class PageAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        List<String> titles;
        public PageAdapter(@NonNull FragmentManager fm, List<String> sTitle, List<Fragment> fragments) {
            super(fm);
            this.titles = sTitle;
            this.fragments=fragments;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return titles.size();
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
