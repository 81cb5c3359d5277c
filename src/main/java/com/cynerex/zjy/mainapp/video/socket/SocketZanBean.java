/*
 * A like message whose single field, type, is always zan.
 */
package com.cynerex.zjy.mainapp.video.socket;

public class SocketZanBean {
    String type;

    public SocketZanBean() {
        this.type = "zan";
    }
}
