/*
 * Shows popups as full-size backdrop layers in an activity's content view, with the factory-made
 * view centred inside, and shares two static lists across all popups and activities: SHOWING (on
 * screen) and PENDING (SAME_TYPE popups waiting behind one of their type in their activity).
 * dismiss() and cancel() both reach close(), which runs the dismiss animator if set and then
 * removeViews(). removeViews() detaches the layer and shows the first pending popup that is no
 * longer blocked.
 */
package com.kuaishou.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A popup shown inside an activity's content view: a full-size backdrop holding the view made by
 * the builder's view factory, centred. With {@link PopupInterface.Excluded#SAME_TYPE} a popup waits
 * while another of the same type is showing in that activity, and shows when it goes.
 */
public abstract class Popup {
    private static final List<Popup> SHOWING = new ArrayList<>();
    /**
     * PENDING entries leave when removeViews() shows them, when they are closed while waiting, or
     * when a showing popup of their activity is detached by anything but close().
     */
    private static final List<Popup> PENDING = new ArrayList<>();

    protected final Builder builder;
    protected FrameLayout rootLayout;
    protected View popupView;
    /**
     * dismissing is true only while close() waits for its animation; it blocks a second close()
     * and keeps the detach listener from handling a removal that close() started.
     */
    private boolean showing;
    private boolean dismissing;

    protected Popup(Builder builder) {
        this.builder = builder;
    }

    /** Fills the popup view after it is added. */
    protected abstract void bindContent();

    /** Hides the keyboard of any input in the popup before it goes. */
    protected void hideInput() {
    }

    @NonNull
    public final Activity getActivity() {
        return builder.context;
    }

    public final boolean isShowing() {
        return showing;
    }

    /** The popup view made by the view factory; null before it is shown. */
    public final View getRootView() {
        return popupView;
    }

    @Nullable
    public final <T extends View> T findViewById(@IdRes int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public final <T extends Popup> T show() {
        Activity activity = builder.context;
        // Repeat calls return this unchanged, as does a call on a finishing activity.
        if (activity.isFinishing() || showing || PENDING.contains(this)) {
            return (T) this;
        }
        // Example: popup one of type t shows in activity A; popup two of type t is queued here and
        // shown only after popup one is removed. Without SAME_TYPE a popup shows at once.
        if (builder.excluded == PopupInterface.Excluded.SAME_TYPE && blockedBySameType()) {
            PENDING.add(this);
            return (T) this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        rootLayout = new FrameLayout(activity);
        rootLayout.setBackground(builder.background);
        // A clickable backdrop takes taps meant for the views beneath it.
        rootLayout.setClickable(true);
        rootLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // removeViews() detaches the layer while dismissing is still true, so this returns
                // and removeViews() handles the queue; any other detach marks the popup gone and
                // drops, not shows, every popup queued for this activity.
                if (dismissing || !showing) {
                    return;
                }
                showing = false;
                SHOWING.remove(Popup.this);
                for (Iterator<Popup> it = PENDING.iterator(); it.hasNext(); ) {
                    if (it.next().builder.context == builder.context) {
                        it.remove();
                    }
                }
            }
        });
        rootLayout.setOnClickListener(v -> {
            if (builder.cancelOnTouchOutside) {
                cancel(1);
            }
        });
        // setViewFactory() must have been called before show(), as the factory is used here
        // unconditionally.
        popupView = builder.viewFactory.onCreateView(this, LayoutInflater.from(activity), rootLayout, null);
        // Clickable so taps on the popup itself never reach the backdrop's cancel listener.
        popupView.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        rootLayout.addView(popupView, params);
        content.addView(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Set before bindContent() so subclasses see isShowing() true while filling the view.
        showing = true;
        SHOWING.add(this);
        bindContent();
        if (builder.showAnimator != null) {
            builder.showAnimator.onStartAnimator(popupView, new AnimatorListenerAdapter() {
            });
        }
        return (T) this;
    }

    /** Closes the popup; the code tells why (for example 4: the positive button). */
    public final void dismiss(int code) {
        close();
    }

    /** Closes the popup as cancelled by the user (for example 1: outside touch, 3: close button). */
    public final void cancel(int code) {
        close();
    }

    private void close() {
        // A queued popup is only dropped from the queue; one not showing or already closing is
        // ignored.
        if (PENDING.remove(this) || !showing || dismissing) {
            return;
        }
        dismissing = true;
        hideInput();
        if (builder.dismissAnimator != null) {
            builder.dismissAnimator.onStartAnimator(popupView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Until the animation ends the popup stays in SHOWING and still blocks its
                    // type.
                    removeViews();
                }
            });
        } else {
            removeViews();
        }
    }

    private void removeViews() {
        ViewGroup parent = (ViewGroup) rootLayout.getParent();
        if (parent != null) {
            parent.removeView(rootLayout);
        }
        showing = false;
        dismissing = false;
        SHOWING.remove(this);
        // Iterates a copy because matches are removed inside the loop; only one waiting popup is
        // shown per removal.
        for (Popup pending : new ArrayList<>(PENDING)) {
            if (pending.builder.context == builder.context && !pending.blockedBySameType()) {
                PENDING.remove(pending);
                pending.show();
                return;
            }
        }
    }

    private boolean blockedBySameType() {
        // TextUtils.equals counts two null types as equal; activities are compared by identity.
        for (Popup other : SHOWING) {
            if (other != this && other.builder.context == builder.context
                    && TextUtils.equals(other.builder.popupType, builder.popupType)) {
                return true;
            }
        }
        return false;
    }

    /** Settings of a popup; subclasses add their own and build it. */
    public abstract static class Builder {
        protected final Activity context;
        protected String popupType;
        protected PopupInterface.Excluded excluded;
        protected Drawable background;
        protected boolean cancelOnTouchOutside = true;
        protected PopupInterface.AnimatorCallback showAnimator;
        protected PopupInterface.AnimatorCallback dismissAnimator;
        protected PopupInterface.ViewFactory viewFactory;

        protected Builder(@NonNull Activity context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public final <T extends Builder> T setViewFactory(@NonNull PopupInterface.ViewFactory viewFactory) {
            this.viewFactory = viewFactory;
            return (T) this;
        }

        public abstract Popup build();
    }
}
