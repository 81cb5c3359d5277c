/*
 * Carries one of the three login codes in the class comment from poster to subscriber, unchanged.
 */
package com.cynerex.event;

/**
 * 重新登录: 0 会话失效强制重新登录, 1 未登录时去登录, 2 去登录或实名认证
 */
public class AgainLoginEvent {
    public int type;

    public AgainLoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
