package com.cynerex.zjy.mainapp.news.bean;

import com.cynerex.bean.BaseBean;

/**
 * One news channel. check is true for channels the reader shows; unchecked ones are kept locally
 * under "delete_channel" and matched by nav_id.
 */
public class NewsChannelBean extends BaseBean {

    private String nav_id;
    private String name;
    private String type;
    private boolean check = true;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
