/*
 * Drives the like button and tap-to-like gestures on a slide-play detail page. onCreate finds the
 * views and wires the button. onBind joins injected shared lists as a tap filter and listener,
 * builds the gesture detector and subscribes to like changes; onUnbind undoes those registrations.
 * Button clicks and qualifying taps both go through the login plugin before any like state
 * changes, and a confirmed login plays the button clip and can spawn a pooled Lottie burst view.
 * Rapid taps are found by comparing elapsed time with the jump-tap timeout, and lastTapTime and
 * touchHandled are shared between the tap callbacks.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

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

import com.airbnb.lottie.LottieAnimationView;
import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.like.DefaultPhotoLikeHelper;
import com.velbeno.gifshow.detail.like.PhotoLikeHelper;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.SlideFilter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookHelper;
import com.velbeno.gifshow.details.tube.PhotoLikeChangeEvent;
import com.velbeno.gifshow.details.tube.PhotoLikeController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.gifshow.widget.ScaleHelpView;
import com.velbeno.gifshow.widget.TapGestureDetector;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.TypefaceUtils;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class SlidePlayLikePresenter extends PresenterV2 implements com.velbeno.gifshow.detail.slideplay.SlideFilter {
    /**
     * Injected shared list; onBind adds detachListener to it and onUnbind removes it.
     */
    List<com.velbeno.gifshow.detail.slideplay.SlidePlayListener> attachListeners;
    SlidePlayContext callerContext;

    /**
     * Read in handleSingleTapConfirmed; a false value blocks the clear-screen toggle.
     */
    Holder<Boolean> canClearScreen;
    /**
     * Receives a ChangeScreenVisibleEvent on a confirmed single tap when clearing is allowed.
     */
    PublishSubject<ChangeScreenVisibleEvent> screenVisibleSubject;
    DetailController detailPlayModule;
    VisibilityAwareFragment fragment;
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    PhotoMeta photoMeta;
    List<Object> clickLikeListeners;
    /**
     * Filters consulted in list order by the gesture listener, where the first to return true
     * stops the rest; this presenter appends itself on bind.
     */
    List<SlideFilter> tapClickFilters;
    /**
     * Receives swipeCallback, which restores the default tap timeout when the pager offset
     * changes.
     */
    List<HomepageOffsetCallback> swipeInterceptors;
    TubePlayViewPager viewPager;

    private GestureDetector.SimpleOnGestureListener gestureListener;
    private View likeButton;
    private View likeIcon;
    private com.airbnb.lottie.LottieAnimationView likeAnimView;
    private TextView likeCountView;
    private RelativeLayout likeImageLayout;
    private int likeViewSize;
    /**
     * Created on each bind from the current player and photo; requestLike passes its play info on.
     */
    private PhotoLikeHelper photoLikeHelper;

    private final Random random = new Random();
    /**
     * range(-15, 30) emits 30 integers from -15 to 14, so each tap burst gets a random tilt within
     * that range of degrees.
     */
    private List<Integer> rotations = (List<Integer>) io.reactivex.Observable.range(-15, 30).toList().blockingGet();
    /**
     * Idle burst views ready for reuse; filled when a burst clip ends and emptied on detach.
     */
    private LinkedList<LottieAnimationView> recycledLikeViews = new LinkedList<>();

    private TapGestureDetector gestureDetector;

    /**
     * Elapsed-realtime stamp of the last accepted tap, compared with the jump-tap timeout to
     * detect rapid taps.
     */
    private long lastTapTime = 0;
    /**
     * True once a tap in the current rapid sequence has already requested a like, so
     * handleDoubleTap does not request again.
     */
    private boolean touchHandled;
    /**
     * When false, a confirmed single tap never emits a screen-visibility change.
     */
    private boolean screenChangeEnabled = true;

    private io.reactivex.disposables.Disposable loginDisposable;
    private HomepageOffsetCallback swipeCallback;
    private com.velbeno.gifshow.detail.slideplay.SlidePlayListener detachListener;
    private View outMask;

    /**
     * Built once and reused. Each callback asks the tap filters in list order and reports whether
     * any consumed the event.
     */
    private void initGestureListener() {
        if (gestureListener == null) {
            gestureListener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (tapClickFilters != null) {
                        for (SlideFilter tapClickFilter : tapClickFilters) {
                            if (tapClickFilter.handleDoubleTap(e)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (tapClickFilters != null) {
                        for (SlideFilter tapClickFilter : tapClickFilters) {
                            if (tapClickFilter.handleSingleTapUp(e)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (tapClickFilters != null) {
                        for (SlideFilter tapClickFilter : tapClickFilters) {
                            if (tapClickFilter.handleSingleTapConfirmed()) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            };
        }
    }

    public SlidePlayLikePresenter() {
        this(true);
    }

    public SlidePlayLikePresenter(boolean screenChangeEnabled) {
        this.screenChangeEnabled = screenChangeEnabled;
    }

    /**
     * View lookups must happen here, because onBind and the other callbacks use likeButton and the
     * other views without null checks.
     */
    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        likeButton = view.findViewById(DetailResources.IdRes.like_button);
        likeIcon = view.findViewById(DetailResources.IdRes.like_icon);
        likeAnimView = view.findViewById(DetailResources.IdRes.like_anim_view);
        likeCountView = view.findViewById(DetailResources.IdRes.like_count_view);
        likeImageLayout = view.findViewById(DetailResources.IdRes.slide_play_like_image);
        outMask = view.findViewById(DetailResources.IdRes.out_mask);
        likeViewSize = getResources().getDimensionPixelSize(DetailResources.DimenRes.slide_play_center_like_view_size);
        // Clicks go through requestLike, and nothing changes until a login succeeds.
        likeButton.setOnClickListener(this::requestLike);
        initGestureListener();
    }

    /**
     * Ignores the click when there is no view or no bound photo. Once a like helper exists, any
     * earlier random-look request is disposed before a new one starts, so only one stays live; the
     * like toggle itself happens later in onLoginResult.
     */
    private void requestLike(View view) {
        if (view == null || photo == null) {
            return;
        }
        if (photoLikeHelper != null) {
            RandomLookHelper randomLookHelper = RandomLookHelper.INSTANCE;
            if (loginDisposable != null) {
                loginDisposable.dispose();
            }
            loginDisposable = RandomLookHelper.requestRandomLook(photo, photoLikeHelper.getPlayInfo(), 6);
        }
        // Login errors are swallowed; only the result value reaches onLoginResult.
        autoDispose(PluginManager
                .get(LoginPlugin.class)
                .startLoginWithResult(getActivity(), getString(DetailResources.DetailStrings.tube_login_can_like))
                .subscribe(this::onLoginResult, SlidePlayLikePresenter::ignoreLikeSubscribeError));
    }

    private static void ignoreLikeSubscribeError(Throwable throwable) {}

    /**
     * Runs after login; a false result leaves everything unchanged.
     */
    private void onLoginResult(Boolean loginResult) {
        if (!loginResult) {
            return;
        }
        // The clip must start before setLiked, because playLikeAnimation picks the like or unlike
        // clip from the current state; for example, an unliked photo plays the like clip.
        playLikeAnimation();
        if (!photo.isLiked()) {
            // (-1, -1) means a burst without tap coordinates, which showLikeBurst draws larger and
            // centred.
            showLikeBurst(-1, -1);
            autoDispose(PhotoLikeController.INSTANCE.likePhoto(photo.getPhotoId(), true));
            setLiked(true);
            SlidePlayLogger2 slidePlayLogger = SlidePlayLogger2.INSTANCE;
            SlidePlayLogger2.logLikePhoto(photo);
        } else {
            autoDispose(PhotoLikeController.INSTANCE.likePhoto(photo.getPhotoId(), false));
            setLiked(false);
            SlidePlayLogger2 slidePlayLogger = SlidePlayLogger2.INSTANCE;
            SlidePlayLogger2.onPhotoRelease(photo);
        }
    }

    /**
     * Skips when a clip is already running, so repeated clicks cannot stack listeners. Liked
     * photos play the unlike clip at 1.2x speed, and unliked ones play the like clip at normal
     * speed.
     */
    private void playLikeAnimation() {
        if (likeAnimView.isAnimating()) {
            return;
        }
        likeAnimView.setSpeed(photo.isLiked() ? 1.2f : 1.0f);
        likeAnimView.enableMergePathsForKitKatAndAbove(true);
        likeAnimView.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
        likeAnimView.setAnimation(photo.isLiked() ? DetailResources.RawRes.slide_play_detail_right_button_unlike_anim : DetailResources.RawRes.slide_play_detail_right_button_like_anim);
        likeAnimView.setVisibility(View.VISIBLE);
        // The listener hides the static icon while the clip runs. On end or cancel it removes
        // itself, syncs the button's selected state to the photo and shows the icon again, so each
        // play adds one listener and that listener does not outlive the clip.
        likeAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                likeIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                likeAnimView.removeAnimatorListener(this);
                likeButton.setSelected(photo.isLiked());
                likeIcon.setVisibility(View.VISIBLE);
                likeAnimView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                likeAnimView.removeAnimatorListener(this);
                likeButton.setSelected(photo.isLiked());
                likeIcon.setVisibility(View.VISIBLE);
                likeAnimView.setVisibility(View.GONE);
            }
        });
        likeAnimView.playAnimation();
    }

    /**
     * Leaves the static icon hidden while the clip runs; the clip's end callback shows it.
     */
    private void refreshLikeState() {
        likeButton.setSelected(photo.isLiked());
        if (!likeAnimView.isAnimating()) {
            likeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removing before adding keeps a single entry in each list, even if onBind runs twice without
     * onUnbind.
     */
    @Override
    protected final void onBind() {
        clickLikeListeners.remove(this);
        tapClickFilters.remove(this);
        clickLikeListeners.add(this);
        tapClickFilters.add(this);

        likeButton.setSelected(photo.isLiked());

        // The formatted result is not used.
        String.format("%s/%s", photoDetailParam.getPreUserId() == null ? "_" : photoDetailParam.getPreUserId(),
                        photoDetailParam.getPrePhotoId() == null ? "_" : photoDetailParam.getPrePhotoId());

        // The detector is built once and kept across binds; only its registration with outMask is
        // repeated.
        if (gestureDetector == null) {
            if (gestureListener == null) {
                initGestureListener();
            }
            gestureDetector = new PointerUpGestureDetector(this, getContext(), gestureListener);
        }
        // Only a ScaleHelpView mask passes touch events to the detector, and the contains check
        // keeps it from being registered twice.
        if (outMask instanceof com.velbeno.gifshow.widget.ScaleHelpView) {
            com.velbeno.gifshow.widget.ScaleHelpView scaleHelpView = (com.velbeno.gifshow.widget.ScaleHelpView) outMask;
            if (gestureDetector != null && !scaleHelpView.gestureDetectors.contains(gestureDetector)) {
                scaleHelpView.gestureDetectors.add(gestureDetector);
            }
        }
        if (swipeInterceptors != null) {
            // A swipe that moves the pager ends any longer tap timeout left over from a tap-like.
            swipeCallback = new NoopOffsetCallback() {
                @Override
                public void onOffsetChanged(float offsetX) {
                    gestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);
                }
            };
            swipeInterceptors.add(swipeCallback);
        }
        // On detach, a pending timeout reset is dropped, running clips are cancelled and every
        // burst view is discarded, so the next page starts with an empty pool and an empty layout.
        detachListener = new com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter() {
            @Override
            public void onDetached() {
                super.onDetached();

                likeButton.removeCallbacks(resetGestureRunnable);
                gestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);
                if (likeAnimView != null && likeAnimView.isAnimating()) {
                    likeAnimView.cancelAnimation();
                }
                if (likeImageLayout != null) {
                    for (int i = 0; i < likeImageLayout.getChildCount(); i++) {
                        if (likeImageLayout.getChildAt(i) instanceof com.airbnb.lottie.LottieAnimationView) {
                            if (((LottieAnimationView) likeImageLayout.getChildAt(i)).isAnimating()) {
                                ((LottieAnimationView) likeImageLayout.getChildAt(i)).cancelAnimation();
                            }
                        }
                    }
                }
                // Clearing the pool together with removing the children keeps the pool from
                // holding views that are no longer in the layout.
                recycledLikeViews.clear();
                likeImageLayout.removeAllViews();
            }
        };
        attachListeners.add(detachListener);

        updateLikeCount();

        photoLikeHelper = new DefaultPhotoLikeHelper(detailPlayModule.getPlayer(), photo, 3);
        PhotoLikeController likeController = PhotoLikeController.INSTANCE;
        // Like changes for this photo from any source are applied through setLiked; events for
        // other photos are filtered out and errors are ignored.
        autoDispose(PhotoLikeController.observePhotoLikeChanges()
                .filter(this::isSamePhoto)
                .subscribe(this::onLikeEvent, SlidePlayLikePresenter::ignoreLikeError));
    }

    private static void ignoreLikeError(Throwable throwable) {}

    /**
     * Calls equals on the bound photo's id, so a bound photo is required.
     */
    private boolean isSamePhoto(PhotoLikeChangeEvent photoLikeChangeEvent) {
        return photo.getPhotoId().equals(photoLikeChangeEvent.photoId);
    }

    private void onLikeEvent(PhotoLikeChangeEvent photoLikeChangeEvent) {
        setLiked(photoLikeChangeEvent.isLiked);
    }

    /**
     * Does nothing when the state already matches, so an event echoing a change made here does not
     * count it twice. Unliking stops at zero: a count of 0 stays 0 rather than -1, and liking from
     * 4 gives 5.
     */
    private void setLiked(boolean liked) {
        if (photoMeta.mLiked == liked) return;
        photoMeta.mLiked = liked;
        if (photoMeta.mLiked) {
            photoMeta.mLikeCount++;
        } else {
            photoMeta.mLikeCount = Math.max(0, photoMeta.mLikeCount - 1);
        }
        updateLikeCount();
        refreshLikeState();
    }

    /**
     * A count of zero or less shows the placeholder title in bold at the 11 size. Otherwise the
     * count is formatted by NumberFormatter, uppercased and drawn in the number typeface at the 13
     * size.
     */
    private void updateLikeCount() {
        likeCountView.setVisibility(View.VISIBLE);
        if (photo.numberOfLike() <= 0) {
            likeCountView.setTypeface(Typeface.DEFAULT_BOLD);
            likeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DetailResources.DimenRes.text_size_11));
            likeCountView.setText(DetailResources.DetailStrings.likes_title_new);
            return;
        }

        likeCountView.setTypeface(TypefaceUtils.getNumberTypeface(getContext()));
        likeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DetailResources.DimenRes.text_size_13));
        likeCountView.setText(NumberFormatter.format(photo.numberOfLike()).toUpperCase());
    }

    /**
     * Each removal is null-guarded and reverses a registration from onBind; the detector object
     * itself is kept for the next bind.
     */
    @Override
    protected final void onUnbind() {
        if (likeButton != null) {
            // Stops a pending timeout reset from running after unbind.
            likeButton.removeCallbacks(resetGestureRunnable);
        }
        if (clickLikeListeners != null) {
            clickLikeListeners.remove(this);
        }
        if (tapClickFilters != null) {
            tapClickFilters.remove(this);
        }
        if (swipeInterceptors != null) {
            swipeInterceptors.remove(swipeCallback);
        }
        if (attachListeners != null) {
            attachListeners.remove(detachListener);
        }
        if (outMask instanceof ScaleHelpView && gestureDetector != null) {
            ScaleHelpView s = (ScaleHelpView) outMask;
            s.gestureDetectors.remove(gestureDetector);
        }
        super.onUnbind();
    }

    /**
     * Always returns true, so the tap counts as consumed even before login completes.
     */
    private boolean onTapLikeRequest(float x, float y) {
        autoDispose(PluginManager.get(LoginPlugin.class)
                .startLoginWithResult(getActivity(), getString(DetailResources.DetailStrings.tube_login_can_like))
                .subscribe(result -> onTapLoginResult(x, y, result), SlidePlayLikePresenter::ignoreTapLoginError));
        return true;
    }

    /**
     * Opens a 500 ms window with a longer tap timeout and restarts the reset timer on each tap, so
     * a burst of taps keeps the window open. Taps only ever like: the button clip and the log run
     * only while the photo is not yet liked, while the like request and the burst run on every
     * tap.
     */
    private void onTapLoginResult(float x, float y, Boolean loginResult) {
        if (!loginResult) {
            return;
        }
        gestureDetector.setTapTimeout(500L);
        likeButton.removeCallbacks(resetGestureRunnable);
        likeButton.postDelayed(resetGestureRunnable, 500L);
        if (!photo.isLiked()) {
            playLikeAnimation();
            SlidePlayLogger2 slidePlayLogger = SlidePlayLogger2.INSTANCE;
            SlidePlayLogger2.logLikePhoto(photo);
        }
        autoDispose(PhotoLikeController.INSTANCE.likePhoto(photo.getPhotoId(), true));
        showLikeBurst(x, y);
    }

    private static void ignoreTapLoginError(Throwable error) {}

    /**
     * Marks the tap sequence as handled and stamps the time before requesting the like.
     */
    private boolean onTouchDown(float x, float y) {
        lastTapTime = SystemClock.elapsedRealtime();
        touchHandled = true;
        return onTapLikeRequest(x, y);
    }

    /**
     * Coordinates above -1 place the burst at the touch point, while (-1, -1) gives a burst 1.2
     * times larger, centred in the layout. For example, with likeViewSize 100 and a tap at (300,
     * 400), hSize is 50 and the translation is (250, 316.7) after lifting the burst by a third of
     * 100; the CENTER_IN_PARENT rule is cleared.
     */
    private void showLikeBurst(float touchX, float touchY) {
        boolean isCenterLike = touchX > -1 && touchY > -1;
        int likeSize = isCenterLike ? likeViewSize : (int) (likeViewSize * 1.2f);
        // Reuses an idle view when the pool has one; new views are added to the layout once and
        // stay there.
        LottieAnimationView lottieAnimationView = recycledLikeViews.pollFirst();
        if (lottieAnimationView == null) {
            lottieAnimationView = new LottieAnimationView(getActivity());
            lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
            lottieAnimationView.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
            likeImageLayout.addView(lottieAnimationView, new RelativeLayout.LayoutParams(likeViewSize, likeViewSize));
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lottieAnimationView.getLayoutParams();
        lp.width = likeSize;
        lp.height = likeSize;
        if (isCenterLike) {
            float hSize = likeSize / 2f;
            lottieAnimationView.setTranslationX(touchX - hSize);
            lottieAnimationView.setTranslationY(touchY - hSize - (likeViewSize / 3f));
            lottieAnimationView.setRotation(rotations.get(random.nextInt(rotations.size())));
            // In RelativeLayout a rule value of 0 clears the rule and -1 (TRUE) sets it.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        } else {
            lottieAnimationView.setTranslationX(0);
            lottieAnimationView.setTranslationY(0);
            lottieAnimationView.setRotation(0);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        }
        lottieAnimationView.setLayoutParams(lp);
        playCenterLikeAnim(lottieAnimationView, isCenterLike);
    }

    /**
     * Cancels any earlier run first and keeps the view invisible until the clip actually starts.
     * Bursts with tap coordinates use the first clip at 2x, and centred ones use the second clip
     * at 1.5x.
     */
    private void playCenterLikeAnim(final LottieAnimationView view, boolean isCenterLike) {
        view.cancelAnimation();
        view.setVisibility(View.INVISIBLE);
        view.setAnimation(isCenterLike ? DetailResources.RawRes.slide_play_detail_center_like_anim : DetailResources.RawRes.slide_play_detail_center_like_anim2);
        view.setSpeed(isCenterLike ? 2.0f : 1.5f);
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.removeAnimatorListener(this);
                // Recycle the view only while it is still in the layout.
                if (likeImageLayout.indexOfChild(view) >= 0) {
                    view.setVisibility(View.INVISIBLE);
                    // The contains check keeps one view from entering the pool twice.
                    if (!recycledLikeViews.contains(view))
                        recycledLikeViews.offer(view);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        view.playAnimation();
    }

    /**
     * Restores the default tap timeout once a tap-like window closes.
     */
    private final Runnable resetGestureRunnable = new Runnable() {
        @Override
        public void run() {
            gestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);
        }
    };

    /**
     * True while less than the framework jump-tap timeout has passed since lastTapTime.
     */
    private boolean isWithinTapTimeout() {
        return SystemClock.elapsedRealtime() - lastTapTime < ViewConfiguration.getJumpTapTimeout();
    }

    /**
     * Stamps the time even when no request is made. A double tap requests a like only if the
     * current rapid sequence has not already done so, and either way it reports the event as
     * consumed.
     */
    @Override
    public final boolean handleDoubleTap(MotionEvent e) {
        lastTapTime = SystemClock.elapsedRealtime();
        if (!touchHandled) {
            return onTapLikeRequest(e.getX(), e.getY());
        }
        return true;
    }

    /**
     * Toggles screen visibility only outside the rapid-tap window, so a single tap shortly after a
     * tap-like is not taken as a clear-screen tap.
     */
    @Override
    public final boolean handleSingleTapConfirmed() {
        if (callerContext == null || !canClearScreen.get() || isWithinTapTimeout()) {
            return false;
        }
        if (screenChangeEnabled) {
            screenVisibleSubject.onNext(new ChangeScreenVisibleEvent(photo));
            return true;
        }
        return false;
    }

    /**
     * Within the rapid-tap window each further tap-up likes again at its own position. Otherwise
     * the sequence ends and touchHandled resets, so the next double tap can request a like.
     */
    @Override
    public final boolean handleSingleTapUp(MotionEvent e) {
        if (isWithinTapTimeout()) {
            return onTouchDown(e.getX(), e.getY());
        }
        touchHandled = false;
        return false;
    }

    /**
     * Uses the lifting pointer's coordinates via the action index, so a lift inside the rapid-tap
     * window likes at that finger's position. Always returns false.
     */
    public final boolean onPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (isWithinTapTimeout()) {
            onTouchDown(ev.getX(index), ev.getY(index));
        }
        return false;
    }

    /**
     * Disposes the outstanding random-look request, which is kept in a field rather than passed to
     * autoDispose.
     */
    @Override
    protected final void onDestroy() {
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        super.onDestroy();
    }
}
