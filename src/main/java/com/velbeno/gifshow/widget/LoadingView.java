/*
 * Spinner with an optional line of text beside it, shown while a list or page loads.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding / 2;
        addView(textView, textParams);
        textView.setVisibility(GONE);
    }

    /** Whether the spinner shows, and the text beside it (none when empty). */
    public void configure(boolean showProgress, CharSequence text) {
        progressBar.setVisibility(showProgress ? VISIBLE : GONE);
        setText(text);
    }

    /** Shows the view with the given text while loading, hides it otherwise. */
    public void setLoading(boolean loading, CharSequence text) {
        if (loading) {
            progressBar.setVisibility(VISIBLE);
            setText(text);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private void setText(CharSequence text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : View.VISIBLE);
    }
}
