package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import com.cynerex.bean.BaseBean;

/**
 * An agreement text (HTML) kept on the server.
 */
public class YiBaoXieyiBean extends BaseBean {
    private String display;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
