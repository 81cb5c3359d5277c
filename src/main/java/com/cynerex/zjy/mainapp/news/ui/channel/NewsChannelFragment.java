/*
 * Loads the news channel list from the server and builds one nested page for each recognized
 * channel type, shown under an image tab strip. The request starts in createView. On success, each
 * entry's type string picks a page fragment and unrecognized types are dropped; the pager, tab
 * strip and page listener are wired only after all pages are added. The page listener stores the
 * selected channel's title in the static select_channel_name for other code to read. An empty or
 * failed response shows a toast instead.
 */
package com.cynerex.zjy.mainapp.news.ui.channel;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.ui.channel.bumen.NewsBumenFragment;
import com.cynerex.zjy.mainapp.news.ui.channel.dingyue.NewsDingyueFragment;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsItemFragment;
import com.cynerex.zjy.mainapp.news.ui.newsitem.RiBaoFragment;
import com.cynerex.zjy.mainapp.news.ui.xinwen.NewsXinwenFragment;
import com.cynerex.zjy.mainapp.news.ui.yaowen.NewsYaowenFragment;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.NewsZhuantiFragment;
import com.cynerex.zjy.mainapp.news.utils.NewsTextUtils;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageTab实现的
 */
public class NewsChannelFragment extends BaseFragment {

    @BindView(R.id.vp_zx)
    ViewPager vp;
    @BindView(R.id.news_tablayout)
    ImgTabLayout tab;
    /**
     * Created anew in each successful response; it is null until then.
     */
    ImgTabFragmentPagerAdapter tabAdapter;
    /**
     * Holds the raw channel entries from the response, including types that got no page.
     */
    List<NewsTypeBean> top;
    /**
     * Static, so it keeps the last selected title across instances. It is written only from
     * onPageSelected, so it stays empty until the first page change after loading.
     */
    public static String select_channel_name = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frament_news_channel;
    }

    @Override
    public void createView() {
         initData();
    }

    private void initData() {
        HttpUtils.getInstance()
                .getNewsApiServer().getNewNewsType()
                .http(new OnHttpListener<NewsTypeListBean>() {
                    @Override
                    public void onSuccess(HttpBean<NewsTypeListBean> result) {
                        // Needs a non-null body whose top list has at least one entry; anything
                        // else falls through to the toast branch.
                        if (result.getData() != null && result.getData().getTop() != null && result.getData().getTop().size() >= 1) {
                            top = result.getData().getTop();
                            // Uses this fragment's child fragment manager for the nested pages.
                            tabAdapter = new ImgTabFragmentPagerAdapter(getChildFragmentManager());
                            // Holds only the titles that got a page, so index i matches pager
                            // index i even when types are skipped. For example, top types [redian,
                            // foo, list] give pages 0 and 1 and two titles, while top still has
                            // three entries.
                            final List<String> pageTitles = new ArrayList<>();

                            for (int i=0;i<top.size();i++){
                                Fragment f=null;
                                // The type string chooses the page class. jyrb pages get the
                                // entry's url, and list pages get the entry's id under the "data"
                                // argument key.
                                if (top.get(i).getType().equals("redian")) {
                                    f=new NewsYaowenFragment();
                                }else if (top.get(i).getType().equals("jyrb")){
                                    f=RiBaoFragment.newInstance(top.get(i).getUrl());
                                }else if (top.get(i).getType().equals("list")){
                                    f=new NewsItemFragment();
                                    Bundle bundle=new Bundle();
                                    bundle.putString("data",top.get(i).getId());
                                    f.setArguments(bundle);
                                }else if (top.get(i).getType().equals("jyxw")){
                                    f=new NewsXinwenFragment();
                                }else if (top.get(i).getType().equals("bendi")){
                                    f=new NewsBumenFragment();
                                }else  if (top.get(i).getType().equals("jyh")){
                                    f=new NewsDingyueFragment();
                                }else  if (top.get(i).getType().equals("zhuanti")){
                                    f=new NewsZhuantiFragment();
                                }
                                // Entries whose type matched nothing add neither a page nor a
                                // title.
                                if (f!=null){
                                    // The tab label is padded with two spaces on each side, while
                                    // pageTitles keeps the bare title.
                                    tabAdapter.addFrag(f, "  "+top.get(i).getTitle()+"  ");
                                    pageTitles.add(top.get(i).getTitle());
                                }
                            }

                            tab.setTextGravity(Gravity.CENTER);
                            tab.setInnerLeftMargin(20);

                            vp.setAdapter(tabAdapter);
                            tab.setViewPager(vp);
                            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {
                                }

                                @Override
                                public void onPageSelected(int i) {
                                    try {
                                        // i comes from the pager and indexes the page-aligned
                                        // titles; if the lookup throws, the previous name is kept.
                                        select_channel_name=pageTitles.get(i);
                                    }catch (Exception e){
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {
                                }
                            });

                            try {
                                // Applies the news font to each tab label by index over top's
                                // size; any exception stops the remaining labels and is ignored.
                                for (int i=0;i<top.size();i++){
                                    NewsTextUtils.setNewsContentFont(tab.getTextView(i), _act);
                                }
                            }catch (Exception e){

                            }
                        } else {
                            T.show(_act, "获取数据异常");
                        }
                    }

                    @Override
                    public void onFailure(HttpBean result) {
                        // A request failure shows the same toast as an empty response, and nothing
                        // is requested again here.
                        T.show(_act, "获取数据异常");
                    }
                });
    }
}
