/*
 * Groups the dialog callback types; only the button listener declares a method, which receives the
 * dialog and the clicked view.
 */
package com.kuaishou.android.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class DialogCallbacks {

    public interface OnButtonClickListener {

        void onClick(@NonNull CustomDialog dialog, @NonNull View which);
    }

    public interface InputCallback {
    }

    public interface SelectionCallback {
    }
}
