// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
// a date/time picker panel of wheels shown at the bottom of the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final FrameLayout root;
    private final WheelView[] wheels = new WheelView[6];
    private Calendar selected = Calendar.getInstance();
    private OnDismissListener dismissListener;

    public TimePickerView(TimePickerBuilder options) {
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
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(options.contentTextSize);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setCyclic(options.cyclic);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setLabel(options.labels[i]);
            wheel.setTextXOffset(options.textXOffsets[i]);
            wheel.setOnItemSelectedListener(index -> onWheelChanged());
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = holderId != 0 ? custom.findViewById(holderId) : null;
            if (holder instanceof ViewGroup) {
                ((ViewGroup) holder).addView(wheelRow);
            } else {
                content.addView(wheelRow);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            content.addView(wheelRow);
        }
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setDate(Calendar.getInstance());
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void setDate(Calendar date) {
        selected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clampToRange();
        fillWheels();
    }

    public TimePickerView setOnDismissListener(OnDismissListener listener) {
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

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), root);
        }
    }

    private void onWheelChanged() {
        Calendar date = (Calendar) selected.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], minOf(i) + wheels[i].getCurrentItem());
            }
        }
        int day = wheels[2] != null ? 1 + wheels[2].getCurrentItem() : selected.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected = date;
        clampToRange();
        fillWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected = (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected = (Calendar) options.endDate.clone();
        }
    }

    private int minOf(int wheel) {
        if (wheel == 0) {
            return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        }
        return wheel == 2 ? 1 : 0;
    }

    private int maxOf(int wheel) {
        switch (wheel) {
            case 0:
                return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            case 1:
                return 11;
            case 2:
                return selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * The month and day wheels always list their full ranges here, and an out-of-range pick is
     * only pulled back afterwards by clampToRange. The library instead narrows those wheels to the
     * months and days allowed by the start and end dates.
     */
    private void fillWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            // Months are shown from 1 while Calendar counts them from 0.
            int shown = i == 1 ? 1 : 0;
            for (int v = minOf(i); v <= maxOf(i); v++) {
                items.add(String.valueOf(v + shown));
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(selected.get(FIELDS[i]) - minOf(i));
        }
    }
}
