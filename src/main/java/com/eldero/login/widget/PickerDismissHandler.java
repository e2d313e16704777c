/*
 * Clears the owner's selected flag whenever the picker dialog is dismissed, whichever button
 * closed it.
 */
package com.eldero.login.widget;

import com.bigkoo.pickerview.listener.OnDismissListener;

final class PickerDismissHandler implements OnDismissListener {

    private final BirthdayPicker owner;

    @Override
    public final void onDismiss(Object o) {
        owner.selected = false;
    }

    PickerDismissHandler(BirthdayPicker owner) {
        this.owner = owner;
    }
}
