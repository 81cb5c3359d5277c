package com.cynerex.zjy.mainapp.view.collect;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import java.util.List;

/**
 * The user's collected news (user/collectlist), drawn as news rows.
 */
public class CollectNewsBean extends BaseBean {

    private List<NewsBean> item;

    public List<NewsBean> getItem() {
        return item;
    }

    public void setItem(List<NewsBean> item) {
        this.item = item;
    }
}
