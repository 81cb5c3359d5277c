/*
 * Carries one long server timestamp through a plain getter and setter; it stays 0 until set.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

public class BianminServerTimeBean extends BaseBean {
    //服务器时间的时间戳
    long serverTime;

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
