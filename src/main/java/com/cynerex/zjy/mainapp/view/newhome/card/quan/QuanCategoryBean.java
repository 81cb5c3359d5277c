/*
 * Groups coupons under one category name. getCouponList returns the stored list itself, so changes
 * made through it change this bean; it is null until set.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One coupon-centre category with its coupons.
 */
public class QuanCategoryBean extends BaseBean {
    private String couponTypeName;
    private List<QuanBean> couponList;

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public List<QuanBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<QuanBean> couponList) {
        this.couponList = couponList;
    }
}
