/*
 * Receives the date confirmed in the picker, marks the owning BirthdayPicker as selected, then
 * passes the date to its listener.
 */
package com.eldero.login.widget;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

final class DateSelectedHandler implements OnTimeSelectListener {

    private final BirthdayPicker owner;

    @Override
    public final void onTimeSelect(Date date, View v) {
        owner.selected = true;
        owner.listener.onDateChosen(date);
    }

    DateSelectedHandler(BirthdayPicker owner) {
        this.owner = owner;
    }
}
