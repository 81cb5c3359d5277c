/*
 * Stand-in for the relative hint of the com.app.hubert newbie-guide library (UI library, not
 * served): a hint layout placed beside the highlighted view (Gravity.TOP above it, BOTTOM below,
 * LEFT / RIGHT beside it) with a gap of padding px.
 */
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
