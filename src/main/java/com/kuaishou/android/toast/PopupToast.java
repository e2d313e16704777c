/*
 * Builds, queues and displays toasts drawn inside the current activity's window. make() runs the
 * registered interceptors over a Builder, then builds a PopupToast whose layout is inflated into
 * its own FrameLayout. It then enqueues the toast's callback in the ToastQueue singleton. The
 * queue asks for show and hide through that callback, which posts what-0 and what-1 messages to a
 * main-looper handler. Showing attaches the frame to a container, and layout and attach listeners
 * start the enter animation and timeout. Hiding runs the exit animation and then hide(), which
 * frees the queue slot and detaches the frame. currentRef and shownAt let reshowIn() move a
 * running toast into another activity.
 */
package com.kuaishou.android.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kuaishou.android.widget.AppContext;
import com.kuaishou.android.widget.PopupInterface;
import com.kuaishou.android.widget.R;
import com.kuaishou.android.widget.WidgetHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A toast shown inside the current activity's view hierarchy. Without an activity a plain
 * {@link android.widget.Toast} is shown instead.
 *
 * @see ToastQueue
 */
public final class PopupToast {
    /**
     * Set once by setDefaultConfig. getDefaultConfig hands out copies, so it must be set before
     * any toast is made through the default config.
     */
    private static Builder defaultConfig;
    /**
     * Holds the registered interceptors in registration order. make() runs them in that order, and
     * addInterceptor rejects one already present by equals.
     */
    private final static List<Interceptor> pendingToasts = new ArrayList<>();

    // (1) to get the current PopupToast
    protected static WeakReference<PopupToast> currentRef = null;
    // (2) to check if duration is satisfied to re-show
    protected long shownAt; // milliseconds

    /**
     * reshowIn only re-shows a toast when more than this many milliseconds of its duration remain.
     */
    private static long minShowTime = 1_000;

    public interface OnViewAddedListener {
        void onViewAdded(@NonNull View view, @NonNull Builder builder);
    }

    public static final class Builder implements Cloneable {
        // --- --- --- --- --- --- --- --- --- --- --- ---

        protected int layoutRes = R.layout.toast_layout;
        /**
         * The queue reads this as: a positive value is milliseconds, -1 is 1500 ms and -2 is no
         * timeout. 0 and any other value give 2000 ms.
         */
        protected int duration = 0;

        // --- --- --- --- Fields: view injections --- --- ---

        protected CharSequence text;
        protected Drawable icon;

        /**
         * If container is null, the container of the current {@link androidx.fragment.app.DialogFragment}
         * or the window's decor view is used.
         */
        protected ViewGroup container;
        protected Drawable background;

        // --- --- --- --- --- --- --- --- --- --- --- ---

        /**
         * Called after the view has been added
         */
        protected OnViewAddedListener listener;

        // --- --- --- --- --- --- --- --- --- --- --- ---

        protected PopupInterface.AnimatorCallback enterAnimation = ToastAnimations.enterAnimation();
        protected PopupInterface.AnimatorCallback exitAnimation = ToastAnimations.exitAnimation();

        // --- --- --- --- --- --- --- --- --- --- --- ---

        @Override
        public final Object clone() {
            // Delegates to copy so that clone never throws CloneNotSupportedException.
            return copy();
        }

        public final Builder copy() {
            try {
                // super.clone copies fields shallowly. The text, drawables, container, listener
                // and animation callbacks are shared with the source builder.
                return (Builder) super.clone();
            } catch (Exception ignored) {
                // On failure the copy falls back to a builder with default values, so the source's
                // settings are lost.
                return new Builder();
            }
        }

        public final PopupToast build() {
            // The layout is inflated right away by the constructor. Nothing is queued until make()
            // calls show().
            return new PopupToast(this);
        }

        // --- --- --- --- --- --- Fields --- --- --- --- ---

        @NonNull
        public final CharSequence getText() {
            return text;
        }

