/*
 * Carries one String s in a public field set by the constructor.
 */
package com.cynerex.zjy.mainapp.event;

/**
 * 关注更新
 */

public class ShequnfollowEvent {
    public String s;

    public ShequnfollowEvent(String s) {
        this.s = s;
    }
}
