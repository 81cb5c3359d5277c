/*
 * Declares the callbacks through which the live-room presenter hands results back to its screen:
 * details, comments, socket messages, gifts, goods, seats, follow and like outcomes, and error
 * text.
 */
package com.cynerex.zjy.mainapp.video.pating;

import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;

import java.util.List;

public class PatLiveContract {
    public interface View {
        void getDataSuccess(HomeVideoBean bean);
        void getPlayVideo(String url);
        /**
         * Receives the message text of failed requests.
         */
        void getDataFail(String msg);
        void getCommentData(List<CommentBean> list);
        void reFreshList(SocketResBean bean);
        void getShareUrl(String url);
        void cancelFollowSuccess();
        void doFollowSuccess();
        void doZanSuccess();
        void getGiftSuccess(List<GiftBean> data);
        /**
         * my receives the order value that came back with the goods list.
         */
        void showGoodsPop(List<GoodsBean> list, String my);
        void showSeat(List<SeatBean> list);
        void reFreshWatchTimes(String times);
        void dingyue(String msg);
    }
}
