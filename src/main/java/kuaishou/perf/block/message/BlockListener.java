/*
 * Receives one slow message dispatch, with its end timestamp, durations and the handler, runnable
 * and message names.
 */
package kuaishou.perf.block.message;

import androidx.annotation.NonNull;

public interface BlockListener {

    void onBlock(
            long timestamp,
            long totalDuration,
            long handleDuration,
            @NonNull String handlerName,
            @NonNull String runnableName, @NonNull String msgName);
}
