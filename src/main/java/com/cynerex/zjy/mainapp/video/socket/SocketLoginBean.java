/*
 * Holds the fields of the login frame. Each field has a plain getter and setter, and the getters
 * keep the underscore names (getRoom_id) so fastjson writes keys that match the field names, such
 * as room_id.
 */
package com.cynerex.zjy.mainapp.video.socket;

/**
 * "login" frame sent when the chat socket connects: the room to join and who joins it. fastjson
 * writes it through the getters.
 */
public class SocketLoginBean {
    /**
     * No defaults are set, so any field the caller never sets stays null when the frame is
     * written.
     */
    String type;
    String token;
    String room_id;
    String openid;
    String userid;
    String avatar;
    String nickname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
