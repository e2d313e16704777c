/*
 * Declares plugin operations for tube detail: starting the detail activity from a
 * PhotoDetailParam, supplying the detail fragment, and logging watch information, which returns a
 * Disposable for that work.
 */
package com.velbeno.plugin;

import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.disposables.Disposable;

public interface RequestDetailPlugin extends Plugin {
  void startTubeDetailActivity(PhotoDetailActivity.PhotoDetailParam photoDetailParam);

  VisibilityAwareFragment getTubeDetailFragment();

  Disposable logWatchInfoRealtime(String tubeEpisodeId, String tubeId, String sessionId,
      long watchDurationMs, String fileUrl);
}
