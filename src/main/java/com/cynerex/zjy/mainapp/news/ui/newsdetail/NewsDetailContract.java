/*
 * Defines the callbacks a news detail screen implements so its presenter can deliver the article,
 * its comments, failures, and like or collect results.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

import java.util.List;

public class NewsDetailContract {

    interface View {
        void getNewsData(NewsDetailBean bean);

        void getCommentData(List<CommentBean> bean);

        void getNewsDataFail(String msg);

        void getFollowSuccess();

        void collectSuccess(int code);
    }
}
