package com.cynerex.zjy.mainapp.news.ui.zhuanti.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One topic of the topics page. zhuanti_tpl "1", "2" or "3" picks its layout; sublist holds its
 * articles; nav_id opens the topic's full list.
 */
public class NewsZhuantiBean extends BaseBean {

    private String nav_id;
    private String name;
    private String zhuanti_tpl;
    private List<NewsZhuantiChildBean> sublist;

    public String getNav_id() {
        return nav_id;
    }

    public void setNav_id(String nav_id) {
        this.nav_id = nav_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhuanti_tpl() {
        return zhuanti_tpl;
    }

    public void setZhuanti_tpl(String zhuanti_tpl) {
        this.zhuanti_tpl = zhuanti_tpl;
    }

    public List<NewsZhuantiChildBean> getSublist() {
        return sublist;
    }

    public void setSublist(List<NewsZhuantiChildBean> sublist) {
        this.sublist = sublist;
    }
}
