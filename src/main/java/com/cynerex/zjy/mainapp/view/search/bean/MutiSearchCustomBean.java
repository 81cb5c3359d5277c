/*
 * Carries a single like_num value, stored as a String, on top of BaseBean's fields.
 */
package com.cynerex.zjy.mainapp.view.search.bean;

import com.cynerex.bean.BaseBean;

public class MutiSearchCustomBean extends BaseBean {
    String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
