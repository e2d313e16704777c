/*
 * Supplies a ready-made dialog setup and the fade-and-scale animations that CustomDialog.Builder
 * installs by default. createDialog adds title and content layout steps, inflates a simple layout,
 * then builds and shows the dialog in one chain. The enter and exit callbacks animate the
 * container and its parent together, so the backdrop fades in step with the content. Each callback
 * passes the caller's listener to its animator set, so the caller hears when the animation ends.
 */
package com.kuaishou.android.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.kuaishou.android.dialog.layout.ContentLayoutStep;
import com.kuaishou.android.dialog.layout.TitleLayoutStep;
import com.kuaishou.android.widget.Popup;
import com.kuaishou.android.widget.PopupInterface;
import com.kuaishou.android.widget.R;

public final class DialogAnimations {

    @NonNull
    public static CustomDialog createDialog(@NonNull CustomDialog.Builder builder) {
        // Steps are added before build so that bindContent runs them; the result of show is cast
        // back to CustomDialog.
        return (CustomDialog) builder
                .addItem(new TitleLayoutStep())
                .addItem(new ContentLayoutStep())
                .setViewFactory((popup, inflater, parentView, savedState) ->
                        inflateLayout(R.layout.dialog_layout_simple, popup, inflater, parentView, savedState))
                .build()
                .show();
    }

    private static View inflateLayout(@LayoutRes int resId, Popup dialog, LayoutInflater inflater,
            ViewGroup parentView, Bundle savedState) {
        // Passing false gives the view the parent's layout params but leaves attaching it to the
        // popup.
        return inflater.inflate(resId, parentView, false);
    }

    @NonNull
    public static PopupInterface.AnimatorCallback enterAnimator() {
        // A method reference that adapts playEnterAnimation to the callback interface.
        return DialogAnimations::playEnterAnimation;
    }

    private static void playEnterAnimation(View containerView, Animator.AnimatorListener listener) {
        ObjectAnimator contentAlpha = ObjectAnimator.ofFloat(containerView, View.ALPHA, 0.f, 1.f);
        ObjectAnimator contentScaleX = ObjectAnimator.ofFloat(containerView, View.SCALE_X, 0.8f, 1.f);
        ObjectAnimator contentScaleY = ObjectAnimator.ofFloat(containerView, View.SCALE_Y, 0.8f, 1.f);
        // The container must sit inside a View parent; that parent is faded too, taking the
        // backdrop with it.
        ObjectAnimator backgroundAlpha = ObjectAnimator.ofFloat((View) containerView.getParent(),
                View.ALPHA, 0.f, 1.f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(contentAlpha, contentScaleX, contentScaleY, backgroundAlpha);
        // Entry runs for 300 ms against 240 ms for exit; scale grows from 0.8 to full size while
        // alpha goes from 0 to 1.
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator(1.5f));
        // A null listener is allowed and is simply skipped.
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }


    @NonNull
    public static PopupInterface.AnimatorCallback exitAnimator() {
        return DialogAnimations::playExitAnimation;
    }

    private static void playExitAnimation(View containerView, Animator.AnimatorListener listener) {
        // The exact reverse of the entry values, ending at alpha 0 and scale 0.8.
        ObjectAnimator contentAlpha = ObjectAnimator.ofFloat(containerView, View.ALPHA, 1.f, 0.f);
        ObjectAnimator contentScaleX = ObjectAnimator.ofFloat(containerView, View.SCALE_X, 1.f, 0.8f);
        ObjectAnimator contentScaleY = ObjectAnimator.ofFloat(containerView, View.SCALE_Y, 1.f, 0.8f);
        ObjectAnimator backgroundAlpha = ObjectAnimator.ofFloat((View) containerView.getParent(),
                View.ALPHA, 1.f, 0.f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(contentAlpha, contentScaleX, contentScaleY, backgroundAlpha);
        set.setDuration(240);
        set.setInterpolator(new DecelerateInterpolator(1.5f));
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
