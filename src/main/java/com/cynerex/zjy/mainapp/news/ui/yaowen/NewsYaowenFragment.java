/*
 * Shows a headline news screen: a pull-to-refresh layout holding a banner carousel and a paged
 * news list. Each load first requests the top categories. The first category whose tpl contains
 * "one" becomes the banner, and the first whose tpl contains "two" is kept in yaowenTwo. Then,
 * whether that request succeeded or failed, the list page held in `page` is requested. Page 1
 * replaces newsData and may splice the kept category in as an extra row, while later pages append.
 * The refresh listeners set or advance `page` before calling initData, and close their spinners
 * after a fixed 200 ms rather than when a response arrives.
 */
package com.cynerex.zjy.mainapp.news.ui.yaowen;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.bean.NewszhuantiBean;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsBannerModel;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.mbg.library.RefreshRelativeLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class NewsYaowenFragment extends BaseFragment {
    @BindView(R.id.rrl_news_item)
    RefreshRelativeLayout rrl;
    @BindView(R.id.banner)
    BannerViewPager bannerViewPager;
    @BindView(R.id.banner_indicator)
    BounceIndicator bounceIndicator;
    @BindView(R.id.layout_gov_banner)
    LinearLayout ll_banner;
    //头条推荐
    @BindView(R.id.ll_new_top_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_new_top_two_title)
    LinearLayout ll_two_title;
    @BindView(R.id.tv_new_top_two_name)
    TextView tv_two_name;
    @BindView(R.id.rv_news_yaowen_two)
    RecyclerView rv_two;
    //列表
    @BindView(R.id.rv_news_item)
    RecyclerView rv_news;
    NewsAdapter newsAdapter ;
    /**
     * Starts at 1. Pull-down resets it to 1 and pull-up increments it. A failed request for a
     * later page steps it back.
     */
    int page=1;//页码

    /**
     * The adapter is built around this same list instance, which is changed in place and then
     * notified. Assigning a new list here would leave the adapter showing the old one.
     */
    List<NewsBean> newsData = new ArrayList<>();

    //首页第二栏
    NewsYaowenBean yaowenTwo;

    @Override
    public void createView() {
        //刷新加载事件
        rrl.addPositiveRefreshListener(() -> {
            // Resetting to 1 makes getListData clear newsData instead of appending to it.
            page = 1;
            initData();
            // The spinner is closed after 200 ms whether or not the requests have finished. The
            // null check covers the delayed task running after unbind has set rrl to null.
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.positiveRefreshComplete();
            }, 200);
        });

        rrl.addNegativeRefreshListener(() -> {
            // The page is advanced before the request. getListData captures this value, and its
            // failure handler can step it back.
            page++;
            initData();
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
            }, 200);
        });

        // The adapter receives the newsData reference itself, so later changes to that list reach
        // it after notifyDataSetChanged.
        newsAdapter = new NewsAdapter(_act,newsData,"");
        rv_news.setLayoutManager(new LinearLayoutManager(_act));
        rv_news.setAdapter(newsAdapter);
        // First load, using the initial page value of 1.
        initData();
    }


    private void initData(){
        // Both refresh and load-more go through here, so the top categories, and with them the
        // banner, are fetched again even for page 2 and beyond.
        HttpUtils.getInstance().getNewsApiServer().getNewsYaowenTop("yaowen-redian").http(new OnHttpListener<YaowenTopBean>() {
            @Override
            public void onSuccess(HttpBean<YaowenTopBean> bean) {
                // Any exception while scanning, such as null data, null cates or a null tpl,
                // silently skips the banner.
                try{
                    //第一轮播
                    for(int i=0;i<bean.getData().getCates().size();i++){
                        if(bean.getData().getCates().get(i).getTpl().contains("one")){
                            showTopData(bean.getData().getCates().get(i));
                            break;
                        }
                    }
                }catch (Exception e){

                }

                // This scan is separate, so a failure in the banner scan does not stop it. If it
                // throws, the second section is hidden.
                try{
                    for(int i=0;i<bean.getData().getCates().size();i++){
                        if(bean.getData().getCates().get(i).getTpl().contains("two")){
                            showTowData(bean.getData().getCates().get(i));
                            break;
                        }
                    }
                }catch (Exception e){
                    ll_two.setVisibility(View.GONE);
                }


                // The list request is chained after the top request so that yaowenTwo is already
                // set when page 1 decides whether to insert it.
                getListData();
            }

            @Override
            public void onFailure(HttpBean bean) {
                // The list still loads on failure. yaowenTwo keeps whatever an earlier load
                // stored, possibly null.
                getListData();
            }
        });

    }

    /**
     * Builds a new NewsBannerModel on every call and attaches it to ll_banner.
     */
    private void showTopData(NewsYaowenBean bean) {

        NewsBannerModel model = new NewsBannerModel();
        model.initBanner(ll_banner);
        List<NewszhuantiBean> list = bean.getList();
        // Covers and titles are mapped in the same order from one list, so banner index i always
        // refers to list.get(i). Because fromIterable emits synchronously, blockingGet returns at
        // once.
        model.updateBanner(Observable.fromIterable(list).map(NewszhuantiBean::getCover).toList().blockingGet(),
                Observable.fromIterable(list).map(NewszhuantiBean::getTitle).toList().blockingGet(),
                index -> {
                    // A null URL makes the click do nothing. An empty URL opens the detail screen
                    // by id. Any other URL goes through JumpUtils.
                    if(list.get(index).getZjyJumpUrl()!=null){
                        if (!TextUtils.isEmpty(list.get(index).getZjyJumpUrl())) {
                            JumpUtils.jump(JumpUtils.getJumpBean(list.get(index).getZjyJumpUrl()), _act);
                        } else {
                            Intent intent = new Intent(_act, NewsDetialActivity.class);
                            intent.putExtra("resource_id",list.get(index).getId());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Keeps the category so the list can insert it. The standalone second-section layout is
     * hidden.
     */
    private void showTowData(NewsYaowenBean yaowenTwo) {
        this.yaowenTwo = yaowenTwo;
       ll_two.setVisibility(View.GONE);
    }

    private void getListData(){
        // Captures the page this request is for, because `page` may change while the request is in
        // flight.
        final int reqPage = page;
        HttpUtils.getInstance().getNewsApiServer().getNewsList("4","",reqPage).http(new OnHttpListener<List<NewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewsBean>> bean) {
                if(reqPage==1){
                    newsData.clear();
                    if(bean.getData()!=null){
                        newsData.addAll(bean.getData());
                        //判断是否加入专题版块
                        if(newsData.size()>7){ //判断能否加入条目
                            if(yaowenTwo!=null){
                                NewsBean newsBean = new NewsBean();
                                newsBean.setPost_display("yaowen");
                                newsBean.setYaowenBean(yaowenTwo);
                                newsData.add(6,newsBean);
                            }
                        }
                        newsAdapter.notifyDataSetChanged();
                    }

                }else {
                    // A null or empty later page shows a "no more data" toast, and `page` is left
                    // at its advanced value.
                    if(bean.getData()!=null && bean.getData().size()>=1){
                        newsData.addAll(bean.getData());
                        newsAdapter.notifyDataSetChanged();
                    }else {
                        T.show(_act,"暂无更多数据");
                    }

                }
            }

            @Override
            public void onFailure(HttpBean<List<NewsBean>> bean) {
                // The step back happens only if nothing changed `page` meanwhile. For example, if
                // a page-3 request fails while page is still 3, it drops to 2. If a pull-down has
                // reset it to 1, it is left alone.
                if(reqPage>1 && page==reqPage){
                    page--;
                }
                T.show(_act,bean.getMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_yaowen;
    }
}
