package com.cynerex.zjy.mainapp.video.broadcast.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * Programmes of one radio topic on one day, with the days that have programmes ("daylist").
 */
public class BroadTopicListBean extends BaseBean {
    private List<BroadTopicBean> list;
    private List<String> daylist;

    public List<BroadTopicBean> getList() {
        return list;
    }

    public void setList(List<BroadTopicBean> list) {
        this.list = list;
    }

    public List<String> getDaylist() {
        return daylist;
    }

    public void setDaylist(List<String> daylist) {
        this.daylist = daylist;
    }

}
