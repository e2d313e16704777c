/*
 * Keeps the episode label (anthology view) in step with the horizontal side-list swipe, so it
 * slides out of the list's way and fades as the list opens. Swipe progress reaches updateOffset
 * through scrollListener, and through a subscription to scrollOffsetSubject that onBind starts and
 * onUnbind disposes. slidePlayListener tracks whether this page is the attached one and, on
 * attach, resets the label position from playState. Photos without tube metadata hide the label
 * and never join the swipe listeners. onBind must run before any callback, because the callbacks
 * read photo, playState and mAnthologyView.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import com.velbeno.gifshow.GifshowApp;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Function;
import com.jakewharton.rxbinding2.view.RxView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.swipe.SwipeProgressListener;
import com.velbeno.gifshow.homepage.swipe.SwipeProgressListenerAdapter;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.network.TubeApi;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TubeAnthologyPresenter extends PresenterV2 {

  /**
   * Read once when the class loads; updateOffset uses it as the full sideways travel of the label.
   */
  public static final int SIDE_LIST_WIDTH =
      GifshowApp.getAppContext()
          .getResources()
          .getDimensionPixelSize(R.dimen.tube_play_side_list_width);
  @BindView(R.id.anthology)
  TextView mAnthologyView;
  QPhoto photo;
  HorizontalSwipeHandler playState;
  List<SwipeProgressListener> scrollListeners;
  PublishSubject<Float> scrollOffsetSubject;
  List<DetailAttachListener> slidePlayListeners;
  /**
   * Set true in onAttached and false in onDetached.
   */
  boolean isCurrent;
  private Disposable subscription;
  private SwipeProgressListener scrollListener =
      new SwipeProgressListenerAdapter() {
        @Override
        public void onSwipeProgress(float offset, boolean immediate) {
          updateOffset(offset);
        }
      };
  private final DetailAttachListener slidePlayListener =
      new DetailAttachListenerAdapter() {
        @Override
        @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
        public void onAttached() {
          isCurrent = true;
          // When the feature flag is on, attaching fires a quick-log request for this photo and
          // ignores both its result and its errors. Its subscription is handed to
          // addToAutoDisposes.
          if (TubeUtils.isEnabled()) {
            TubeAnthologyPresenter.this.addToAutoDisposes(
                SingletonManager.get(TubeApi.class)
                    .postQuickLog(photo.getPhotoId())
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
          }
          // Snaps the label to match the swipe state: offset 0 (hidden, shifted) when playState
          // reports not fully open, otherwise 1 (visible, resting margin).
          updateOffset(playState.isNotFullyOpen() ? 0f : 1f);
        }

        @Override
        public void onDetached() {
          isCurrent = false;
        }
      };

  @Override
  protected final void onBind() {
    super.onBind();
    // RxUtil.renewIfDisposed gets the current subscription and a factory that subscribes a
    // TubeAnthologyFloatConsumer to scrollOffsetSubject. onUnbind disposes the result, so the next
    // bind gets a new one.
    subscription =
        RxUtil.renewIfDisposed(
            subscription,
            new Function() {
              @Override
              @SuppressLint("RxJavaEmptyErrorConsumer")
              public Object apply(Object o) {
                return scrollOffsetSubject.subscribe(
                    new TubeAnthologyFloatConsumer(TubeAnthologyPresenter.this));
              }
            });
    slidePlayListeners.add(slidePlayListener);
    // With no tube metadata the label stays gone, and scrollListener is never added to the list.
    if (photo.getTubeMeta() == null) {
      mAnthologyView.setVisibility(View.GONE);
    } else {
      scrollListeners.add(scrollListener);
      mAnthologyView.setText(TubeUtils.getEpisodeName(photo));
      // throttleFirst keeps the first click and drops any other clicks within the next second.
      RxView.clicks(mAnthologyView)
          .throttleFirst(1, TimeUnit.SECONDS)
          .subscribe(new TubeAnthologyClickConsumer(this));
      // Same initial placement as onAttached, so a bound view starts out matching playState before
      // any swipe arrives.
      updateOffset(playState.isNotFullyOpen() ? 0f : 1f);
    }
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    // Removing the listener stops swipe progress from moving this view after unbind; it is safe
    // when the listener was never added.
    scrollListeners.remove(scrollListener);
    RxUtil.dispose(subscription);
  }

  // Moves the view out of the side list's way and fades it out as offset goes to 0.
  void updateOffset(float offset) {
    // For example, if SIDE_LIST_WIDTH were 300 px, offset 0.5 gives (1 - 0.5) * 300 = 150 px,
    // offset 1 gives 0 and offset 0 gives the full 300. The cast truncates toward zero.
    int movementStep = (int) ((1 - offset) * SIDE_LIST_WIDTH);
    ViewGroup.MarginLayoutParams origin =
        (ViewGroup.MarginLayoutParams) mAnthologyView.getLayoutParams();
    // The shift is added on top of a fixed 20 dp base margin, so at offset 1 the label sits 20 dp
    // from the right edge.
    origin.rightMargin = (movementStep + ScreenUtils.dpToPx(20.0f));
    mAnthologyView.setLayoutParams(origin);
    mAnthologyView.setAlpha(offset);
  }
}
