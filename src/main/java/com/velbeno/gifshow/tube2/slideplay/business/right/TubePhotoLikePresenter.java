/*
 * Drives the like button and the double-tap-to-like gesture on a slide-play photo page, keeping
 * the photo's liked flag, its like count and their views in step. Taps on the like button and
 * quick repeated taps on the mask view both pass through a login prompt first. They then send a
 * like or unlike through PhotoLikeHelper and update the local PhotoMeta through setLikedState.
 * onBind registers a TapGestureDetector with the mask's ScaleHelpView, and its listener routes
 * single taps, double taps and secondary pointer-ups to onSingleTapUpEvent, onDoubleTapEvent and
 * onPointerUpEvent, which share lastTapTime and tapPending to decide whether a tap counts as a
 * like. Floating like animations are pooled in likeAnimPool and dropped on detach, and onUnbind
 * undoes the registrations made in onBind.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.ScrollProgressListener;
import com.velbeno.gifshow.homepage.scroll.SimpleScrollProgressListener;
import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.R2;
import com.velbeno.gifshow.tube2.slideplay.TubeCallerContext;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.tube2.utils.PhotoLikeHelper;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.widget.ScaleHelpView;
import com.velbeno.gifshow.widget.TapGestureDetector;
import com.velbeno.utility.TypefaceUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class TubePhotoLikePresenter extends PresenterV2 {

  @BindView(R2.id.like_button)
  View mLikeView;
  @BindView(R2.id.like_icon)
  View mLikeIcon;
  @BindView(R2.id.like_anim_view)
  LottieAnimationView mLikeAnimView;
  @BindView(R2.id.like_count_view)
  TextView mLikeCountView;
  @BindView(R2.id.slide_play_like_image)
  RelativeLayout mLikeImageContainer;
  @BindView(R2.id.mask)
  View mScaleHelpView;

  /**
   * None of these fields is assigned in this class, so they must be set before onBind, which reads
   * photo, photoMeta, detailParam, attachListeners, detachListeners and slidePlayListeners without
   * null checks.
   */
  TubeCallerContext tubeSlideContext;
  PhotoDetailActivity.PhotoDetailParam detailParam;
  QPhoto photo;
  PublishSubject<Boolean> likeStateSubject;
  List<Object> attachListeners;
  List<Object> detachListeners;
  PhotoMeta photoMeta;
  PageLogFragment listFragment;
  TubePlayViewPager viewPager;
  InjectRef<Boolean> screenVisibleSupplier;
  PublishSubject<ChangeScreenVisibleEvent> screenVisibleSubject;
  List<DetailAttachListener> slidePlayListeners;
  List<ScrollProgressListener> scrollListeners;

  private final Random random = new Random();
  /**
   * spawnLikeAnimation picks one entry uniformly at random from this list as the rotation of an
   * animation placed at a tap point.
   */
  private List<Integer> rotationAngles = io.reactivex.Observable.range(-15, 30).toList().blockingGet();
  /**
   * Idle animation views that are still children of mLikeImageContainer. spawnLikeAnimation takes
   * one from the front and playCenterLikeAnim returns it at the end when its animation ends, so
   * repeated taps reuse views instead of adding new ones.
   */
  private LinkedList<LottieAnimationView> likeAnimPool = new LinkedList<>();
  /**
   * Base edge length in pixels. Animations placed at a tap use it as is; the centered one started
   * from the button is scaled by 1.2.
   */
  private int likeViewSize;
  private TapGestureDetector likeGestureDetector;
  private GestureDetector.SimpleOnGestureListener gestureListener;
  /**
   * elapsedRealtime of the latest like tap, which isWithinTapTimeout compares against the jump tap
   * timeout.
   */
  private long lastTapTime;
  /**
   * True once a quick follow-up tap has already liked through handleTapAt, which makes
   * onDoubleTapEvent skip its own like; a tap outside the timeout clears it.
   */
  private boolean tapPending;
  /**
   * Renewed on every onBind and disposed in onUnbind.
   */
  private Disposable subscription;
  private ScrollProgressListener scrollProgressListener;
  private DetailAttachListener slidePlayListener;

  @Override
  protected final void onCreate() {
    super.onCreate();
    likeViewSize = getResources().getDimensionPixelSize(R.dimen.slide_play_center_like_view_size);
    // Button path: a null view or photo is ignored, and nothing changes unless the login result is
    // true.
    mLikeView.setOnClickListener(v -> {
      if (!(v == null || photo == null)) {
        autoDispose(PluginManager.get(LoginPlugin.class).startLoginWithResult(getActivity(), getString(R.string.tube_login_can_like))
            .subscribe(loggedIn ->
              {
                if (loggedIn) {
                  // This runs before the state flips, so playLikeAnimation chooses the like or
                  // unlike clip and its speed from the old isLiked value.
                  playLikeAnimation();
                  if (!photo.isLiked()) {
                    // The pair -1, -1 means there is no tap position, so the animation is centered
                    // and drawn at 1.2 times likeViewSize.
                    spawnLikeAnimation(-1f, -1f);
                    // The request is sent and the local state is set at once, without waiting for
                    // the response.
                    autoDispose(PhotoLikeHelper.INSTANCE.likePhoto(photo.getPhotoId(), true));
                    setLikedState(true);
                    TubeDetailLogger.logLikePhoto(photo);
                  }
                  else {
                    autoDispose(PhotoLikeHelper.INSTANCE.likePhoto(photo.getPhotoId(), false));
                    setLikedState(false);
                    TubeDetailLogger.logUnlikePhoto(photo);
                  }
                }
              }, throwable -> { }));
      }
    });
    initGestureListener();
  }

  /**
   * Idempotent. onBind calls it again only if the listener is still null.
   */
  private void initGestureListener() {
    if (gestureListener != null) {
      return;
    }
    gestureListener =
        new GestureDetector.SimpleOnGestureListener() {
          @Override
          public boolean onSingleTapConfirmed(MotionEvent e) {
            // The visibility toggle is held back while the previous like tap is within the jump
            // tap timeout, so taps that like the photo don't also show or hide the screen.
            if (tubeSlideContext != null && screenVisibleSupplier.get() && !isWithinTapTimeout()) {
              screenVisibleSubject.onNext(new ChangeScreenVisibleEvent(photo));
            }
            return super.onSingleTapConfirmed(e);
          }

          @Override
          public boolean onSingleTapUp(MotionEvent e) {
            TubePhotoLikePresenter.this.onSingleTapUpEvent(e);
            return super.onSingleTapUp(e);
          }

          @Override
          public boolean onDoubleTap(MotionEvent e) {
            // Its result becomes the detector's result, and onDoubleTapEvent always returns true.
            return TubePhotoLikePresenter.this.onDoubleTapEvent(e);
          }
        };
  }

  /**
   * Picks the like or unlike clip from the current isLiked value, using 1.2x speed for unlike. The
   * listener hides the static icon for the duration; on end or cancel it shows the icon again and
   * sets the button's selected state from isLiked, which setLikedState has updated by then.
   */
  private void playLikeAnimation() {
    if (!mLikeAnimView.isAnimating()) {
      mLikeAnimView.setSpeed(photo.isLiked() ? 1.2f : 1.0f);
      mLikeAnimView.enableMergePathsForKitKatAndAbove(true);
      mLikeAnimView.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
      mLikeAnimView.setAnimation(
          photo.isLiked()
              ? R.raw.slide_play_detail_right_button_unlike_anim
              : R.raw.slide_play_detail_right_button_like_anim);
      mLikeAnimView.setVisibility(View.VISIBLE);
      mLikeAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          mLikeIcon.setVisibility(View.GONE);
        }

        @Override public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          mLikeAnimView.removeAnimatorListener(this);
          mLikeView.setSelected(photo.isLiked());
          mLikeIcon.setVisibility(View.VISIBLE);
          mLikeAnimView.setVisibility(View.GONE);
        }

        @Override public void onAnimationCancel(Animator animation) {
          super.onAnimationCancel(animation);
          mLikeAnimView.removeAnimatorListener(this);
          mLikeView.setSelected(photo.isLiked());
          mLikeIcon.setVisibility(View.VISIBLE);
          mLikeAnimView.setVisibility(View.GONE);
        }
      });
      mLikeAnimView.playAnimation();
    }
  }

  /**
   * The selected state updates at once. The icon is made visible only under the same mLikeAnimView
   * check that guards playLikeAnimation; otherwise the animation listener restores it.
   */
  private void refreshLikeState() {
    mLikeView.setSelected(photo.isLiked());
    if (!mLikeAnimView.isAnimating()) {
      mLikeIcon.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected final void onBind() {
    // RxUtil.renewDisposable receives the subscription left from any earlier bind together with
    // the new TubePhotoLikeMapper.
    subscription = RxUtil.renewDisposable(
        subscription,
        new TubePhotoLikeMapper(this));

    // Removing before adding leaves exactly one entry for this presenter in each list, even when
    // it is bound again.
    attachListeners.remove(this);
    detachListeners.remove(this);
    attachListeners.add(this);
    detachListeners.add(this);

    mLikeView.setSelected(photo.isLiked());
    String.format(
        "%s/%s",
        detailParam.getPreUserId() == null ? "_" : detailParam.getPreUserId(),
        detailParam.getPrePhotoId() == null ? "_" : detailParam.getPrePhotoId());

    // The detector is built once per presenter and kept across binds. Its subclass forwards
    // ACTION_POINTER_UP, so lifting a second finger is handled like a tap.
    if (likeGestureDetector == null) {
      if (gestureListener == null) {
        initGestureListener();
      }
      likeGestureDetector =
          new TapGestureDetector(getContext(), gestureListener) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
              if ((ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP)) {
                TubePhotoLikePresenter.this.onPointerUpEvent(ev);
              }
              return super.onTouchEvent(ev);
            }
          };
    }
    if (mScaleHelpView instanceof ScaleHelpView) {
      ScaleHelpView scaleHelpView = (ScaleHelpView) mScaleHelpView;
      // The contains check stops a rebind from registering the detector twice; onUnbind removes
      // it.
      if (likeGestureDetector != null && !scaleHelpView.gestureDetectors.contains(likeGestureDetector)) {
        scaleHelpView.gestureDetectors.add(likeGestureDetector);
      }
    }
    // Any scroll progress puts the tap timeout back to the default, which ends the 500 ms window
    // opened by likeAtPoint.
    if (scrollListeners != null) {
      scrollProgressListener =
          new SimpleScrollProgressListener() {
            @Override
            public void onProgress(float progress) {
              likeGestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);
            }
          };
      scrollListeners.add(scrollProgressListener);
    }

    // On detach, this listener cancels the pending timeout reset, restores the default timeout,
    // cancels every animation view that is still animating, and then discards all spawned
    // views.
    slidePlayListener =
        new DetailAttachListenerAdapter() {
          @Override
          public void onDetached() {
            super.onDetached();
            mLikeView.removeCallbacks(resetScaleRunnable);
            likeGestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);

            if (mLikeAnimView != null && mLikeAnimView.isAnimating()) {
              mLikeAnimView.cancelAnimation();
            }

            if (mLikeImageContainer != null) {
              for (int i = 0; i < mLikeImageContainer.getChildCount(); i++) {
                if (mLikeImageContainer.getChildAt(i) instanceof LottieAnimationView
                        && ((LottieAnimationView) mLikeImageContainer.getChildAt(i)).isAnimating()) {
                  ((LottieAnimationView) mLikeImageContainer.getChildAt(i)).cancelAnimation();
                }
              }
            }
            // The pool is emptied as well as the container, so no detached view is handed out
            // again. End callbacks that arrive later find the view no longer in the container and
            // skip pooling it.
            likeAnimPool.clear();
            mLikeImageContainer.removeAllViews();
          }
        };
    slidePlayListeners.add(slidePlayListener);
    updateLikeCountView();
    // External like changes that pass TubePhotoLikeFilter go through setLikedState, which ignores
    // an event that matches the current state.
    autoDispose(PhotoLikeHelper.observeLikeChanges()
        .filter(new TubePhotoLikeFilter(this))
        .subscribe(event -> setLikedState(event.liked), throwable -> { }));
  }

  /**
   * Duplicate calls return early, so the count moves once per real change. For example, liked with
   * count 5 gives 6. Unliked with count 0 gives max(0, -1) = 0, so the count never goes negative.
   */
  private void setLikedState(boolean liked) {
    if (photoMeta.mLiked == liked) {
      return;
    }
    photoMeta.mLiked = liked;
    if (photoMeta.mLiked) {
      photoMeta.mLikeCount++;
    } else {
      photoMeta.mLikeCount = Math.max(0, photoMeta.mLikeCount - 1);
    }
    updateLikeCountView();
    refreshLikeState();
  }

  /**
   * A count of zero or less shows the likes_title_new string in bold at text_size_11. Otherwise it
   * shows NumberFormatter.formatCount upper-cased, at text_size_13 in the FontUtils typeface.
   */
  private void updateLikeCountView() {
    mLikeCountView.setVisibility(View.VISIBLE);
    if (photo.numberOfLike() <= 0) {
      mLikeCountView.setTypeface(Typeface.DEFAULT_BOLD);
      mLikeCountView.setTextSize(
          TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_11));
      mLikeCountView.setText(R.string.likes_title_new);
    } else {
      mLikeCountView.setTypeface(TypefaceUtils.getNumberTypeface(getContext()));
      mLikeCountView.setTextSize(
          TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13));
      mLikeCountView.setText(NumberFormatter.formatCount(photo.numberOfLike()).toUpperCase());
    }
  }

  @Override
  protected final void onUnbind() {
    // Undoes the registrations from onBind. The null checks allow this to run after views or
    // injected lists have been cleared.
    RxUtil.dispose(subscription);
    if (mLikeView != null) {
      mLikeView.removeCallbacks(resetScaleRunnable);
    }
    if (attachListeners != null) {
      attachListeners.remove(this);
    }
    if (detachListeners != null) {
      detachListeners.remove(this);
    }
    if (scrollListeners != null) {
      scrollListeners.remove(scrollProgressListener);
    }
    if (slidePlayListeners != null) {
      slidePlayListeners.remove(slidePlayListener);
    }
    if (mScaleHelpView instanceof ScaleHelpView && likeGestureDetector != null) {
      ((ScaleHelpView) mScaleHelpView).gestureDetectors.remove(likeGestureDetector);
    }
    super.onUnbind();
  }

  /**
   * Always returns true at once, because the real work waits for the login result. On success it
   * opens a 500 ms tap timeout, reschedules the single reset runnable, plays the button animation
   * and logs only if the photo is not yet liked, then always sends a like (never an unlike) and
   * spawns an animation at the tap point.
   */
  private boolean likeAtPoint(float x, float y) {
    autoDispose(
        PluginManager.get(LoginPlugin.class).startLoginWithResult(getActivity(), getString(R.string.tube_login_can_like))
            .subscribe(
            loggedIn -> {
              if (!loggedIn) {
                return;
              }
              likeGestureDetector.setTapTimeout(500L);
              mLikeView.removeCallbacks(resetScaleRunnable);
              mLikeView.postDelayed(resetScaleRunnable, 500L);
              if (!photo.isLiked()) {
                playLikeAnimation();
                TubeDetailLogger.logLikePhoto(photo);
              }
              autoDispose(PhotoLikeHelper.INSTANCE.likePhoto(photo.getPhotoId(), true));
              spawnLikeAnimation(x, y);
            }, throwable -> { }));
    return true;
  }

  /**
   * A single shared instance, so removeCallbacks can cancel an earlier scheduled reset before a
   * new one is posted.
   */
  private final Runnable resetScaleRunnable =
      () -> likeGestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);

  /**
   * Example: lastTapTime 1000 and now 1200 gives true whenever the jump tap timeout exceeds 200
   * ms.
   */
  boolean isWithinTapTimeout() {
    return (SystemClock.elapsedRealtime() - lastTapTime) < ViewConfiguration.getJumpTapTimeout();
  }

  /**
   * Setting tapPending here keeps onDoubleTapEvent from liking a second time for the same gesture.
   */
  private boolean handleTapAt(float x, float y) {
    lastTapTime = SystemClock.elapsedRealtime();
    tapPending = true;
    return likeAtPoint(x, y);
  }

  /**
   * Example with a tap and likeViewSize 90: x=300, y=600 gives a size of 90, translationX 255 and
   * translationY 600-45-30=525, which lifts the animation by a third of the base size. With no tap
   * the size is 108 and the view is centered. New views are added at likeViewSize and resized
   * here.
   */
  private void spawnLikeAnimation(float x, float y) {
    boolean hasCoord = (x > -1f) && (y > -1f);
    int sizePixels = (int) (likeViewSize * (hasCoord ? 1f : 1.2f));
    LottieAnimationView view = likeAnimPool.pollFirst();
    if (view == null) {
      view = new LottieAnimationView(getActivity());
      view.enableMergePathsForKitKatAndAbove(true);
      view.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
      mLikeImageContainer.addView(view, new RelativeLayout.LayoutParams(likeViewSize, likeViewSize));
    }
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
    layoutParams.width = sizePixels;
    layoutParams.height = sizePixels;
    if (hasCoord) {
      view.setTranslationX(x - (sizePixels / 2f));
      view.setTranslationY(y - (sizePixels / 2f) - likeViewSize / 3f);

      // CENTER_IN_PARENT is cleared below, so these translations are measured from the container's
      // top-left corner rather than from its center.
      int res = rotationAngles.get(random.nextInt(rotationAngles.size()));
      view.setRotation(res);
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
    }
    else {
      view.setTranslationX(0f);
      view.setTranslationY(0f);
      view.setRotation(0f);
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    }
    view.setLayoutParams(layoutParams);
    playCenterLikeAnim(view, hasCoord);
  }

  /**
   * The view stays invisible until onAnimationStart, so nothing shows before the new clip begins.
   * A tap-placed animation plays at speed 2 and the centered one at 1.5.
   */
  private void playCenterLikeAnim(LottieAnimationView view, boolean hasCoord) {
    view.cancelAnimation();
    view.setVisibility(View.INVISIBLE);
    view.setAnimation(hasCoord
        ? R.raw.slide_play_detail_center_like_anim
        : R.raw.slide_play_detail_center_like_anim2);
    view.setSpeed(hasCoord ? 2f : 1.5f);
    view.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.a.b.removeListener(this);
        // Views already removed from the container are not reused.
        if (mLikeImageContainer.indexOfChild(view) < 0) {
          return;
        }
        // Pooled views stay in the container but invisible, and the contains check keeps a view
        // from being pooled twice.
        view.setVisibility(View.INVISIBLE);
        if (!likeAnimPool.contains(view)) {
          likeAnimPool.offer(view);
        }
      }
    });
    view.playAnimation();
  }

  /**
   * Always updates lastTapTime and always consumes the event. It likes only when tapPending is
   * false, that is, when onSingleTapUpEvent has not already liked through handleTapAt.
   */
  public final boolean onDoubleTapEvent(MotionEvent ev) {
    lastTapTime = SystemClock.elapsedRealtime();
    if (!tapPending) {
      likeAtPoint(ev.getX(), ev.getY());
    }
    return true;
  }

  /**
   * A tap within the jump tap timeout of the previous like tap is itself a like through
   * handleTapAt. A slower tap clears tapPending, so the next double tap likes instead.
   */
  public final boolean onSingleTapUpEvent(MotionEvent ev) {
    boolean success = false;
    if (isWithinTapTimeout()) {
      success = handleTapAt(ev.getX(), ev.getY());
    } else {
      tapPending = false;
    }
    return success;
  }

  /** Treats a secondary pointer lifted within the tap timeout as another tap. */
  public final boolean onPointerUpEvent(MotionEvent ev) {
    // The action index picks out the pointer being lifted, so the like lands under that finger
    // rather than under pointer 0. Returning false leaves the event to the detector.
    int idx = ev.getActionIndex();
    if (isWithinTapTimeout()) {
      handleTapAt(ev.getX(idx), ev.getY(idx));
    }
    return false;
  }
}
