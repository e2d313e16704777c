// Stand-in for FastTextView (com.lsjwzh.widget.text), which no registry serves: a plain TextView.
package com.lsjwzh.widget.text;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class FastTextView extends TextView {
    public FastTextView(Context context) {
        super(context);
    }

    public FastTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The layout the text is drawn with; null before the first layout. */
    public Layout getTextLayout() {
        return getLayout();
    }
}
