/*
 * Event holding the page code of a destination screen to jump to.
 */
package com.cynerex.jyrmtwebview.command;

/*********************
 * 描述 跳转指定页面
 *********************/
public class JumpEvent {//跳转指定页面
    public String pageCode;
    public JumpEvent(String pageCode) {
        this.pageCode = pageCode;
    }

}
