/*
 * Hosts the video section's tabbed screen. onCreate sets the title, creates the presenter with
 * this activity as its view, and makes the search text open VideoSearchActivity. initType and
 * getDataFail are the VideoMainContract.View callbacks. initType turns each category whose tpl
 * matches one of four templates into a fragment, then binds the fragments to the ViewPager and
 * TabLayout through LiveChannalViewPagerAdapter. The fragments list is shared state: initType
 * fills it and setCurrentFragment checks indexes against it, so switching tabs by index has an
 * effect only after initType has run.
 */
package com.cynerex.zjy.mainapp.video.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.bean.CategoryBean;
import com.cynerex.zjy.mainapp.video.bean.VideoMainBean;
import com.cynerex.zjy.mainapp.video.firstpage.LiveDefaultFragment;
import com.cynerex.zjy.mainapp.video.livecurrent.LiveCurrentFragment;
import com.cynerex.zjy.mainapp.video.motitor.LiveMonitorFragment;
import com.cynerex.zjy.mainapp.video.search.VideoSearchActivity;
import com.cynerex.zjy.mainapp.video.tv.LiveTVFragment;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 此页面是直播页面总页面
 * 里面管理者直播的各个栏目的tab页
 * ，里面的内容在liveChannalViewPagerAdapter中
 * */
public class VideoMainActivity extends BaseActivity implements VideoMainContract.View {
  @BindView(R.id.tv_live_main_pat)
  TextView tv_pat;

  @BindView(R.id.tab_live)
  TabLayout mTabLayout;

  @BindView(R.id.tv_video_search)
  TextView tv_search;

  @BindView(R.id.vp_video_main)
  ViewPager vp;

  LiveChannalViewPagerAdapter adapter;//视频管理类

  VideoMainPresenter presenter;

  LiveDefaultFragment liveDefaultFragment;
  /**
   * Filled only by initType, one entry per category with a recognised tpl, in category order; its
   * indexes are the ViewPager page indexes.
   */
  ArrayList<BaseFragment> fragments = new ArrayList<>();//tab页集合

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tUtils.setTitle("视频专区").setBack();
    // Results come back through initType on success or getDataFail on failure.
    presenter = new VideoMainPresenter(this, _act);
    tv_search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(_act, VideoSearchActivity.class);
        startActivity(intent);
      }
    });
  }


  /**
   * @Description 获取数据失败时提示信息
   */
  @Override
  public void getDataFail(int code, String msg) {
    // Only the message is shown as a toast; the code argument is not used.
    T.show(_act, msg);
  }

  /**
   * @Description 将视频按照类型进行添加
   */
  @Override
  public void initType(VideoMainBean bean) {
    List<CategoryBean> category = bean.getIndexContent().getCategory();
    // Categories whose tpl matches none of the four templates are skipped, so fragments can be
    // shorter than category: for example, categories [jytimeHomePage, other, jytimeTV] yield two
    // fragments.
    for (int i = 0; i < bean.getIndexContent().getCategory().size(); i++) {
      if (category.get(i).getTpl().equals("jytimeHomePage")) {
        // The home-page fragment is also kept in a field; a second jytimeHomePage category would
        // replace the field, but both fragments would stay in the list.
        liveDefaultFragment = new LiveDefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        liveDefaultFragment.setArguments(bundle);
        fragments.add(liveDefaultFragment);
      } else if (category.get(i).getTpl().equals("jytimeLive")) {
        LiveCurrentFragment fragment = new LiveCurrentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        fragments.add(fragment);
      } else if (category.get(i).getTpl().equals("jytimeMonitor")) {
        LiveMonitorFragment fragment = new LiveMonitorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        fragments.add(fragment);
      } else if (category.get(i).getTpl().equals("jytimeTV")) {
        LiveTVFragment fragment = new LiveTVFragment();
        Bundle bundle = new Bundle();
        // Unlike the other three tabs, the TV tab gets only its category id under "id", not the
        // whole bean under "data".
        bundle.putString("id", category.get(i).getId());
        fragment.setArguments(bundle);
        fragments.add(fragment);
      }

    }
    // Built only after the loop, so the adapter receives the complete fragment list.
    adapter = new LiveChannalViewPagerAdapter(_act, getSupportFragmentManager(), fragments, category);
    vp.setAdapter(adapter);
    // Keeps up to four pages on each side of the current one alive, so with five or fewer tabs no
    // page is destroyed when swiping.
    vp.setOffscreenPageLimit(4);
    // Tabs are created from the adapter's pages, so this must follow setAdapter.
    mTabLayout.setupWithViewPager(vp);

    vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // The optional starting tab comes from the launching intent and defaults to 0. For example,
    // index 3 with only three fragments fails the check and the first tab stays shown.
    int index = getIntent().getIntExtra("index", 0);
    if (fragments.size() > index){
      vp.setCurrentItem(index);
    }
  }

  /***
   * 设置当前展示的内容
   * */
  public void setCurrentFragment(int index){
    // Out-of-range indexes are ignored. Before initType runs the list is empty, so every call does
    // nothing.
    if (index<fragments.size()){
      vp.setCurrentItem(index);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_video_main;
  }

}
