/*
 * Holds a float x,y point with a next link for chaining points.
 */
package com.cynerex.jyrmtlibrary.widget.ratingstar;

class VertexF {
    public float x;
    public float y;
    public VertexF next;
    public VertexF() {

    }

    public VertexF(float x, float y) {
        this.x= x;
        this.y= y;
    }
}
