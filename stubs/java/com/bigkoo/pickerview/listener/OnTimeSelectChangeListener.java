// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called whenever a wheel stops on a new value. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
