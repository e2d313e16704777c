/*
 * Enables the finish button whenever a picker wheel changes, undoing the disable that
 * BirthdayPicker.show applies each time; the null check lets a layout without a finish view pass.
 */
package com.eldero.login.widget;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.eldero.login.R;

import java.util.Date;

final class PickerChangeHandler implements OnTimeSelectChangeListener {

    private final BirthdayPicker owner;

    @Override
    public final void onTimeSelectChanged(Date date) {
        BirthdayPicker picker = this.owner;
        if (picker.picker.findViewById(R.id.finish) != null) {
            picker.picker.findViewById(R.id.finish).setEnabled(true);
        }
    }

    PickerChangeHandler(BirthdayPicker owner) {
        this.owner = owner;
    }
}
