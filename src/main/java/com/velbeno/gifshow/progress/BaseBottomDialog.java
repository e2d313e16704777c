/*
 * Cancelable dialog fragment whose window layout is driven by protected fields that subclasses set
 * before showing. onCreateDialog reads the title style and theme before the dialog exists;
 * onActivityCreated then sizes the window, sets its gravity and, optionally, clears its background
 * and dimming.
 */
package com.velbeno.gifshow.progress;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.kuaishou.gifshow.res.ResourceIds;
import com.velbeno.utility.ViewUtils;

public class BaseBottomDialog extends BaseDialogFragment {
    protected boolean useNoTitleStyle = true;
    protected boolean wrapHeight = true;
    protected boolean wrapWidth = false;
    protected int widthPx;
    protected int heightPx;
    protected int themeResId = ResourceIds.style.Theme_Dialog_Translucent;
    protected int gravity = 0;
    protected boolean transparentBackground = true;

    /**
     * Sets wrapHeight to false whatever bWrapHeight holds, so the height becomes heightPx or the
     * screen height; returns this for chaining.
     */
    public final BaseBottomDialog disableWrapHeight(boolean bWrapHeight) {
        wrapHeight = false;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        // Style and theme must be set before super.onCreateDialog, which builds the dialog from
        // them.
        setStyle(useNoTitleStyle ? STYLE_NO_TITLE : STYLE_NO_FRAME, themeResId);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        final Dialog dialog = this.getDialog();
        super.onActivityCreated(savedInstanceState);
        final Window window = (dialog == null) ? null : dialog.getWindow();
        if (window != null) {
            // With wrapHeight false and heightPx 0 the height is the full screen height; with
            // heightPx 600 it is 600 pixels.
            final int height = wrapHeight ? WindowManager.LayoutParams.WRAP_CONTENT :
                    (heightPx != 0 ? heightPx : ViewUtils.getScreenHeight(getActivity()));
            // Width follows the same rule: wrapWidth false and widthPx 0 give MATCH_PARENT.
            window.setLayout(wrapWidth ?
                            WindowManager.LayoutParams.WRAP_CONTENT :
                            (widthPx != 0 ? widthPx : WindowManager.LayoutParams.MATCH_PARENT),
                    height);
            // A zero gravity means bottom; otherwise the gravity field is used.
            window.setGravity(gravity != 0 ? gravity : Gravity.BOTTOM);
            // The transparent background and zero dim are applied only when transparentBackground
            // is true.
            if (transparentBackground) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0);
            }
        }
    }
}
