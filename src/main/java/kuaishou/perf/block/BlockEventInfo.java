/*
 * Carries one detected block from MainThreadBlockDetector.onBlock to BlockEventReporter, which
 * copies each field into a protobuf event.
 */
package kuaishou.perf.block;

import java.util.List;

import kuaishou.perf.block.stack.StackSample;
import kuaishou.perf.block.systrace.record.event.BaseEvent;

public final class BlockEventInfo {
    // 整个Block过程所花费的时间
    public long blockCost;
    // 调度Looper消息对应的Handler类名
    public String handlerClassName;
    // Looper消息调用分发消息对应的Runnable
    public String msgRunnable;
    // Looper消息调用分发消息对应的What值
    public String msgWhat;

    // 计算block基线所引入的开销时间
    public long blockOverhead;
    // systrace采样值
    public List<BaseEvent> systemTraceSample;
    // 堆栈采样值
    public List<StackSample> stackTraceSamples;

    /**
     * Omits blockOverhead. The two sample lists print through their own toString.
     */
    @Override
    public final String toString() {
        return "MainThreadBlockEventInfo{" +
                "mBlockCost=" + blockCost +
                ", mHandlerClassName='" + handlerClassName + '\'' +
                ", mMsgRunnable='" + msgRunnable + '\'' +
                ", mMsgWhat='" + msgWhat + '\'' +
                ", mSystemTraceSample=" + systemTraceSample +
                ", mStackTraceSamples=" + stackTraceSamples +
                '}';
    }
}
