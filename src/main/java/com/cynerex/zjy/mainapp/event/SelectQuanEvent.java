/*
 * Holds a package-visible int positon, set once and returned by getPositon.
 */
package com.cynerex.zjy.mainapp.event;

public class SelectQuanEvent {
    int positon;

    public SelectQuanEvent(int positon) {
        this.positon = positon;
    }

    public int getPositon() {
        return positon;
    }

}
