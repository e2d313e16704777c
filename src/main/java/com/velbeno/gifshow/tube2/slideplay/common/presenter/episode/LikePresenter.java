/*
 * Drives the like control of a slide-play detail page. A button click, or a double tap on outMask,
 * first asks LoginPlugin for login; it then sets the like through PhotoLikeHelper, adjusts the
 * local like count and plays Lottie animations on the button and at the tap point. onBind
 * registers the presenter as a screen-touch and attach listener and hooks a LikeGestureDetector
 * into outMask, which forwards taps to every ScreenTouchListener in order. Like changes from
 * PhotoLikeHelper, filtered to this photo, also reach setLiked, which ignores a state the photo
 * already holds.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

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
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.slideplay.ScreenTouchListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollAdapter;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.recycler.binding.RecyclerFragment;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.tube2.utils.PhotoLikeChangeEvent;
import com.velbeno.gifshow.tube2.utils.PhotoLikeHelper;
import com.velbeno.gifshow.widget.TapGestureDetector;
import com.velbeno.gifshow.widget.ScaleHelpView;
import com.velbeno.utility.TypefaceUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The gesture callbacks share tap state: lastTapTime marks the latest tap of a like burst, and
 * tapHandled tells onDoubleTap whether a tap already fired the like for the current gesture.
 */
public class LikePresenter extends PresenterV2 implements ScreenTouchListener {

    /**
     * onBind dereferences photo, photoMeta, photoDetailParam, detailAttachListeners,
     * screenTouchListeners and slidePlayListeners without null checks, so these must be set before
     * binding; pageScrollListeners and callerContext may be null.
     */
    PhotoMeta photoMeta;
    QPhoto photo;

    ValueHolder<Boolean> screenVisibleHolder;
    PublishSubject<ChangeScreenVisibleEvent> screenVisibleSubject;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    SlidePlayCallerContext callerContext;
    List<Object> detailAttachListeners;
    List<ScreenTouchListener> screenTouchListeners;
    RecyclerFragment fragment;
    List<SlidePlayListener> slidePlayListeners;
    TubePlayViewPager viewPager;
    List<PageScrollListener> pageScrollListeners;

    /**
     * When false, onSingleTapConfirmed returns false, so confirmed single taps are left to the
     * next listener in the list.
     */
    private boolean screenVisibleEnabled = true;
    private View likeButton; // 喜欢按钮
    private View likeIcon; // 喜欢的图标
    private RelativeLayout likeContainer; // 容纳中间喜欢动画的容器
    private TextView likeCountView;// 展示喜欢数的控件
    private View outMask;
    private LottieAnimationView likeAnimView; // 喜欢的动画 view
    private final Random random = new Random();
    /**
     * Candidate tilts for off-center hearts; showCenterLikeAnim picks one by a random index.
     */
    private List<Integer> centerRotations = Observable.range(-15, 30).toList().blockingGet();
    /**
     * Pool of finished center animation views that are still children of likeContainer; they are
     * reused before new ones are created and are cleared together with the container on detach.
     */
    private LinkedList<LottieAnimationView> recycledAnimViews = new LinkedList<>();
    /**
     * Off-center hearts use this size as is, and the centered heart uses 1.2 times it.
     */
    private int centerLikeSize; // 中间喜欢的大小
    private TapGestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * elapsedRealtime of the last double tap or tap-to-like; isRecentTap measures from it.
     */
    private long lastTapTime;
    private boolean tapHandled;

    public LikePresenter(boolean screenVisibleEnabled) {
        this.screenVisibleEnabled = screenVisibleEnabled;
    }

