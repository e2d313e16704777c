/*
 * On bind, sets up the activity's swipe layout for leftward swipes using the root touch manager's
 * detector. It then swaps the manager's swipe listener and default listener for the shared
 * SwipeBackListener and DefaultListener instances.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.common.TubeRootTouchManager;
import com.velbeno.gifshow.tube2.slideplay.common.TubeTouchListeners;
import com.velbeno.gifshow.tube2.slideplay.pager.TubeSlidePageShares;
import com.velbeno.gifshow.util.SwipeUtils;
import com.velbeno.gifshow.widget.SwipeLayout;

public class TubeDetailSwipePresenter extends PresenterV2 {
  // injections
  TubeRootTouchManager touchManager;
  PhotoDetailActivity.PhotoDetailParam detailParam;
  TubeSlidePageShares pageShares;

  private SwipeLayout swipeLayout;

  @Override
  protected final void onBind() {
    super.onBind();
    swipeLayout = SwipeUtils.attach(getActivity(), null);
    swipeLayout.setIgnoreEdge(false);
    swipeLayout.setDirection(SwipeLayout.Direction.LEFT);
    swipeLayout.setTouchDetector(touchManager.getTouchDetector());

    // replace the swipe listener and the default listener of the root touch manager
    TubeRootTouchManager manager = touchManager;
    TubeTouchListeners swipeBackListener = TubeTouchListeners.SwipeBackListener;
    // Each old listener is removed from the list before its field is overwritten. Without this,
    // the previous instance would stay registered beside the new one. Binding again removes and
    // re-adds the same instance, so only one copy is kept.
    manager.listeners.remove(manager.swipeListener);
    manager.swipeListener = swipeBackListener;
    manager.listeners.add(swipeBackListener);
    manager.listeners.remove(manager.defaultListener);
    manager.defaultListener = TubeTouchListeners.DefaultListener;
    manager.listeners.add(manager.defaultListener);
    // The pages' seek drag and side-feed movement are offered the same gestures; a seek drag, which
    // only starts while the play controller shows, keeps its gesture from the side feed.
    pageShares.progressMovement.setExclusive(true);
    manager.listeners.remove(pageShares.progressMovement);
    manager.listeners.add(0, pageShares.progressMovement);
    manager.listeners.remove(pageShares.playStateChecker);
    manager.listeners.add(pageShares.playStateChecker);
  }
}
