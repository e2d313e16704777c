package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.velbeno.gifshow.R;

/**
 * A title bar: a back button on the left, which closes the activity that holds the bar unless a
 * caller sets its own listener, a centred title and an action button on the right that shows once
 * it has a click listener. A layout may give the bar its own title view (title_tv),
 * which then holds the title in place of the built-in one.
 */
public class KwaiActionBar extends FrameLayout {
    private final ImageButton mLeftButton;
    private TextView mTitleTextView;
    private final ImageButton mRightButton;

    public KwaiActionBar(Context context) {
        this(context, null);
    }

    public KwaiActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KwaiActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        setMinimumHeight(height);

        mLeftButton = new ImageButton(context);
        mLeftButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mLeftButton.setBackground(null);
        mLeftButton.setOnClickListener(v -> {
            for (Context c = getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                    return;
                }
            }
        });
        addView(mLeftButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTextView.setSingleLine();
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(mTitleTextView, titleParams);

        mRightButton = new ImageButton(context);
        mRightButton.setImageResource(android.R.drawable.ic_menu_more);
        mRightButton.setBackground(null);
        mRightButton.setVisibility(GONE);
        addView(mRightButton, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View title = findViewById(R.id.title_tv);
        if (title instanceof TextView) {
            removeView(mTitleTextView);
            mTitleTextView = (TextView) title;
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setTitle(CharSequence title) {
        mTitleTextView.setText(title);
    }

    public void setTitle(@StringRes int titleRes) {
        mTitleTextView.setText(titleRes);
    }

    /** The listener of the left (back) button. */
    public void setNavigationClickListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    /** The listener of the right button, which shows while it has one. */
    public void setRightClickListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
        mRightButton.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
