/*
 * Turns swipe gestures on the activity's SwipeLayout into navigation for the current photo page: a
 * right swipe acts as Back, and a left swipe, from the edge or not, opens the series detail for
 * the photo's tube. The swipe handler is set on the layout each time this page reports
 * onPageAttached through the injected detailListeners list, which onBind adds to and onUnbind
 * removes from.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.panel;

import android.os.SystemClock;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.widget.SwipeLayout;

import java.util.List;

public class TubeSwipeBackPresenter extends PresenterV2 {

    QPhoto photo;
    List<SlidePlayListener> detailListeners;

    /**
     * Static, so the one-second throttle is shared by every instance in the process; it is written
     * only when a swipe passes the finishing and series checks.
     */
    private static long lastClickTime;
    private BaseActivity activity;
    private SwipeLayout swipeLayout;

    private final SlidePlayListener attachListener = new SlidePlayListenerAdapter() {
        @Override
        public void onPageAttached() {
            if (swipeLayout != null) {
                // A null swipeLayout means the activity has no swipe view, and then swipes are
                // never handled for this page.
                swipeLayout.setOnSwipedListener(swipeListener);
            }
        }

        @Override
        public void onPageDetached() {

        }
    };

    private final SwipeLayout.OnSwipedListener swipeListener = new SwipeLayout.OnSwipedListenerAdapter() {

        @Override
        public void onRightSwiped() {
            activity.onBackPressed();
        }

        @Override
        public void onLeftSwipedFromEdge() {
            onLeftSwiped();
        }

        @Override
        public void onRightSwipedFromEdge() {
        }

        @Override
        public void onLeftSwiped() {
            // A swipe is dropped while the activity is finishing or, for a TubeDetailActivity,
            // while isSeriesTubeMatched returns true.
            boolean disabled = activity.isFinishing();
            if (!disabled && activity instanceof TubeDetailActivity) {
                disabled = ((TubeDetailActivity) activity).isSeriesTubeMatched();
            }
            if (!disabled) {
                // ignore swipes within one second of the last handled one
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    disabled = true;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            }
            if (!disabled) {
                // Without tube metadata nothing opens, but lastClickTime has already been updated,
                // so the next second of swipes is still ignored.
                if (photo != null && photo.getTubeMeta() != null) {
                    TubeUtils.openSeriesDetail(activity, photo.getTubeMeta().mTubeInfo.mTubeId);
                    TubeDetailLogger.logClickTubeInfo();
                }
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        activity = (BaseActivity) getActivity();
        // Found once per creation; onBind and onUnbind only change listener registration.
        swipeLayout = activity.findViewById(TubeResources.IdResources.swipe);
    }

    @Override
    protected void onBind() {
        super.onBind();
        detailListeners.add(attachListener);
    }

    @Override
    protected void onUnbind() {
        super.onUnbind();
        detailListeners.remove(attachListener);
    }
}
