/*
 * Drives a live-room screen for one video id. On construction it requests the gift list, the first
 * comment page and the video details, and pushes each result to the contract view. Once comments
 * arrive, it joins the chat room over a shared socket singleton as either the signed-in user or an
 * anonymous guest, then forwards every incoming socket message to the view. Chat text and gifts go
 * out over the same socket. Follow, like, share, goods, watch-count and subscribe actions are
 * separate HTTP calls whose results or error text also end at the view.
 */
package com.cynerex.zjy.mainapp.video.pating;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;
import com.cynerex.zjy.mainapp.video.bean.GoodsListBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoShareBean;
import com.cynerex.zjy.mainapp.video.socket.SocketCallback;
import com.cynerex.zjy.mainapp.video.socket.SocketCommitBean;
import com.cynerex.zjy.mainapp.video.socket.SocketGiftBean;
import com.cynerex.zjy.mainapp.video.socket.SocketLoginBean;
import com.cynerex.zjy.mainapp.video.socket.SocketManger;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;

import java.util.List;

public class PatLivePresenter extends BasePresenter implements SocketCallback {
    private PatLiveContract.View view;
    String video_id;
    /**
     * Null until the detail request succeeds; follow and unfollow read the author's user id from
     * it and do nothing while it is null.
     */
    HomeVideoBean videoDataBean;
    Context context;
    public PatLivePresenter(PatLiveContract.View view, Context context, String video_id) {
        this.view = view;
        this.context=context;
        this.video_id = video_id;
        // Requests start inside the constructor, so the view must be able to handle callbacks as
        // soon as the presenter exists.
        initData();
    }

    private void enterChatRoom(){
        // Registering this presenter before connecting lets connectSuccess and incoming messages
        // reach it.
        SocketManger.getInstance().setLisnter(this,context);
        SocketManger.getInstance().connect();
    }

