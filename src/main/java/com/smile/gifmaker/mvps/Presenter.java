package com.smile.gifmaker.mvps;

import android.app.Activity;
import android.view.View;

/**
 * A unit of view logic: created once against a view, then bound to data (the caller contexts)
 * any number of times, unbound, and finally destroyed.
 */
public interface Presenter {
  void create(View view);

  void bind(Object... callerContexts);

  void unbind();

  void destroy();

  Activity getActivity();
}
