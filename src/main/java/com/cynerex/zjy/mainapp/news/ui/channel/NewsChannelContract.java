/*
 * Declares the callbacks a channel view implements: one receives the filtered visible channels
 * together with the full list, and the other receives a failure message.
 */
package com.cynerex.zjy.mainapp.news.ui.channel;

import com.cynerex.zjy.mainapp.news.bean.NewsChannelBean;

import java.util.List;

public class NewsChannelContract {

    public interface View {
        //展示过滤后的频道和全部频道
        void deleteUnselectChannel(List<NewsChannelBean> show_data, List<NewsChannelBean> all_data);

        //获取数据失败
        void getDataFail(String msg);
    }
}
