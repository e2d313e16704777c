/*
 * Adjusts a dialog's content text and button area. Content that wraps past three lines is
 * left-aligned once it has been laid out. The title is hidden when a positive or negative button
 * text is set. The dividers and the button panel are shown or hidden by which of the two buttons
 * are visible.
 */
package com.kuaishou.android.dialog.layout;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kuaishou.android.dialog.CustomDialog;
import com.kuaishou.android.widget.R;

public final class ContentLayoutStep implements LayoutStep {
    @Override
    public final void apply(@NonNull CustomDialog dialog) {
        // The line count is only known after layout, so the check waits for a global layout pass.
        // A layout without a content view skips this part.
        final TextView contentView = dialog.getRootView().findViewById(R.id.content);
        if (contentView != null) {
            contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        // The listener is removed first so that it runs once. Later relayouts do
                        // not re-check the line count.
                        contentView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);

                        // For example, content laid out on 4 lines becomes left-aligned and
                        // vertically centred. Content on 3 or fewer lines keeps the gravity from
                        // the layout.
                        if (contentView.getLineCount() > 3) { // 当前是多行
                            // 设置为左对齐
                            contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        }
                    }
                });
        }

        CustomDialog.Builder builder = dialog.getBuilder();
        // The title is hidden if either button text is non-empty. When both are null or empty, the
        // title stays as it was.
        if (!TextUtils.isEmpty(builder.getPositiveText()) || !TextUtils.isEmpty(builder.getNegativeText())) {
            dialog.setTitleVisible(false);
        }

        final View rootView = dialog.getRootView();
        View positiveBtn = rootView.findViewById(R.id.positive);
        View negativeBtn = rootView.findViewById(R.id.negative);
        ViewGroup buttonPanel = rootView.findViewById(R.id.button);
        // the layout may not contain these views
        if (positiveBtn != null && negativeBtn != null && buttonPanel != null) {
            View vDivider = buttonPanel.findViewById(R.id.vertical_divider);
            if (vDivider != null) {
                // The vertical divider between the buttons shows only when both are VISIBLE. An
                // INVISIBLE button counts as not visible here.
                vDivider.setVisibility(
                    positiveBtn.getVisibility() == View.VISIBLE && negativeBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            }
            View hDivider = buttonPanel.findViewById(R.id.horizontal_divider);
            if (hDivider != null) {
                // The horizontal divider is hidden only when both buttons are GONE. An INVISIBLE
                // button keeps it shown.
                hDivider.setVisibility(
                    positiveBtn.getVisibility() == View.GONE && negativeBtn.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            }

            // The panel is only ever hidden here, never made visible again.
            if (positiveBtn.getVisibility() == View.GONE && negativeBtn.getVisibility() == View.GONE) {
                buttonPanel.setVisibility(View.GONE);
            }
        }
    }
}
