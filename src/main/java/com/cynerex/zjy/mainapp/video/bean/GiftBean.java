/*
 * Carries a gift's data alongside fields the client fills in itself, with a plain getter and
 * setter for each field and no checks.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * A gift of the live room's gift list (gift/index). check and select_num are the viewer's choice
 * in the gift panel; username and user_avar name the sender in the gift animation.
 */
public class GiftBean extends BaseBean {
    private String id;
    private String giftname;
    private String logo;
    /**
     * The price is text as it was sent, so a total for select_num gifts needs it parsed first.
     */
    private String price;
    /**
     * check starts false and select_num starts at 0, the Java defaults, until the panel sets them.
     */
    private boolean check;
    private int select_num;
    private String username;
    private String user_avar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getSelect_num() {
        return select_num;
    }

    public void setSelect_num(int select_num) {
        this.select_num = select_num;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_avar() {
        return user_avar;
    }

    public void setUser_avar(String user_avar) {
        this.user_avar = user_avar;
    }

}
