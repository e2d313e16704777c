// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
// a one-wheel options picker panel shown at the bottom of the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final FrameLayout root;
    private final WheelView wheel;
    private OnDismissListener dismissListener;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        Context context = options.context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        // A tap on the dimmed backdrop always dismisses here, whereas the library lets the builder
        // turn that off with setOutSideCancelable.
        root.setOnClickListener(v -> dismiss());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.setClickable(true);
        wheel = new WheelView(context);
        wheel.setTextSize(options.contentTextSize);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setTextXOffset(options.textXOffset);
        // Only one wheel exists here, so the second and third indexes are always 0, while the
        // library fills them from its linked second and third wheels.
        wheel.setOnItemSelectedListener(index -> {
            if (options.optionsSelectChangeListener != null) {
                options.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
            }
        });
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            int holderId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View holder = holderId != 0 ? custom.findViewById(holderId) : null;
            if (holder instanceof ViewGroup) {
                ((ViewGroup) holder).addView(wheel);
            } else {
                content.addView(wheel);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            content.addView(wheel);
        }
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    /**
     * Items are turned to text only by String.valueOf, whereas the library shows
     * getPickerViewText() for items that implement IPickerViewData.
     */
    public void setPicker(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        wheel.setItems(texts);
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    public OptionsPickerView<T> setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public void show() {
        if (root.getParent() != null) {
            return;
        }
        ViewGroup decor = options.decorView;
        if (decor == null && options.context instanceof Activity) {
            decor = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (decor != null) {
            decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        }
    }

    /** Hands the option on the wheel to the select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, root);
        }
    }
}
