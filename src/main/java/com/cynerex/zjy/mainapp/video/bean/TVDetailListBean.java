package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import java.util.List;

/**
 * Episodes of a TV series (news/videolist). The first one plays when the detail screen opens.
 */
public class TVDetailListBean extends BaseBean {
    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
    }

}
