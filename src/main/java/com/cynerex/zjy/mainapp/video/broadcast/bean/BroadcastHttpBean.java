/*
 * Wraps a single BroadcastMainBean in the obj field of a BaseBean response.
 */
package com.cynerex.zjy.mainapp.video.broadcast.bean;

import com.cynerex.bean.BaseBean;

public class BroadcastHttpBean extends BaseBean{
    BroadcastMainBean obj;

    public BroadcastMainBean getObj() {
        return obj;
    }

    public void setObj(BroadcastMainBean obj) {
        this.obj = obj;
    }
}
