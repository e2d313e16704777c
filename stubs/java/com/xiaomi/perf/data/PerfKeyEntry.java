// Stand-in for the Xiaomi MiPush client SDK (com.xiaomi.*), which no registry serves.
package com.xiaomi.perf.data;

/** A counter keyed by category, tag, type and code, with its count and total duration. */
public class PerfKeyEntry extends PerfEntry {
    public int category;
    public String tag;
    public int type;
    public int code;
    public long count;
    public long duration;

    public String toReportString() {
        return category + "#" + tag + "#" + type + "#" + code + "#" + count + "#" + duration;
    }
}
