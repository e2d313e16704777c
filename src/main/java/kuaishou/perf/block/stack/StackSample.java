/*
 * Holds one captured stack with its wall-clock capture time. Two samples whose frames are equal
 * and in the same order give the same stackHash.
 */
package kuaishou.perf.block.stack;

import java.util.Arrays;

import kuaishou.perf.util.tool.StackTraceUtils;

public final class StackSample {

    public long timestamp;
    public StackTraceElement[] stackTrace;

    public StackSample(StackTraceElement[] stack, long timestamp) {
        this.stackTrace = stack;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return "\n调用栈: " + StackTraceUtils.formatStackTrace(stackTrace);
    }

    /**
     * A null array hashes to 0.
     */
    public final int stackHash() {
        return Arrays.hashCode(stackTrace);
    }
}
