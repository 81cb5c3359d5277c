/*
 * Callbacks through which NewsItemPresenter gives NewsItemFragment appended pages, replacement
 * lists after pull-to-refresh, error text and banner data.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import com.cynerex.zjy.mainapp.news.bean.NewsBean;

import java.util.List;

public class NewsItemContract {

    public interface View{
        void getNewsData(List<NewsBean> list);
        void getNewsDataFail(String msg);

        void refreshData(List<NewsBean> list);
        void refreshDataNormal(List<NewsBean> list);


        void getHotBannerSuccess(HotNewsBannerBean data);
    }
}
