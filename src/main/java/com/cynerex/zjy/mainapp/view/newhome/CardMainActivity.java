/*
 * Builds a two-tab screen. initView fills parallel lists of tab titles and fragments, passes both
 * to BaseViewPagerAdapter, and links the TabLayout to the ViewPager so the tabs and the pages move
 * together.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.QueryTitleUtils;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;
import com.cynerex.zjy.mainapp.view.newhome.card.commoncard.CardFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanFragment;

import java.util.ArrayList;
import java.util.List;

public class CardMainActivity extends BaseActivity {

    @BindView(R.id.card_tablayout)
    TabLayout tab;
    @BindView(R.id.vp_card)
    ViewPager vp;

    /**
     * Kept in step with titles: index i of each list describes the same page, so the order of the
     * add calls in initView sets the tab order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    public QueryTitleUtils queryTitleUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        initView();
    }

    private void initView() {
        titles.add("卡包");
        titles.add("券包");

        fragments.add(new CardFragment());
        fragments.add(new QuanFragment());

        // Both lists hold two entries by now, so CardFragment becomes the first page and
        // QuanFragment the second.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(_act, getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // Runs after setAdapter, because setupWithViewPager builds the tab row from the pager's
        // current adapter and its page titles.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

}
