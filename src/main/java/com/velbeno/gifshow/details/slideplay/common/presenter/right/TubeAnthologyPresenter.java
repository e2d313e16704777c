/*
 * Shows a tube photo's episode label and ties the label's opacity and right margin to the side
 * panel. On bind it renews the progress subscription through SwipeProgressFunction and registers
 * an attach listener. Photos without tube metadata then hide the label; the others join the swipe
 * interceptor list and wire throttled clicks. updateAnthologyAlpha is fed by panel offset
 * callbacks, by share progress while userSliding is false, and on attach and bind by the panel
 * state as 0 or 1. A click on a visible label either opens the series detail or finishes the
 * activity.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.network.PhotoDetailService;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TubeAnthologyPresenter extends PresenterV2 {
    /**
     * Side list width in pixels, read once when the class loads, using the app context.
     */
    public static final int sideListWidth = GifshowApp.getAppContext().getResources().getDimensionPixelSize(DetailResources.DimenRes.tube_play_side_list_width);
    List<SlidePlayListener> detachListeners;
    PublishSubject<Float> shareProgressPublisher;
    QPhoto photo;
    SlidePanelController swipeMovement;
    List<HomepageOffsetCallback> swipeInterceptors;
    /**
     * True between onAttached and onDetached; while true, SwipeProgressFunction drops share
     * progress, so it does not move the label.
     */
    boolean userSliding;
    private TextView anthologyView;
    private Disposable progressSubscription;
    /**
     * Added to swipeInterceptors only for photos with tube metadata. The panel offset is passed
     * unchanged as the alpha.
     */
    private HomepageOffsetCallback sideFeedListener = new NoopOffsetCallback() {

        @Override
        public final void onOffsetChangedAnimated(float offset, boolean animated) {
            TubeAnthologyPresenter.this.updateAnthologyAlpha(offset);
        }
    };
    private final SlidePlayListener screenListener = new SlidePlayListenerAdapter() {

        @Override
        @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
        public final void onAttached() {
            // Set before the alpha update below, so progress events arriving from now on are
            // ignored.
            TubeAnthologyPresenter.this.userSliding = true;
            if (TubeUtils.isFeatureEnabled()) {
                // The view is reported only when the feature check passes. Both the result and any
                // error are discarded, and the subscription goes to auto-disposal.
                TubeAnthologyPresenter.this.addToAutoDisposes(SingletonManager.get(PhotoDetailService.class).reportPhotoView(TubeAnthologyPresenter.this.photo.getPhotoId()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
            }
            // A panel that is not fully shown gives alpha 0, which hides the label and widens the
            // margin; a fully shown panel gives 1.
            TubeAnthologyPresenter.this.updateAnthologyAlpha(TubeAnthologyPresenter.this.swipeMovement.isNotFullyShown() ? 0.0f : 1.0f);
        }

        @Override
        public final void onDetached() {
            TubeAnthologyPresenter.this.userSliding = false;
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.anthologyView = (TextView) getRootView().findViewById(DetailResources.IdRes.anthology);
    }

    @Override
    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    protected final void onBind() {
        super.onBind();
        // The new subscription comes from SwipeProgressFunction.apply and is kept so that onUnbind
        // can dispose it.
        this.progressSubscription = RxUtil.refreshDisposable(this.progressSubscription, new SwipeProgressFunction(this));
        // Registered before the metadata check, so it is added even for photos whose label is
        // hidden.
        this.detachListeners.add(this.screenListener);
        if (this.photo.getTubeMeta() == null) {
            this.anthologyView.setVisibility(View.GONE);
            return;
        }
        this.swipeInterceptors.add(this.sideFeedListener);
        this.anthologyView.setText(TubeUtils.getEpisodeName(this.photo));
        // throttleFirst passes the first click and drops the rest for one second. For example,
        // taps at 0.0 s, 0.4 s and 1.2 s give two handled clicks.
        addToAutoDisposes(com.jakewharton.rxbinding2.view.RxView.clicks(this.anthologyView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onAnthologyClicked(event), throwable -> logError(throwable)));
        updateAnthologyAlpha(this.swipeMovement.isNotFullyShown() ? 0.0f : 1.0f);
    }

    private void onAnthologyClicked(Object event) {
        // Clicks on a fully faded label are ignored; any alpha above zero counts as visible.
        if (this.anthologyView.getAlpha() != 0.0f) {
            Activity activity = getActivity();
            // Opened from the series page: going back there is enough.
            if (!(activity instanceof TubeDetailActivity) || !((TubeDetailActivity) activity).isFromSeriesDetail()) {
                SlidePlayLogger2.onPhotoPlay(this.photo);
                SlidePlayLogger2.logTubeInfoClick();
                // The series is opened only when the photo, its tube metadata and its tube info
                // are all present; otherwise the click is only logged.
                if (!(this.photo == null || this.photo.getTubeMeta() == null || this.photo.getTubeMeta().mTubeInfo == null)) {
                    PluginManager.get(RequestTube2Plugin.class).jumpToSeriesDetail(getActivity(), this.photo.getTubeMeta().mTubeInfo.mTubeId);
                    return;
                }
                return;
            }
            activity.finish();
        }
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // List.remove on an item that is not there changes nothing, so this also holds for photos
        // without metadata, which never added the listener.
        this.swipeInterceptors.remove(this.sideFeedListener);
        RxUtil.dispose(this.progressSubscription);
    }

    // Fades the label and moves it aside by the part of the side list that is shown.
    void updateAnthologyAlpha(float alpha) {
        ((ViewGroup.MarginLayoutParams) this.anthologyView.getLayoutParams()).rightMargin = ((int) (sideListWidth * (1.0f - alpha))) + ScreenUtils.dpToPx(20.0f);
        // The right margin is the hidden share of the side list plus 20 dp. Alpha 1 gives 20 dp,
        // and alpha 0 gives sideListWidth plus 20 dp; with a 300 px width, alpha 0.5 gives 150 px
        // plus 20 dp. requestLayout makes the edited margin take effect.
        this.anthologyView.requestLayout();
        this.anthologyView.setAlpha(alpha);
    }

    private static void logError(Throwable throwable) {
    }
}
