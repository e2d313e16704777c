/*
 * Base for timed trace events that carry begin and end times, a stack trace and a resource name.
 * The type code is fixed by each subclass constructor: 1 for FrameEvent, 2 for ResourceEvent. Only
 * FrameEvent can set the stage.
 */
package kuaishou.perf.block.systrace.record.event;

public abstract class BaseEvent {

    protected long beginTime;
    protected long endTime;
    protected int type;
    /**
     * Defaults to 0 and has no setter here, so a FrameEvent whose stage is never set prints as
     * "input".
     */
    protected int stage;
    protected StackTraceElement[] stackTrace;
    protected String resourceName;

    public BaseEvent(int type) {
        this.type = type;
    }

    public final void setStackTrace(StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
    }

    public final void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public final long getBeginTime() {
        return beginTime;
    }

    public final void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final int getType() {
        return type;
    }

    public final int getStage() {
        return stage;
    }
}
