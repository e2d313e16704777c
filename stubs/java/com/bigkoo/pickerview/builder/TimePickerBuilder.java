// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Collects the picker options; {@link #build()} makes the {@link TimePickerView}. */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    /** Year, month, day, hours, minutes, seconds: which wheels are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public int contentTextSize = 17;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public boolean cyclic;
    public float lineSpacingMultiplier = 1.6f;
    public ViewGroup decorView;
    public String[] labels = new String[6];
    public int[] textXOffsets = new int[6];

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        if (type != null) {
            this.type = type;
        }
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        textColorOut = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        textXOffsets = new int[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
