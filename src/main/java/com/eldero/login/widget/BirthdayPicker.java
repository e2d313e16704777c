/*
 * Shows a wheel date picker for choosing a birthday, built on the first show call and reused
 * afterwards. The picker reports through helper listeners that hold this object:
 * DateSelectedHandler forwards the chosen date to listener, PickerLayoutHandler wires the title
 * and the cancel and finish buttons, PickerChangeHandler enables finish after a wheel moves, and
 * PickerDismissHandler clears selected. Setters must run before the first show, because typeFlags,
 * title and backgroundRes are read only while building.
 */
package com.eldero.login.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.eldero.login.R;
import com.velbeno.utility.ClientUtils;

import java.util.Calendar;
import java.util.Date;

public final class BirthdayPicker {

    public interface DateChosenListener {

        void onDateChosen(Date date);
    }

    private Calendar calendar;
    private boolean[] typeFlags;
    /**
     * Set true when a date is delivered and set back to false when the picker is dismissed.
     */
    boolean selected;
    TimePickerView picker;
    String title;
    private int backgroundRes;
    /**
     * Must be set before a date is confirmed, because DateSelectedHandler calls it without a null
     * check.
     */
    DateChosenListener listener;

    public final void show(Activity activity) {

        // Later calls reuse the built picker and only reset the finish button and the shown date.
        if (picker == null) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The selectable range runs from 1 January 1960 at 01:01 up to the moment show first
            // builds the picker; Calendar months count from 0.
            start.set(1960, 0, 1, 1, 1);

            TimePickerBuilder builder = new TimePickerBuilder(activity, new DateSelectedHandler(this));
            builder.setRangDate(start, end);
            builder.setLayoutRes(R.layout.dialog_pick_birthday, new PickerLayoutHandler(this));
            builder.setType(typeFlags);
            builder.setContentTextSize(20);
            builder.setTextColorCenter(0xFF000000);
            builder.setTextColorOut(0xFF979797);
            builder.setDividerColor(0xFFCCCCCC);
            builder.isCyclic(true);
            builder.setLineSpacingMultiplier(2.2f);

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            builder.setDecorView(decorView);

            // Hour and minute labels are empty unless the time selector flag is on; the seconds
            // label is null.
            String label_year = activity.getString(R.string.login_year),
                    label_month = activity.getString(R.string.login_month),
                    label_day = activity.getString(R.string.login_day),
                    label_hours = ClientUtils.isTimeSelectorEnabled() ? activity.getString(R.string.login_hour) : "",
                    label_minutes = ClientUtils.isTimeSelectorEnabled() ? activity.getString(R.string.login_minute) : "",
                    label_seconds = null;

            builder.setLabel(label_year, label_month, label_day, label_hours, label_minutes, label_seconds);

            int xOffsetYearValue = 0;
            int xOffsetMonthValue = 0;
            int xOffsetDayValue = 0;
            int xOffsetHoursValue = 0;
            int xOffsetMinutesValue = 0;
            int xOffsetSecondsValue = 0;
            builder.setTextXOffset(xOffsetYearValue, xOffsetMonthValue, xOffsetDayValue
                    , xOffsetHoursValue, xOffsetMinutesValue, xOffsetSecondsValue);

            builder.setTimeSelectChangeListener(new PickerChangeHandler(this));

            picker = builder.build();

            if (backgroundRes != 0) {
                View container = picker.findViewById(R.id.timepicker);
                container.setBackgroundResource(backgroundRes);
            }
            picker.setOnDismissListener(new PickerDismissHandler(this));
        }
        // Finish starts disabled on every show, and PickerChangeHandler enables it once a wheel
        // value changes, so the preset date cannot be confirmed without moving a wheel.
        if (picker.findViewById(R.id.finish) != null) {
            picker.findViewById(R.id.finish).setEnabled(false);
        }
        picker.setDate(calendar);
        picker.show();
    }

    public final BirthdayPicker setCalendar(Calendar calendar) {
        this.calendar = calendar;
        return this;
    }

    public final void setListener(DateChosenListener listener) {
        this.listener = listener;
    }

    public final BirthdayPicker setTypeFlags(boolean[] typeFlags) {
        this.typeFlags = typeFlags;
        return this;
    }

    public final void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
