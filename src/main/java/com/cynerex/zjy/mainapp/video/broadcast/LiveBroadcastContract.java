/*
 * Defines the callbacks a presenter uses to push news detail, comments, like success, error
 * messages and a video URL to the screen.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

public class LiveBroadcastContract {
    public interface View {
        void getDataSuccess(NewsDetailBean bean);

        void getCommentData(CommentListBean commentBean);

        void doZanSuccess();

        void getDataFail(String message);

        void getPlayVideo(String url);
    }
}
