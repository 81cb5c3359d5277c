package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

/**
 * One organisation type a merchant can apply as: text is shown, symbol is submitted.
 */
public class BianminCompanyTypeBean extends BaseBean {
    public String symbol;
    public String text;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
