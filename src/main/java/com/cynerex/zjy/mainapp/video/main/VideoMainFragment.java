/*
 * Builds a two-page pager of a recommended tab and a live tab, and links it to an ImgTabLayout. It
 * then applies the news content font to each tab title. It opens on the live tab when
 * NewNewsActivity.jumpType is 11, and on the first tab otherwise.
 */
package com.cynerex.zjy.mainapp.video.main;

import android.view.Gravity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.ui.NewNewsActivity;
import com.cynerex.zjy.mainapp.news.utils.NewsTextUtils;
import com.cynerex.zjy.mainapp.video.firstpage.LiveDefaultFragment;
import com.cynerex.zjy.mainapp.video.livecurrent.LiveCurrentFragment;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

/**
 * 直播
 */
public class VideoMainFragment extends BaseFragment {

    @BindView(R.id.video_tablayout)
    ImgTabLayout tab;
    @BindView(R.id.vp_video)
    ViewPager vp;


    ImgTabFragmentPagerAdapter tabAdapter;

    @Override
    public void createView() {
//        设置顶部标签类型

        tabAdapter = new ImgTabFragmentPagerAdapter(getChildFragmentManager());
        // The order of addFrag fixes the indexes: 0 is the recommended page and 1 is the live
        // page. The font loop below and setCurrentItem(1) both depend on this.
        tabAdapter.addFrag(new LiveDefaultFragment(), "   推荐   ");
        tabAdapter.addFrag(new LiveCurrentFragment(), "   直播   ");
        tab.setTextGravity(Gravity.CENTER);
        tab.setInnerLeftMargin(20);
        vp.setAdapter(tabAdapter);
        tab.setViewPager(vp);

        // The bound of 2 matches the two pages added above. The first exception breaks out of the
        // loop, so later tabs keep their default font.
        for (int i = 0; i < 2; i++) {
            try {
                NewsTextUtils.setNewsContentFont(tab.getTextView(i), _act);
            } catch (Exception e) {
                break;
            }
        }

        try {
            // jumpType is read as a static field. A value of 11 selects index 1, the live page.
            // Any exception is swallowed, and the pager stays on page 0.
            if (NewNewsActivity.jumpType == 11) {
                vp.setCurrentItem(1);
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_main;
    }


}
