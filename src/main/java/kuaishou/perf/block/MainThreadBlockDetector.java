/*
 * Detects main-thread stalls and hands each one to BlockEventReporter. initMonitor builds a
 * MessageMonitor that calls back into this class as its BlockListener, plus an optional
 * StackSampler and a SystemTraceSampler. onLaunchFinish starts detection, either by
 * installing the detector as the main Looper's message printer or by posting the WatchDaemon task,
 * and it also starts periodic stack sampling; stopMonitor undoes both. When onBlock fires, the
 * collected stack samples and system trace records are trimmed to the block's time window and
 * reported as one BlockEventInfo. Calls must go initMonitor, then onLaunchFinish, then
 * stopMonitor, and mStarted makes repeated start or stop calls do nothing.
 */
package kuaishou.perf.block;

import android.os.Looper;

import java.util.ArrayList;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.block.message.BlockListener;
import kuaishou.perf.block.message.MessageMonitor;
import kuaishou.perf.block.stack.StackSample;
import kuaishou.perf.block.stack.StackSampler;
import kuaishou.perf.block.upload.BlockEventReporter;
import kuaishou.perf.block.systrace.SystraceMonitor;
import kuaishou.perf.block.systrace.record.event.BaseEvent;
import kuaishou.perf.util.tool.DebugLog;

/**
 * 负责主线程的Block监控
 */
public class MainThreadBlockDetector extends BaseMonitor implements BlockListener {
    private static final boolean IS_IN_WHITE_LIST = PerfContext.getInstance().inBlockWhiteList;
    private static final long BLOCK_TIME_THRESHOLD;
    private static final long STACK_SAMPLE_INTERVAL_MILLIS;
    public static final int SYSTEM_TRACE_BUFFER_SIZE = 100;

    static {
        // When IS_IN_WHITE_LIST is set, both values are a fifth of the reporter's configured
        // values. For example, a 1000 ms threshold becomes 200 ms, and integer division also turns
        // 1003 into 200.
        BLOCK_TIME_THRESHOLD = IS_IN_WHITE_LIST ? BlockEventReporter.getBlockThresholdMillis() / 5 : BlockEventReporter.getBlockThresholdMillis();
        STACK_SAMPLE_INTERVAL_MILLIS = IS_IN_WHITE_LIST ? BlockEventReporter.getSampleIntervalMillis() / 5 : BlockEventReporter.getSampleIntervalMillis();
    }

    /**
     * Chooses WatchDaemon polling over Looper message logging, and initMonitor, onLaunchFinish and
     * stopMonitor all branch on it.
     */
    private boolean mIsUsingWatchDaemon = false;
    private boolean mStarted = false;

    private MessageMonitor mBlockDetector;
    private WatchDaemon mWatchDaemon;
    private StackSampler mStackTraceSampler;
    private SystraceMonitor mSystemTraceSampler;

    @Override
    protected boolean monitorHandle() {
        return false;
    }

