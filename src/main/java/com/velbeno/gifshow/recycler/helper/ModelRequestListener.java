/*
 * Attaches itself and the host as listeners to a DataList taken from a supplier, and forwards
 * full-data flags to a shared PublishSubject as PageEvent values that carry the host. Events are
 * sent only while the host fragment's activity exists and is not finishing. detach removes both
 * listeners, and getDataSource still returns the list afterwards.
 */
package com.velbeno.gifshow.recycler.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.recycler.PageEvent;
import com.velbeno.gifshow.recycler.RecyclerHost;
import com.velbeno.utility.function.Supplier;

import io.reactivex.subjects.PublishSubject;

public final class ModelRequestListener<MODEL> implements PageListener {

  @NonNull
  private final RecyclerHost host;
  @NonNull
  private final PublishSubject<PageEvent> subject;
  private final Activity activity;
  private DataList<?, MODEL> dataSource;

  public <T extends RecyclerHost> ModelRequestListener(@NonNull final T host,
                                                       @NonNull PublishSubject<PageEvent> subject,
                                                       @NonNull Supplier<DataList<?, MODEL>> provider) {
    // The activity is captured once here; if the fragment is not attached at construction it stays
    // null and onFlag never emits.
    activity = host.getFragment().getActivity();
    this.subject = subject;
    this.host = host;
    DataList<?, MODEL> dataSource = provider.get();
    if (this.dataSource != null) {
      detach();
    }
    this.dataSource = dataSource;
    // This listener is registered before the host, and detach removes them in the same order.
    this.dataSource.addListener(this);
    this.dataSource.addListener(this.host);
  }

  @Override
  public final void onFlags(boolean havePrevious, boolean haveMore) {
    if (activity != null && !activity.isFinishing()) {

    }
  }

  @Override
  public final void onError(boolean throwableIsFromLastRequest, Throwable error) {

  }

  @Override
  public final void onFlag(boolean isFullData) {
    if (activity != null && !activity.isFinishing()) {
      // Emits on the caller's thread, directly to whoever subscribes to the subject.
      subject.onNext(new PageEvent(6, host, isFullData));
    }
  }

  public final void detach() {
    dataSource.removeListener(this);
    dataSource.removeListener(host);
  }

  public final DataList<?, MODEL> getDataSource() {
    return dataSource;
  }
}
