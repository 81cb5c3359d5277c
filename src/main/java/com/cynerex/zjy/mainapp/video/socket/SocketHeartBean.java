/*
 * A heartbeat reply; its only field, type, is always set to pong.
 */
package com.cynerex.zjy.mainapp.video.socket;

/**
 * 心跳回复
 */
public class SocketHeartBean {
    String type;

    public SocketHeartBean() {
        this.type = "pong";
    }
}
