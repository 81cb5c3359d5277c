package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import com.cynerex.bean.BaseBean;

/**
 * A topic of api/commindex/taglist. The editor adds one local entry of type 1 ("#话题#") that
 * starts a user topic; check marks a system topic present in the text.
 */
public class ShequnHTBean extends BaseBean {

    private String name;
    private int type;
    private boolean check;

    public ShequnHTBean() {
    }

    public ShequnHTBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
