/*
 * Shows two tabs in a ViewPager, backed by one BianminMineWaitCommentFragment and one
 * BianminMineHasCommentFragment. onCreate sizes the top spacer to the status bar height and wires
 * the back button. It then builds the pager through initData and initTab.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.BianminShopViewPagerAdapter;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class BianminMineCommentActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.view_news_top)
    View view_top;


    BianminShopViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        initData();


    }

    /**
     * Only sets up the tabs; nothing is loaded here.
     */
    private void initData() {
        initTab();

    }


    private void initTab() {
        //设置Tablayout

        //1.用来装入选项卡
        List<Fragment> list = new ArrayList<>();
        //2.标题
        List<String> list1 = new ArrayList<>();
        // Titles are matched to fragments by index, so the two lists must stay the same size and
        // in the same order.
        list1.add("待评价");
        list1.add("已评价");

        BianminMineWaitCommentFragment wait = new BianminMineWaitCommentFragment();
        BianminMineHasCommentFragment has = new BianminMineHasCommentFragment();


        list.add(wait);
        list.add(has);


        //初始化Adapter
        pagerAdapter = new BianminShopViewPagerAdapter(_act, getSupportFragmentManager(), list, list1);

        vp.setAdapter(pagerAdapter);

        // The tabs follow the pager and take their titles from its adapter, so the adapter is set
        // on vp first.
        tab.setupWithViewPager(vp);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_mine_comment;
    }
}
