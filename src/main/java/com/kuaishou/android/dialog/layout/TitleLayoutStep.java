/*
 * Sets the bottom padding of a dialog title. It is zero when the builder has no content text, and
 * a dimension resource when the title wraps onto more than one line. Otherwise the layout's own
 * padding is kept.
 */
package com.kuaishou.android.dialog.layout;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kuaishou.android.dialog.CustomDialog;
import com.kuaishou.android.widget.R;
import com.kuaishou.android.widget.WidgetHelper;

public final class TitleLayoutStep implements LayoutStep {
    @Override
    public final void apply(@NonNull CustomDialog dialog) {
        TextView tv = dialog.getRootView().findViewById(R.id.title);
        if (tv != null) {
            CustomDialog.Builder builder = dialog.getBuilder();
            if (TextUtils.isEmpty(builder.getContent())) { // 若无正文，则title下边距为0
                // getLineCount is 0 until the title has been laid out, so the multi-line branch
                // only takes effect when this step runs after layout.
                tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), 0);
            } else if (tv.getLineCount() > 1) {
                // 如果是多行，调整padding
                tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(),
                    WidgetHelper.getDimensionPixelSize(R.dimen.dialog_title_multi_line_padding_bottom));
            }
        }
    }
}
