/*
 * Bundles what AsyncListDiffer needs: a background executor for computing diffs, a main-thread
 * executor for applying them, and the item comparisons. Builder.build fills any executor left null
 * with a process-wide default. For the main thread this is a Handler-backed executor posting to
 * the main looper. For the background it is a two-thread pool, created lazily once under LOCK and
 * then shared by every config built without its own executor.
 */
package com.velbeno.gifshow.recycler.diff;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AsyncDifferConfig<T> {

    /**
     * Read directly by AsyncListDiffer to post each finished diff back for applying.
     */
    @NonNull
    final Executor mainThreadExecutor;
    @NonNull
    private final Executor backgroundThreadExecutor;
    @NonNull
    private final DiffCallback<T> diffCallback;

    private AsyncDifferConfig(@NonNull Executor mainThreadExecutor2, @NonNull Executor backgroundThreadExecutor2, @NonNull DiffCallback<T> diffCallback2) {
        this.mainThreadExecutor = mainThreadExecutor2;
        this.backgroundThreadExecutor = backgroundThreadExecutor2;
        this.diffCallback = diffCallback2;
    }

    @NonNull
    public final Executor getBackgroundThreadExecutor() {
        return this.backgroundThreadExecutor;
    }

    @NonNull
    public final DiffCallback<T> getDiffCallback() {
        return this.diffCallback;
    }

    public static final class Builder<T> {
        private static Executor defaultBackgroundExecutor = null;
        private static final Executor defaultMainThreadExecutor = new MainThreadExecutor();
        private static final Object LOCK = new Object();
        /**
         * Public and mutable, so a caller can supply its own executor before build; if it is still
         * null, build substitutes the shared pool.
         */
        public Executor backgroundThreadExecutor;
        private final DiffCallback<T> diffCallback;
        private Executor mainThreadExecutor;

        private static final class MainThreadExecutor implements Executor {
            final Handler handler;

            private MainThreadExecutor() {
                this.handler = new Handler(Looper.getMainLooper());
            }

            @Override
            public final void execute(@NonNull Runnable runnable) {
                // Handler.post queues the runnable on the main looper, so it runs later and in
                // post order, not inline, even when execute is called from the main thread.
                this.handler.post(runnable);
            }
        }

        public Builder(@NonNull DiffCallback<T> diffCallback2) {
            this.diffCallback = diffCallback2;
        }

        @NonNull
        public final AsyncDifferConfig<T> build() {
            // build writes the chosen defaults back into the builder, so a second build from the
            // same builder reuses them.
            if (this.mainThreadExecutor == null) {
                this.mainThreadExecutor = defaultMainThreadExecutor;
            }
            if (this.backgroundThreadExecutor == null) {
                // The check and the creation sit inside LOCK, so concurrent first builds create
                // only one pool.
                synchronized (LOCK) {
                    if (defaultBackgroundExecutor == null) {
                        defaultBackgroundExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                this.backgroundThreadExecutor = defaultBackgroundExecutor;
            }
            return new AsyncDifferConfig<>(this.mainThreadExecutor, this.backgroundThreadExecutor, this.diffCallback);
        }
    }
}
