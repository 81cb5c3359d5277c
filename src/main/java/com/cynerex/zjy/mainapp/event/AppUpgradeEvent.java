/*
 * Holds one boolean flag, fixed at construction and read through isShow.
 */
package com.cynerex.zjy.mainapp.event;

public class AppUpgradeEvent {
    private boolean isShow;

    public AppUpgradeEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
