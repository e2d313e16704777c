/*
 * Times message dispatches from text lines passed to Printer.println, where a first line starting
 * with ">>>>" marks a start, as in Looper message logging, and later lines alternate between start
 * and end. When an end comes more than blockThreshold ms after its start, it calls the listener.
 * If the context's monitor flag is on, it sends empty names. Otherwise it first parses handler,
 * callback and what from the saved start line. Nothing is recorded until enabled is set, and reset
 * clears the times and the saved line. Each call also adds its own running time to the BlockConfig
 * stats.
 */
package kuaishou.perf.block.message;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.block.BlockConfig;
import kuaishou.perf.block.upload.BlockEventReporter;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.ProcessUtils;

public final class MessageMonitor implements Printer {

    /**
     * May be null. Each report checks it first, so a null listener only suppresses the onBlock
     * calls.
     */
    public BlockListener listener;
    /**
     * Gates println entirely: while false, no times, phase or cost are recorded.
     */
    public boolean enabled = false;

    private final long blockThreshold;
    private long startTime;
    private long endTime;
    /**
     * Text of the latest start line after the first one; it is parsed for names when that dispatch
     * ends slowly.
     */
    private String lastMessage;
    /**
     * Latches on the first parse failure, so the exception branch in parseMessage runs once per
     * monitor.
     */
    private boolean exceptionReported = false;

    private final BlockConfig stats;
    /**
     * Null until the first line. That line's prefix sets the phase, and every later call only
     * flips it without reading the text again.
     */
    private Boolean isStart = null;

    private static final class MessageDetail {

        String handler;
        String callback;
        String what;

        /**
         * Starts true and becomes false when any of the three substrings throws; the other fields
         * are still attempted.
         */
        boolean parsed;

        private MessageDetail() {
            handler = "";
            callback = "";
            what = "";

            parsed = true;
        }
    }

    public MessageMonitor(BlockListener blockListener, long blockThreshold) {
        this.listener = blockListener;
        this.blockThreshold = blockThreshold;
        stats = new BlockConfig();
        // startTime and endTime of -1 mean not yet recorded, which the first two branches of
        // println test.
        reset();
    }

    public final void reset() {
        startTime = -1;
        endTime = -1;
        lastMessage = "";
    }

    @Override
    public final void println(String str) {
        if (!enabled) {
            return;
        }

        long currentEpoch = SystemClock.elapsedRealtime();
        long now = System.currentTimeMillis();
        // Example: a first line ">>>>> ..." gives true, the next call false, the next true,
        // whatever their text.
        isStart = (isStart == null) ? str.startsWith(">>>>") : !isStart;

        // The first start and the first end only record their time.
        if (isStart && startTime < 0) {
            startTime = now;
        } else if (!isStart && endTime < 0) {
            endTime = now;
        } else if (!isStart) {
            // startTime is the latest start. Example: with threshold 100, a start at 1000 ms and
            // an end at 1150 ms give 150 > 100, a block.
            if (now - this.startTime > blockThreshold) {
                // With the context's monitor flag on, the report skips parsing and carries empty
                // handler, callback and what.
                if (PerfContext.getInstance().isMonitorEnabled()) {
                    endTime = now;

                    if (listener != null) {
                        // handleDuration is the time since now was read, close to zero, and it is
                        // subtracted before the threshold is checked again. Example: total 150 and
                        // handle 2 give 148 > 100, so onBlock fires.
                        long handleDuration = System.currentTimeMillis() - now;
                        long totalDuration = now - startTime;

                        if (totalDuration - handleDuration > blockThreshold) {
                            listener.onBlock(now, totalDuration, handleDuration, "", "", "");
                        }
                    }
                } else {
                    // Null means a delimiter was missing. An empty lastMessage returns an
                    // all-empty detail that still counts as parsed.
                    MessageDetail messageDetail = parseMessage(lastMessage);

                    if (messageDetail == null) {
                        DebugLog.warn("getMessageDetail is null");
                    } else if (!messageDetail.parsed) {
                        DebugLog.warn("getMessageDetail is not parsed successful");
                    } else {
                        String handler = messageDetail.handler;
                        String callback = messageDetail.callback;
                        String what = messageDetail.what;

                        if (ProcessUtils.isMainProcess()) {
                            DebugLog.debug("block time: " + (System.currentTimeMillis() - startTime) + ", handler: " + handler + ", callback: " + callback + ", what: " + what);
                        }
                        endTime = now;

                        if (listener != null) {
                            DebugLog.error("now: " + now + ", blockTime:" + (now - startTime) + ", handlerClassName: "
                                    + handler + ", msgRunnable: " + callback + ", callback: " + callback
                                    + ", what: " + what);
                            long handleDuration = System.currentTimeMillis() - now;
                            long totalDuration = now - startTime;

                            if (totalDuration - handleDuration > blockThreshold) {
                                listener.onBlock(now, totalDuration, handleDuration, handler, callback, what);
                            }
                        }
                    }
                }
            }
        } else {
            // Later starts refresh startTime and keep the line. The very first start saves no
            // text, so its end parses an empty line.
            startTime = now;
            lastMessage = str;
        }
        // Time spent in this method itself, summed into stats.ratio.
        long cost = SystemClock.elapsedRealtime() - currentEpoch;
        stats.ratio += cost;
        // Runs once: after FLUSH_INTERVAL_MILLIS has passed since the context's start time,
        // stats.enabled latches true.
        if (!stats.enabled && System.currentTimeMillis() - PerfContext.getInstance().getStartTimeMillis() > BlockConfig.FLUSH_INTERVAL_MILLIS) {
            stats.enabled = true;
            BlockEventReporter.getInstance();
            // Divides the accumulated self cost by the calling thread's CPU time in milliseconds.
            double ratio = stats.ratio / SystemClock.currentThreadTimeMillis();
            PerfContext.getInstance();
            String.valueOf(ratio);
        }
    }

