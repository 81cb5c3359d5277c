/*
 * Drives one live video, identified by the id given at construction, by sending requests to the
 * video API and passing each result to the view's callbacks. Construction starts the detail
 * request at once. That response is cached, and lotter later reads the cache to choose a lottery
 * link. Share, like, watch-count and subscription requests are separate calls that each report
 * back through the view. Most failures go to getDataFail; a failed watch-count refresh is ignored.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.LotterBean;
import com.cynerex.zjy.mainapp.video.bean.VideoShareBean;

public class LiveHorizontalPresenter extends BasePresenter {
    String video_id;
    private LiveHorizontalContract.View view;
    Context context;
    /**
     * Stays null until the detail request succeeds, so lotter called earlier shows the failure
     * toast.
     */
    HomeVideoBean videoDataBean;
    public LiveHorizontalPresenter(LiveHorizontalContract.View view, Context context,String video_id) {
        this.video_id = video_id;
        this.view = view;
        this.context = context;
        // The detail request starts inside the constructor, so the view passed in must already be
        // able to handle getDataSuccess or getDataFail.
        initData();
    }

    @Override
    public void initData() {
        HttpUtils.getInstance().getVideoApiServer().getVideoDetail(video_id).http(new OnHttpListener<HomeVideoBean>() {
            @Override
            public void onSuccess(HttpBean<HomeVideoBean> bean) {
                // Cached before the view is notified, so lotter can read it once the view has the
                // data.
                videoDataBean = bean.getData();
                view.getDataSuccess(bean.getData());
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }

    public void getShareData(){
        HttpUtils.getInstance().getVideoApiServer().getShareUrl(video_id).http(new OnHttpListener<VideoShareBean>() {
            @Override
            public void onSuccess(HttpBean<VideoShareBean> bean) {
                view.getShareUrl(bean.getData().getUrl());
            }
            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }

    public void sendZan(){
        HttpUtils.getInstance().getVideoApiServer().doZan(video_id).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                view.showLikeSuccess();
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }

    public void lotter(){
        // A missing detail, a null lottery list and an empty list all end in the same failure
        // toast.
        if (videoDataBean == null || videoDataBean.getLotteryList() == null || videoDataBean.getLotteryList().size() <=0){
            T.show(context,context.getString(R.string.get_lotter_fail));
            return;
        }
        LotterBean lotterBean = null;
        for (int i = 0; i < videoDataBean.getLotteryList().size(); i++) {
            LotterBean lotterBeanTem = videoDataBean.getLotteryList().get(i);
            // begintime is a numeric string in seconds, compared with the current time in seconds;
            // for example, begintime "1000" at 1000500 ms gives 1000 < 1000, false, so that
            // lottery is skipped. The first started entry in list order is chosen, and a
            // non-numeric value makes Long.valueOf throw NumberFormatException.
            if (Long.valueOf(lotterBeanTem.getBegintime()) < (System.currentTimeMillis()/1000)){
                lotterBean = lotterBeanTem;
                break;
            }
        }
        if (lotterBean !=null ){
            // Token and mobile are appended with "&", so the lottery link is expected to already
            // carry a query string.
            WebViewUtils.open("",lotterBean.getLotteryLink() + "&identity="+ LoginManager.getToken()+"&mobile="+ LoginManager.getUserMobile(),context,"");
        }else {
            T.show(context,context.getString(R.string.get_lotter_fail));
        }
    }

    public void reFreshWatchTimes(){
        HttpUtils.getInstance().getVideoApiServer().reFreshWatching(video_id).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> bean) {
                view.reFreshWatchTimes(bean.getData().toString());
            }
            @Override
            public void onFailure(HttpBean bean) {
            }
        });

    }

    public void sendDingyue() {
        HttpUtils.getInstance().getVideoApiServer().sendDingYue(video_id).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> bean) {
                view.dingyue(bean.getData().toString());
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }
}
