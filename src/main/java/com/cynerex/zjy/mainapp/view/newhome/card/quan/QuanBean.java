/*
 * Describes one claimable coupon as plain fields with direct accessors. status, receiveNumber and
 * limitNumber are primitive ints that default to 0. No setter checks a range, or any relation
 * between these values.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;

/**
 * One coupon offered in the coupon centre. status 1 means it can be claimed; receiveNumber counts the user's claims up to limitNumber.
 */
public class QuanBean extends BaseBean {
    private String id;
    /**
     * type is a bare int code and money a float amount; this class attaches no meaning to either
     * value.
     */
    private int type;
    private String name;
    private float money;
    private String info;
    private String dateInfo;
    /**
     * The three counters are kept independently. A receiveNumber above limitNumber is accepted as
     * is, so no limit is enforced in this class.
     */
    private int status;
    private int receiveNumber;
    private int limitNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(int receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }
}
