/*
 * Carries one int type in a public field set by the constructor.
 */
package com.cynerex.zjy.mainapp.event;

public class LoginStateViewEvent {
    public int type;

    public LoginStateViewEvent(int type) {
        this.type = type;
    }
}
