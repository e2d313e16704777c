/*
 * Deprecated presenter base whose activity is its context cast to Activity.
 */
package com.velbeno.gifshow.recycler;

import android.app.Activity;

import com.smile.gifmaker.mvps.presenter.BasePresenter;

import junit.framework.Assert;

@Deprecated
public class RecyclerActivityPresenter<T> extends BasePresenter<T> {
  public RecyclerActivityPresenter() {
    // Only this class or a direct subclass may be instantiated; a deeper subclass fails the JUnit
    // assertion at construction.
    Assert.assertTrue(getClass() == RecyclerActivityPresenter.class || getClass().getSuperclass() == RecyclerActivityPresenter.class);
  }

  @Override
  public final Activity getActivity() {
    // Throws ClassCastException if the context is not an Activity.
    return (Activity) getContext();
  }
}
