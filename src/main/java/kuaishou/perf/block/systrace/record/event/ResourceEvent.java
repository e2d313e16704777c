/*
 * Event of type 2 whose text form is "resource", the resource name and the formatted stack trace,
 * joined by ":".
 */
package kuaishou.perf.block.systrace.record.event;

import kuaishou.perf.util.tool.StackTraceUtils;

public final class ResourceEvent extends BaseEvent {

    public ResourceEvent() {
        super(2);
    }

    @Override
    public final String toString() {
        return "resource" + ":" + resourceName + ":" + StackTraceUtils.formatStackTrace(stackTrace);
    }
}
