/*
 * Plain holder for a card-write reply: four String fields with a getter and setter each and no
 * checks, so any field can be null, and balance is kept as text, not parsed to a number.
 */
package com.cynerex.jyrmtwebview.advertise;

import com.cynerex.bean.BaseBean;

/**
 * The citizen-card SDK's reply to a recharge (card write), handed back to the page by
 * command 10026.
 */
public class NFCWriteReturnBean extends BaseBean {
    String cardNo;
    String balance;
    String rechargeTradeNo;
    String msg;

    public NFCWriteReturnBean() {
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRechargeTradeNo() {
        return rechargeTradeNo;
    }

    public void setRechargeTradeNo(String rechargeTradeNo) {
        this.rechargeTradeNo = rechargeTradeNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