    @Override
    protected boolean attach(MonitorAttachParams attachInfo) {
        // The result is stored in attachInfo because initMonitor reads attachInfo.enabled to
        // decide whether to build anything.
        attachInfo.enabled = isMonitorEnabled();
        return attachInfo.enabled;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean initMonitor(MonitorAttachParams attachInfo) {
        DebugLog.info("block monitor init");
        super.initMonitor(attachInfo);

        boolean isInited = false;

        if (attachInfo.enabled) {
            mBlockDetector = new MessageMonitor(this, BLOCK_TIME_THRESHOLD);

            if (mIsUsingWatchDaemon) {
                mWatchDaemon = WatchDaemon.getInstance();
                // WatchDaemon reaches this class's onBlock through blockDetector.listener.
                mWatchDaemon.blockDetector = mBlockDetector;
            }

            // Stack sampling runs only when ErrorReporter is not in enable-all mode. Otherwise
            // mStackTraceSampler stays null and onBlock reports an empty sample list.
            if (!PerfContext.getInstance().isEnableAll()) {
                mStackTraceSampler = new StackSampler(BLOCK_TIME_THRESHOLD, STACK_SAMPLE_INTERVAL_MILLIS);
            }

            mSystemTraceSampler = new SystraceMonitor(SYSTEM_TRACE_BUFFER_SIZE);

            isInited = true;
        }
        return isInited;
    }

    /**
     * Left empty, because monitoring starts in onLaunchFinish.
     */
    @Override
    public void startMonitor() {
    }

    /**
     * Dereferences mBlockDetector, so initMonitor must have run with enabled attach info first.
     */
    public void onLaunchFinish() {
        if (mStarted) {
            return;
        }

        if (mIsUsingWatchDaemon) {
            mWatchDaemon.workerHandler.post(mWatchDaemon.watchTask);
        } else {
            // 通过主线程Looper的消息日志检测慢消息
            if (!mBlockDetector.enabled) {
                DebugLog.info("start block monitor");
                mBlockDetector.enabled = true;
                // The main Looper prints a line through this Printer before and after it
                // dispatches each message, which lets the detector time each message.
                Looper.getMainLooper().setMessageLogging(mBlockDetector);
            }
        }

        if (!PerfContext.getInstance().isEnableAll()) {
            if (mStackTraceSampler != null && !mStackTraceSampler.running) {
                mStackTraceSampler.running = true;
                // Removing any pending task first keeps only one sampleTask queued, so sampling
                // never runs at twice its rate.
                mStackTraceSampler.handler.removeCallbacks(mStackTraceSampler.sampleTask);
                mStackTraceSampler.handler.postDelayed(mStackTraceSampler.sampleTask, mStackTraceSampler.intervalMs);
            }
        }

        // Creates the reporter singleton now, before the first block event arrives.
        BlockEventReporter.getInstance();

        mStarted = true;
    }

    @Override
    public void stopMonitor() {
        if (!mStarted) {
            return;
        }
        mStarted = false;

        if (mIsUsingWatchDaemon) {
            mWatchDaemon.workerHandler.removeCallbacks(mWatchDaemon.watchTask);
        } else {
            if (mBlockDetector.enabled) {
                mBlockDetector.enabled = false;
                // Passing null removes the printer, so the Looper stops calling the detector.
                Looper.getMainLooper().setMessageLogging(null);
                mBlockDetector.reset();
            }
        }

        if (mStackTraceSampler != null && mStackTraceSampler.running) {
            mStackTraceSampler.running = false;
            mStackTraceSampler.handler.removeCallbacks(mStackTraceSampler.sampleTask);
        }

        // The system trace sampler is stopped only through its running flag.
        mSystemTraceSampler.enabled = false;
    }

    @Override
    protected boolean getOnlineSwitch() {
        // Enable-all mode overrides the base class's online switch.
        return PerfContext.getInstance().isEnableAll() || super.getOnlineSwitch();
    }

    /**
     * Keeps only samples inside the block window. For example, with endTimeMillis 10000 and
     * blockCost 300, a sample at 9600 is 400 ms old and is removed, while one at 9800 stays.
     */
    private ArrayList<StackSample> getStackTraceSample(long endTimeMillis, long blockCost) {
        ArrayList<StackSample> samples;
        if (mStackTraceSampler == null) {
            samples = new ArrayList<StackSample>();
        } else {
            samples = mStackTraceSampler.drainSamples();
            // Walks backwards so that each removal shifts only indices that have already been
            // visited.
            for (int i = samples.size() - 1; i >= 0; i--) {
                if (endTimeMillis - samples.get(i).timestamp > blockCost) {
                    samples.remove(i);
                }
            }
        }
        return samples;
    }

    private ArrayList<BaseEvent> getSystemTraceRecord(long endTimeMillis, long blockCost) {
        ArrayList<BaseEvent> records = mSystemTraceSampler.drainEvents();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (endTimeMillis - records.get(i).getBeginTime() > blockCost) {
                records.remove(i);
            }
        }
        return records;
    }

    @Override
    public void onBlock(long endTimeMillis, long blockCostTotal, long blockDuration, String className, String runnable, String what) {
        BlockEventInfo info = new BlockEventInfo();
        info.blockCost = blockCostTotal;
        info.handlerClassName = className;
        info.msgRunnable = runnable;
        info.msgWhat = what;
        info.blockOverhead = blockDuration;

        // The total block cost is the window used for both trims.
        info.stackTraceSamples = getStackTraceSample(endTimeMillis, blockCostTotal);
        info.systemTraceSample = getSystemTraceRecord(endTimeMillis, blockCostTotal);

        BlockEventReporter.getInstance().onBlockEvent(info);
    }
}
