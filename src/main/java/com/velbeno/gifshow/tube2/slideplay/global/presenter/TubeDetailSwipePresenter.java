/*
 * Attaches a SwipeLayout to the hosting activity when the presenter is bound and routes its touch
 * detection through the injected SlideHolder. It then replaces the holder's drag and side-swipe
 * listeners with the handlers kept in the shared TubePageShareState. Both touchManager and
 * slidePageShares must be injected before onBind runs, otherwise the dereferences below fail.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;
import com.velbeno.gifshow.tube2.slideplay.global.SlideDragHandler;
import com.velbeno.gifshow.tube2.slideplay.global.SlideHolder;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePageShareState;
import com.velbeno.gifshow.util.SwipeUtils;
import com.velbeno.gifshow.widget.SwipeLayout;

public class TubeDetailSwipePresenter extends PresenterV2 {
   TubePageShareState slidePageShares;
   PhotoDetailActivity.PhotoDetailParam detailParam;
   SlideHolder touchManager;
   private SwipeLayout swipeLayout;

   @Override
   protected final void onBind() {
      super.onBind();
      // The cast ties this presenter to TubeDetailActivity; any other host activity raises
      // ClassCastException here.
      this.swipeLayout = SwipeUtils.attach(this.getActivity(), null);
      this.swipeLayout.setIgnoreEdge(false);
      this.swipeLayout.setDirection(SwipeLayout.Direction.LEFT);
      this.swipeLayout.setTouchDetector(this.touchManager.getCallbacks());
      SlideHolder holder = this.touchManager;
      SlideDragHandler dragHandler = this.slidePageShares.swipeProgressMovement;
      // Removing the previous handler before adding the new one keeps a single drag listener
      // registered on the callbacks, even when onBind runs more than once.
      holder.callbacks.remove(holder.dragHandler);
      holder.dragHandler = dragHandler;
      holder.callbacks.add(holder.dragHandler);
      holder = this.touchManager;
      HorizontalSwipeHandler swipeHandler = this.slidePageShares.swipeToSideMovement;
      // Same swap as above for the horizontal handler, so repeated binds never stack duplicate
      // side-swipe listeners.
      holder.callbacks.remove(holder.swipeHandler);
      holder.swipeHandler = swipeHandler;
      holder.callbacks.add(holder.swipeHandler);
   }
}
