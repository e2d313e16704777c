package com.kwai.video.editorsdk2;

import androidx.annotation.NonNull;

/**
 * An entry in the export task queue that tracks the state of its task.
 */
class ExportTaskQueueEntry {

    /**
     * The current {@link ExportTask}.
     */
    @NonNull
    private final ExportTask task;

    /**
     * The start time of the export task, used to look up the entry.
     */
    final long startTime;

    /**
     * The task state indicating whether it is running or not.
     */
    @NonNull
    private ExportTaskState state = ExportTaskState.PENDING;

    /**
     * Create the entry with a specific task and its start time.
     *
     * @param task The {@link ExportTask}.
     * @param startTime The start time of the task.
     */
    ExportTaskQueueEntry(@NonNull ExportTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    /**
     * Start the entry (from PENDING state to RUNNING). If the task fails to start, it is
     * marked as ENDED.
     *
     * @return True on success, false when the task has failed to start.
     */
    boolean start() {
        // Precondition: PENDING. The assert is checked only when assertions are enabled, so
        // callers must keep to this.
        assert state == ExportTaskState.PENDING;
        // A task that fails to start goes straight to ENDED, and stopQueued is never called for
        // it.
        if (task.startQueued()) {
            state = ExportTaskState.RUNNING;
            return true;
        } else {
            state = ExportTaskState.ENDED;
            return false;
        }
    }

    /**
     * End the entry's task if it was started.
     *
     * @return True if the task was RUNNING or SUSPENDED, false when the task was
     *         pending or already ended while this method was called.
     */
    boolean end() {
        // Only RUNNING and SUSPENDED tasks are stopped. Every path leaves the entry ENDED or
        // PENDING.
        switch (state) {
            case PENDING:
                // Ignore if task is not started.
                return false;
            case RUNNING:
            case SUSPENDED:
                // RUNNING and SUSPENDED cases are equivalent:
                // end the task properly and mark it as ENDED.
                task.stopQueued();
                state = ExportTaskState.ENDED;
                return true;
            case ENDED:
                // Ignore if task is already ended.
                return false;
        }
        // Needed because the compiler does not treat the enum switch as exhaustive.
        return false;
    }

    /**
     * Suspend the task if it was running.
     */
    void suspend() {
        // Only RUNNING moves to SUSPENDED. Other states are ignored.
        if (state == ExportTaskState.RUNNING) {
            task.suspendQueued();
            state = ExportTaskState.SUSPENDED;
        }
    }

    /**
     * Resume the task if it was suspended.
     */
    void resume() {
        // Only SUSPENDED moves back to RUNNING. Other states are ignored.
        if (state == ExportTaskState.SUSPENDED) {
            task.resumeQueued();
            state = ExportTaskState.RUNNING;
        }
    }

    /**
     * The task state for the task queue.
     */
    enum ExportTaskState {
        /**
         * The task has not been started.
         */
        PENDING,

        /**
         * The task has been started and is running.
         */
        RUNNING,

        /**
         * The task has been suspended.
         */
        SUSPENDED,

        /**
         * The task ended.
         */
        ENDED,
    }
}