    /**
     * Builds the forwarding listener once. Each callback offers the event to screenTouchListeners
     * in list order and stops at the first one that returns true; it reports false when the list
     * is null or no listener handles the event. After onBind this presenter is in that list, so
     * its own tap methods are reached this way.
     */
    private void initGestureListener() {
        if (gestureListener == null)
            gestureListener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public final boolean onDoubleTap(MotionEvent e) {
                    if (screenTouchListeners != null) {
                        for (ScreenTouchListener listener : screenTouchListeners) {
                            if (listener.onDoubleTap(e)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public final boolean onSingleTapConfirmed(MotionEvent e) {
                    if (screenTouchListeners != null) {
                        for (ScreenTouchListener listener : screenTouchListeners) {
                            // ScreenTouchListener's confirmed-tap callback takes no event, so the
                            // MotionEvent is not passed on.
                            if (listener.onSingleTapConfirmed()) {
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public final boolean onSingleTapUp(MotionEvent e) {
                    if (screenTouchListeners != null) {
                        for (ScreenTouchListener listener : screenTouchListeners) {
                            if (listener.onSingleTapUp(e)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            };
    }

    /**
     * The default keeps screen-visibility toggling on.
     */
    public LikePresenter() {
        this(true);
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Views are looked up only once here, and every later bind reuses these references.
        View rootView = getRootView();
        likeButton = rootView.findViewById(TubeResources.IdResources.like_button);
        likeIcon = rootView.findViewById(TubeResources.IdResources.like_icon);
        likeAnimView = rootView.findViewById(TubeResources.IdResources.like_anim_view);
        likeCountView = rootView.findViewById(TubeResources.IdResources.like_count_view);
        likeContainer = rootView.findViewById(TubeResources.IdResources.slide_play_like_image);
        outMask = rootView.findViewById(TubeResources.IdResources.out_mask);
        centerLikeSize = getResources().getDimensionPixelSize(TubeResources.dimen.slide_play_center_like_view_size);
        likeButton.setOnClickListener(this::onLikeClick);
        initGestureListener();
    }

    /**
     * Returns without asking for login when the view is missing or no photo is bound yet.
     */
    private void onLikeClick(View view) {
        if (view == null || photo == null) return;

        // toggleLike receives the login result, and errors go to onAnimError, which does nothing.
        // The subscription ends with this presenter's binding.
        autoDispose(PluginManager.get(LoginPlugin.class)
                .startLoginWithResult(getActivity(), getString((TubeResources.string.tube_login_can_like)))
                .subscribe(this::toggleLike, LikePresenter::onAnimError));
    }

    /**
     * The click path toggles: a liked photo becomes unliked and the other way round.
     * playLikeAnimation runs first, while photo.isLiked() still reports the old state, so it picks
     * the animation and speed for the change about to happen. Only liking shows the centered
     * heart. The PhotoLikeHelper request is disposed with the presenter, and the local count
     * changes at once.
     */
    private void toggleLike(Boolean aBoolean) {
        if (!aBoolean) return;
        playLikeAnimation();
        if (!photo.isLiked()) {
            // The pair -1, -1 means there is no tap point, so the heart is centered at 1.2 times
            // centerLikeSize.
            showCenterLikeAnim(-1, -1);
            autoDispose(PhotoLikeHelper.INSTANCE.setPhotoLiked(photo.getPhotoId(), true));
            setLiked(true);
            TubeDetailLogger.logLikePhoto(photo);
        } else {
            autoDispose(PhotoLikeHelper.INSTANCE.setPhotoLiked(photo.getPhotoId(), false));
            setLiked(false);
            TubeDetailLogger.logPhotoUnlike(photo);
        }
    }

    /**
     * Returns at once when likeAnimView.isAnimating() is true. Otherwise a liked photo gets the unlike
     * animation at speed 1.2 and an unliked one gets the like animation at 1. The listener hides
     * the static icon when the animation starts and restores it, together with the button's
     * selected state, on end or cancel.
     */
    private void playLikeAnimation() {
        if (likeAnimView.isAnimating()) return;
        likeAnimView.setSpeed(photo.isLiked() ? 1.2f : 1f);
        likeAnimView.enableMergePathsForKitKatAndAbove(true);
        likeAnimView.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
        likeAnimView.setAnimation(photo.isLiked() ?
                TubeResources.raw.slide_play_detail_right_button_unlike_anim :
                TubeResources.raw.slide_play_detail_right_button_like_anim);
        likeAnimView.setVisibility(View.VISIBLE);
        likeAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                likeAnimView.removeAnimatorListener(this);
                // The state is read again here, after toggleLike's setLiked has run, so the button
                // ends up showing the final state.
                likeButton.setSelected(photo.isLiked());
                likeIcon.setVisibility(View.VISIBLE);
                likeAnimView.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                likeAnimView.removeAnimatorListener(this);
                likeButton.setSelected(photo.isLiked());
                likeIcon.setVisibility(View.VISIBLE);
                likeAnimView.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                likeIcon.setVisibility(View.GONE);
            }
        });
        likeAnimView.playAnimation();
    }

    /**
     * The icon is made visible only when likeAnimView.isAnimating() is false; otherwise the animation
     * listener's end or cancel callback shows it.
     */
    private void updateLikeButton() {
        likeButton.setSelected(photo.isLiked());
        if (!likeAnimView.isAnimating())
            likeIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onBind() {
        // Removing before adding means rebinding never leaves this presenter in either list twice.
        detailAttachListeners.remove(this);
        screenTouchListeners.remove(this);

        detailAttachListeners.add(this);
        screenTouchListeners.add(this);

        likeButton.setSelected(photo.isLiked());

        String.format("%s/%s"
                , photoDetailParam.getPreUserId() == null ? "_" : photoDetailParam.getPreUserId()
                , photoDetailParam.getPrePhotoId() == null ? "_" : photoDetailParam.getPrePhotoId());

        // attach gestureDetector to outMask
        if (gestureDetector == null) {
            // onCreate normally builds the listener already; this check only covers a listener
            // that is still missing. The detector is created on the first bind and kept across
            // later binds.
            if (gestureListener == null) initGestureListener();
            gestureDetector = new LikeGestureDetector(this, getContext(), gestureListener);
        }
        // Only a ScaleHelpView exposes gestureDetectors, and the contains check keeps the detector
        // from being added twice across binds.
        if (outMask instanceof ScaleHelpView) {
            ScaleHelpView view = (ScaleHelpView) this.outMask;
            TapGestureDetector detector = this.gestureDetector;
            if (detector != null && !view.gestureDetectors.contains(detector)) {
                view.gestureDetectors.add(detector);
            }
        }

        // When page-scroll listeners are supplied, any scroll puts the hide delay back to its
        // default.
        if (pageScrollListeners != null) {
            pageScrollListeners.add(new PageScrollAdapter() {
                @Override
                public final void onProgressChanged(float offsetPixels, boolean fromUser) {
                    gestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);
                }
            });
        }

        // On detach the pending hideLikeTask is dropped and the default hide delay is applied at
        // once. likeAnimView and each container child that is still animating is cancelled. The pool and
        // the container are then emptied together, so no pooled view outlives its parent.
        slidePlayListeners.add(new SlidePlayListenerAdapter() {
            @Override
            public final void onDetached() {
                super.onDetached();
                likeButton.removeCallbacks(hideLikeTask);
                gestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);
                if (likeAnimView != null && likeAnimView.isAnimating()) {
                    likeAnimView.cancelAnimation();
                }
                if (likeContainer != null) {
                    for (int i = 0; i < likeContainer.getChildCount(); i++) {
                        if (likeContainer.getChildAt(i) instanceof LottieAnimationView && ((LottieAnimationView) likeContainer.getChildAt(i)).isAnimating()) {
                            ((LottieAnimationView) likeContainer.getChildAt(i)).cancelAnimation();
                        }
                    }
                }
                recycledAnimViews.clear();
                likeContainer.removeAllViews();
            }
        });
        // Shows the bound photo's count before any change event arrives.
        updateLikeCount();
        // Only events whose photoId equals this photo's id reach setLiked, and the subscription is
        // disposed with the presenter.
        autoDispose(PhotoLikeHelper.INSTANCE.observeLikeChanges()
                .filter(this::isSamePhoto)
                .subscribe(this::applyLikeEvent, LikePresenter::onLikeError));
    }

    private boolean isSamePhoto(PhotoLikeChangeEvent event) {
        return photo.getPhotoId().equals(event.getPhotoId());
    }

    private void applyLikeEvent(PhotoLikeChangeEvent event) {
        setLiked(event.isLiked());
    }

    /**
     * Returns early when photoMeta already has this state, so a later change event with the same
     * state does not change the count again. Example: mLikeCount 5 with liked true gives 6, and
     * unliking at 0 gives max(0, -1) = 0, so the count never goes negative.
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
        updateLikeButton();
    }

    /**
     * Always makes the view visible. A count of zero or below shows likes_title_new in bold at
     * text_size_11; otherwise it shows the upper-cased NumberUtils formatting at text_size_13 with
     * the FontUtils typeface.
     */
    private void updateLikeCount() {
        likeCountView.setVisibility(View.VISIBLE);
        if (photo.numberOfLike() <= 0) {
            likeCountView.setTypeface(Typeface.DEFAULT_BOLD);
            likeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(TubeResources.dimen.text_size_11));
            likeCountView.setText(TubeResources.string.likes_title_new);
        } else {
            likeCountView.setTypeface(TypefaceUtils.getNumberTypeface(getContext()));
            likeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(TubeResources.dimen.text_size_13));
            likeCountView.setText(NumberFormatter.formatNumber(photo.numberOfLike()).toUpperCase());
        }
    }

    /**
     * Undoes the registrations from onBind that can be found again: the hideLikeTask callback,
     * this presenter in both lists and the detector on outMask. Each reference is null-checked in
     * case binding never happened.
     */
    @Override
    protected final void onDestroy() {
        if (likeButton != null) likeButton.removeCallbacks(hideLikeTask);
        if (detailAttachListeners != null) detailAttachListeners.remove(this);
        if (screenTouchListeners != null) screenTouchListeners.remove(this);
        if (outMask instanceof ScaleHelpView && gestureDetector != null) {
            ((ScaleHelpView)outMask).gestureDetectors.remove(gestureDetector);
        }
        super.onDestroy();
    }

    /**
     * Always returns true, so the tap counts as consumed before login has answered.
     */
    private boolean requestLikeAt(final float left, final float top) {
        autoDispose(PluginManager.get(LoginPlugin.class)
                .startLoginWithResult(getActivity(), getString((TubeResources.string.tube_login_can_like)))
                .subscribe(aBoolean -> likeAtLoginResult(left, top, aBoolean),
                        LikePresenter::onLoginError));
        return true;
    }

    /**
     * The double-tap path only ever likes and never unlikes. The button animation and the like log
     * run only while the photo is not yet liked, but the like request and the heart at the tap
     * point repeat on every tap. The hide delay is set to 500, and hideLikeTask is reposted 500 ms
     * out after removing any earlier post, so rapid taps keep pushing the reset back.
     */
    private void likeAtLoginResult(float left, float top, Boolean loginResult) {
        if (!loginResult) return;

        gestureDetector.setTapTimeout(500);
        likeButton.removeCallbacks(hideLikeTask);
        likeButton.postDelayed(hideLikeTask, 500);
        if (!photo.isLiked()) {
            playLikeAnimation();
            TubeDetailLogger.logLikePhoto(photo);
        }
        autoDispose(PhotoLikeHelper.INSTANCE.setPhotoLiked(photo.getPhotoId(), true));
        showCenterLikeAnim(left, top);
    }

    /**
     * Marks the tap as handled and restamps lastTapTime, so each further quick tap extends the
     * burst.
     */
    private boolean onTapAt(float left, float top) {
        lastTapTime = SystemClock.elapsedRealtime();
        tapHandled = true;
        return requestLikeAt(left, top);
    }

    /**
     * Restores the default hide delay; likeAtLoginResult posts it on likeButton 500 ms after a
     * like.
     */
    private final Runnable hideLikeTask = new Runnable() {
        @Override
        public final void run() {
            gestureDetector.setTapTimeout(TapGestureDetector.DEFAULT_TAP_TIMEOUT);
        }
    };

    /**
     * A tap point counts only when both coordinates exceed -1. Example with centerLikeSize 90 and
     * a tap at (300, 600): size is 90 and dis is 45, so translationX is 255 and translationY is
     * 600 - 45 - 30 = 525, plus a random tilt. With (-1, -1) the view is 108 px, untilted and
     * centered.
     */
    private void showCenterLikeAnim(float left, float top) {
        boolean hasTranslation = left > -1 && top > -1;
        int size = hasTranslation ? centerLikeSize : (int) (1.2f * centerLikeSize);
        // A pooled view is used first; a new view is added to likeContainer once and stays there
        // until detach.
        LottieAnimationView view = recycledAnimViews.pollFirst();
        if (view == null) {
            view = new LottieAnimationView(getActivity());
            view.enableMergePathsForKitKatAndAbove(true);
            view.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
            likeContainer.addView(view, new RelativeLayout.LayoutParams(centerLikeSize, centerLikeSize));
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = size;
        if (hasTranslation) {
            float dis = size / 2.f;
            view.setTranslationX(left - dis);
            view.setTranslationY(top - dis - centerLikeSize / 3.f);
            view.setRotation(centerRotations.get(random.nextInt(centerRotations.size())));
            // Setting the rule to 0 turns off centering left from an earlier use of this pooled
            // view, so the translation alone places it.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        } else {
            // Clears translation and tilt left from an earlier off-center use of the same pooled
            // view.
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setRotation(0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }
        view.setLayoutParams(params);
        playCenterLikeAnim(view, hasTranslation);
    }

    /**
     * marginLike picks the off-center animation at speed 2, and otherwise the centered one at 1.5.
     * The view stays invisible until the animation starts. When it ends, the view returns to the
     * pool only if it is still a child of likeContainer, which onDetached empties, and is not
     * already pooled.
     */
    private void playCenterLikeAnim(final LottieAnimationView view, boolean marginLike) {
        view.cancelAnimation();
        view.setVisibility(View.INVISIBLE);
        view.setAnimation(marginLike ? TubeResources.raw.slide_play_detail_center_like_anim : TubeResources.raw.slide_play_detail_center_like_anim2);
        view.setSpeed(marginLike ? 2.f : 1.5f);
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.removeAnimatorListener(this);
                if (likeContainer.indexOfChild(view) >= 0) {
                    view.setVisibility(View.INVISIBLE);
                    if (!recycledAnimViews.contains(view))
                        recycledAnimViews.offer(view);
                }
            }
        });
        view.playAnimation();
    }

    /**
     * True while fewer than ViewConfiguration.getJumpTapTimeout() ms have passed since
     * lastTapTime.
     */
    private boolean isRecentTap() {
        return SystemClock.elapsedRealtime() - lastTapTime < ViewConfiguration.getJumpTapTimeout();
    }

    /**
     * Requests a like at the touch point only if no tap in the current burst has done so already,
     * and always consumes the double tap.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        lastTapTime = SystemClock.elapsedRealtime();
        if (!tapHandled) {
            requestLikeAt(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed() {
        // Confirmed taps are ignored when there is no callerContext, when screenVisibleHolder
        // reports false, or when the tap falls inside a like burst.
        if (callerContext == null || !screenVisibleHolder.get() || isRecentTap()) return false;
        if (screenVisibleEnabled) {
            screenVisibleSubject.onNext(new ChangeScreenVisibleEvent(photo));
            return true;
        }
        return false;
    }

    /**
     * A tap soon after a double tap or an earlier like tap likes again at its own position. A
     * slower tap ends the burst by clearing tapHandled, so the next double tap can like again.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        if (isRecentTap()) {
            return onTapAt(event.getX(), event.getY());
        } else {
            tapHandled = false;
        }
        return false;
    }

    /**
     * LikeGestureDetector calls this when a secondary finger lifts. It uses that pointer's
     * coordinates through the action index, so a quick tap with another finger also likes, and it
     * never consumes the event.
     */
    public final boolean onPointerUp(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        if (isRecentTap()) {
            onTapAt(event.getX(actionIndex), event.getY(actionIndex));
        }
        return false;
    }

    private static void onLoginError(Throwable throwable) {
    }

    private static void onLikeError(Throwable throwable) {
    }

    private static void onAnimError(Throwable throwable) {
    }


}
