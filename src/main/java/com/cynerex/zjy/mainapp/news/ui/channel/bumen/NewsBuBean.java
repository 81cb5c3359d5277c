package com.cynerex.zjy.mainapp.news.ui.channel.bumen;

import com.cynerex.bean.BaseBean;

/**
 * One department or township chip. isCheck marks the chip whose news is shown; the fragment keeps
 * at most one chip checked across both lists.
 */
public class NewsBuBean extends BaseBean {

    String id;
    String tname;
    /** Client state only; the adapter reads the field directly. */
    boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
