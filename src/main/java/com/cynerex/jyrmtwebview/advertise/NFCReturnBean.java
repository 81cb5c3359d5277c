/*
 * Data holder for a card result: balance, card number, card state, a recharge trade number and a
 * list of trade records, all kept as strings. Each record is a nested CardTradeInfoItemListBean
 * holding a money transaction number, a terminal number, and raw time, type and value fields, each
 * with a matching Desc string. Getters and setters only store and return values; nothing parses
 * amounts or times or checks that a record's fields agree.
 */
package com.cynerex.jyrmtwebview.advertise;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class NFCReturnBean extends BaseBean {

    private String balance;
    private String cardNo;
    private String cardState;
    private String rechargeTradeNo;
    /**
     * Null until set; the getter returns this same list object, so changes made through it change
     * this bean.
     */
    private List<CardTradeInfoItemListBean> cardTradeInfoItemList;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardState() {
        return cardState;
    }

    public void setCardState(String cardState) {
        this.cardState = cardState;
    }

    public List<CardTradeInfoItemListBean> getCardTradeInfoItemList() {
        return cardTradeInfoItemList;
    }

    public void setCardTradeInfoItemList(List<CardTradeInfoItemListBean> cardTradeInfoItemList) {
        this.cardTradeInfoItemList = cardTradeInfoItemList;
    }

    public String getRechargeTradeNo() {
        return rechargeTradeNo;
    }

    public void setRechargeTradeNo(String rechargeTradeNo) {
        this.rechargeTradeNo = rechargeTradeNo;
    }

    /**
     * Static, so a record can be created without an enclosing NFCReturnBean.
     */
    public static class CardTradeInfoItemListBean {

        private String moneyTransNo;
        private String termNo;
        private String transDatetime;
        /**
         * Each raw field has a Desc twin; the bean stores the two separately and never derives one
         * from the other.
         */
        private String transDatetimeDesc;
        private String transType;
        private String transTypeDesc;
        private String transValue;
        private String transValueDesc;

        public String getMoneyTransNo() {
            return moneyTransNo;
        }

        public void setMoneyTransNo(String moneyTransNo) {
            this.moneyTransNo = moneyTransNo;
        }

        public String getTermNo() {
            return termNo;
        }

        public void setTermNo(String termNo) {
            this.termNo = termNo;
        }

        public String getTransDatetime() {
            return transDatetime;
        }

        public void setTransDatetime(String transDatetime) {
            this.transDatetime = transDatetime;
        }

        public String getTransDatetimeDesc() {
            return transDatetimeDesc;
        }

        public void setTransDatetimeDesc(String transDatetimeDesc) {
            this.transDatetimeDesc = transDatetimeDesc;
        }

        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public String getTransTypeDesc() {
            return transTypeDesc;
        }

        public void setTransTypeDesc(String transTypeDesc) {
            this.transTypeDesc = transTypeDesc;
        }

        public String getTransValue() {
            return transValue;
        }

        public void setTransValue(String transValue) {
            this.transValue = transValue;
        }

        public String getTransValueDesc() {
            return transValueDesc;
        }

        public void setTransValueDesc(String transValueDesc) {
            this.transValueDesc = transValueDesc;
        }
    }
}
