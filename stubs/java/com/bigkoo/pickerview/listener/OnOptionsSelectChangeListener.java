// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

/** Called whenever the wheel stops on a new option. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
