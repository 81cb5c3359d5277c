/*
 * Callbacks the presenter uses to push news details, comment lists, like success or a request
 * failure message back to the screen.
 */
package com.cynerex.zjy.mainapp.news.ui.newstopic;

import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

import java.util.List;

public class NewsTopicContract {

    interface View {
        void getNewsData(NewsDetailBean newsDetailBean);

        void getNewsDataFail(String msg);

        void getFollowSuccess();

        void getCommentData(List<CommentBean> commentBeanList);
    }
}
