// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called with the chosen date when the picker returns its data. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
