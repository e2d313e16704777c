package com.kuaishou.android.widget;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Types shared by the popup widgets (toasts, dialogs). */
public interface PopupInterface {

    /** Starts a show/hide animation on a popup view and reports its end to the listener. */
    interface AnimatorCallback {
        void onStartAnimator(@NonNull View view, @NonNull Animator.AnimatorListener listener);
    }

    /** Makes the view of a popup. */
    interface ViewFactory {
        @NonNull
        View onCreateView(@NonNull Popup popup, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                @Nullable Bundle savedState);
    }

    /** Which other popups keep a popup waiting while they show. */
    enum Excluded {
        /** Popups of the same type. */
        SAME_TYPE
    }
}
