package com.velbeno.gifshow.log.period;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.recycler.RecyclerFragment;

/**
 * Marks the display periods of a list page: a period starts when the page's list is laid out
 * with content (see {@link PeriodLayoutListener}) and ends with end(); a reload closes the running
 * period and opens a new one. The trackers, when set, count what was seen in the current period
 * and are reset with it.
 *
 * @param <T> the page's item type
 */
public class PeriodLogger<T> {

  /** Counts what a page showed during one period. */
  public interface Tracker {
    void reset();
  }

  public boolean started;
  /** The page whose list opens the periods; null while none is watched. */
  @Nullable
  public RecyclerFragment<T, ?> fragment;
  @Nullable
  public Tracker firstTracker;
  @Nullable
  public Tracker secondTracker;

  public void start() {
    started = true;
  }

  public void end() {
    started = false;
  }
}
