/*
 * Declares the callbacks the interaction presenter uses to hand results back to the screen:
 * comment pages, the gift list, live socket messages, goods lists and failure text.
 */
package com.cynerex.zjy.mainapp.video.live_h.interact;

import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;

import java.util.List;

public class InteractContract {

    public interface View {

        public void getDataSuccess();

        public void reFreshList(SocketResBean data);

        public void getDataFail(String msg);

        void getCommentData(CommentListBean data);

        void getGiftSuccess(List<GiftBean> data);

        void getMoreCommentData(List<CommentBean> data);

        /**
         * Receives the goods list together with the order string so both reach the goods popup.
         */
        void showGoodsPop(List<GoodsBean> list, String myorder);
    }
}
