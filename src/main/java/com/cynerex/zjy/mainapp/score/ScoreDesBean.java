package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

/**
 * A configuration value from gdmm/list, here the URL of a rules page.
 */
public class ScoreDesBean extends BaseBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
