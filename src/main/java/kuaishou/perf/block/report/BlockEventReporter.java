/*
 * Turns a BlockEventInfo into a ClientStat.MainThreadBlockEvent protobuf. It copies the message
 * fields, collapses consecutive stack samples that share a key into one entry with a repeat count
 * and a time span, and maps each system trace record into a SystemTraceSample. Unless
 * ErrorReporter is in enable-all mode, reports are rate-limited by lastReportTime and reportCount,
 * which live on the singleton. The static helpers expose ErrorReporter's thresholds to
 * MainThreadBlockDetector's static initializer.
 */
package kuaishou.perf.block.report;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.block.BlockEventInfo;
import kuaishou.perf.block.sampler.StackTraceSample;
import kuaishou.perf.block.systrace.model.record.SystemTraceRecord;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.StackTraceUtils;

public final class BlockEventReporter {
    private long lastReportTime = 0;
    private int reportCount = 0;

    static final class ReporterHolder {
        static BlockEventReporter instance = new BlockEventReporter();
    }

    public static BlockEventReporter getInstance() {
        return ReporterHolder.instance;
    }

    public final void onBlockEvent(BlockEventInfo info) {
        long currentTimeMillis = System.currentTimeMillis();
        // Because && binds tighter than ||, enable-all mode bypasses both limits. Otherwise at
        // least 30 seconds must have passed, so a report at 120000 after one at 100000 is skipped
        // because the gap is only 20000.
        if (PerfContext.getInstance().isEnableAll() || (currentTimeMillis - lastReportTime >= 30 * 1000) && reportCount <= 200) {
            ClientStat.MainThreadBlockEvent stat = new ClientStat.MainThreadBlockEvent();
            stat.messageWhat = info.msgWhat;
            stat.messageRunnable = info.msgRunnable;
            stat.handlerClassName = info.handlerClassName != null ? info.handlerClassName : "";
            stat.blockDuration = info.blockCost;
            stat.calcBlockOverhead = info.blockOverhead;

            // The output array is sized by the number of entries the merge below creates.
            int stackSampleCount = 0;
            int countedKey = -1;
            for (int i = 0; i < info.stackTraceSamples.size(); i++) {
                int key = info.stackTraceSamples.get(i).getKey();
                if (key != -1 && key != countedKey) {
                    stackSampleCount++;
                    countedKey = key;
                }
            }

            // 连续相同的堆栈合并为一条记录
            ClientStat.StackTraceSample[] stackTraceSamples = new ClientStat.StackTraceSample[stackSampleCount];
            int arrayIndex = -1;
            int previousKey = -1;
            for (int i = 0; i < info.stackTraceSamples.size(); i++) {
                StackTraceSample traceSample = info.stackTraceSamples.get(i);

                int key = traceSample.getKey();
                if (key == -1) {
                    continue;
                }
                // A run of identical keys extends one entry. For example, keys 5, 5, 7 at times 0,
                // 50, 100 give {repeat 2, 0 to 50} and {repeat 1, 100 to 100}.
                if (key == previousKey) {
                    stackTraceSamples[arrayIndex].endTimestamp = traceSample.timestamp;
                    stackTraceSamples[arrayIndex].repeatCount += 1;
                } else {
                    previousKey = key;
                    stackTraceSamples[++arrayIndex] = new ClientStat.StackTraceSample();
                    stackTraceSamples[arrayIndex].repeatCount = 1;
                    stackTraceSamples[arrayIndex].startTimestamp = traceSample.timestamp;
                    stackTraceSamples[arrayIndex].endTimestamp = traceSample.timestamp;
                    // The sample is marked idle when its top frame is MessageQueue.nativePollOnce,
                    // meaning the main thread was waiting for a message rather than running code.
                    stackTraceSamples[arrayIndex].runIdle = traceSample.stackTrace != null
                            && "android.os.MessageQueue".equalsIgnoreCase(traceSample.stackTrace[0].getClassName())
                            && "nativePollOnce".equalsIgnoreCase(traceSample.stackTrace[0].getMethodName());
                    stackTraceSamples[arrayIndex].stackTraceDetail = StackTraceUtils.formatStackTrace(traceSample.stackTrace);
                }
            }
            stat.stackTraceSample = stackTraceSamples;

            ClientStat.SystemTraceSample[] systemTraceSamples = new ClientStat.SystemTraceSample[info.systemTraceSample.size()];
            for (int i = 0; i < info.systemTraceSample.size(); i++) {
                SystemTraceRecord record = info.systemTraceSample.get(i);
                // 将trace信息封装进Pb
                systemTraceSamples[i] = new ClientStat.SystemTraceSample();
                systemTraceSamples[i].type = record.getType();
                // Kind 1 maps to systraceType 0 and kind 2 maps to 1. Any other kind leaves the
                // field at its default.
                if (record.getKind() == 1) {
                    systemTraceSamples[i].systraceType = 0;
                } else if (record.getKind() == 2) {
                    systemTraceSamples[i].systraceType = 1;
                }
                systemTraceSamples[i].type = record.getType();
                systemTraceSamples[i].endTimestamp = record.getEndTimestamp();
                systemTraceSamples[i].startTimestamp = record.getStartTimestamp();
                systemTraceSamples[i].traceDetail = record.toString();
            }
            stat.systemTraceSample = systemTraceSamples;

            DebugLog.info("blockEvent: %s, size:  %s ", stat.toString(), stat.getSerializedSize());
            // The time is updated only after a report is built, so the 30-second gap is measured
            // from the last accepted event.
            lastReportTime = currentTimeMillis;
            reportCount++;

            DebugLog.info("block event upload");
            PerfContext.getInstance();
        }
    }

    /**
     * Read by MainThreadBlockDetector's static initializer to set its threshold and sampling
     * interval.
     */
    public static long getBlockThresholdMillis() {
        return PerfContext.getInstance().getBlockThresholdMillis();
    }

    public static long getSampleIntervalMillis() {
        return PerfContext.getInstance().getSampleIntervalMillis();
    }

    public static void reportException(Exception e) {
        PerfContext.getInstance();
    }
}
