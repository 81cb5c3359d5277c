/*
 * Declares the callbacks that a vertical video view must implement so it can receive detail,
 * comments, a share URL, the results of actions and failures.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class VideoVeritalContract {
    public interface View {
        //获取失败
        void getDataFail(String msg);

        //获取成功
        void getDataSuccess(HomeVideoBean homeVideoBean);

        void getCommentData(List<CommentBean> data);

        void getShareUrl(String data);

        void doZanSuccess();

        void doFollowSuccess();

        void cancelFollowSuccess();

    }
}
