/*
 * Hosts the community tabs. On creation it reports an enter-behaviour score event, then requests
 * the home menu from the server and turns each menu entry into a page of a ViewPager linked to a
 * TabLayout. An entry of type "guanzhu" gets a SiteAppGuanzhuFragment; any other type gets a
 * FaxianFragment given its type, id and name as arguments. The add button opens the post editor
 * once doLoginIfNot returns true.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.ShequnEditorActivity;
import com.cynerex.zjy.mainapp.siteapp.guanzhu.SiteAppGuanzhuFragment;
import com.cynerex.zjy.mainapp.view.life.city.bean.ShequnBannerBean;
import com.cynerex.zjy.mainapp.view.life.city.bean.ShequnMainBean;
import com.cynerex.zjy.mainapp.view.life.city.bean.ShequnMemuBean;

import java.util.ArrayList;
import java.util.List;

public class LifeCityFragment extends BaseFragment {

    @BindView(R.id.tablayout_life_city)
    TabLayout tb;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rl_shequn_news_ft)
    RelativeLayout rl_add;

    List<String> titles = new ArrayList<>();
    /**
     * Static, so other classes can read the activity banner list from the last response that
     * carried one; it stays null until then and is not cleared when a later response lacks it.
     */
    public static List<ShequnBannerBean> huodong_banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_city;
    }

    @Override
    public void createView() {
        //进入社群账户积分变化接口
        ScoreUtils.postBehavior(ScoreUtils.SHEQUN_ENTER, "");

        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getShequnApiServer().shequnHome().http(new OnHttpListener<ShequnMainBean>() {
            @Override
            public void onSuccess(HttpBean<ShequnMainBean> httpBean) {
                // With no data or no menu, and on failure, no adapter is set and the pager stays
                // empty.
                if (httpBean.getData() != null && httpBean.getData().getMenu() != null) {
                    List<ShequnMemuBean> data = httpBean.getData().getMenu();
                    if (httpBean.getData().getHuodong_banner() != null) {
                        huodong_banner = httpBean.getData().getHuodong_banner();
                    }
                    initTab(data);
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });

        // Set right away rather than in the callback, so the button works whether or not the menu
        // loads.
        rl_add.setOnClickListener(view -> {
            if (doLoginIfNot())
                toAct(ShequnEditorActivity.class);
        });
    }

    private void initTab(List<ShequnMemuBean> menuBeans) {
        List<Fragment> fragments = new ArrayList<>();

        // One title and one page are added per menu entry, in menu order, so page i matches title
        // i.
        for (int i = 0; i < menuBeans.size(); i++) {
            titles.add(menuBeans.get(i).getName());

            if (menuBeans.get(i).getType().equals("guanzhu")) {
                fragments.add(new SiteAppGuanzhuFragment());
            } else {
                Fragment shequnFt = new FaxianFragment();

                Bundle bundle = new Bundle();
                bundle.putString("type", menuBeans.get(i).getType());
                bundle.putString("id", menuBeans.get(i).getId());
                bundle.putString("name", menuBeans.get(i).getName());
                shequnFt.setArguments(bundle);
                fragments.add(shequnFt);
            }

        }
        // The child fragment manager is used because the pages live inside this fragment.
        LifeCityPagerAdapter adapter = new LifeCityPagerAdapter(_act, getChildFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must follow
        // setAdapter.
        tb.setupWithViewPager(vp);
    }
}
