/*
 * Casts a presenter's activity to BaseActivity; a ClassCastException results if the activity is of
 * another type.
 */
package com.velbeno.gifshow.homepage.util;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.Presenter;
import com.velbeno.gifshow.base.BaseActivity;

public final class HomepageUtils {
  @NonNull public static BaseActivity getHostFromPresenter(Presenter presenter) {
    return (BaseActivity) presenter.getActivity();
  }
}