    /**
     * Drops the first 29 characters. It then takes handler from between the first '(' and first
     * ')', callback from between the first '}' and first ':', and what from everything after that
     * ':'. Example: "(H) {1} cb: 5" gives "H", "cb" and "5".
     */
    private MessageDetail parseMessage(String message) {
        MessageDetail messageDetail = new MessageDetail();
        if (TextUtils.isEmpty(message)) {
            return messageDetail;
        }
        // Needs at least 29 characters, because shorter text makes substring throw. Exactly 29
        // leaves an empty detail, and the default is returned.
        String detail = message.substring(29);

        if (TextUtils.isEmpty(detail)) {
            return messageDetail;
        }
        int handlerStartIndex = detail.indexOf('(');

        if (handlerStartIndex < 0) {
            // Only the exception is latched; the throwable below is logged on every failure.
            if (!exceptionReported) {
                exceptionReported = true;
                PerfContext.getInstance();
                new Exception(message);
            }
            DebugLog.logThrowable("btrace", new Throwable());
            return null;
        }
        int handlerEndIndex = detail.indexOf(')');

        if (handlerEndIndex < 0) {
            if (!exceptionReported) {
                exceptionReported = true;
                PerfContext.getInstance();
                new Exception(message);
            }
            DebugLog.logThrowable("PerfSDKDebug", new Throwable());
            return null;
        }
        int callbackStartIndex = detail.indexOf('}');

        if (callbackStartIndex < 0) {
            if (!exceptionReported) {
                exceptionReported = true;
                PerfContext.getInstance();
                new Exception(message);
            }
            DebugLog.logThrowable("PerfSDKDebug", new Throwable());
            return null;
        }
        int callbackEndIndex = detail.indexOf(':');

        if (callbackEndIndex < 0) {
            if (!exceptionReported) {
                exceptionReported = true;
                PerfContext.getInstance();
                new Exception(message);
            }
            String.valueOf(callbackEndIndex);
            new Throwable();
            return null;
        }
        try {
            // Throws when ')' comes before '(', which marks the detail as not parsed.
            messageDetail.handler = detail.substring(handlerStartIndex + 1, handlerEndIndex).trim();
        } catch (Exception e) {
            PerfContext.getInstance();
            messageDetail.parsed = false;
            e.printStackTrace();
        }

        try {
            // Fails the same way when the first ':' comes before the first '}'.
            messageDetail.callback = detail.substring(callbackStartIndex + 1, callbackEndIndex).trim();
        } catch (Exception e) {
            PerfContext.getInstance();
            messageDetail.parsed = false;
            e.printStackTrace();
        }

        try {
            messageDetail.what = detail.substring(callbackEndIndex + 1).trim();
        } catch (Exception e) {
            PerfContext.getInstance();
            messageDetail.parsed = false;
            e.printStackTrace();
        }

        return messageDetail;
    }
}
