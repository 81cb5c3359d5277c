/*
 * Fetches the channel list as soon as it is constructed and hands the view the channels the user
 * has not unsubscribed from. deleteUnselectChannel reads the unsubscribed channels stored as JSON
 * under "delete_channel", clears the check flag of every fetched channel with a matching nav id,
 * then collects the ones still checked. The view receives both the filtered list and the full
 * list, whose flags were changed in place.
 */
package com.cynerex.zjy.mainapp.news.ui.channel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.NewsChannelBean;
import com.cynerex.zjy.mainapp.news.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsChannelPresenter extends BasePresenter {

    /**
     * These lists are filled only after a successful fetch and stay null before it.
     */
    List<NewsChannelBean> show_data;
    List<NewsChannelBean> unselect_data;
    List<NewsChannelBean> all_data;

    private NewsChannelContract.View view;
    Context context;

    public NewsChannelPresenter(NewsChannelContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The fetch starts inside the constructor, so callbacks can reach the view at any time
        // afterwards; the view must be ready before this presenter is built.
        initData();
    }

    @Override
    public void initData() {
        HttpUtils.getInstance()
                .getNewsApiServer().getNewNewsType()
                .http(new OnHttpListener<List<NewsChannelBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<NewsChannelBean>> result) {
                        all_data = result.getData();
                        // A null or empty list calls neither view method.
                        if (all_data != null && all_data.size() > 0) {
                            deleteUnselectChannel(all_data);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<List<NewsChannelBean>> result) {
                        view.getDataFail(result.getMsg());
                    }
                });
    }

    /**
     * 删除取消订阅的频道
     */
    public void deleteUnselectChannel(List<NewsChannelBean> all_data) {
        // The stored list is parsed each time; when nothing usable is stored, the null check below
        // skips the filtering.
        unselect_data = JSONObject.parseArray(SPUtils.getStringData(context, "delete_channel"), NewsChannelBean.class);
        if (unselect_data != null && unselect_data.size() > 0) {
            for (int i = 0; i < unselect_data.size(); i++) {
                for (int j = 0; j < all_data.size(); j++) {
                    // Matching is by nav id. For example, stored [A] with fetched [A checked, B
                    // checked] unchecks A and gives show_data [B]. Flags are only cleared here,
                    // never set, so a channel that arrived unchecked stays hidden.
                    if (unselect_data.get(i).getNav_id().equals(all_data.get(j).getNav_id())) {
                        all_data.get(j).setCheck(false);
                    }
                }
            }
        }

        show_data = new ArrayList<>();
        for (int i = 0; i < all_data.size(); i++) {
            if (all_data.get(i).isCheck()) {
                show_data.add(all_data.get(i));
            }
        }
        // all_data here is the same list the loop above changed in place.
        view.deleteUnselectChannel(show_data, all_data);
    }
}
