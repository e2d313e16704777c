// Stand-in for LeafChart's Line (com.beiing.leafchart, GitHub-only, no registry serves it).
package com.beiing.leafchart.bean;

import android.graphics.Color;

import java.util.List;

public class Line {
    private final List<PointValue> values;
    public int lineColor = Color.BLACK;
    /** Stroke width in dp. */
    public float lineWidth = 1f;
    public int pointColor = Color.BLACK;
    /** Point radius in dp; 0 draws no dots. */
    public int pointRadius;
    public boolean hasPoints;
    /** Whether the area under the line is filled with {@link #fillColor}. */
    public boolean isFill;
    public int fillColor = Color.BLACK;
    private boolean hasLabels;
    private int labelColor = Color.BLACK;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    /** Whether each point's y value is written above it. */
    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public Line setLabelColor(int color) {
        labelColor = color;
        return this;
    }

    public int getLabelColor() {
        return labelColor;
    }
}
