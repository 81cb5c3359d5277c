/*
 * Wraps one SocketResBean in a public field set by the constructor.
 */
package com.cynerex.zjy.mainapp.event;

import com.cynerex.zjy.mainapp.video.socket.SocketResBean;

/**
 * 评论实时信息
 */

public class GoodsMessageEvent {
    public SocketResBean data;

    public GoodsMessageEvent(SocketResBean data) {
        this.data = data;
    }
}
