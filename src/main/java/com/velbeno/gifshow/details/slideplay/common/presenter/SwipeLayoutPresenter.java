/*
 * On bind, inflates a SwipeLayout, attaches it to the TubeDetailActivity and routes its touches
 * through the shared SlidePlayCommonState holder, whose drag helper and slide panel are replaced
 * with the injected SwipeController's ones.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import android.annotation.SuppressLint;

import com.kuaishou.gifshow.resources.ResourceIds;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.details.slideplay.common.SlideDragHelper;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.common.SlidePlayCommonState;
import com.velbeno.gifshow.details.slideplay.pager.SwipeController;
import com.velbeno.gifshow.util.SwipeUtils;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.ViewUtils;

public class SwipeLayoutPresenter extends PresenterV2 {


  @Override
  protected final void onBind() {
    super.onBind();
    // getActivity() must be a TubeDetailActivity or this cast fails.
    TubeDetailActivity activity = (TubeDetailActivity) getActivity();

    @SuppressLint("InflateParams")
    SwipeLayout view =
        (SwipeLayout)
            ViewUtils.getLayoutInflater(activity).inflate(ResourceIds.Layout.swipe_layout, null);
    new SwipeUtils.Attacher(view).attach(activity, null);

    swipeLayout = view;
    // Edge swipes are accepted and the swipe direction is set to left.
    swipeLayout.setIgnoreEdge(false);
    swipeLayout.setDirection(SwipeLayout.Direction.LEFT);
    swipeLayout.setTouchDetector(touchManager.getHolder());

    // Swap the registered drag helper and slide panel for the ones of the current pager.
    SlideDragHelper dragHelper = pagerShares.swipeProgressMovement;
    // Each removal uses the old field value, so it must come before the field is reassigned;
    // reversing the order would leave the previous helper in the holder.
    touchManager.holder.remove(touchManager.dragHelper);
    touchManager.dragHelper = dragHelper;
    touchManager.holder.add(dragHelper);
    SlidePanelController slidePanel = pagerShares.swipeToSideFeedMovement;
    touchManager.holder.remove(touchManager.slidePanel);
    touchManager.slidePanel = slidePanel;
    touchManager.holder.add(slidePanel);
  }

  private SwipeLayout swipeLayout;

  SwipeController pagerShares;
  PhotoDetailActivity.PhotoDetailParam detailParam;
  SlidePlayCommonState touchManager;

}
