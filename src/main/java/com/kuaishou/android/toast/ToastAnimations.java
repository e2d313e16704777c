/*
 * Offers shortcut factories that build toasts from the default config with text and an optional
 * success or error icon. It also supplies the default enter and exit animations that
 * PopupToast.Builder starts with. Each factory goes through PopupToast.make, so interceptors and
 * the queue apply as usual.
 */
package com.kuaishou.android.toast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.kuaishou.android.widget.PopupInterface;
import com.kuaishou.android.widget.R;
import com.kuaishou.android.widget.WidgetHelper;

public final class ToastAnimations {
    @NonNull
    public static PopupToast makeRes(@StringRes int textRes) {
        String text = WidgetHelper.getString(textRes);
        // The string resource is resolved here, and the toast is made without an icon.
        return make(text);
    }

    @NonNull
    public static PopupToast make(@NonNull CharSequence text) {
        // A null icon leaves the icon view as the layout sets it.
        return makeWithIcon(text, null);
    }

    @NonNull
    public static PopupToast makeSuccessRes(@StringRes int textRes) {
        String text = WidgetHelper.getString(textRes);
        Drawable icon = WidgetHelper.getDrawable(R.drawable.toast_success);
        return makeWithIcon(text, icon);
    }

    @NonNull
    public static PopupToast makeErrorRes(@StringRes int textRes) {
        CharSequence text = WidgetHelper.getString(textRes);
        return makeError(text);
    }

    @NonNull
    public static PopupToast makeError(@NonNull CharSequence text) {
        Drawable icon = WidgetHelper.getDrawable(R.drawable.toast_error);
        return makeWithIcon(text, icon);
    }

    @NonNull
    private static PopupToast makeWithIcon(@NonNull CharSequence text, @Nullable Drawable icon) {
        // getDefaultConfig returns a copy, so setting text and icon here leaves the default
        // untouched. setDefaultConfig must have been called first.
        return PopupToast.make(PopupToast.getDefaultConfig()
            .setText(text)
            .setIcon(icon));
    }

    public static PopupInterface.AnimatorCallback enterAnimation() {
        // The listener an AnimatorCallback receives drives the toast's lifecycle. After the enter
        // animation it starts the timeout, and after the exit animation it removes the view. A
        // replacement callback must therefore let that listener see the animation end.
        return ToastAnimations::animateIn;
    }

    private static void animateIn(View container, Animator.AnimatorListener listener) {
        // Fades from 0 to 1 and scales from 0.9 to 1 on both axes together, over 300 ms with a
        // decelerate factor of 1.5.
        final Animator alphaIn = ObjectAnimator.ofFloat(container, View.ALPHA, 0.f, 1f);
        final Animator scaleXIn = ObjectAnimator.ofFloat(container, View.SCALE_X, .9f, 1f);
        final Animator scaleYIn = ObjectAnimator.ofFloat(container, View.SCALE_Y, .9f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaIn, scaleXIn, scaleYIn);
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator(1.5F));
        set.addListener(listener);
        set.start();
    }

    /**
     * @see #enterAnimation()
     */
    public static PopupInterface.AnimatorCallback exitAnimation() {
        return ToastAnimations::animateOut;
    }

    private static void animateOut(View container, Animator.AnimatorListener listener) {
        // Mirrors the enter animation in reverse over a shorter 240 ms, ending at alpha 0 and
        // scale 0.9. The view is removed when it finishes.
        final Animator alphaOut = ObjectAnimator.ofFloat(container, View.ALPHA, 1f, 0.f);
        final Animator scaleXOut = ObjectAnimator.ofFloat(container, View.SCALE_X, 1f, .9f);
        final Animator scaleYOut = ObjectAnimator.ofFloat(container, View.SCALE_Y, 1f, .9f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaOut, scaleXOut, scaleYOut);
        set.setDuration(240);
        set.setInterpolator(new DecelerateInterpolator(1.5f));
        set.addListener(listener);
        set.start();
    }
}
