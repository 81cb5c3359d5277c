/*
 * Carries a single int index in a public, mutable field.
 */
package com.cynerex.zjy.mainapp.event;

public class GuideEvent {
    public int index;

    public GuideEvent(int index) {
        this.index = index;
    }
}
