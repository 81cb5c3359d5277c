package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * A page of a live room's picture-and-text report (news/richlist).
 */
public class ArticleListBean extends BaseBean {
    private List<ArticleBean> dataList;

    public List<ArticleBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ArticleBean> dataList) {
        this.dataList = dataList;
    }

}
