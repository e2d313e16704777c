/*
 * Closes the owner's picker when cancel is tapped, without returning a date, so the date listener
 * is not called.
 */
package com.eldero.login.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private final BirthdayPicker owner;

    @Override
    public final void onClick(View v) {
        BirthdayPicker picker = this.owner;
        picker.picker.dismiss();
    }

    CancelClickListener(BirthdayPicker owner) {
        this.owner = owner;
    }
}
