/*
 * Carries one int draution value in a public, mutable field.
 */
package com.cynerex.zjy.mainapp.event;

public class VideoSeekEvent {
    public int draution;


    public VideoSeekEvent(int draution) {
        this.draution = draution;
    }
}
