// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the inflated custom layout so the caller can wire its own views. */
public interface CustomListener {
    void customLayout(View view);
}
