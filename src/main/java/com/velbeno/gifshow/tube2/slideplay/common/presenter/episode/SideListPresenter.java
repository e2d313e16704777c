/*
 * Shows a side-list label for a photo that has tube meta, and slides and fades it according to an
 * offset from 0 to 1. The offset comes from three places, and all of them go through applyOffset:
 * the page-attach listener, the shared progress publisher while this page is not selected, and the
 * swipe scroll listener. pageSelected, set by the attach listener, decides whether progress events
 * may move the label. A tap either finishes the current TubeDetailActivity or opens the series
 * detail page, and taps are ignored while the label is fully transparent.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.base.Function;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollAdapter;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.network.TubeApi2;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SideListPresenter extends PresenterV2 {
  /**
   * This is a pixel size read once when the class loads; applyOffset scales it to get the extra
   * right margin.
   */
  public static final int sideListWidth =
      GifshowApp.getAppContext()
          .getResources()
          .getDimensionPixelSize(TubeResources.dimen.tube_play_side_list_width);
  QPhoto photo;
  PlayStateChecker feedMovement;
  List<SlidePlayListener> attachListeners;
  PublishSubject<Float> progressPublisher;
  List<PageScrollListener> scrollListeners;
  private Disposable subscription;

  private final SlidePlayListener slidePlayListener =
      new SlidePlayListenerAdapter() {
        @Override
        @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
        public final void onAttached() {
          pageSelected = true;
          if (TubeUtils.isEnabled()) {
            addDisposable(
                SingletonManager.get(TubeApi2.class)
                    .logQuick(photo.getPhotoId())
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
          }
          // When feedMovement reports the feed moved to the side, the label starts hidden at
          // offset 0; otherwise it starts fully shown at 1.
          applyOffset(feedMovement.isMovedToSide() ? 0.0f : 1.0f);
        }

        @Override
        public final void onDetached() {
          pageSelected = false;
        }
      };
  private PageScrollListener scrollListener =
      new PageScrollAdapter() {
        @Override
        public final void onProgressChanged(float offset, boolean isScrollUp) {
          applyOffset(offset);
        }
      };
  private TextView sideListView;

  @Override
  protected final void onCreate() {
    super.onCreate();

    sideListView = getRootView().findViewById(TubeResources.IdResources.anthology);
  }

  @Override
  @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
  protected final void onBind() {
    super.onBind();

    // The new progress subscription replaces the one held in subscription, and onUnbind disposes
    // it.
    subscription =
        RxUtil.renewDisposable(
            subscription,
            new Function() {
              @Override
              @SuppressLint("RxJavaEmptyErrorConsumer")
              public final Object apply(Object o) {
                return progressPublisher.subscribe(
                    progress -> {
                      // Progress only moves the label while this page is not selected; once
                      // onAttached sets pageSelected, attach and scroll events drive it instead.
                      if (!pageSelected) {
                        applyOffset(progress);
                      }
                    });
              }
            });
    attachListeners.add(slidePlayListener);
    // Photos without tube meta hide the label and return before the scroll listener, the text and
    // the click handler are set up. As a result, onSideClick, which reads getTubeMeta(), is only
    // wired when that value is non-null.
    if (photo.getTubeMeta() == null) {
      sideListView.setVisibility(View.GONE);
      return;
    }

    scrollListeners.add(scrollListener);

    sideListView.setText(TubeUtils.getEpisodeName(photo));
    // throttleFirst lets the first click through and drops further clicks for one second, so a
    // quick double tap acts once.
    com.jakewharton.rxbinding2.view.RxView.clicks(sideListView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(o -> onSideClick(o));

    applyOffset(feedMovement.isMovedToSide() ? 0.0f : 1.0f);
  }

  private void onSideClick(Object view) {
    // A label faded to offset 0 still sits in the layout, so clicks on it are dropped here.
    if (sideListView.getAlpha() == 0) {
      return;
    }

    Activity activity = getActivity();
    // When the current activity is a TubeDetailActivity whose series already matches, it is
    // finished rather than starting another series page.
    if (activity instanceof TubeDetailActivity
        && ((TubeDetailActivity) activity).isSeriesTubeMatched()) {
      activity.finish();
    } else {
      TubeDetailLogger.logClickAnthology(photo);
      TubeDetailLogger.logClickTubeInfo();
      TubeUtils.openSeriesDetail(getActivity(), photo.getTubeMeta().mTubeInfo.mTubeId);
    }
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();

    scrollListeners.remove(scrollListener);
    RxUtil.dispose(subscription);
  }

  boolean pageSelected;

  // Slides the view out to the right and fades it as the offset drops to 0.
  private void applyOffset(float offset) {
    int offsetWidth = (int) (sideListWidth * (1 - offset));
    ((ViewGroup.MarginLayoutParams) sideListView.getLayoutParams()).rightMargin =
        offsetWidth + ScreenUtils.dpToPx(20.0f);
    sideListView.requestLayout();
    sideListView.setAlpha(offset);
  }
}
