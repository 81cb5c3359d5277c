/*
 * Shows three tabs, labelled from title and backed by WaitPostFragment, PostingFragment and
 * PostedFragment. It also offers a button that opens ShootingActivity and a back icon that closes
 * the screen. onCreate builds the presenter, then initData fills the fragment list and hands it,
 * with the titles, to RecordingViewPagerAdapter before linking the TabLayout to the ViewPager.
 */
package com.cynerex.zjy.mainapp.video.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.record.posted.PostedFragment;
import com.cynerex.zjy.mainapp.video.record.posting.PostingFragment;
import com.cynerex.zjy.mainapp.video.record.shoot.ShootingActivity;
import com.cynerex.zjy.mainapp.video.record.waitpost.WaitPostFragment;

import java.util.ArrayList;

public class RecordingActivity extends BaseActivity implements RecordingContract.View {
  @BindView(R.id.iv_recording_back)
  ImageView iv_back;
  @BindView(R.id.tab_recording)
  TabLayout tab;
  @BindView(R.id.vp_recording)
  ViewPager vp;
  @BindView(R.id.tv_recording_post)
  TextView tv_post;
  RecordingViewPagerAdapter adapter;
  RecordingPresenter presenter;
  ArrayList<BaseFragment> fragments = new ArrayList<>();

  /**
   * Tab labels, matched by index to the fragments added in initData; reordering one without the
   * other mislabels the tabs.
   */
  String[] title = {"待提交", "审核中", "已发布"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This activity serves both as the contract view and as the Context.
    presenter = new RecordingPresenter(this, this);
    initData();
    tv_post.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // This screen is not finished, so it stays underneath the shooting screen.
        startActivity(new Intent(RecordingActivity.this, ShootingActivity.class));
      }
    });
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  private void initData() {
    // The order here sets the page order and must match the title array.
    fragments.add(new WaitPostFragment());
    fragments.add(new PostingFragment());
    fragments.add(new PostedFragment());
    adapter = new RecordingViewPagerAdapter(this, getSupportFragmentManager(), fragments, title);
    vp.setAdapter(adapter);
    // Called after setAdapter so the tabs are built from the adapter's pages.
    tab.setupWithViewPager(vp);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recording;
  }
}
