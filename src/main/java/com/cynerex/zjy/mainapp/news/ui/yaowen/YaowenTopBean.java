/*
 * Response payload for the top-categories request: the list of NewsYaowenBean categories that the
 * fragment scans by tpl.
 */
package com.cynerex.zjy.mainapp.news.ui.yaowen;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class YaowenTopBean extends BaseBean {
    List<NewsYaowenBean> cates;

    public List<NewsYaowenBean> getCates() {
        return cates;
    }

    public void setCates(List<NewsYaowenBean> cates) {
        this.cates = cates;
    }
}
