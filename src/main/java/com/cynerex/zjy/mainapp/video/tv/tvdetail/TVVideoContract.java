/*
 * Declares the callbacks the presenter uses to report news data, failures, like success and
 * comment lists back to the screen.
 */
package com.cynerex.zjy.mainapp.video.tv.tvdetail;

import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;

import java.util.List;

public class TVVideoContract {
    interface View {
        void getNewsData(NewsBean newsBean);

        void getNewsDataFail(String msg);

        void getFollowSuccess();

        void getCommentData(List<CommentBean> mList);
    }
}
