/*
 * Formats stack traces as text, one indented "at" line per frame, and dumps every live thread's
 * name and stack in turn.
 */
package kuaishou.perf.util.tool;

import java.util.Map;
import java.util.Set;

public final class StackTraceUtils {
    private static String formatElements(StackTraceElement[] stackTrace, int shouldSkipCount) {
        if (stackTrace == null) {
            // A null array yields an empty string instead of throwing.
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The leading newline puts the first frame on its own line below a header: two frames A
        // and B give "\n\tat A\n\tat B\n".
        stringBuilder.append("\n");
        for (StackTraceElement traceElement : stackTrace) {
            stringBuilder.append("\tat ").append(traceElement).append('\n');
        }
        return stringBuilder.toString();
    }

    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        return formatElements(stackTrace, 0);
    }

    public static String dumpAllThreads() {
        // A snapshot taken at call time; the order in which threads are printed follows the map's
        // iteration and is not sorted.
        Set<Map.Entry<Thread, StackTraceElement[]>> entries = Thread.getAllStackTraces().entrySet();
        StringBuilder traceBuilder = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : entries) {
            traceBuilder.append("Thread: ").append(entry.getKey().getName()).append("\n");
            // The extra newline leaves a blank line between one thread's block and the next.
            traceBuilder.append(formatStackTrace(entry.getValue())).append("\n");
        }
        return traceBuilder.toString();
    }
}
