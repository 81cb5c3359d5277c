/*
 * Data holder for one product, filled through its setters and read by ScoreGoodsAdapter and
 * ScoreGoodsDetailActivity.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

/**
 * One points-mall product. integral is its price in points; price, when above zero, is the money due on top; detail is HTML.
 */
public class ScoreGoodsBean extends BaseBean {
    private String id;
    private String name;
    private String img;
    private int integral;
    /**
     * Kept as text; readers parse it and treat empty, unparsable or non-positive values as having
     * no money part.
     */
    private String price;
    /**
     * Passed on as the "jumpurl" extra to whichever exchange screen is opened.
     */
    private String useUrl;
    private String detail;
    /**
     * Null or empty hides the tip line on the detail screen.
     */
    private String vipTip;
    private int exchangeCount;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getVipTip() {
        return vipTip;
    }

    public void setVipTip(String vipTip) {
        this.vipTip = vipTip;
    }

    public int getExchangeCount() {
        return exchangeCount;
    }

    public void setExchangeCount(int exchangeCount) {
        this.exchangeCount = exchangeCount;
    }
}
