/*
 * Shows orders in six tabs, each a NewBianminOrderFragment that receives its tab title as the
 * "type" argument. onCreate reads the starting tab from the "positon" extra, sizes the top spacer
 * and styles the status bar, then builds the tabs. If a non-empty "url" extra is present, it also
 * passes that url to WebViewUtils.open with the title 支付. update finishes the activity when a
 * CloseBianminOrderListEvent is delivered on the main thread.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.CloseBianminOrderListEvent;
import com.cynerex.zjy.mainapp.newbianmin.order.NewBianminOrderFragment;
import com.cynerex.zjy.mainapp.newbianmin.shop.BianminShopViewPagerAdapter;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BianminMineOrderActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.view_news_top)
    View view_top;
    List<String> title = new ArrayList<>();

    BianminShopViewPagerAdapter adapter;
    int positon = 0;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //这里设置状态栏的数据
        positon = getIntent().getIntExtra("positon", 0);
        // The spacer takes the status bar height, and the status bar turns white with
        // light-status-bar icons.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });

        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });

        // The order of these titles is the tab order. The "positon" extra counts from 0 in this
        // order, so 1 selects 待支付.
        title.add("全部");
        title.add("待支付");
        title.add("待服务");
        title.add("待确认");
        title.add("待评价");
        title.add("已取消");
        // The titles must be added before initData, which builds one page per title.
        initData();

        // The url is handled after the pager is set up, so the order tabs already exist when the
        // page is opened.
        url = getIntent().getStringExtra("url");
        if(!TextUtils.isEmpty(url)){
            WebViewUtils.open("支付",url,_act,null);
        }
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        // Page i is given title.get(i) as its "type", so page 2 receives 待服务.
        for (int i = 0; i < title.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", title.get(i));
            Fragment fragment = new NewBianminOrderFragment();
            fragment.setArguments(bundle);
            list.add(fragment);
        }

        // The supportFragmentManager owns the pages because they sit directly in this activity.
        adapter = new BianminShopViewPagerAdapter(_act, getSupportFragmentManager(), list, title);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
        // The default of 0 already shows the first tab, so only a non-zero position is applied.
        if (positon != 0) {
            vp.setCurrentItem(positon);
        }
    }


    /**
     * Only runs if this activity is registered with EventBus. Any matching event closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(CloseBianminOrderListEvent closeEvent){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_mine_order;
    }
}
