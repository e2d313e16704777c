/*
 * TextView that shows its text folded to a number of lines, ending in an ellipsis when cut. A tap
 * unfolds the whole text and a further tap folds it again.
 */
package com.velbeno.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FoldingTextView extends AppCompatTextView {
    private int foldedLines = Integer.MAX_VALUE;
    private boolean folded = true;

    public FoldingTextView(Context context) {
        this(context, null);
    }

    public FoldingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            folded = !folded;
            applyFolding();
        });
    }

    /** Shows text folded after maxLines lines. */
    public void setFoldingText(CharSequence text, int maxLines) {
        foldedLines = maxLines;
        folded = true;
        setText(text);
        applyFolding();
    }

    private void applyFolding() {
        setMaxLines(folded ? foldedLines : Integer.MAX_VALUE);
    }
}
