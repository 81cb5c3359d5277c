/*
 * Holds the fields of a gift message that SocketManger.send serializes to JSON with fastjson, so
 * the property names become the JSON keys. Every value is a string, including the gift amount. No
 * field has a default, so anything not set stays null. token is only stored and read back here.
 */
package com.cynerex.zjy.mainapp.video.socket;

public class SocketGiftBean {
    String token;
    String type;
    String giftid;
    String gifttype;
    String giftname;
    String giftmoney;
    String content;

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGifttype() {
        return gifttype;
    }

    public void setGifttype(String gifttype) {
        this.gifttype = gifttype;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGiftmoney() {
        return giftmoney;
    }

    public void setGiftmoney(String giftmoney) {
        this.giftmoney = giftmoney;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
