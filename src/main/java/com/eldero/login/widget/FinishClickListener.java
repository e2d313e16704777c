/*
 * Delivers the current wheel date and then closes the owner's picker; the date goes out before
 * dismiss runs.
 */
package com.eldero.login.widget;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private final BirthdayPicker owner;

    @Override
    public final void onClick(View v) {
        BirthdayPicker picker = this.owner;

        picker.picker.returnData();
        picker.picker.dismiss();
    }

    FinishClickListener(BirthdayPicker owner) {
        this.owner = owner;
    }
}
