/*
 * Builds a tab strip and paged fragments for service categories fetched from the server. initData
 * clears the shared category list and requests the categories. On success it fills the list and
 * calls initTabDataView, which lets the TabLayout recreate one tab per adapter page and gives each
 * tab a custom icon view held in a TabHodler. The list alone decides the adapter's page count, its
 * fragments and the tab views, so it must be filled before the tabs are rebuilt. The selected tab
 * is shown by toggling a second icon in each holder, driven by the tab listener.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.bean.CivilianAllServiceItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.ArrayList;
import java.util.List;

public class ConveniencesUtils {

    public TabLayout tabLayout;
    public BaseActivity activity;
    public ViewPager viewPager;
    public AppCompatActivity _act;
    /**
     * Id of the category to open first; the first load that finds a match uses it and then blanks
     * it.
     */
    public String categoryId;
    List<CivilianAllServiceItemBean> listTyps;
    ConveniencesFragmentPagerAdapter pagerAdapter;
    /**
     * Holders in tab order, null until the first successful load; setTabHodlerSelect checks for
     * that.
     */
    ArrayList<TabHodler>  tabHodlers;
    public ConveniencesUtils(BaseActivity activity,
                             TabLayout tabLayout,
                             ViewPager viewPager,
                             AppCompatActivity _act, String categoryId) {
        this.tabLayout = tabLayout;
        this.activity = activity;
        this.viewPager = viewPager;
        this._act = _act;
        this.categoryId = categoryId;
        listTyps =new ArrayList<>();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    int position = tab.getPosition();
                    setTabHodlerSelect(position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter reads listTyps, so the pager has zero pages until data arrives.
        pagerAdapter=new ConveniencesFragmentPagerAdapter(_act.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    public void initData(boolean is_first){
        // Emptying the list and notifying the adapter drops the old pages while the request runs;
        // on failure they stay empty and only a log line is written.
        listTyps.clear();
        pagerAdapter.notifyDataSetChanged();
        activity.showLoad();
        HttpUtils.getInstance().
                getCivilianService().allservice(is_first).
                http(new OnHttpListener<List<CivilianAllServiceItemBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<CivilianAllServiceItemBean>> bean) {
                        activity.hideLoad();
                        listTyps.addAll(bean.getData());
                        initTabDataView();
                    }

                    @Override
                    public void onFailure(HttpBean<List<CivilianAllServiceItemBean>> bean) {
                        activity.hideLoad();
                        L.i("获取所有服务分类错误:"+bean.getMsg());
                    }
                });
    }

    private void initTabDataView() {
        tabLayout.removeAllTabs();
        pagerAdapter.notifyDataSetChanged();
        // setupWithViewPager recreates the tabs from the adapter, so the tab count equals
        // listTyps.size() and listTyps.get(i) below stays in range.
        tabLayout.setupWithViewPager(viewPager);
        tabHodlers=new ArrayList<>();
        int select_position=0;
        for(int i=0;i<tabLayout.getTabCount();i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TabHodler tabHodler=pagerAdapter.getTabView(i);
                tabHodlers.add(tabHodler);
                tab.setCustomView(tabHodler.tabView);
                CivilianAllServiceItemBean civilianAllServiceItemBean = listTyps.get(i);
                // Example: categoryId "7" and item ids 3, 7, 9 give select_position 1; categoryId
                // is then blanked, so a later reload starts on tab 0.
                if(!StringUtils.isEmpty(categoryId)&&civilianAllServiceItemBean.getId().equals(categoryId)){
                    categoryId="";
                    select_position=i;
                }
            }
        }
        try {
            // The holders are updated directly because TabLayout calls onTabReselected, not
            // onTabSelected, when the tab is already selected; with an empty list getTabAt returns
            // null and the resulting exception is caught.
            setTabHodlerSelect(select_position);
            tabLayout.getTabAt(select_position).select();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the marker icon on the holder at position and hides it on every other holder; an
     * out-of-range position hides all of them.
     */
    private void setTabHodlerSelect(int position) {
        if(tabHodlers!=null&&tabHodlers.size()>0){
            for(int i=0;i<tabHodlers.size();i++){
                tabHodlers.get(i).updateStatic(position==i);
            }
        }
    }

    class TabHodler{

        View tabView;
        CivilianAllServiceItemBean itemBean;
        public TabHodler(CivilianAllServiceItemBean itemBean) {
            // Inflated with no parent so the tab can take it as its custom view.
            tabView= LayoutInflater.from(_act).inflate(R.layout.activity_conveniences_tab_item,null);
            ButterKnife.bind(this,tabView);
            this.itemBean=itemBean;
            SimpleImgUtils.simpleDesplay(itemImg1,itemBean.getBgimageUrl());
            itemImg2.setVisibility(View.INVISIBLE);
        }
        /**
         * Only the marker icon changes; the background image loaded in the constructor stays.
         */
        public void updateStatic(boolean is_select){
            if(is_select){
                itemImg2.setVisibility(View.VISIBLE);
            }else{
                itemImg2.setVisibility(View.INVISIBLE);
            }
        }
        @BindView(R.id.item_icon_1)
        SimpleDraweeView itemImg1;

        @BindView(R.id.item_icon_2)
        ImageView itemImg2;
    }


    class ConveniencesFragmentPagerAdapter extends FragmentPagerAdapter {

        public ConveniencesFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return ConveniencesFragment.newInstance(listTyps.get(position).getId());
        }

        @Override
        public int getCount() {
            return listTyps.size();
        }
        /**
         * Creates a fresh holder and view on each call; initTabDataView keeps it in tabHodlers.
         */
        public TabHodler getTabView(int position) {
            CivilianAllServiceItemBean civilianAllServiceItemBean = listTyps.get(position);
            return new TabHodler(civilianAllServiceItemBean);
        }

    }
}
