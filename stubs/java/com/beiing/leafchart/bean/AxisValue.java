// Stand-in for LeafChart's AxisValue (com.beiing.leafchart, GitHub-only, no registry serves it).
package com.beiing.leafchart.bean;

/** One label on an axis; labels are spread evenly along the axis. */
public class AxisValue {
    private String label;

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }
}
