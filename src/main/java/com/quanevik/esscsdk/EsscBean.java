/*
 * Serializable holder that Gson fills from the SDK's JSON result in EsscActivity. Every field is a
 * String with a getter and setter, and the shown code reads only actionType. Gson maps JSON keys
 * to field names by default, so renaming a field stops that key from being filled. Keys missing
 * from the JSON leave their fields null. Fields are declared in three groups between the
 * accessors, and that order has no effect on parsing.
 */
package com.quanevik.esscsdk;

import java.io.Serializable;

public class EsscBean implements Serializable{
    private String aaz571;
    private String aac002;

    public String getAaz571() {
        return aaz571;
    }

    public void setAaz571(String aaz571) {
        this.aaz571 = aaz571;
    }

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getSignLevel() {
        return signLevel;
    }

    public void setSignLevel(String signLevel) {
        this.signLevel = signLevel;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    private String validDate;
    private String signLevel;
    private String signNo;
    private String signDate;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * EsscActivity uses this value to decide whether to post the result ("001" or "003") or close.
     * If the key is absent the value stays null, and the caller's equals call then throws.
     */
    private String actionType;
    private String aab301;
    private String busiSeq;
    private String aac003;
    private String timestamp;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public String getBusiSeq() {
        return busiSeq;
    }

    public void setBusiSeq(String busiSeq) {
        this.busiSeq = busiSeq;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
