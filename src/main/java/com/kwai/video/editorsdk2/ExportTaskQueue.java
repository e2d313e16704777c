package com.kwai.video.editorsdk2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

/**
 * A queue that handles {@link ExportTask}s.
 *
 * <p>Multiple tasks could be put into this object from different threads and they
 * could be invoked one by one. Only one task will be in running state at any one time.</p>
 *
 * @see ExportTask
 */
class ExportTaskQueue {
    /**
     * The chain of tasks to execute.
     */
    @NonNull
    private static final LinkedList<ExportTaskQueueEntry> tasks = new LinkedList<>();

    /**
     * Find an {@link ExportTaskQueueEntry} object to specific start time.
     *
     * @param startTime The start time of the task to find.
     * @return The entry object, or null if there is none.
     */
    @Nullable
    private static ExportTaskQueueEntry findEntry(long startTime) {
        // Returns the first match, so later entries with the same startTime cannot be found. The
        // caller must hold the class lock.
        for (ExportTaskQueueEntry entry : tasks) {
            if (entry.startTime == startTime) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Starts the head entry, dropping head entries that fail to start, until one starts or the
     * queue is empty.
     */
    private static void removeEndedHead() {
        while (true) {
            ExportTaskQueueEntry entry = tasks.peekFirst();
            // start() requires a PENDING head. The head is started only here: after being added to
            // an empty queue, or after the running head was removed.
            if (entry == null || entry.start()) {
                return;
            }
            tasks.removeFirst();
        }
    }

    /**
     * Append an {@link ExportTask} to the end of the queue.
     *
     * @param task The {@link ExportTask} to append.
     * @param startTime The start time of the task.
     */
    static synchronized void enqueue(@NonNull ExportTask task, long startTime) {
        tasks.addLast(new ExportTaskQueueEntry(task, startTime));

        // Start the task right away if the queue was empty.
        if (tasks.size() == 1) {
            // A non-empty queue already has a running or suspended head, so the new task waits.
            removeEndedHead();
        }
    }

    /**
     * Remove an {@link ExportTask} from the queue.
     * @param startTime The start time of the task.
     */
    static synchronized void removeEntry(long startTime) {
        ExportTaskQueueEntry entry = findEntry(startTime);
        if (entry == null) {
            return;
        }
        // Removed before end() so that removeEndedHead sees the next entry at the head.
        tasks.remove(entry);
        // If the removed task had been started, start the next one.
        if (entry.end()) {
            removeEndedHead();
        }
    }

    /**
     * Suspend the running {@link ExportTask} on the head of the queue.
     */
    static synchronized void suspendHead() {
        // peek() returns null on an empty queue.
        ExportTaskQueueEntry entry = tasks.peek();
        if (entry != null) {
            entry.suspend();
        }
    }

    /**
     * Resume the running {@link ExportTask} on the head of the queue.
     */
    static synchronized void resumeHead() {
        ExportTaskQueueEntry entry = tasks.peek();
        if (entry != null) {
            entry.resume();
        }
    }
}
