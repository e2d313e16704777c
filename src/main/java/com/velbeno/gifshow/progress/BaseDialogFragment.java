/*
 * Base dialog fragment for this package: it creates a KwaiDialog from the host activity and the
 * fragment theme, and passes show, dismiss and cancel events on to listeners stored in its fields.
 * onStart applies immersive window setup to the dialog when the host activity's window is
 * immersive, then runs the framework start. show and dismiss commit while allowing state loss, and
 * dismiss first takes this fragment out of the shared dialogStack list.
 */
package com.velbeno.gifshow.progress;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.KwaiDialog;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;
import com.velbeno.utility.ImmersiveHelper;

import java.util.List;

public class BaseDialogFragment extends RxDialogFragment {

    protected DialogInterface.OnCancelListener cancelListener;
    protected DialogInterface.OnDismissListener dismissListener;
    /**
     * Shared list of open dialogs; dismiss removes this fragment from it, and a null or empty list
     * is skipped.
     */
    List<BaseDialogFragment> dialogStack;
    protected int order;
    protected DialogInterface.OnShowListener showListener;
    /**
     * When true, onStart skips the immersive setup and the focus-flag handling and just calls
     * super.onStart().
     */
    private boolean windowFlagsApplied = false;
    protected ImmersiveHelper windowHelper;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new KwaiDialog(getActivity(), getTheme());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Any throwable from the framework's onActivityCreated is printed and swallowed so the
        // host does not crash here.
        try {
            super.onActivityCreated(bundle);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // The immersive path runs only when the activity window is immersive, the flags were not
        // already applied, and a dialog exists.
        if (!ImmersiveHelper.isImmersive(getActivity().getWindow()) || this.windowFlagsApplied || dialog == null) {
            super.onStart();
        } else {
            this.windowHelper = new ImmersiveHelper(dialog.getWindow());
            this.windowHelper.apply();
            // FLAG_NOT_FOCUSABLE 仅在 super.onStart() 期间设置
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.onStart();
            // The flag is cleared right after showing; without this the dialog could never receive
            // key or touch focus.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // The show listener runs on every onStart, so it also fires again when the fragment
        // restarts, not only on the first show.
        if (this.showListener != null) {
            this.showListener.onShow(dialog);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // A fragment with no fragment manager is not attached, so dismissal is skipped instead of
        // being forwarded.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // This fragment leaves the stack before dismissal, so code reading dialogStack during the
        // dismiss callbacks no longer sees it.
        if (!(this.dialogStack == null || this.dialogStack.isEmpty())) {
            this.dialogStack.remove(this);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        // The transaction commits allowing state loss, so show can be called after the host has
        // saved its state without throwing.
        fragmentManager.beginTransaction().add(this, str).commitAllowingStateLoss();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public final BaseDialogFragment setOrder(int i) {
        this.order = i;
        return this;
    }

    public final void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.showListener = onShowListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }
}