        @SuppressWarnings("unchecked")
        public final <T extends Builder> T setText(@NonNull CharSequence text) {
            this.text = text;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public final <T extends Builder> T setDuration(@IntRange(from = -2L) int duration) {
            this.duration = duration;
            return (T) this;
        }

        @Nullable
        public final Drawable getIcon() {
            return icon;
        }

        @SuppressWarnings("unchecked")
        public final <T extends Builder> T setIcon(@Nullable Drawable icon) {
            this.icon = icon;
            return (T) this;
        }

        /**
         * A null container makes the show message pick the current dialog fragment's container, or
         * the decor view, at display time.
         */
        @SuppressWarnings("unchecked")
        public final <T extends Builder> T setContainer(@Nullable ViewGroup container) {
            this.container = container;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public final <T extends Builder> T setListener(@Nullable OnViewAddedListener listener) {
            this.listener = listener;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public final <T extends Builder> T setEnterAnimation(@Nullable PopupInterface.AnimatorCallback enterAnimation) {
            // A null argument turns the enter animation off.
            this.enterAnimation = enterAnimation;
            return (T) this;
        }
    }

    /**
     * Runs on the main looper. What 0 shows the toast in message.obj and what 1 hides it. Any
     * other value returns false so the handler treats it as unhandled.
     */
    private static boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // show
                PopupToast self = (PopupToast) message.obj;
                // The application context decides the path. A non-Activity context gets a short,
                // centred system Toast, and the queue timeout is still started so that the next
                // toast can follow.
                final Context context = AppContext.getContext();
                if (!(context instanceof Activity)) {
                    Toast t = Toast.makeText(context, self.config.text, Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();

                    self.scheduleDismiss();
                } else {
                    // (1)
                    self.shownAt = SystemClock.elapsedRealtime();
                    // These fields are recorded only for in-window toasts, so reshowIn and
                    // getCurrent can find this toast. The weak reference does not keep the toast
                    // alive.
                    currentRef = new WeakReference<>(self);
                    final Activity activity = (Activity) context;
                    // (2)
                    ViewGroup container;
                    // A container set on the builder wins. Otherwise the toast goes into the
                    // showing dialog fragment's container, so it appears above the dialog. Failing
                    // both, it goes into the activity's decor view.
                    if (self.config.container == null) {
                        DialogFragment fragment = WidgetHelper.getCurrentDialogFragment();
                        if (fragment != null) {
                            container = WidgetHelper.getDialogContainer(fragment);
                        } else {
                            container = null;
                        }
                        if (null == container) { // Activity.getWindow.decorView
                            container = (ViewGroup) activity.getWindow().getDecorView();
                        }
                    } else {
                        container = self.config.container;
                    }
                    // The frame fills the container, and the inflated view is placed inside the
                    // frame.
                    container.addView(self.container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // start the animation after layout, hide when the view is detached
                    self.view.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ToastLayoutListener(self));
                    // Both listeners are registered before the view is added, so the first layout
                    // pass and any later detach are caught.
                    self.view.addOnAttachStateChangeListener(new ToastAttachListener(self));
                    self.container.addView(self.view);

                    // display content
                    if (self.config.background != null) {
                        self.view.setBackground(self.config.background);
                    }
                    // The icon view is made visible only when an icon is set. Otherwise it keeps
                    // the visibility the layout gives it.
                    ImageView iv = self.view.findViewById(R.id.toast_icon);
                    if (iv != null) {
                        if (null != self.config.icon) {
                            iv.setImageDrawable(self.config.icon);
                            iv.setVisibility(View.VISIBLE);
                        }
                    }
                    // Text is applied and shown whenever the layout has a text view.
                    TextView top = self.view.findViewById(R.id.toast_text);
                    if (top != null) {
                        top.setText(self.config.text);
                        top.setVisibility(View.VISIBLE);
                    }

                    // The listener runs after the content is filled in, so it can override any of
                    // it.
                    if (self.config.listener != null) {
                        self.config.listener.onViewAdded(self.view, self.config);
                    }
                }
                return true;
            case 1:
                // hide
                self = (PopupToast) message.obj;
                // currentRef is cleared as soon as a hide begins, so reshowIn does nothing for a
                // toast on its way out.
                currentRef = null;
                // With an exit animation, hide() runs when that animation ends. reshowIn nulls the
                // old toast's exit animation so that it disappears at once.
                if (self.config.exitAnimation != null) {
                    self.config.exitAnimation.onStartAnimator(self.view,
                        new ToastEnterAnimatorListener(self));
                } else {
                    self.hide();
                }
                return true;
            default:
                return false;
        }
    }

    // --- --- --- --- --- --- --- --- --- --- --- ---

    // Handler message(MSG_SHOW) controller
    protected final static Handler handler = new Handler(Looper.getMainLooper(), PopupToast::handleMessage);

    // --- --- --- --- --- --- --- --- --- --- --- ---

    protected final Builder config;

    /**
     * The queue refers to this callback only weakly, through QueuedToast, so it stays alive as
     * long as this PopupToast does. Its methods post messages instead of touching views, so calls
     * the queue makes under its lock reach the views on the main thread.
     */
    protected final ToastQueue.QueueCallback callback;
    /**
     * Each toast gets its own FrameLayout, which is what is added to and removed from the window.
     */
    protected ViewGroup container; // outer: container group, inner: container.view
    protected View view;

    // inflate(Layout.layout_id) into (InnerViewGroup)
    protected PopupToast(Builder config) {
        this.config = config;
        this.callback = new ToastQueue.QueueCallback() {
            @Override
            public final void onShow() {
                PopupToast.handler.sendMessage(
                    PopupToast.handler.obtainMessage(0
                        /** {@link PopupToast#handleMessage(Message)} */,
                        PopupToast.this));
            }

            @Override
            public final void onHide() {
                PopupToast.handler.sendMessage(
                    PopupToast.handler.obtainMessage(1
                        /** {@link PopupToast#handleMessage(Message)} */,
                        PopupToast.this));
            }
        };

        // inflate popup layout -> container
        Context context = AppContext.getContext();
        this.container = new FrameLayout(context);
        // The view is inflated against the frame but not attached. The frame supplies its layout
        // params, and the view is added during the show message.
        this.view = LayoutInflater.from(context)
            .inflate(this.config.layoutRes, this.container, false);
    }

    // --- --- --- --- --- --- Interceptor events --- --- --- --- ---

    public static void setDefaultConfig(@NonNull Builder defaultConfig) {
        // The first call wins, and later calls are ignored.
        if (null != PopupToast.defaultConfig) {
            return;
        }
        PopupToast.defaultConfig = defaultConfig;
    }

    @NonNull
    public static Builder getDefaultConfig() {
        // Returns a shallow copy so callers can change fields without affecting the default. This
        // throws if setDefaultConfig was never called.
        return PopupToast.defaultConfig.copy();
    }

    public static boolean addInterceptor(@NonNull Interceptor interceptor) {
        // Returns false for an interceptor already registered, by equals.
        if (pendingToasts.contains(interceptor)) {
            return false;
        }
        return pendingToasts.add(interceptor);
    }

    // --- --- --- --- --- --- --- --- --- --- --- ---

    public static void reshowIn(Activity activity) {
        // Only a toast still referenced by currentRef can be moved, meaning one that is shown in a
        // window and whose hide has not started.
        final PopupToast self = currentRef == null ? null : currentRef.get();
        if (self == null) {
            return;
        }

        // re-show only when more than minShowTime of the duration is left
        // `SystemClock.elapsedRealtime()` does not go backwards
        long duration = self.config.duration;
        // Example: duration 0 becomes 2000. If the toast was shown 600 ms ago, left is 1400, which
        // exceeds 1000, so it is re-shown with duration 1400. With -2 the result is negative, so a
        // no-timeout toast is never moved.
        if (-1 == duration) {
            duration = 1500;
        } else if (0 == duration) {
            duration = 2000;
        }
        long left = duration - (SystemClock.elapsedRealtime() - self.shownAt);
        // The view was inflated with the application context, and this check compares that context
        // with the new activity.
        if (self.view.getContext() != activity && left > minShowTime) {
            // The copy is taken before the old config's exit animation is nulled, so the new toast
            // keeps its exit animation. A null container makes the new toast resolve its container
            // in the new activity.
            Builder builder = self.config.copy()
                .setContainer(null);
            self.config.exitAnimation = null; // current will just close
            PopupToast.make(builder
                .setEnterAnimation(null)
                .setDuration((int) left));
        }
    }

    // --- --- --- --- --- --- --- --- --- --- --- ---

    @Nullable
    public static PopupToast getCurrent() {
        return currentRef != null ? currentRef.get() : null;
    }

    // --- --- --- --- --- --- --- --- --- --- --- ---

    @NonNull
    public static <T extends PopupToast> T make(@NonNull PopupToast.Builder config) {
        // The chain gets a read-only view of the interceptor list. With no interceptors, proceed
        // returns the given builder unchanged.
        Interceptor.Chain chain = new InterceptorChain(Collections.unmodifiableList(pendingToasts), config);
        Builder result = chain.proceed(config);
        // A toast with empty text is returned but never queued.
        return result.build().show();
    }

    // --- --- --- --- --- --- --- --- --- --- --- ---

    /**
     * Hides this toast whether it is showing or pending
     */
    public final void cancel() {
        // Sends this toast's hide message when it is current or pending. It does nothing when it
        // is neither.
        ToastQueue queue = ToastQueue.getInstance();
        synchronized (queue.lock) {
            if (queue.isCurrentCallback(this.callback)) {
                queue.tryShow(queue.current);
            } else if (queue.isPending(this.callback)) {
                queue.tryShow(queue.pending);
            }
        }
    }

    /**
     * True only while this toast is the queue's current entry, including during its enter and exit
     * animations.
     */
    public final boolean isShowing() {
        return ToastQueue.getInstance()
            .isCurrent(this.callback);
    }


    /**
     * @see #isShowing()
     */
    public final boolean isQueued() {
        // Unlike isShowing, also true while this toast waits in the pending slot.
        return ToastQueue.getInstance()
            .isShowingOrPending(this.callback);
    }

    // --- --- --- --- --- --- --- --- --- --- --- ---

    @NonNull
    public final CharSequence getText() {
        return this.config.text;
    }

    // --- --- --- --- --- --- --- --- --- --- --- ---

    @SuppressWarnings("unchecked")
    private <T extends PopupToast> T show() {
        // Null or empty text skips the queue entirely.
        if (TextUtils.isEmpty(this.config.text)) {
            return (T) this;
        }

        // Queue changes and the callbacks they trigger happen on the UI thread.
        WidgetHelper.runOnUiThread(() -> enqueue());
        return (T) this;
    }

    /**
     * Pushes into the queue
     *
     * @see PopupToast#handler
     */
    private void enqueue() {
        ToastQueue queue = ToastQueue.getInstance();
        final int showDuration = config.duration;
        synchronized (queue.lock) {
            // Making an already current toast again updates its duration and restarts its timeout
            // instead of showing it twice.
            if (queue.isCurrentCallback(this.callback)) {
                queue.current.duration = showDuration;
                queue.handler.removeCallbacksAndMessages(queue.current);
                queue.scheduleTimeout(queue.current);
            } else {
                // There is a single pending slot, so a new toast replaces any earlier pending one,
                // which is then never shown.
                if (queue.isPending(this.callback)) {
                    queue.pending.duration = showDuration;
                } else {
                    queue.pending = new ToastQueue.QueuedToast(showDuration, callback);
                }
                // If a current toast is alive, it is asked to hide, and its hide() later shows the
                // pending toast through cancelCurrent. If there is no current toast, or its
                // callback was collected, the pending one is shown at once.
                if (queue.current == null || !queue.tryShow(queue.current)) {
                    // the current toast is gone, show the pending one now
                    queue.current = null;
                    queue.showNext();
                }
            }
        }
    }

    /**
     * @see PopupToast#enqueue()
     */
    final void scheduleDismiss() {
        // starts the timeout of the current toast
        ToastQueue queue = ToastQueue.getInstance();
        // The queue restarts the timer only if this toast is still current.
        queue.resetTimeout(this.callback);
    }

    /**
     * @see ToastEnterAnimatorListener#onAnimationEnd
     * @see PopupToast#handleMessage(Message)
     */
    final void hide() {
        ToastQueue queue = ToastQueue.getInstance();
        // The queue slot is freed first, which also starts showing the pending toast.
        queue.cancelCurrent(this.callback);
        // When the frame was never attached or has already been removed, its parent is not a
        // ViewGroup and nothing is removed.
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
    }
}
