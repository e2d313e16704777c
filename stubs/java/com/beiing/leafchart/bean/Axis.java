// Stand-in for LeafChart's Axis (com.beiing.leafchart, GitHub-only, no registry serves it).
package com.beiing.leafchart.bean;

import android.graphics.Color;

import java.util.List;

public class Axis {
    private final List<AxisValue> values;
    private int axisColor = Color.GRAY;
    private int textColor = Color.GRAY;
    private boolean hasLines = true;
    private boolean showText = true;

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public Axis setAxisColor(int color) {
        axisColor = color;
        return this;
    }

    public int getAxisColor() {
        return axisColor;
    }

    public Axis setTextColor(int color) {
        textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Whether a grid line is drawn across the chart at every label. */
    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Axis setShowText(boolean showText) {
        this.showText = showText;
        return this;
    }

    public boolean isShowText() {
        return showText;
    }
}
