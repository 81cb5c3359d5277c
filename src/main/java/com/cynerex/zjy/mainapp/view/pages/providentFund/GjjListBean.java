/*
 * Holds the transaction records that ProvidentFundActivity fetches for one year; tradeDetails is
 * package-visible, and that activity reads it directly.
 */
package com.cynerex.zjy.mainapp.view.pages.providentFund;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class GjjListBean extends BaseBean{

    List<GjjMonthBean> tradeDetails;

    public List<GjjMonthBean> getTradeDetails() {
        return tradeDetails;
    }

    public void setTradeDetails(List<GjjMonthBean> tradeDetails) {
        this.tradeDetails = tradeDetails;
    }
}
