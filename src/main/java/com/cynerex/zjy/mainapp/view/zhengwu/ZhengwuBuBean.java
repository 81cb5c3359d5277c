package com.cynerex.zjy.mainapp.view.zhengwu;

import com.cynerex.bean.BaseBean;
import com.cynerex.bean.GovServiceBean;

import java.util.List;

/**
 * A gov-affairs node: a department group (list holds its departments) or a department or
 * sub-node (infoList holds its service items). isExpand is the row's open state in the detail
 * list; it starts closed.
 */
public class ZhengwuBuBean extends BaseBean {
    String id;
    String name;
    String largeImage;
    List<ZhengwuBuBean> list;
    List<GovServiceBean> infoList;
    public boolean isExpand;

    public ZhengwuBuBean() {
    }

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

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public List<ZhengwuBuBean> getList() {
        return list;
    }

    public void setList(List<ZhengwuBuBean> list) {
        this.list = list;
    }

    public List<GovServiceBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<GovServiceBean> infoList) {
        this.infoList = infoList;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
