/*
 * Wraps one JPushMessageSystemJumpBean in a public field that can be reassigned after
 * construction.
 */
package com.cynerex.zjy.mainapp.event;

import com.cynerex.zjy.mainapp.jpush.JPushMessageSystemJumpBean;

public class HWPushEvent {
    public JPushMessageSystemJumpBean jumpBean;

    public HWPushEvent(JPushMessageSystemJumpBean jumpBean) {
        this.jumpBean = jumpBean;
    }
}
