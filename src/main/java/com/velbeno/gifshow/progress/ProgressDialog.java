/*
 * Progress dialog fragment built on BaseDialogFragment. onCreateDialog applies the no-title
 * progress style and the touch-outside setting. onCreateView inflates the layout and chooses a
 * sector progress view or a Lottie loading animation from progress. It also fills the label and
 * the optional button, where a non-zero resource id takes precedence over the CharSequence.
 * onStart removes the background dim. Dismiss and cancel go to this class's own listener fields.
 * The message, button and progress fields are read only once, in onCreateView, so they must be set
 * before the view is created.
 */
package com.velbeno.gifshow.progress;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.gifshow.resource.ResourceIds.DimenIds;
import com.kuaishou.gifshow.resource.ResourceIds.LayoutIds;
import com.kuaishou.gifshow.resource.ResourceIds.StyleIds;
import com.kuaishou.gifshow.resource.ResourceIds.WidgetIds;
import com.velbeno.gifshow.widget.SectorProgressView;
import com.velbeno.utility.Log;

import java.lang.ref.WeakReference;

public final class ProgressDialog extends BaseDialogFragment implements View.OnClickListener {
    private LottieAnimationView loadingAnimation;
    /**
     * Held weakly, so the dialog does not keep the listener alive; once the listener is collected,
     * cancel is no longer forwarded.
     */
    private WeakReference<DialogInterface.OnCancelListener> cancelListenerRef;
    /**
     * Set through the overridden setOnDismissListener, which leaves the base class's
     * dismissListener untouched.
     */
    private DialogInterface.OnDismissListener dismissListener2;
    public int messageRes;

    public CharSequence message;
    private View.OnClickListener buttonClickListener;
    private Dialog dialog;

    // 是否允许点空白区域取消弹窗，默认禁止
    private boolean canceledOnTouchOutside;

    public TextView label;
    private Button button;

    private int buttonTextRes;
    private CharSequence buttonText;

    private int progress;
    private SectorProgressView progressView;

    public ProgressDialog() {
        // Every instance starts cancelable; isCancelable() later also decides touch-outside
        // cancelling when a progress value is shown.
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, because that call reads getTheme() to
        // build the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.Theme_Dialog_Progress);
        dialog = super.onCreateDialog(savedInstanceState);
        // canceledOnTouchOutside defaults to false, so taps outside do nothing unless onCreateView
        // overrides it.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Runs after super.onStart(), once the window is shown, and sets the dim to 0 so
                // the screen behind is not darkened.
                layoutParams.dimAmount = 0.0f;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.dismissListener2 != null) {
            this.dismissListener2.onDismiss(dialogInterface);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.progress_new_style_dialog, container, false);

        loadingAnimation = view.findViewById(WidgetIds.progress);
        progressView = view.findViewById(WidgetIds.sector_progress);

        // progress > 0 shows the sector view and lets taps outside cancel whenever the dialog is
        // cancelable; progress 0 shows the animation and keeps the earlier touch-outside setting.
        if (progress > 0) {
            progressView.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(isCancelable()); //有百分比的进度弹窗，允许点外部区域取消
        } else {
            progressView.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.VISIBLE);
        }
        label = view.findViewById(WidgetIds.label);

        // A non-zero messageRes overrides message; the label is hidden only when both are unset.
        if (messageRes == 0) {
            label.setText(message);
        } else {
            label.setText(messageRes);
        }

        if (TextUtils.isEmpty(message) && messageRes == 0) {
            label.setVisibility(View.GONE);
        }
        button = view.findViewById(WidgetIds.button);
        if (button != null) {
            button.setOnClickListener(buttonClickListener);
            // The button is shown only when some text exists; buttonTextRes wins over buttonText
            // when both are set.
            if (TextUtils.isEmpty(buttonText) && buttonTextRes == 0) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                if (buttonTextRes == 0) {
                    button.setText(buttonText);
                } else {
                    button.setText(buttonTextRes);
                }
            }
        }

        // A visible button raises the minimum size to 140dp square; without one it is 120dp.
        if (button != null && button.getVisibility() == View.VISIBLE) {
            view.setMinimumWidth(getResources().getDimensionPixelSize(DimenIds.dimen_140dp));
            view.setMinimumHeight(getResources().getDimensionPixelSize(DimenIds.dimen_140dp));
        } else {
            view.setMinimumWidth(getResources().getDimensionPixelSize(DimenIds.dimen_120dp));
            view.setMinimumHeight(getResources().getDimensionPixelSize(DimenIds.dimen_120dp));
        }
        return view;
    }

    @Override
    public void dismiss() {
        // If the normal dismiss throws, a state-loss dismiss is tried, its own failure is ignored,
        // and the first error is logged.
        try {
            super.dismiss();
        } catch (Throwable e) {
            try {
                super.dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
            Log.e("@", "Fail dismiss", e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animation and sector views are dropped with the view hierarchy, so they must not be
        // used after onDestroyView.
        loadingAnimation = null;
        progressView = null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // A null reference or a collected listener skips forwarding; the base cancel handling has
        // already run.
        DialogInterface.OnCancelListener cancelListener = cancelListenerRef == null ? null
                : cancelListenerRef.get();
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener2 = listener;
    }
}
