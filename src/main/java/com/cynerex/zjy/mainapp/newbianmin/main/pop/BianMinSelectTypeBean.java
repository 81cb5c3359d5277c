package com.cynerex.zjy.mainapp.newbianmin.main.pop;

import com.cynerex.bean.BaseBean;

/**
 * One choice in a convenience filter popup (area, sub-category or sort); check marks the chosen one.
 */
public class BianMinSelectTypeBean extends BaseBean {
    private String id;
    private String name;
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
