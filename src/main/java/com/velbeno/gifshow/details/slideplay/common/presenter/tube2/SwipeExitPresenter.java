/*
 * Turns horizontal swipes on the activity's SwipeLayout into navigation. A right swipe acts as
 * Back. A left swipe or fling opens the series detail for the bound photo's tube and logs a click,
 * at most once per second. onCreate must run first to resolve the host activity and layout. onBind
 * and onUnbind add and remove the attach listener in the injected list, and the swipe listener
 * itself is installed only when the page reports it is attached.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube2;

import android.os.SystemClock;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.util.HomepageUtils;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.utility.plugin.PluginManager;

import java.util.List;

public class SwipeExitPresenter extends PresenterV2 {
  private BaseActivity activity;
  QPhoto photo;

  private SwipeLayout swipeLayout;

  List<SlidePlayListener> detailAttachListeners;
  /**
   * On attach, points the shared SwipeLayout at this presenter's swipe listener; onDetached does
   * nothing, so the listener stays installed after detach.
   */
  private final SlidePlayListener attachListener = new SlidePlayListenerAdapter() {
    @Override
    public void onDetached() {
    }

    @Override
    public void onAttached() {
      // swipeLayout is null when the activity has no view with that id, and then swipes are never
      // hooked up.
      if (SwipeExitPresenter.this.swipeLayout != null) {
        SwipeExitPresenter.this.swipeLayout.setOnSwipedListener(SwipeExitPresenter.this.swipeListener);
      }

    }
  };

  private final SwipeLayout.OnSwipedListener swipeListener = new SwipeLayout.SimpleSwipeListener() {
    @Override
    public void onSwipeStarted() {
    }

    @Override
    public void onRightSwiped() {
      SwipeExitPresenter.this.activity.onBackPressed();
    }

    @Override
    public void onLeftFlung() {
      // Flings reuse the left-swipe path, so they pass through the same blocking checks and
      // one-second throttle.
      this.onLeftSwiped();
    }

    @Override
    public void onLeftSwiped() {
      // Ignore swipes while finishing, while the activity blocks them, or within a second of the last one.
      boolean blocked =
          SwipeExitPresenter.this.activity.isFinishing()
              || SwipeExitPresenter.this.activity instanceof TubeDetailActivity && ((TubeDetailActivity) SwipeExitPresenter.this.activity).isSwipeBlocked()
              || SystemClock.elapsedRealtime() - lastSwipeTime < 1000L;
      // Example: a swipe at 5000 ms after one at 4500 ms is dropped, because 500 < 1000.
      if (!blocked) {
        // The time is recorded before the photo check, so a swipe on a photo without tube meta
        // still starts a new one-second window.
        lastSwipeTime = SystemClock.elapsedRealtime();
        if (SwipeExitPresenter.this.photo != null && SwipeExitPresenter.this.photo.getTubeMeta() != null) {
          PluginManager.get(RequestTube2Plugin.class).jumpToSeriesDetail(SwipeExitPresenter.this.activity, SwipeExitPresenter.this.photo.getTubeMeta().mTubeInfo.mTubeId);
          SlidePlayLogger2 logger = SlidePlayLogger2.instance;
          SlidePlayLogger2.logTubeInfoClick();
        }

      }
    }
  };
  /**
   * Static, so one timestamp is shared by every instance in the process and the throttle spans
   * presenters.
   */
  private static long lastSwipeTime;

  @Override
  protected final void onCreate() {
    super.onCreate();
    this.activity = HomepageUtils.getHostFromPresenter(this);
    this.swipeLayout = (SwipeLayout) this.activity.findViewById(R.id.swipe);
  }

  @Override
  protected final void onBind() {
    super.onBind();
    // Uses the list injected under DETAIL_ATTACH_LISTENERS; onUnbind removes the same listener
    // object.
    this.detailAttachListeners.add(this.attachListener);
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    this.detailAttachListeners.remove(this.attachListener);
  }
}
