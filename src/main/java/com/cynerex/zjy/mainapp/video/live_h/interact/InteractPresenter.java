/*
 * Drives the interaction panel's data: on construction it fetches the first comment page and the
 * gift list over HTTP, and once the comment request settles it registers itself on the
 * SocketManger singleton and connects. A successful connect triggers a room login, after which
 * incoming socket data is passed straight to the view's reFreshList. Outgoing chat and gifts go
 * through the same socket. Extra comment pages and the goods list are fetched over HTTP and handed
 * to the matching View callbacks.
 */
package com.cynerex.zjy.mainapp.video.live_h.interact;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;
import com.cynerex.zjy.mainapp.video.bean.GoodsListBean;
import com.cynerex.zjy.mainapp.video.socket.SocketCallback;
import com.cynerex.zjy.mainapp.video.socket.SocketCommitBean;
import com.cynerex.zjy.mainapp.video.socket.SocketGiftBean;
import com.cynerex.zjy.mainapp.video.socket.SocketLoginBean;
import com.cynerex.zjy.mainapp.video.socket.SocketManger;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;
import com.cynerex.zjy.mainapp.video.socket.SocketZanBean;

import java.util.List;

public class InteractPresenter extends BasePresenter implements SocketCallback {
    private InteractContract.View view;
    Context context;
    String id;
    /**
     * Page number of the comment history most recently requested, starting at 1; loadMoreComment
     * advances it and initData resets it.
     */
    int comment_page=1;
    /**
     * Starts the network requests immediately, so the view must already be ready to receive
     * callbacks.
     */
    public InteractPresenter(InteractContract.View view, Context context,String id) {
        this.view=view;
        this.context=context;
        this.id=id;
        initData();

    }

    @Override
    public void initData() {
        comment_page=1;
        // The comment and gift requests run independently, so their callbacks may arrive in either
        // order.
        HttpUtils.getInstance().getVideoApiServer().getVideoComment(id,comment_page).http(new OnHttpListener<CommentListBean>() {
            @Override
            public void onSuccess(HttpBean<CommentListBean> response) {
               view.getCommentData(response.getData());
                // The socket is joined once the first comment page request completes, whether it
                // succeeds or fails.
                enterChatRoom();
            }

            @Override
            public void onFailure(HttpBean response) {
                view.getDataFail(response.getMsg());
                enterChatRoom();
            }
        });
        HttpUtils.getInstance().getVideoApiServer().getGiftList().http(new OnHttpListener<List<GiftBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GiftBean>> response) {
                view.getGiftSuccess(response.getData());
            }

            @Override
            public void onFailure(HttpBean response) {
                view.getDataFail(response.getMsg());
            }
        });
    }

    private void enterChatRoom() {
        // The listener is set before connect, so connectSuccess and incoming data reach this
        // presenter.
        SocketManger.getInstance().setLisnter(this,context);
        SocketManger.getInstance().connect();


    }

    @Override
    public void connectSuccess() {
        // Logged-in users join the room with their own id, token and profile; the room id is the
        // video id passed to the constructor.
        if(LoginManager.checkLoginState()){
            SocketLoginBean bean=new SocketLoginBean();
            bean.setUserid(LoginManager.getUserInfo().getUid()+"");
            bean.setType("login");
            bean.setToken(LoginManager.getToken());
            bean.setRoom_id(id);
            bean.setOpenid("");
            bean.setAvatar(LoginManager.getUserInfo().getHeadimg());
            bean.setNickname(LoginManager.getUserInfo().getUsername());
             SocketManger.getInstance().login(bean);
        }else{
            // not logged in: join the room as an anonymous guest
            SocketLoginBean bean = new SocketLoginBean();
            bean.setUserid("123");
            bean.setType("login");
            bean.setToken("123456");
            bean.setRoom_id(id);
            bean.setOpenid("");
            bean.setAvatar("");
            bean.setNickname("匿名用户");
            SocketManger.getInstance().login(bean);
        }

    }

    @Override
    public void connectFail() {

    }

    @Override
    public void getSocketDataFail(String errMsg) {

    }

    public void sendMsg(String content){
        // Chat goes out as a frame of type say, and a comment behavior report is posted for every
        // message sent.
        SocketCommitBean bean=new SocketCommitBean();
        bean.setContent(content);
        bean.setType("say");
        SocketManger.getInstance().send(bean);
        ScoreUtils.postBehavior(ScoreUtils.VIDEO_COMMET,"");
    }

    @Override
    public void getSocketDataSuccess(SocketResBean data) {
        view.reFreshList(data);
    }

    public void sendZan() {
        SocketZanBean bean=new SocketZanBean();
        SocketManger.getInstance().send(bean);
    }

    public void sendGift(GiftBean giftBean,int num) {
        SocketGiftBean bean=new SocketGiftBean();
        bean.setContent("");
        // The display name carries the count and the money is price times count: price "2.5" with
        // num 3 gives giftmoney "7.5" and a name ending in "   ×3", while an unparsable price
        // leaves the total at 0 and sends "0.0".
        bean.setGiftname(giftBean.getGiftname()+"   ×"+num);
        bean.setGiftid(giftBean.getId());
        double v=0;
        try {
            v=Double.parseDouble(giftBean.getPrice())*num;
        }catch (Exception e){

        }
        bean.setGiftmoney(String.valueOf(v));
        bean.setToken(LoginManager.getToken());
        bean.setType("gift");
        bean.setGifttype("0");
        SocketManger.getInstance().send(bean);
    }

    public void loadMoreComment() {
        // The counter advances before the request and steps back if the request fails, so the
        // next call retries the same page.
        comment_page=comment_page+1;
        HttpUtils.getInstance().getVideoApiServer().getVideoComment(id,comment_page).http(new OnHttpListener<CommentListBean>() {
            @Override
            public void onSuccess(HttpBean<CommentListBean> response) {
                // A missing or empty page is ignored without calling the view, and the advanced
                // page number is kept.
                if(response.getData()!=null&&response.getData().getItem()!=null&&response.getData().getItem().size()>0)
                view.getMoreCommentData(response.getData().getItem());
            }

            @Override
            public void onFailure(HttpBean response) {
                comment_page=comment_page-1;
                T.show(context,response.getMsg());
            }
        });
    }

    public void getGoodsList() {
        HttpUtils.getInstance().getVideoApiServer().getGoods(id).http(new OnHttpListener<GoodsListBean>() {
            @Override
            public void onSuccess(HttpBean<GoodsListBean> response) {
                // The goods list and the order string both come from the same response data; on
                // failure a fixed message is shown instead of the server's text.
                view.showGoodsPop(response.getData().getList(),response.getData().getMyorder());
            }

            @Override
            public void onFailure(HttpBean response) {
               view.getDataFail("获取数据失败");
            }
        });
    }
}
