/*
 * Holds an int type; the constructor always replaces the default 1.
 */
package com.cynerex.zjy.mainapp.event;

/**
 * 消息更新
 */

public class MessageUpdtaeEvent {

    public int type = 1;

    public MessageUpdtaeEvent(int type) {
        this.type = type;
    }
}
