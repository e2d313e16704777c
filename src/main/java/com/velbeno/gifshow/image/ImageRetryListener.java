/*
 * Reloads a drawee view after a failed load, waiting longer before each attempt up to a fixed
 * count. A failure posts a RetryRunnable on the view's handler and stores it in the view's
 * image_reload_runnable tag. When it runs it re-sets the view's controller, and onSubmit reads the
 * runnable's attempt number back from the tag into retryCount. Success, release and resubmission
 * cancel any posted retry.
 */
package com.velbeno.gifshow.image;

import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.velbeno.image.R;

import java.lang.ref.WeakReference;

public final class ImageRetryListener extends BaseControllerListener {

    /**
     * Held weakly so a pending retry does not keep the view alive; callbacks return quietly once
     * it is cleared.
     */
    private WeakReference<DraweeView> viewRef;
    private int maxRetries;
    private long retryBaseDelay;
    private long retryIncrement;
    /**
     * Attempts already made in the current chain, restored on each submit from the tagged
     * runnable; zero when no tag is present.
     */
    private int retryCount;

    public ImageRetryListener(DraweeView view, int maxRetries, long retryBaseDelay, long retryIncrement) {
        this.viewRef = new WeakReference<>(view);
        this.maxRetries = maxRetries;
        this.retryBaseDelay = retryBaseDelay;
        this.retryIncrement = retryIncrement;
    }

    private final class RetryRunnable implements Runnable {
        int attempt;

        public RetryRunnable(int attemptIndex) {
            attempt = attemptIndex;
        }

        @Override
        public final void run() {
            DraweeView draweeView = viewRef.get();
            if (draweeView != null) {
                // Re-setting the current controller is how the retry restarts the load; onSubmit
                // then reads this runnable's attempt from the tag.
                draweeView.setController(draweeView.getController());
            }

        }
    }

    // Takes over the attempt count of a pending retry and cancels it.
    @Override
    public final void onSubmit(String id, Object callerContext) {
        DraweeView view = viewRef.get();
        if (view == null) {
            return;
        }
        RetryRunnable existingRunnable = (RetryRunnable) view.getTag(R.id.image_reload_runnable);
        retryCount = existingRunnable == null ? 0 : existingRunnable.attempt;
        cancelPendingRetry(viewRef.get());
    }

    @Override
    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        cancelPendingRetry(viewRef.get());
    }

    // Cancels a pending retry and schedules the next one while attempts remain.
    @Override
    public final void onFailure(String id, Throwable throwable) {
        cancelPendingRetry(viewRef.get());
        // Example: maxRetries 3, base 1000 ms, increment 500 ms; failures post attempts 1, 2 and 3
        // after 1000, 1500 and 2000 ms, and a fourth failure schedules nothing.
        if (retryCount < maxRetries) {
            View view = viewRef.get();
            Handler handler = view == null ? null : view.getHandler();
            // A view not attached to a window has no handler, so no retry is scheduled.
            if (handler != null) {
                RetryRunnable runnable = new RetryRunnable(retryCount + 1);
                view.setTag(R.id.image_reload_runnable, runnable);
                handler.postDelayed(runnable, retryBaseDelay
                        + retryIncrement * retryCount);
            }
        }
    }

    @Override
    public final void onRelease(String id) {
        cancelPendingRetry(viewRef.get());
    }

    protected static void cancelPendingRetry(ImageView view) {
        if (view == null) {
            return;
        }
        RetryRunnable existingRunnable = (RetryRunnable) view.getTag(R.id.image_reload_runnable);
        if (existingRunnable != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.removeCallbacks(existingRunnable);
            }
        }
    }
}
