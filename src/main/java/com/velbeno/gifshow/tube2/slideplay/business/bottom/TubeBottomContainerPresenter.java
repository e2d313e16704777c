/*
 * Logs pause events for the current photo as the horizontal swipe to the side feed opens and
 * closes. onBind registers an attach listener and a swipe interceptor, and onUnbind removes both.
 * On attach, a swipe that is not fully open logs a pause and sets mSwitchedToSideFeed. From then
 * on, swipes that settle at 0 no longer log.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.swipe.SimpleSwipeInterceptor;
import com.velbeno.gifshow.homepage.swipe.SwipeInterceptor;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.SimpleDetailAttachListener;

import java.util.List;

public class TubeBottomContainerPresenter extends PresenterV2 {
    List<DetailAttachListener> mDetailSlideListeners;
    QPhoto mPhoto;
    List<SwipeInterceptor> mInterceptors;
    HorizontalSwipeHandler mSwipeMovement;
    private View mBottomContainer;
    /**
     * Set only in onAttached and never cleared in this class, so once it is true it suppresses the
     * settle-time log for the rest of this presenter's life.
     */
    private boolean mSwitchedToSideFeed = false;
    private final DetailAttachListener mAttachListener = new SimpleDetailAttachListener() {
        @Override
        public final void onAttached() {
            if (TubeBottomContainerPresenter.this.mSwipeMovement.isNotFullyOpen()) {
                TubeDetailLogger.onPhotoPaused(TubeBottomContainerPresenter.this.mPhoto);
                TubeBottomContainerPresenter.this.mSwitchedToSideFeed = true;
            }
        }
    };
    private final SimpleSwipeInterceptor mSwipeInterceptor = new SimpleSwipeInterceptor() {
        @Override
        public final void onSwipeSettled(float f) {
            // A settle value of exactly 0.0 is the only one that logs.
            if (!TubeBottomContainerPresenter.this.mSwitchedToSideFeed && f == 0.0f) {
                TubeDetailLogger.onPhotoPaused(TubeBottomContainerPresenter.this.mPhoto);
            }
        }
    };

    @Override
    protected final void onCreate() {
        this.mBottomContainer = getRootView().findViewById(TubeResources.IdRes.bottom_container);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        this.mDetailSlideListeners.add(this.mAttachListener);
        this.mInterceptors.add(this.mSwipeInterceptor);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // Removes exactly what onBind added, in reverse order.
        this.mInterceptors.remove(this.mSwipeInterceptor);
        this.mDetailSlideListeners.remove(this.mAttachListener);
    }
}
