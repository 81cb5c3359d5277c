/*
 * Holds the screen callback, a context and the news id; the constructor stores all three and then
 * runs initData, which is empty here.
 */
package com.cynerex.zjy.mainapp.news.web;

import android.content.Context;

import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

public class NewsWebPresenter extends BasePresenter {

    protected String current_newsId;
    private NewsWebContract.View view;
    Context context;
    NewsDetailBean newsDetailData;

    public NewsWebPresenter(NewsWebContract.View view, Context context, String current_newsId) {
        this.view = view;
        this.context = context;
        this.current_newsId = current_newsId;
        // Called last so initData can rely on all three fields being set.
        initData();

    }

    @Override
    public void initData() {
    }
}
