package com.cynerex.zjy.mainapp.news.ui.yaowen;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.news.bean.NewszhuantiBean;
import java.util.List;

/**
 * One category of the headline page. tpl tells its block ("one" banner, "two" list); list holds
 * its items. A zjyjumpurl, when set, routes the category's "more" link through JumpUtils.
 */
public class NewsYaowenBean extends BaseBean {

    private String id;
    private String name;
    private String tpl;
    private String zjyjumpurl;
    private List<NewszhuantiBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

    public String getZjyjumpurl() {
        return zjyjumpurl;
    }

    public void setZjyjumpurl(String zjyjumpurl) {
        this.zjyjumpurl = zjyjumpurl;
    }

    public List<NewszhuantiBean> getList() {
        return list;
    }

    public void setList(List<NewszhuantiBean> list) {
        this.list = list;
    }
}
