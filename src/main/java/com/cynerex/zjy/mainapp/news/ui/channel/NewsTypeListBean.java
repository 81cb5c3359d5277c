/*
 * Response body for the channel-type request: a list named top of channel entries, read by
 * NewsChannelFragment.
 */
package com.cynerex.zjy.mainapp.news.ui.channel;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class NewsTypeListBean extends BaseBean {
    List<NewsTypeBean> top;

    public List<NewsTypeBean> getTop() {
        return top;
    }

    public void setTop(List<NewsTypeBean> top) {
        this.top = top;
    }
}
