/*
 * Loads both rankings for one video as soon as it is built. The constructor stores the view,
 * context and video id and calls initData, which sends the viewing-rank and invite-rank requests
 * through the HttpUtils API server. Each success passes the response data to the matching view
 * callback: getLookRankList for the viewing rank and getInviteRank for invites.
 */
package com.cynerex.zjy.mainapp.video.live_h.rank;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.InvateBean;

import java.util.List;

public class LiveRankPresenter extends BasePresenter {
    private LiveRankContract.View view;
    Context context;
    String videoId;

    public LiveRankPresenter(LiveRankContract.View view, Context context, String videoId) {
        this.view = view;
        this.context = context;
        this.videoId = videoId;
        // The fields must be set before this call because both requests read videoId and report to
        // view.
        initData();
    }

    @Override
    public void initData() {
        HttpUtils.getInstance().getVideoApiServer().getLookRank(videoId).http(new OnHttpListener<List<HomeVideoBean>>() {

            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> result) {
                view.getLookRankList(result.getData());
            }

            @Override
            public void onFailure(HttpBean result) {

            }
        });
        HttpUtils.getInstance().getVideoApiServer().getInvateRank(videoId).http(new OnHttpListener<List<InvateBean>>() {

            @Override
            public void onSuccess(HttpBean<List<InvateBean>> result) {
                view.getInviteRank(result.getData());
            }

            @Override
            public void onFailure(HttpBean result) {

            }
        });
    }
}
