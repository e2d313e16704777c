/*
 * Runs a swipe-paged player page fed by a RandomLookPageList. onViewCreated registers that list
 * with TubeDetailDataFetcher under a slide-play id, binds the TubePlayViewPager and a PresenterV2
 * chain to shared state objects, and listens for EmptyEvent to jump back to the first item and
 * reset the fetcher. Hidden state and lifecycle drive a plugin timer task keyed
 * "eldero_watch_photo" and pause/resume events for the current photo. onDestroy releases the
 * state, presenters, playback and fetcher tied to the slide-play id. Comment lookups and log
 * parameters come from whatever photo the pager currently shows.
 */
package com.velbeno.gifshow.details.slideplay;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldero.tubelog.kanas.TubeLogger;
import com.eldero.tubespringinterface.SpringPlugin;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.toast.ToastAnimations;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.EmptyEvent;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.presenter.PlayerCacheHelper;
import com.velbeno.gifshow.detail.presenter.attach.DetailAttachState;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.comment.CommentHost;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.common.SlidePlayCommonState;
import com.velbeno.gifshow.details.slideplay.common.presenter.FollowStatusPresenter;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.details.slideplay.pager.SwipeController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookFetchPresenter;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookPageList;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookParamPresenter;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.gifshow.util.FeedTypeUtils;
import com.velbeno.gifshow.util.LifecycleHelper;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.plugin.PluginManager;

public class RandomLookFragment extends VisibilityAwareFragment implements CommentHost {
    public final DetailState detailParams = new DetailState();
    public final SwipeController swipeController = new SwipeController();
    private final DetailAttachState attachState = new DetailAttachState();
    /**
     * Null until onViewCreated looks it up; getCommentPresenter, onHiddenChanged, onRefreshEvent
     * and onDestroy each check for that.
     */
    TubePlayViewPager viewPager;
    /**
     * Created in onViewCreated and carries the slide-play id, which onRefreshEvent and onDestroy
     * use to find the same fetcher again.
     */
    private PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    private PresenterV2 presenter;
    private LifecycleHelper lifecycleHelper = new LifecycleHelper();
    /**
     * Public so RandomLookInjector can hand it out as the SlidePlayCommonState to injected
     * objects.
     */
    public final SlidePlayCommonState commonState = new SlidePlayCommonState();
    private AudioManager audioManager;

    public RandomLookFragment() {
    }

    @Override public final String getPageId() {
        return "FIND";
    }

    public static RandomLookFragment newInstance() {
        return new RandomLookFragment();
    }

    /**
     * Delegates to the child fragment on screen; returns null when there is no pager yet or that
     * child is not a CommentHost.
     */
    @Override public final CommentListLoader getCommentPresenter() {
        if (viewPager != null) {
            Fragment fragment = viewPager.getCurrentFragment();
            if (fragment instanceof CommentHost) {
                return ((CommentHost) fragment).getCommentPresenter();
            }
        }

        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.random_look_fragment, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // With no current photo there is no playback to pause or resume, so only the watch timer
        // follows the change and the pager is not told about it.
        if (this.viewPager == null || this.viewPager.getCurrPhoto() == null) {
            if (hidden) {
                PluginManager.get(SpringPlugin.class).pauseTimerTask("eldero_watch_photo");
            } else {
                PluginManager.get(SpringPlugin.class).startTimerTask("eldero_watch_photo");
            }
            return;
        }

        // The pager hears about the change before the PAUSE or RESUME event for its current photo
        // is posted.
        this.viewPager.dispatchHiddenChanged(hidden);

        if (hidden) {
            EventBus.post(new PlayEvent(
                    this.viewPager.getCurrPhoto().mEntity,
                    PlayEvent.Status.PAUSE));

            // The "eldero_watch_photo" key must stay the same here, in onViewCreated, onResume,
            // onPause and onDestroy, or the timer task can be left running or never cleared.
            PluginManager.get(SpringPlugin.class).pauseTimerTask("eldero_watch_photo");
        } else {
            // A page-show log is written only when the page becomes visible with a current photo.
            TubeLogger.INSTANCE.logPageShow(this);

            EventBus.post(new PlayEvent(
                    this.viewPager.getCurrPhoto().mEntity, PlayEvent.Status.RESUME));

            PluginManager.get(SpringPlugin.class).startTimerTask("eldero_watch_photo");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!NetworkUtils.isNetworkConnected(AppConfig.getAppComponent().getContext())) {
            ToastAnimations.makeRes(R.string.network_failed_tip);
        }
        photoDetailParam = new PhotoDetailActivity.PhotoDetailParam();
        photoDetailParam.mIsRandomLookPage = true;
        RandomLookPageList slideDataSource = new RandomLookPageList();
        // create registers the page list and returns its id; storing the id in photoDetailParam
        // lets later code reach the same fetcher through getFetcher.
        final String slidePlayId = TubeDetailDataFetcher.create(null,
                slideDataSource,
                "tube",
                TubeDetailDataFetcher.SlideMediaType.VIDEO);

        photoDetailParam.setSlidePlayId(slidePlayId);
        slideDataSource.registerListener(new PageListener() {
            @Override
            public final void onLoadFinished(boolean firstPage, boolean isCache) {
                // Only the first page seeds the adapter's initial item, using photo 0; later pages
                // do nothing here, and the page-show log is skipped while the fragment is hidden.
                if (firstPage && RandomLookFragment.this.viewPager != null) {
                    TubePlayViewPager pager = RandomLookFragment.this.viewPager;
                    QPhoto photo = TubeDetailDataFetcher.getFetcher(slidePlayId).getPhoto(0);
                    if (photo != null) {
                        pager.adapter.setInitItem(photo);
                    }

                    if (!RandomLookFragment.this.isHidden()) {
                        TubeLogger.INSTANCE.logPageShow(RandomLookFragment.this);
                    }
                }
            }

            @Override
            public final void onError(boolean firstPage, Throwable throwable) {
                // Only this one error code shows the offline toast; every other load error is
                // ignored here.
                if (throwable instanceof KwaiException &&
                        30051 == ((KwaiException) throwable).getErrorCode()) {
                    ToastAnimations.makeRes(R.string.tube_offline_tips);
                }
            }
        });
        // While this activity is in front, the hardware volume keys adjust the music stream.
        this.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        FragmentActivity activity = this.getActivity();
        AppConfig.getAppComponent().getContext();
        this.audioManager = (AudioManager) activity
                .getSystemService(android.content.Context.AUDIO_SERVICE);
        this.presenter = new PresenterV2();
        this.presenter.add(new RandomLookParamPresenter());
        this.presenter.add(new FollowStatusPresenter());
        this.presenter.add(new RandomLookFetchPresenter());
        this.presenter.create(this.getView());
        // The attach state's callback and the pager share the same DetailState instance, so both
        // act on one state object.
        this.attachState.detailCallback = this.detailParams;
        this.viewPager = this.getView().findViewById(R.id.slide_play_view_pager);
        this.viewPager.bindData(this.getChildFragmentManager(),
                this.photoDetailParam,
                this.detailParams,
                true);
        // Binding comes last, after the presenters are created on the view, the callback is set
        // and the pager is bound, and passes the four objects the presenter chain receives.
        this.presenter.bind(this.photoDetailParam,
                this.attachState,
                this.swipeController,
                this);
        // Kept through addDisposable; subscription errors go to onSubscribeError, which drops
        // them.
        addDisposable(EventBus.observe(EmptyEvent.class).subscribe(event -> {
                    onRefreshEvent(event);
                },
                RandomLookFragment::onSubscribeError));
        // A fragment created hidden does not start the timer here; onHiddenChanged(false) starts
        // it when the page is shown.
        if (!isHidden()) {
            PluginManager.get(SpringPlugin.class).startTimerTask("eldero_watch_photo");
        }
    }

