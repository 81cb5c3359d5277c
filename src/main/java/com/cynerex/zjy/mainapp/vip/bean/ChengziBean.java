/*
 * Holds a single count in star, read and written through its getter and setter; an unset count
 * reads as 0.
 */
package com.cynerex.zjy.mainapp.vip.bean;

import com.cynerex.bean.BaseBean;

/**
 * The member's orange (橙子) count.
 */
public class ChengziBean extends BaseBean {
    private int star;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
