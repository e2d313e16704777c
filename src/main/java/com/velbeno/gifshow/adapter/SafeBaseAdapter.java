/*
 * Adapter base whose unregisterDataSetObserver ignores a null observer and prints, rather than
 * throws, any exception from the superclass call.
 */
package com.velbeno.gifshow.adapter;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

public abstract class SafeBaseAdapter extends BaseAdapter {
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
      if (observer == null) {
        return;
      }
      try {
        super.unregisterDataSetObserver(observer);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
}
