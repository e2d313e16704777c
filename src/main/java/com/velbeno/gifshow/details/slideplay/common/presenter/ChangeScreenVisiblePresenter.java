/*
 * Shows and hides a detail page's overlay (bottom shadow, right button column, big marquee) in
 * response to taps and to change-visibility events for the bound photo. onCreate collects
 * whichever of those views exist, and onBind registers a tap listener and subscribes to the event
 * subject. Both paths end in showViews or hideViews, which also publish a ScreenVisibilityEvent.
 * The shared clearScreenMode holder records whether the cleared screen was chosen: a tap acts only
 * when that flag and the actual visibility disagree, while a toggle event flips the flag itself.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import android.view.View;
import android.view.animation.Animation;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.utility.AnimationCallbacks;
import com.velbeno.utility.ViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ChangeScreenVisiblePresenter extends PresenterV2 {
    List<SlidePlayListener> attachListeners;
    /**
     * Injected holder, so the flag is seen by other presenters too; while it is true, neither a
     * tap nor a SHOW_COMMENT event brings a hidden overlay back.
     */
    Holder<Boolean> clearScreenMode;
    /**
     * Holds only the views actually found under the root view, in the order added; showViews and
     * hideViews walk this list.
     */
    private List<View> hideableViews;
    PublishSubject<ChangeScreenVisibleEvent> changeScreenVisibleSubject;
    VisibilityAwareFragment fragment;
    QPhoto photo;
    PublishSubject<ScreenVisibilityEvent> screenVisibilitySubject;
    SlidePanelController slidePanelController;
    TubePlayViewPager viewPager;
    /**
     * Example: with clearScreenMode false and the overlay hidden by a HIDE event, a tap shows it
     * again; with clearScreenMode true and the overlay visible, a tap hides it. When flag and
     * visibility agree, the tap does nothing.
     */
    private final SlidePlayListener clickListener = new SlidePlayListenerAdapter() {
        @Override
        public final void onClick() {
            if (ChangeScreenVisiblePresenter.this.clearScreenMode.get().booleanValue() && !ChangeScreenVisiblePresenter.this.isScreenHidden()) {
                // Taps change visibility immediately, whereas the event-driven paths animate
                // except for long atlas.
                ChangeScreenVisiblePresenter.this.hideViews(ChangeScreenVisibleEvent.Type.CLICK, false);
            } else if (!(ChangeScreenVisiblePresenter.this.clearScreenMode.get().booleanValue() || !ChangeScreenVisiblePresenter.this.isScreenHidden())) {
                ChangeScreenVisiblePresenter.this.showViews(ChangeScreenVisibleEvent.Type.CLICK, false);
            }
        }
    };
    private View bottomShadow;
    private View rightButtonLayout;
    private View bigMarquee;
    private Disposable disposable;

    public ChangeScreenVisiblePresenter() {
        List<View> arrayList = new ArrayList<>();
        this.hideableViews = arrayList;
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        View rootView = getRootView();
        this.bottomShadow = rootView.findViewById(DetailResources.IdRes.bottom_shadow);
        this.rightButtonLayout = rootView.findViewById(DetailResources.IdRes.right_button_layout);
        this.bigMarquee = rootView.findViewById(DetailResources.IdRes.slide_play_big_marquee);
        // Null lookups are dropped by addHideableView, so a layout without one of these views
        // still gets the others toggled.
        addHideableView(this.bottomShadow);
        addHideableView(this.rightButtonLayout);
        addHideableView(this.bigMarquee);
    }

    private void addHideableView(View view) {
        if (view != null) {
            this.hideableViews.add(view);
        }
    }

    @Override
    protected final void onBind() {
        super.onBind();
        this.attachListeners.add(this.clickListener);
        // The previous disposable is passed back to RxUtil.resubscribe along with the subscribing
        // function, and the result is kept so onDestroy can dispose it.
        this.disposable = RxUtil.resubscribe(this.disposable, v -> subscribeScreenVisibleEvents(v));
    }

    private Disposable subscribeScreenVisibleEvents(Void voidR) {
        return this.changeScreenVisibleSubject.subscribe(event -> onChangeScreenVisible(event));
    }

    private void onChangeScreenVisible(ChangeScreenVisibleEvent changeScreenVisibleEvent) {
        // Events for other photos on the same subject are ignored, and nothing runs while no photo
        // is bound.
        if (this.photo != null && this.photo.equals(changeScreenVisibleEvent.photo)) {
            ChangeScreenVisibleEvent.Type type = changeScreenVisibleEvent.type;
            if (changeScreenVisibleEvent.operation == ChangeScreenVisibleEvent.Operation.SHOW) {
                // A SHOW of type SHOW_COMMENT is ignored while clearScreenMode is true; any other
                // SHOW fades a hidden overlay back in and leaves clearScreenMode unchanged.
                if (type != ChangeScreenVisibleEvent.Type.SHOW_COMMENT || !this.clearScreenMode.get().booleanValue()) {
                    if (isScreenHidden()) {
                        showViews(type, true);
                    }
                }
            } else if (changeScreenVisibleEvent.operation == ChangeScreenVisibleEvent.Operation.HIDE) {
                if (!isScreenHidden()) {
                    boolean animate;
                    // Long atlas hides instantly; every other HIDE type fades out.
                    if (type != ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS) {
                        animate = true;
                    } else {
                        animate = false;
                    }
                    hideViews(type, animate);
                }
            } else if (this.slidePanelController.isNotFullyShown()) {
                // An operation other than SHOW or HIDE acts as a toggle, but first only opens the
                // slide panel if it is not fully shown; the overlay changes on a later event.
                this.slidePanelController.show();
            } else if (isScreenHidden()) {
                // Example: panel fully shown and overlay hidden, so the flag is cleared, the
                // overlay fades in and validatePhotoFragment is called; had the overlay been
                // visible, the else branch sets the flag, hides it and logs onPhotoShow.
                this.clearScreenMode.set(Boolean.valueOf(false));
                showViews(type, true);
                SlidePlayLogger2.validatePhotoFragment(this.photo, this.fragment);
            } else {
                this.clearScreenMode.set(Boolean.valueOf(true));
                hideViews(type, type != ChangeScreenVisibleEvent.Type.SHOW_LONG_ATLAS);
                SlidePlayLogger2.onPhotoShow(this.photo);
            }
        }
    }

    // The bottom shadow's visibility stands for the whole overlay.
    private boolean isScreenHidden() {
        // Both INVISIBLE and GONE count as hidden.
        return this.bottomShadow.getVisibility() != View.VISIBLE;
    }

    /**
     * z chooses a 200 ms animated change over an immediate one. GONE views are skipped, so a view
     * the layout removed is never revealed here, and the event is published even if no view
     * changed.
     */
    private void showViews(ChangeScreenVisibleEvent.Type type, boolean z) {
        for (View view : this.hideableViews) {
            if (view.getVisibility() != View.GONE) {
                if (z) {
                    ViewUtils.animateVisibility(view, View.VISIBLE, 200L);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        this.screenVisibilitySubject.onNext(new ScreenVisibilityEvent(type, true));
    }

    private void hideViews(ChangeScreenVisibleEvent.Type type, boolean z) {
        for (View view : this.hideableViews) {
            if (view.getVisibility() != View.GONE) {
                if (z) {
                    // The end callback sets INVISIBLE once the 200 ms fade finishes, giving the
                    // same end state as the unanimated branch.
                    ViewUtils.animateVisibility(view, View.INVISIBLE, 200L, new AnimationCallbacks.AnimationEndCallback() {
                        @Override
                        public final void onAnimationEnd(Animation animation) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
        this.screenVisibilitySubject.onNext(new ScreenVisibilityEvent(type, false));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Ends the subject subscription made in onBind.
        RxUtil.dispose(this.disposable);
    }
}
