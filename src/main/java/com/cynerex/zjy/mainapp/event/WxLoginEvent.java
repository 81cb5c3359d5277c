/*
 * Carries one String code in a public field set by the constructor.
 */
package com.cynerex.zjy.mainapp.event;

public class WxLoginEvent{
    public String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }
}
