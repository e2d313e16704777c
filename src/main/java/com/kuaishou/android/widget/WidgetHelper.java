/*
 * Collects static helpers for the popup widgets: resource and dimension lookups through
 * AppContext's context, a dp-to-pixel conversion, running code on the main thread, soft keyboard
 * show and hide, and lookups of the visible fragment and showing dialog fragment when that context
 * is a FragmentActivity.
 */
package com.kuaishou.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Resource, keyboard, thread and fragment helpers for the popup widgets. */
public final class WidgetHelper {
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WidgetHelper() {
    }

    public static Resources getResources() {
        return AppContext.getContext().getResources();
    }

    public static String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getResources().getDrawable(resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int dpToPx(float dp) {
        // The scaled value is truncated, not rounded: 3dp at density 2.625 gives 7.875 and returns
        // 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; from any other thread it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void showKeyboard(View view) {
        // Focus is requested before the keyboard is asked for, as the input method serves the
        // focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null token or missing service skips the call rather than failing.
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /** The last added visible fragment of the resumed activity, or null. */
    @Nullable
    public static Fragment getCurrentFragment() {
        Context context = AppContext.getContext();
        // Only this activity's own fragment manager is searched, not child fragments.
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) context).getSupportFragmentManager().getFragments();
        // Walks from the end of the list, skipping null entries, and returns the first visible
        // one.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The showing dialog fragment on top of the resumed activity, or null. */
    @Nullable
    public static DialogFragment getCurrentDialogFragment() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            // A dialog fragment whose dialog is null or not showing yields null, as does a top
            // fragment that is not a dialog fragment.
            if (dialog != null && dialog.isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The decor view of the dialog's window, where toasts over the dialog are added. */
    @Nullable
    public static ViewGroup getDialogContainer(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return null;
        }
        View decor = dialog.getWindow().getDecorView();
        // Null is returned if the dialog or its window is null, or if the decor view is not a
        // ViewGroup.
        return decor instanceof ViewGroup ? (ViewGroup) decor : null;
    }
}
