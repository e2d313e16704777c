package com.kuaishou.android.dialog.layout;

import androidx.annotation.NonNull;

import com.kuaishou.android.dialog.CustomDialog;

/**
 * A LayoutStep performs some operations on the root view of a {@link
 * com.kuaishou.android.dialog.CustomDialog}.
 */
public interface LayoutStep {
    /**
     * Called with the dialog whose root view has already been inflated, since each step looks its
     * views up from getRootView().
     */
    void apply(@NonNull CustomDialog dialog);
}
