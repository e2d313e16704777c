/*
 * Turns a captured main-thread block event into a ClientStat.MainThreadBlockEvent message.
 * Consecutive stack samples with the same hash are merged into one entry with a repeat count and a
 * start/end time, and system trace records are copied one-to-one. Unless force mode is on, events
 * are throttled through the singleton's two fields, which are updated only after the message is
 * built. The built message is then logged together with its serialized size.
 */
package kuaishou.perf.block.upload;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.block.BlockEventInfo;
import kuaishou.perf.block.stack.StackSample;
import kuaishou.perf.block.systrace.record.event.BaseEvent;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.StackTraceUtils;

public final class BlockEventReporter {

    /**
     * The JVM initializes this holder class on the first getInstance call, so the reporter is
     * created lazily.
     */
    static final class SingletonHolder {
        static BlockEventReporter INSTANCE = new BlockEventReporter();
    }
    public static BlockEventReporter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final void onBlockEvent(final BlockEventInfo eventInfo) {
        final long now = System.currentTimeMillis();
        if (!PerfContext.getInstance().isForceEnabled()) {
            // Example: last accepted at 1000 ms and now at 25000 ms gives 24000, under 30000, so
            // the event is dropped.
            if (now - mLastUploadTime < 30 * 1000) {
                return;
            }

            // With the count starting at 0 and the test being greater than 200, events are
            // accepted at counts 0 through 200, so 201 go through before this stops them.
            if (mUploadCount > 200) {
                return;
            }
        }

        ClientStat.MainThreadBlockEvent blockEvent = new ClientStat.MainThreadBlockEvent();

        blockEvent.messageWhat = eventInfo.msgWhat;
        blockEvent.messageRunnable = eventInfo.msgRunnable;
        // A missing handler class name becomes an empty string.
        blockEvent.handlerClassName = eventInfo.handlerClassName != null ? eventInfo.handlerClassName : "";
        blockEvent.blockDuration = eventInfo.blockCost;
        blockEvent.calcBlockOverhead = eventInfo.blockOverhead;

        int distinctStackCount;// number of merged entries the next loop creates
        int distinctStackIndex = -1;
        {
            // The first sample always counts through the distinctStackCount == 0 test, so the -1
            // start value is never compared on its own. Hashes A, A, B, A give 3 entries.
            int lastStackHash = -1;
            distinctStackCount = 0;
            for (int sampleIndex = 0; sampleIndex < eventInfo.stackTraceSamples.size(); sampleIndex++) {
                StackSample sample = eventInfo.stackTraceSamples.get(sampleIndex);
                // lastStackHash tracks the previous sample as in the next loop. The count must still equal
                // the number of entries the next loop creates, or that loop overruns the array.
                if (distinctStackCount == 0 || sample.stackHash() != lastStackHash) {
                    distinctStackCount++;
                    lastStackHash = sample.stackHash();
                }
            }
        }

        ClientStat.StackTraceSample[] stackSampleInProto = new ClientStat.StackTraceSample[distinctStackCount];
        {
            int lastStackHash = -1;
            for (int sampleIndex = 0; sampleIndex < eventInfo.stackTraceSamples.size(); sampleIndex++) {
                StackSample sample = eventInfo.stackTraceSamples.get(sampleIndex);
                final int stackHash = sample.stackHash();
                // The index test plays the same role as the count test above, so the first sample
                // always opens a new entry even if its hash is -1.
                if (distinctStackIndex >= 0 && stackHash == lastStackHash) {
                    stackSampleInProto[distinctStackIndex].endTimestamp = sample.timestamp;
                    stackSampleInProto[distinctStackIndex].repeatCount ++;
                } else {
                    lastStackHash = stackHash;
                    distinctStackIndex++;

                    stackSampleInProto[distinctStackIndex] = new ClientStat.StackTraceSample();
                    stackSampleInProto[distinctStackIndex].repeatCount = 1;
                    stackSampleInProto[distinctStackIndex].startTimestamp = sample.timestamp;
                    stackSampleInProto[distinctStackIndex].endTimestamp = sample.timestamp;
                    // Marks the entry idle when the top frame is MessageQueue.nativePollOnce,
                    // meaning the sampled thread was waiting in the message queue's native poll.
                    stackSampleInProto[distinctStackIndex].runIdle = sample.stackTrace != null && "android.os.MessageQueue".equalsIgnoreCase(sample.stackTrace[0].getClassName()) && "nativePollOnce".equalsIgnoreCase(sample.stackTrace[0].getMethodName());
                    stackSampleInProto[distinctStackIndex].stackTraceDetail = StackTraceUtils.formatStackTrace(sample.stackTrace);
                }
            }
        }

        blockEvent.stackTraceSample = stackSampleInProto;

        ClientStat.SystemTraceSample[] systemTraceInProto = new ClientStat.SystemTraceSample[eventInfo.systemTraceSample.size()];
        for (int sampleIndex = 0; sampleIndex < eventInfo.systemTraceSample.size(); sampleIndex++) {
            final BaseEvent record = eventInfo.systemTraceSample.get(sampleIndex);
            systemTraceInProto[sampleIndex] = new ClientStat.SystemTraceSample();
            systemTraceInProto[sampleIndex].type = record.getStage();
            // Trace type 1 maps to 0 and type 2 maps to 1; any other type keeps the field's
            // default.
            if (record.getType() == 1) {
                systemTraceInProto[sampleIndex].systraceType = 0;
            } else if (record.getType() == 2) {
                systemTraceInProto[sampleIndex].systraceType = 1;
            }
            systemTraceInProto[sampleIndex].type = (record.getStage());
            systemTraceInProto[sampleIndex].endTimestamp = (record.getEndTime());
            systemTraceInProto[sampleIndex].startTimestamp = (record.getBeginTime());
            systemTraceInProto[sampleIndex].traceDetail = (record.toString());
        }

        blockEvent.systemTraceSample = systemTraceInProto;

        // Logged at error level, so it shows even when debug logging is filtered.
        DebugLog.error("blockEvent: %s, size:  %s ", blockEvent.toString(), blockEvent.getSerializedSize());

        // Throttle state changes only after the whole message is built, so an exception above does
        // not use up the window or the count.
        mLastUploadTime = now;
        mUploadCount++;

        DebugLog.debug("block event upload");
        PerfContext.getInstance();
    }

    /**
     * Both fields are instance state of the singleton and are read and written only in
     * onBlockEvent.
     */
    private long mLastUploadTime = 0l;
    private int mUploadCount = 0;
    /**
     * Both static getters read straight from PerfContext; the reporter keeps no copy of these
     * settings.
     */
    public static long getBlockThresholdMillis() {
        return PerfContext.getInstance().getBlockThresholdMillis();
    }

    public static long getSampleIntervalMillis() {
        return PerfContext.getInstance().getSampleIntervalMillis();
    }

    public static void logException(Exception e) {
        PerfContext.getInstance();
    }
}
