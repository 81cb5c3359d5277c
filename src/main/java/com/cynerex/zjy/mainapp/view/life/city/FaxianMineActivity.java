/*
 * Shows the current user's profile header and a ViewPager with three FaxianMineFragment tabs, one
 * for each entry of search_type. onCreate builds the tabs, then requests page 1 of getMineData
 * with the first search type. From the reply it copies the avatar, nickname and three counts into
 * the header. Each tab fragment fetches its own list; this activity uses the reply only for the
 * header.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;

import java.util.ArrayList;
import java.util.List;

public class FaxianMineActivity extends BaseActivity {
    @BindView(R.id.iv_faxian_mine_avar)
    ImageView iv_avar;
    @BindView(R.id.tv_faxian_mine_name)
    TextView tv_name;
    @BindView(R.id.tv_faxian_mine_fans_num)
    TextView tv_fan_num;
    @BindView(R.id.tv_faxian_mine_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_faxian_mine_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tb_faxian_mine)
    TabLayout tb;
    @BindView(R.id.vp_faxian_mine)
    ViewPager vp;
    List<ShequnNewsBean> list = new ArrayList<>();
    /**
     * Index-aligned with titles in initTab: tab i gets search_type[i] as its type argument.
     */
    String[] search_type = new String[]{"self", "dianzan", "shoucang"};
    FaxianPuAdapter adapter ;
    String currentSearch;
    int page = 1;
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faxian_mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FaxianPuAdapter(_act,list);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        initTab();
        currentSearch = search_type[0];
        initData(currentSearch);
    }

    private void initTab() {
        titles.add("笔记");
        titles.add("点赞");
        titles.add("收藏");
        List<Fragment> list_fragment = new ArrayList<>();
        Fragment fragment;
        // Loops over titles but indexes search_type, so a title added without a matching type
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.size(); i++) {
            fragment = new FaxianMineFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type",search_type[i]);
            fragment.setArguments(bundle);
            list_fragment.add(fragment);
        }
        // A local pager adapter, separate from the adapter field, holds the three fragments;
        // setupWithViewPager then builds the tabs from this pager adapter.
        LifeCityPagerAdapter adapter = new LifeCityPagerAdapter(_act,getSupportFragmentManager(),list_fragment,titles);
        vp.setAdapter(adapter);
        tb.setupWithViewPager(vp);
    }

    private void initData(String currentSearch) {
        HttpUtils.getInstance().getShequnApiServer().getMineData(page,currentSearch).http(new OnHttpListener<FaxianMineBean>() {
            @Override
            public void onSuccess(HttpBean<FaxianMineBean> httpBean) {
                FaxianMineBean data = httpBean.getData();
                if (data != null){
                    try{
                        RequestOptions options = new RequestOptions();
                        // The avatar is drawn circle-cropped and falls back to icon_user_avar if
                        // loading fails. Any exception from the Glide call is swallowed, so the
                        // text fields below are still filled.
                        options.error(R.mipmap.icon_user_avar).apply(RequestOptions.bitmapTransform(new CircleCrop()));
                        Glide.with(_act).load(data.getAvatar()).apply(options).into(iv_avar);
                    }catch (Exception e){}
                    // The counts arrive as strings and go straight into the TextViews;
                    // tv_collect_num is filled from getGuanzhu.
                    tv_collect_num.setText(data.getGuanzhu());
                    tv_fan_num.setText(data.getFensi());
                    tv_zan_num.setText(data.getHuozan());
                    tv_name.setText(data.getUser_nicename());
                }
            }

            // On failure the header keeps its layout defaults and no message is shown.
            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });
    }
}
