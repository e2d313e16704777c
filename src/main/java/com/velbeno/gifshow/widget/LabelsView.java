/*
 * Row of small text labels, one per item of a list. The text of each label comes from a
 * LabelTextProvider, and a tap on a label reports the label view, its item and its index.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Labels sit in one horizontal, vertically centred row that setLabels rebuilds from scratch each
 * time.
 */
public class LabelsView extends LinearLayout {
    public interface LabelTextProvider<T> {
        /**
         * The provider also gets the new TextView, so it can style it as well as return the text.
         * It is called once per item, in list order.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Read when a tap happens, not when the label is made, so a listener set after setLabels still
     * gets taps. With null, taps are ignored.
     */
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Replaces the labels with one per item. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels go first, so a null list leaves the row empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        // 4dp in pixels, used as each label's side padding and as the space between labels. At
        // density 2 it is 8px.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setPadding(gap, 0, gap, 0);
            label.setSingleLine();
            label.setText(provider.getLabelText(label, i, data));
            // A copy of i, because the lambda needs a value that does not change.
            int position = i;
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, data, position);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The first label gets no left margin, so the gap falls only between labels.
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(label, params);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }
}
