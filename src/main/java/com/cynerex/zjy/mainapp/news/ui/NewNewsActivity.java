/*
 * Shows a four-page tab screen inside an activity. It sizes a top spacer to the status bar height,
 * paints the status bar white with dark icons, builds four tab titles with four matching page
 * fragments, and links the TabLayout and ViewPager so each drives the other. The "index" intent
 * extra is stored in the static jumpType and, when nonzero, doJump maps it to a starting page.
 */
package com.cynerex.zjy.mainapp.news.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.ui.channel.NewsChannelFragment;
import com.cynerex.zjy.mainapp.video.broadcast.BroadcastFragment;
import com.cynerex.zjy.mainapp.video.main.VideoMainFragment;
import com.cynerex.zjy.mainapp.video.tv.LiveTVFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewNewsActivity extends BaseActivity {

    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.news_tablayout)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments;
    /**
     * Static, so the value read by the latest onCreate stays visible to other code until another
     * instance reads its own extra; 0 means start on the first page.
     */
    public static int jumpType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent=getIntent();
        // A missing extra gives 0, which skips doJump below and leaves the pager on page 0.
        jumpType=intent.getIntExtra("index",0);
        // The spacer is exactly as tall as the status bar, so the content below starts under it.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        // Light status bar mode makes the icons dark so they stay visible on the white bar.
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        titles.add("要闻");
        titles.add("视频");
        titles.add("电视");
        titles.add("广播");
        // Title i belongs to fragment i in the list built below, so both lists must keep the same
        // order.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab2 = tab.newTab();
            tab2.setText(titles.get(i));
            tab.addTab(tab2);
        }

        // These positions are what doJump relies on: 1 is VideoMainFragment, 2 is LiveTVFragment
        // and 3 is BroadcastFragment.
        fragments = new ArrayList<>();
        fragments.add(new NewsChannelFragment());
        fragments.add(new VideoMainFragment());
        fragments.add(new LiveTVFragment());
        fragments.add(new BroadcastFragment());
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(_act, getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // Binds tabs and pager in both directions: picking a tab moves the page, and swiping
        // selects the tab.
        tab.setupWithViewPager(vp);

        iv_back.setOnClickListener(v -> {
            finish();
        });

        // Runs only after the adapter is set, so setCurrentItem has pages to move to.
        if (jumpType!=0){
            doJump();
        }
    }

    private void doJump(){
        // Maps jump codes to page indices: 2 goes to 2, 3 goes to 3, and 10, 11 or 12 all go to 1.
        // Any other nonzero value leaves the pager on page 0. For example, an index extra of 11
        // opens the page at position 1.
        switch (jumpType){
            case 2:
                vp.setCurrentItem(2);
                break;
            case 3:
                vp.setCurrentItem(3);
                break;
            case 10:
                vp.setCurrentItem(1);
                break;
            case 11:
                vp.setCurrentItem(1);
                break;
            case 12:
                vp.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain view_news_top, news_tablayout, vp and iv_back, because the
        // binding class treats all four as required.
        return R.layout.activity_new_news;
    }
}
