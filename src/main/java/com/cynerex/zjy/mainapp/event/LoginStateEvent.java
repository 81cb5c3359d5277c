/*
 * Holds an int type, fixed at construction and exposed only through getType.
 */
package com.cynerex.zjy.mainapp.event;

/**
 * 登录状态
 */

public class LoginStateEvent {
    private int type;

    public LoginStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
