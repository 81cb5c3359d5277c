/*
 * Holds one redemption record: three text fields plus a flag, all with direct accessors. An unset
 * string stays null and an unset flag is false.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;

/**
 * One ticket redemption record. oneYearView marks the "older than one year" divider row.
 */
public class HexiaoRecordBean extends BaseBean {
    private String ticketName;
    private String createTime;
    private String merchantName;
    /**
     * This is a primitive boolean, so a record built without setting it counts as an ordinary row,
     * not the divider.
     */
    private boolean oneYearView;

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public boolean isOneYearView() {
        return oneYearView;
    }

    public void setOneYearView(boolean oneYearView) {
        this.oneYearView = oneYearView;
    }
}
