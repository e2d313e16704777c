/*
 * Connects a PageList to a recycler host and passes fetch results to an event stream. The
 * constructor creates the list through the supplier and registers both this object and the host as
 * observers. Callbacks are dropped once the activity is gone. Otherwise a starting fetch posts an
 * ItemEntry, and a loaded page restarts period logging on reload. detachListeners() removes both
 * observers and is the only way to stop the callbacks.
 */
package com.velbeno.gifshow.recycler.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.log.period.PeriodLayoutListener;
import com.velbeno.gifshow.log.period.PeriodLogger;
import com.velbeno.gifshow.pagelist.FetchListener;
import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.gifshow.recycler.ItemEntry;
import com.velbeno.gifshow.recycler.RecyclerFragment;
import com.velbeno.gifshow.recycler.page.PageHost;
import com.velbeno.utility.function.Supplier;

import io.reactivex.subjects.PublishSubject;

public final class RecyclerPresenter<MODEL> implements FetchListener {

  /**
   * Taken from the host's fragment at construction; it may be null if the fragment was not
   * attached then, which the callbacks check for.
   */
  private final Activity activity;
  @NonNull
  private final PublishSubject<ItemEntry> eventSubject;
  @NonNull
  private final RecyclerFragment host;
  @NonNull
  private final PageHost pageHost;
  @NonNull
  private PageList<?, MODEL> dataSource;

  private PeriodLogger periodLogger = new PeriodLogger<>();

  /**
   * host and pageHost are the same object, seen through both interfaces of the intersection type.
   */
  @SuppressWarnings("unchecked")
  public <T extends RecyclerFragment & PageHost> RecyclerPresenter(
      @NonNull T host, @NonNull PublishSubject<ItemEntry> eventSubject,
      @NonNull Supplier<PageList<?, MODEL>> creator) {
    super();
    this.activity = host.getFragment().getActivity();
    this.eventSubject = eventSubject;
    this.host = host;
    this.pageHost = host;
    final PageList<?, MODEL> ds = creator.get();
    if (this.dataSource != null) {
      this.detachListeners();
    }
    this.dataSource = ds;
    // Both this presenter and the host observe the list; detachListeners() removes the same pair.
    this.dataSource.registerObserver(this);
    this.dataSource.registerObserver(this.host);
  }

  @Override
  public final void onStartLoading(boolean isEmpty) {
    // Skips posting when the activity is missing or finishing, so no events go out for a closing
    // screen.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    eventSubject.onNext(
        new ItemEntry(6, host, isEmpty));
  }

  @Override public final void onError(boolean isEmpty, Throwable error) {
  }

  @Override
  public final void onFinishLoading(boolean isReload, boolean isFullData) {
    if (activity == null || activity.isFinishing()) {
      return;
    }
    PeriodLogger logger = periodLogger;
    // On a reload while a period is running, that period is closed and a new one starts, with both
    // trackers reset so counts begin again.
    if (isReload && logger.started) {
      logger.end();
      logger.start();
      if (logger.firstTracker != null) {
        logger.firstTracker.reset();
      }
      if (logger.secondTracker != null) {
        logger.secondTracker.reset();
      }
    }
    PeriodLogger layoutLogger = periodLogger;
    // Each loaded page adds a new global layout listener to the host fragment's RecyclerView
    // whenever the logger has a fragment.
    if (layoutLogger.fragment != null) {
      layoutLogger.fragment.getRecyclerView().getViewTreeObserver()
          .addOnGlobalLayoutListener(new PeriodLayoutListener(layoutLogger));
    }
  }

  public final void detachListeners() {
    dataSource.unregisterObserver(this);
    dataSource.unregisterObserver(host);
  }

  @NonNull
  public final PageList<?, MODEL> getDataSource() {
    return dataSource;
  }
}
