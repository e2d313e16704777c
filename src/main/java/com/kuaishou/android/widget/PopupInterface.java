package com.kuaishou.android.widget;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

/** Types shared by the popup widgets (toasts, dialogs). */
public interface PopupInterface {

    /** Starts a show/hide animation on a popup view and reports its end to the listener. */
    interface AnimatorCallback {
        void onStartAnimator(@NonNull View view, @NonNull Animator.AnimatorListener listener);
    }
}
