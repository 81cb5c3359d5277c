/*
 * Defines the callback a presenter uses to hand news details to its screen.
 */
package com.cynerex.zjy.mainapp.news.web;

import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

public class NewsWebContract {
    interface View {

        public void getNewsData(NewsDetailBean newsDetailBean);


    }

}
