/*
 * Turns trace begin and end callbacks into timed events. View-tag sections are matched against a
 * stack of open records, and the seven known stage names become FrameEvents. Resources-tag
 * sections become ResourceEvents. Events go into a deque capped at maxBufferSize that drops the
 * oldest, and drainEvents returns and clears them. onHookSuccess arms a 500 ms check on the main
 * looper, and any begin or end call that comes first cancels it. The enabled flag gates recording
 * but not that check.
 */
package kuaishou.perf.block.systrace;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Stack;

import kuaishou.perf.block.systrace.record.TraceRecord;
import kuaishou.perf.block.systrace.record.event.BaseEvent;
import kuaishou.perf.block.systrace.record.event.FrameEvent;
import kuaishou.perf.block.systrace.record.event.ResourceEvent;
import kuaishou.perf.block.upload.BlockEventReporter;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.ProcessUtils;

public final class SystraceMonitor implements SystraceListener {

    /**
     * Open view-tag records, each popped by the next view-tag end, so begins and ends must nest.
     */
    private final Stack<TraceRecord> mainStack;
    /**
     * Open resources-tag records, matched in the same last-in-first-out way.
     */
    private final Stack<TraceRecord> asyncStack;
    private final Handler handler;
    private final ArrayDeque<BaseEvent> events;
    public boolean enabled = false;
    private boolean hookReady = false;
    /**
     * Set by the first begin or end of any tag, even while disabled.
     */
    private boolean callReceived = false;
    /**
     * Cap on buffered events; at the cap the oldest event is dropped before a new one is added.
     */
    private int maxBufferSize = 100;

    /**
     * Runs on the main looper only if no trace call arrived within 500 ms of onHookSuccess, and
     * reports an exception through BlockEventReporter.
     */
    private final Runnable hookCheckTask = new Runnable() {
        @Override
        public final void run() {
            Exception exception = new Exception("hook not crash, but can't receive trace's call.");
            DebugLog.warn("onHookSuccessButCannotReceivedData");
            BlockEventReporter.getInstance();
            BlockEventReporter.logException(exception);
        }
    };

    public SystraceMonitor(int bufferSize) {
        this.mainStack = new Stack<TraceRecord>();
        this.asyncStack = new Stack<TraceRecord>();
        this.handler = new Handler(Looper.getMainLooper());
        this.events = new ArrayDeque<BaseEvent>(this.maxBufferSize);
        if (ProcessUtils.isMainProcess()) {
            DebugLog.error("Start sampling system trace, sampling buffer size is " + this.maxBufferSize);
        }
    }

    public final ArrayList<BaseEvent> drainEvents() {
        synchronized (this.events) {
            ArrayList<BaseEvent> result = new ArrayList<BaseEvent>(this.events);
            this.events.clear();
            return result;
        }
    }

    @Override
    public final void onBegin(long tag, String sectionName) {
        markCallReceived();
        if (!enabled) {
            return;
        }

        // 8 is the view trace tag, 8192 the resources trace tag.
        if (tag == 8L) {
            StackTraceElement[] stackTraceElements = null;
            // Only input, commit and inflate capture a stack at begin; other view sections store a
            // null stack.
            switch (sectionName) {
                case "input":
                case "commit":
                case "inflate":
                    stackTraceElements = Thread.currentThread().getStackTrace();
                    break;
            }
            synchronized (this.mainStack) {
                this.mainStack.push(TraceRecord.obtain(sectionName, System.currentTimeMillis(), stackTraceElements));
            }
        } else if (tag == 8192L) {
            synchronized (this.asyncStack) {
                this.asyncStack.push(TraceRecord.obtain(sectionName, System.currentTimeMillis(), Thread.currentThread().getStackTrace()));
            }
        }
    }

    @Override
    public final void onEnd(long tag) {
        markCallReceived();
        if (!enabled) {
            return;
        }

        if (tag == 8L) {
            long endTime = System.currentTimeMillis();

            synchronized (this.mainStack) {
                TraceRecord record = null;
                // An end with no open record returns without making an event.
                if (!this.mainStack.isEmpty()) {
                    record = this.mainStack.pop();
                }
                if (record == null) {
                    return;
                }
                int type;
                // Maps the seven known stage names to codes 0 to 6. Any other name gets -1, which
                // makes no event, though the record is still recycled.
                switch (record.sectionName) {
                    case "input":
                        type = 0;
                        break;
                    case "animation":
                        type = 1;
                        break;
                    case "inflate":
                        type = 2;
                        break;
                    case "measure":
                        type = 3;
                        break;
                    case "layout":
                        type = 4;
                        break;
                    case "draw":
                        type = 5;
                        break;
                    case "commit":
                        type = 6;
                        break;
                    default:
                        type = -1;
                        break;
                }

                if (type != -1) {
                    FrameEvent event = new FrameEvent();
                    event.setStage(type);
                    event.setBeginTime(record.startTime);
                    event.setEndTime(endTime);
                    event.setStackTrace(record.stackTrace);

                    synchronized (this.events) {
                        // add appends at the tail and pop removes the head, so the oldest event
                        // goes. Example: with 100 buffered, the first is dropped and the new one
                        // becomes the 100th.
                        if (this.events.size() >= this.maxBufferSize) {
                            this.events.pop();
                        }
                        this.events.add(event);
                    }
                }
                // The record must not be used after recycle; the event already holds its start
                // time and stack.
                record.recycle();
            }
        } else if (tag == 8192L) {
            TraceRecord record = null;
            BaseEvent event = null;
            // The event is built under the asyncStack lock and buffered afterwards under the
            // events lock, so the two locks are never held together here.
            synchronized (this.asyncStack) {
                if (!this.asyncStack.empty()) {
                    record = this.asyncStack.pop();
                    long endTime = System.currentTimeMillis();

                    ResourceEvent resourceEvent = new ResourceEvent();
                    resourceEvent.setResourceName(record.sectionName);
                    resourceEvent.setBeginTime(record.startTime);
                    resourceEvent.setEndTime(endTime);
                    resourceEvent.setStackTrace(record.stackTrace);
                    event = resourceEvent;
                }
            }
            if (event != null) {
                synchronized (this.events) {
                    if (this.events.size() >= this.maxBufferSize) {
                        this.events.pop();
                    }
                    this.events.add(event);
                }

                // record is non-null here, because an event is built only after a pop.
                record.recycle();
            }
        }
    }

    /**
     * Only the first call does anything: it cancels the pending hook check. Later calls return at
     * once.
     */
    private void markCallReceived() {
        if (!callReceived) {
            callReceived = true;
            DebugLog.error("received call successfully.");
            handler.removeCallbacks(hookCheckTask);
        }
    }

    @Override
    public final void onHookSuccess() {
        DebugLog.debug("after hook success, except receive call.");
        // If no begin or end call arrives within 500 ms, hookCheckTask reports that the hook
        // delivers no data.
        handler.postDelayed(hookCheckTask, 500);
    }
}