    private static void onSubscribeError(Throwable throwable) {
    }

    /**
     * Moves the pager back to index 0, then resets the fetcher registered under the slide-play id
     * if one is still found.
     */
    private void onRefreshEvent(EmptyEvent event) {
        if (viewPager != null) {
            viewPager.setCurrentItemSmooth(0, false);
        }
        TubeDetailDataFetcher fetcher =
                TubeDetailDataFetcher.getFetcher(photoDetailParam.mSlidePlayId);
            if (fetcher != null) {
                fetcher.reset();
            }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes null over that key, so no saved fragment state is kept under it for a later
        // restore.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleHelper.resume();
        // A hidden fragment keeps its timer paused even when the activity resumes.
        if (!isHidden()) {
            PluginManager.get(SpringPlugin.class).startTimerTask("eldero_watch_photo");
        }
    }

    @Override
    public void onPause() {
        // The timer is paused before the helper and the superclass pause.
        PluginManager.get(SpringPlugin.class).pauseTimerTask("eldero_watch_photo");
        this.lifecycleHelper.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clearing ends the task for good, unlike the pause used on hide and pause.
        PluginManager.get(SpringPlugin.class).clearTimerTask("eldero_watch_photo");
        this.detailParams.release();
        if (this.presenter != null) {
            this.presenter.destroy();
        }

        if (this.viewPager != null) {
            this.viewPager.pausePlayback();
        }

        long currentTimeMillis = System.currentTimeMillis();
        // photoDetailParam is null if the view was never created; in that case no fetcher was
        // registered and none is released.
        if (this.photoDetailParam != null) {
            TubeDetailDataFetcher fetcher =
                    TubeDetailDataFetcher.getFetcher(this.photoDetailParam.mSlidePlayId);

            if (fetcher != null) {
                fetcher.release();
            }
        }

        PlayerCacheHelper.cancelPreload();
        super.onDestroy();
    }

    /**
     * For a current VideoFeed the bundle holds open_screen_play, photo_id, tube_id, tube_name,
     * photo_type and duration; other feed types get the same keys without duration.
     */
    @Override public final Bundle getLogParams() {
        if (this.viewPager.getCurrPhoto() == null) {
            return null;
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("open_screen_play", this.photoDetailParam.mIsDspDeeplink);
            bundle.putString("photo_id", this.viewPager.getCurrPhoto().getPhotoId());
            bundle.putString("tube_id", TubeUtils.getTubeId(this.viewPager.getCurrPhoto()));
            bundle.putString("tube_name", TubeUtils.getTubeName(this.viewPager.getCurrPhoto()));
            bundle.putString("photo_type", FeedTypeUtils.getPhotoTypeLabel(this.viewPager.getCurrPhoto()));
            if (this.viewPager.getCurrPhoto().mEntity instanceof VideoFeed) {
                bundle.putLong("duration",
                        ((VideoFeed) this.viewPager.getCurrPhoto().mEntity).mVideoModel.mDuration);
            }

            return bundle;
        }
    }
}
