/*
 * Holds one named group of points tasks: name labels the group and list carries its ScoreTaskBean
 * entries, both set and read through plain accessors with no checks.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One group of points tasks.
 */
public class ScoreTaskListBean extends BaseBean {
    private String name;
    private List<ScoreTaskBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScoreTaskBean> getList() {
        return list;
    }

    public void setList(List<ScoreTaskBean> list) {
        this.list = list;
    }
}
