/*
 * Carries one int type in a public field set by the constructor.
 */
package com.cynerex.zjy.mainapp.event;

public class PlayVideoEvent {
    public int type;


    public PlayVideoEvent(int type) {
        this.type = type;
    }
}
