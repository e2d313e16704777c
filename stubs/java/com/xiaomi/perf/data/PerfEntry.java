// Stand-in for the Xiaomi MiPush client SDK (com.xiaomi.*), which no registry serves.
package com.xiaomi.perf.data;

public class PerfEntry {
}
