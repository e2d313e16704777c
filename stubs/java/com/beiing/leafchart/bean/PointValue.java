// Stand-in for LeafChart's PointValue (com.beiing.leafchart, GitHub-only, no registry serves it).
package com.beiing.leafchart.bean;

/** A point whose x and y are fractions (0..1) of the axis spans. */
public class PointValue {
    private float x;
    private float y;

    public PointValue setX(float x) {
        this.x = x;
        return this;
    }

    public float getX() {
        return x;
    }

    public PointValue setY(float y) {
        this.y = y;
        return this;
    }

    public float getY() {
        return y;
    }
}
