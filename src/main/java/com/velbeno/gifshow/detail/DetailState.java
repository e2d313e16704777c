/*
 * Holds mutable state shared by the detail screen: three recycled view pools, the pending preload
 * list, a preload event subject, a logger, and fragment lists keyed by int type. Accessors may
 * swap these public fields for new objects, and any holder of an old reference keeps the old
 * object.
 */
package com.velbeno.gifshow.detail;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.log.StateLogger;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class DetailState {
  public RecyclerView.RecycledViewPool recycledPoolPrimary;
  public RecyclerView.RecycledViewPool recycledPoolSecondary;
  public RecyclerView.RecycledViewPool recycledPoolTertiary;
  public List<Integer> pendingPreloadList = new ArrayList<>();
  public PublishSubject<PreloadInfo> preloadEvents = PublishSubject.create();
  public StateLogger logger = new StateLogger();
  public SparseArray<List<Fragment>> fragmentsByType = new SparseArray<>();

  /** Drops the pooled views and fragments and the pending preloads when the screen goes away. */
  public void release() {
    for (RecyclerView.RecycledViewPool pool :
        new RecyclerView.RecycledViewPool[] {recycledPoolPrimary, recycledPoolSecondary, recycledPoolTertiary}) {
      if (pool != null) {
        pool.clear();
      }
    }
    pendingPreloadList = new ArrayList<>();
    fragmentsByType.clear();
  }
}
