/*
 * Declares the callbacks the article presenter uses to hand fetched lists and error text back to
 * its screen.
 */
package com.cynerex.zjy.mainapp.video.live_h.article;

import com.cynerex.zjy.mainapp.video.bean.ArticleBean;

import java.util.List;

public class ArticleContract {

    public interface View {

        void getDataSuccess(List<ArticleBean> articleBeans);

        void getDataFail(String error);

        void update(List<ArticleBean> data);

        void reFreshList(List<ArticleBean> data);

        void loadMore(List<ArticleBean> data);

    }
}
