package com.kuaishou.android.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the current and the next pending toast and schedules their timeouts.
 * <p>
 * Toasts are referenced weakly through their {@link QueueCallback}s. Access to {@link #current}
 * and {@link #pending} must be synchronized on {@link #lock}.
 */
public final class ToastQueue {
    /**
     * Called by the queue while it holds lock; the PopupToast implementation only posts a message,
     * so no toast code runs under the lock.
     */
    interface QueueCallback {
        void onShow();

        void onHide();
    }

    static final class QueuedToast {
        /**
         * Not final: enqueue() updates it when a toast that is already queued is shown again.
         */
        int duration;
        private final WeakReference<QueueCallback> callbackRef;

        /**
         * @param duration a positive value in ms, -1 for 1500 ms, -2 for no timeout, else 2000 ms
         */
        QueuedToast(int duration, QueueCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        private boolean refersTo(QueueCallback callback) {
            // A null callback never matches, even when the referenced toast has been collected.
            return callback != null && callbackRef.get() == callback;
        }
    }

    /**
     * Current active {@link PopupToast}.
     */
    QueuedToast current;

    /**
     * Next pending {@link PopupToast}.
     */
    QueuedToast pending;

    final Object lock = new Object();
    final Handler handler;

    private static final ToastQueue instance = new ToastQueue();

    private ToastQueue() {
        // Timeout messages are handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // timeout reached
                QueuedToast queued = (QueuedToast) message.obj;
                synchronized (lock) {
                    // A timeout for a toast that is neither current nor pending is ignored.
                    if (current == queued || pending == queued) {
                        // Despite its name, tryShow() hides the given toast: it drops its pending
                        // timeouts and calls onHide().
                        tryShow(queued);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public static ToastQueue getInstance() {
        return instance;
    }

    /**
     * Drops the given toast if it is the current one and shows the pending one.
     */
    public final void cancelCurrent(@NonNull QueueCallback toast) {
        synchronized (lock) {
            // The pending toast is shown only when the caller was the current one; any other
            // caller changes nothing.
            if (isCurrentCallback(toast)) {
                current = null;
                if (pending != null) {
                    showNext();
                }
            }
        }
    }

    /**
     * Restarts the timeout if the given toast is the current one.
     */
    public final void resetTimeout(@NonNull QueueCallback toast) {
        synchronized (lock) {
            if (isCurrentCallback(toast)) {
                // Restarts the full duration; scheduleTimeout() clears any earlier message for the
                // same toast first.
                scheduleTimeout(current);
            }
        }
    }

    public final boolean isCurrent(@NonNull QueueCallback toast) {
        synchronized (lock) {
            return isCurrentCallback(toast);
        }
    }

    public final boolean isShowingOrPending(@NonNull QueueCallback toast) {
        synchronized (lock) {
            return isCurrentCallback(toast) || isPending(toast);
        }
    }

    /**
     * The caller must hold lock.
     */
    void showNext() {
        // the pending toast becomes current; it is dropped if its callback is gone
        if (pending != null) {
            current = pending;
            pending = null;

            QueueCallback callback = current.callbackRef.get();
            if (callback != null) {
                callback.onShow(); // shows current
            } else {
                // A collected toast is dropped without showing; the pending slot was already
                // emptied, so the queue ends up idle.
                current = null;
            }
        }
    }

    /**
     * Returns false when the callback has been collected, so callers can treat the slot as free.
     */
    boolean tryShow(QueuedToast queued) {
        QueueCallback callback = queued.callbackRef.get();
        if (callback != null) {
            // Removes messages whose obj is this toast, so a stale timeout cannot fire after the
            // hide.
            handler.removeCallbacksAndMessages(queued);
            callback.onHide(); // dismiss the toast
            return true;
        }
        return false;
    }

    boolean isCurrentCallback(QueueCallback callback) {
        return current != null && current.refersTo(callback);
    }

    boolean isPending(QueueCallback callback) {
        return pending != null && pending.refersTo(callback);
    }

    void scheduleTimeout(QueuedToast toast) {
        // Matches the constructor's range: -2 schedules nothing and the toast stays until it is
        // hidden.
        if (toast.duration == -2) { // no timeout
            return;
        }

        // 0 and values below -2 fall back to 2000 ms; -1 gives 1500 ms.
        long actual = 2000;
        if (toast.duration > 0) { // fixed number by user
            actual = toast.duration;
        } else if (toast.duration == -1) {
            actual = 1500;
        }

        // At most one timeout message per toast: an older one is removed before the new one is
        // sent.
        handler.removeCallbacksAndMessages(toast);
        Message m = Message.obtain(handler, 0, toast);
        handler.sendMessageDelayed(m, actual);
    }
}
