/*
 * Declares the View callbacks that VideoHorizontalActivity implements to receive video details,
 * comments, a share URL, playback sources, and the results of collect, like and follow requests.
 */
package com.cynerex.zjy.mainapp.video.video_h;

import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;

import java.util.List;

public class VideoHorizontalContract {
    public interface View {
        void getDataFail(String msg);

        void getDataSuccess(HomeVideoBean data);

        void getCommentData(CommentListBean bean);

        void getShareUrl(String url);

        /**
         * Adding and cancelling a collect have separate success callbacks, so the screen can
         * update its flag in each direction.
         */
        void showCollectSuccess();
        void showCancelCollectSuccess();

        void showLikeSuccess();

        void showFollowSuccess();

        void cancelFollowSuccess();

        void showSeat(List<SeatBean> data);

        void getPlayVideo(String url);
    }

}
