package com.kuaishou.android.toast;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Static entry points for showing a {@link PopupToast}: plain ({@code info}/{@code show}), success
 * and error styles, from a string resource or text. Empty text shows nothing.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    @Nullable
    public static PopupToast info(@StringRes int textRes) {
        return ToastAnimations.makeRes(textRes);
    }

    @Nullable
    public static PopupToast info(@Nullable CharSequence text) {
        return TextUtils.isEmpty(text) ? null : ToastAnimations.make(text);
    }

    @Nullable
    public static PopupToast show(@StringRes int textRes) {
        return info(textRes);
    }

    @Nullable
    public static PopupToast show(@Nullable CharSequence text) {
        return info(text);
    }

    @Nullable
    public static PopupToast showToast(@StringRes int textRes) {
        return info(textRes);
    }

    @Nullable
    public static PopupToast makeRes(@StringRes int textRes) {
        return info(textRes);
    }

    @Nullable
    public static PopupToast showInfo(@StringRes int textRes) {
        return info(textRes);
    }

    @Nullable
    public static PopupToast showSuccess(@StringRes int textRes) {
        return ToastAnimations.makeSuccessRes(textRes);
    }

    @Nullable
    public static PopupToast showError(@StringRes int textRes) {
        return ToastAnimations.makeErrorRes(textRes);
    }

    /** The toast now showing, or null. */
    @Nullable
    public static PopupToast getCurrent() {
        return PopupToast.getCurrent();
    }

    /** Hides the toast now showing, if any. */
    public static void cancel() {
        PopupToast current = PopupToast.getCurrent();
        if (current != null) {
            current.cancel();
        }
    }
}
