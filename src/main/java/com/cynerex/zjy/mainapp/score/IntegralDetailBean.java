/*
 * Wraps one page of ScoreBean records; the list stays null until set, so readers must allow for
 * that.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One page of points records.
 */
public class IntegralDetailBean extends BaseBean {
    private List<ScoreBean> list;

    public List<ScoreBean> getList() {
        return list;
    }

    public void setList(List<ScoreBean> list) {
        this.list = list;
    }
}
