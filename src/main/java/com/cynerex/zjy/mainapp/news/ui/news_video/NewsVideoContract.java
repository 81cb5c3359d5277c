/*
 * Declares the callbacks through which the news-video presenter hands loaded detail, comments,
 * like and collect results, and failure messages back to its screen.
 */
package com.cynerex.zjy.mainapp.news.ui.news_video;

import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

import java.util.List;

public class NewsVideoContract {
    interface View{
        void getNewsData(NewsDetailBean newsDetailBean);

        void getNewsDataFail(String msg);

        void getCommentData(List<CommentBean> data);

        void getFollowSuccess();

        void collectSuccess(int type);
    }
}