    @Override
    public void connectSuccess() {
        // Both branches join the room named by the video id; only the identity fields differ.
        if (LoginManager.checkLoginState()) {
            SocketLoginBean bean=new SocketLoginBean();
            bean.setUserid(String.valueOf(LoginManager.getUserInfo().getUid()));
            bean.setType("login");
            bean.setToken(LoginManager.getToken());
            bean.setRoom_id(video_id);
            bean.setOpenid("");
            bean.setAvatar(LoginManager.getUserInfo().getHeadimg());
            bean.setNickname(LoginManager.getUserInfo().getUsername());
            SocketManger.getInstance().login(bean);
        } else {
            // Not signed in: join the chat room as an anonymous guest
            SocketLoginBean bean=new SocketLoginBean();
            bean.setUserid("123");
            bean.setType("login");
            bean.setToken("123456");
            bean.setRoom_id(video_id);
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
    public void getSocketDataSuccess(SocketResBean bean) {
        // Every message, whatever its type, is passed to the view unfiltered.
        view.reFreshList(bean);
    }

    @Override
    public void getSocketDataFail(String msg) {

    }

    public void sendMsg(String s) {
        SocketCommitBean bean=new SocketCommitBean();
        bean.setContent(s);
        // Only the content and the "say" type are set here; no room or sender fields are filled
        // in.
        bean.setType("say");
        SocketManger.getInstance().send(bean);
    }

    @Override
    public void initData() {
        // Gifts, page 1 of the comments and the video details are requested back to back; nothing
        // here orders their replies.
        getGift();
        HttpUtils.getInstance().getVideoApiServer().getVideoComment(video_id, 1).http(new OnHttpListener<CommentListBean>() {
                    @Override
                    public void onSuccess(HttpBean<CommentListBean> httpBean) {
                        // The chat room is entered only when a comment list comes back; a failed
                        // or empty reply leaves the socket unconnected and shows the view no
                        // error.
                        if (httpBean.getData() != null) {
                            if(httpBean.getData().getItem()!=null){
                                view.getCommentData(httpBean.getData().getItem());
                                enterChatRoom();
                            }

                        }
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {

                    }
                });
        HttpUtils.getInstance().getVideoApiServer().getVideoDetail(video_id).http(new OnHttpListener<HomeVideoBean>() {
            @Override
            public void onSuccess(HttpBean<HomeVideoBean> httpBean) {
                // Stored before notifying the view, so a follow started from getDataSuccess
                // already finds it.
                videoDataBean=httpBean.getData();
                view.getDataSuccess(httpBean.getData());
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });
    }

    public void getShareData() {
        HttpUtils.getInstance().getVideoApiServer().getShareUrl(video_id).http(new OnHttpListener<VideoShareBean>() {
            @Override
            public void onSuccess(HttpBean<VideoShareBean> httpBean) {
                if (httpBean.getData() != null) {
                    view.getShareUrl(httpBean.getData().getUrl());
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getDataFail(httpBean.getMsg());
            }
        });
    }

    public void sendFollow() {
        // Ignored rather than queued if the details have not loaded yet.
        if(videoDataBean==null){
            return;
        }

        HttpUtils.getInstance().getVideoApiServer().doFollow(videoDataBean.getUserid()).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                view.doFollowSuccess();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getDataFail(httpBean.getMsg());
            }
        });
    }

    public void cancelFollow() {
        if(videoDataBean==null){
            return;
        }
        HttpUtils.getInstance().getVideoApiServer().cancelFollow(videoDataBean.getUserid()).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                view.cancelFollowSuccess();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getDataFail(httpBean.getMsg());
            }
        });
    }

    public void sendZan() {
        HttpUtils.getInstance().getVideoApiServer().doZan(video_id).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                view.doZanSuccess();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getDataFail(httpBean.getMsg());
            }
        });
    }

    public void getGift(){
        HttpUtils.getInstance().getVideoApiServer().getGiftList().http(new OnHttpListener<List<GiftBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GiftBean>> httpBean) {
                view.getGiftSuccess(httpBean.getData());
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getDataFail(httpBean.getMsg());
            }
        });
    }

    public void sendGift(GiftBean giftBean,int num){
        SocketGiftBean bean=new SocketGiftBean();
        bean.setContent("");
        // Example: gift name Rose with num 3 gives "Rose   ×3", with three spaces before the
        // multiplication sign.
        bean.setGiftname(giftBean.getGiftname()+"   ×"+num);
        bean.setGiftid(giftBean.getId());
        double to=0d;
        // A missing or unparsable price leaves the unit price at 0, so the gift is still sent with
        // a total of "0.0".
        try {
            to = Double.parseDouble(giftBean.getPrice());
        }catch (Exception e){

        }
       // Total is unit price times count, formatted by String.valueOf: price "2.5" with num 3
       // gives "7.5", and price "10" with num 2 gives "20.0".
       bean.setGiftmoney(String.valueOf(to*num));
        // The gift message carries the current login token.
        bean.setToken(LoginManager.getToken());
        bean.setType("gift");
        bean.setGifttype("0");
        SocketManger.getInstance().send(bean);
    }

    public void getGoodsList(){
        HttpUtils.getInstance().getVideoApiServer().getGoods(video_id).http(new OnHttpListener<GoodsListBean>() {
            @Override
            public void onSuccess(HttpBean<GoodsListBean> httpBean) {
                if (httpBean.getData() != null) {
                    // The second argument is the order value from the same reply, passed to the
                    // view as my.
                    view.showGoodsPop(httpBean.getData().getList(),httpBean.getData().getMyorder());
                } else {
                    // A reply without data is reported with the same fixed message as a failed
                    // request.
                    view.getDataFail("获取数据失败");
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getDataFail("获取数据失败");
            }
        });
    }

    /**
     * Failures are silent, so the view keeps whatever count it last showed.
     */
    public void reFreshWatchTimes(){
        HttpUtils.getInstance().getVideoApiServer().reFreshWatching(video_id).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> httpBean) {
                if (httpBean.getData() != null) {
                    view.reFreshWatchTimes(httpBean.getData().toString());
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });
    }

    public void sendDingyue(){
        HttpUtils.getInstance().getVideoApiServer().sendDingYue(video_id).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> httpBean) {
                // The returned data reaches the view as text via toString.
                view.dingyue(httpBean.getData().toString());
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getDataFail(httpBean.getMsg());
            }
        });
    }
}
