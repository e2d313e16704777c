/*
 * Shows a gesture guide dialog for the random-look feed. onBind adds a SlidePlayListener to the
 * shared attach list only when isRandomLookSlideVerticalGuide() is false,
 * isAcceptPrivateStrategy() is true and CommentHelper.isDuringSpring2() is false. Each attach
 * schedules showGestureGuide 3000 ms later. That method shows the dialog only if the current
 * activity is still on top, the flag is still unset, the cached tab id matches and the fetcher
 * holds at least two photos, and then it sets the flag. Detaching also sets the flag, after which
 * later binds skip registration.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.reply.CommentHelper;
import com.velbeno.gifshow.details.slideplay.guide.GestureGuideDialog;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.gifshow.entity.TubePreferences;
import com.velbeno.gifshow.init.ActivityTracker;
import com.velbeno.gifshow.util.DialogUtils;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.List;

public class RandomLookGuidePresenter extends PresenterV2 {

    /**
     * Created only in showGestureGuide and null when the guide was never shown, which is why
     * onDetached checks it.
     */
    GestureGuideDialog guideDialog;
    List<SlidePlayListener> playerList;
    PhotoDetailActivity.PhotoDetailParam detailParam;

    @Override
    protected final void onBind() {
        if (CommonPreferences.INSTANCE.isRandomLookSlideVerticalGuide())
            return;
        if (!CommonPreferences.INSTANCE.isAcceptPrivateStrategy())
            return;
        if (CommentHelper.isDuringSpring2())
            return;
        // playerList is optional in the binder; if it was not injected, this add throws
        // NullPointerException.
        playerList.add(playListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // When onBind returned early the listener was never added, and remove simply returns
        // false.
        playerList.remove(playListener);
        ThreadHelper.removeCallbacks(this);
    }

    private final SlidePlayListener playListener = new SlidePlayListenerAdapter() {

        @Override
        public final void onAttached() {
            // Every attach posts a new delayed task, so showGestureGuide checks all its conditions
            // again when it runs.
            ThreadHelper.postDelayed(() -> showGestureGuide(), 3000L);
        }

        private void showGestureGuide() {
            Activity currentActivity = getActivity();
            Activity topActivity = SingletonManager.get(ActivityTracker.class).getTopActivity();
            // Returns when the presenter has no activity or another activity came to the front
            // during the delay.
            if (currentActivity == null || currentActivity != topActivity)
                return;
            if (CommonPreferences.INSTANCE.isRandomLookSlideVerticalGuide())
                return;
            // This compares the cached id by value against the random-look tab id.
            if (!"random_look".equals(CommonPreferences.getCachedTabId()))
                return;
            TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.get(detailParam.mSlidePlayId);
            // At least two photos are required; for example, a fetcher holding one photo returns
            // here without showing anything.
            if (fetcher == null || fetcher.getPhotos().size() <= 1)
                return;
            guideDialog = new GestureGuideDialog();
            guideDialog.setGuideText(getString(DetailResources.string.random_look_guidence_slide));
            // The cast assumes the host activity is a FragmentActivity.
            DialogUtils.show(guideDialog,
                    ((FragmentActivity) getActivity()).getSupportFragmentManager(), "tube_slide_gesture_guide");
            // Written right after the dialog is shown, so later binds and any still-pending
            // delayed task skip the guide.
            CommonPreferences.INSTANCE.setRandomLookSlideVerticalGuide(true);
            TubePreferences.INSTANCE.setFirstShowTubeSlideGuide(false);
        }

        @Override
        public final void onDetached() {
            if (guideDialog != null)
                guideDialog.dismissAllowingStateLoss();
            // Set even when the guide never appeared, so detaching before the delay ends also
            // suppresses it for later binds.
            CommonPreferences.INSTANCE.setRandomLookSlideVerticalGuide(true);
            TubePreferences.INSTANCE.setFirstShowTubeSlideGuide(false);
            ThreadHelper.removeCallbacks(this);
            super.onDetached();
        }
    };

}
