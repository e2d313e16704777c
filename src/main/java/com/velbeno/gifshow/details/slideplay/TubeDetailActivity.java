/*
 * Hosts the swipeable tube video detail screen. launch packs a PhotoDetailParam into the PHOTO
 * extra, including the source view position, plan and open timestamp, and starts a player preload
 * for videos. onCreate unwraps the param and registers a TubeDetailDataFetcher whose id is stored
 * back on the param. It then wires six presenters to the root layout, and builds the view pager
 * only when flowEndListener on DetailAttachState fires. The presenters and pager share the param,
 * DetailAttachState, SwipeController and this activity. On finish the current video is returned as
 * LAST_SEEN_TUBE, and onDestroy releases the fetcher, presenters and preload.
 */
package com.velbeno.gifshow.details.slideplay;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.eldero.tubespringinterface.SpringPlugin;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.toast.ToastAnimations;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.presenter.PlayerCacheHelper;
import com.velbeno.gifshow.detail.presenter.impl.PhotoDetailParamHelper;
import com.velbeno.gifshow.detail.presenter.attach.DetailAttachState;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayPlan;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.CommentHost;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.common.SlidePlayCommonState;
import com.velbeno.gifshow.details.slideplay.common.presenter.DetailBackPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.DetailLoadPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.FollowStatusPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.SwipeLayoutPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.tube.TubeRecyclerPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.tube.TubeScrollPresenter;
import com.velbeno.gifshow.details.slideplay.model.TubeDataSource;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.details.slideplay.pager.SwipeController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.details.slideplay.viewmodel.FollowStateViewModel;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.TubeLogger;
import com.velbeno.gifshow.page.callback.BackPressHandler;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.util.ActivityRefCache;
import com.velbeno.gifshow.util.LifecycleHelper;
import com.velbeno.gifshow.util.WindowInsetsUtils;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.StatusBarUtils;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.plugin.PluginManager;

import org.parceler.Parcels;

public class TubeDetailActivity extends BaseActivity implements CommentHost {
    /**
     * Static, so it is shared by every instance. Each activity is added in onCreate, put again on
     * each onResume, and removed after finish.
     */
    private static final ActivityRefCache<TubeDetailActivity> activityHolder = new ActivityRefCache<>(2);
    private AudioManager audioManager;
    /**
     * Music-stream volume snapshot. It is read in onCreate and refreshed whenever a volume key is
     * released.
     */
    private double currentVolume;
    private boolean fromPush;
    private String fromSource;
    private LifecycleHelper lifecycleHelper = new LifecycleHelper();
    private FollowStateViewModel mFollowStateViewModel;
    private double maxVolume;
    public PhotoDetailActivity.PhotoDetailParam photoParam;
    private PresenterV2 presenterManager;
    /**
     * Resolved once, when the class loads, through the application context.
     */
    public static final int sideListWidth = GifshowApp.getAppContext().getResources().getDimensionPixelSize(DetailResources.DimenRes.tube_play_side_list_width);
    /**
     * Stays null until flowEndListener runs initViewPager, and it is never built when the param
     * has no photo. Every use below checks it for null first.
     */
    private TubePlayViewPager viewPager;
    public final DetailState detailLogger = new DetailState();
    public final SwipeController slidePagerState = new SwipeController();
    /**
     * Holds the detail callback, the flow-end hook and the attach listeners that setPlaybackActive
     * drives.
     */
    private final DetailAttachState presenterState = new DetailAttachState();
    private ClientEvent.UrlPackage urlPackage;
    /**
     * Exposed to bound objects as SlidePlayCommonState through TubeDetailActivityProvider.
     */
    public final SlidePlayCommonState commentPresenterState = new SlidePlayCommonState();
    /**
     * Back handling: when the side feed panel exists and its progress is exactly 0.0, the back
     * press calls show on it and is consumed. In every other case it returns false, so other
     * handlers or the default back behaviour take over.
     */
    private final BackPressHandler backPressListener = new BackPressHandler() {
        @Override
        public final boolean onBackPressed() {
            if (TubeDetailActivity.this.slidePagerState.swipeToSideFeedMovement == null) {
                return false;
            }
            SlidePanelController panel = TubeDetailActivity.this.slidePagerState.swipeToSideFeedMovement;
            if (panel.progress == 0.0f) {
                panel.show();
                return true;
            }
            return false;
        }

        @Override
        public final int getPriority() {
            return 4;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen stays on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        this.mFollowStateViewModel = ViewModelProviders.of(this).get(FollowStateViewModel.class);
        // An activity that is already finishing stops here, before any intent parsing or view
        // setup.
        if (isFinishing()) {
            return;
        }
        // Everything below reads photoParam, so without one the activity finishes immediately.
        if (!parseIntent(savedInstanceState)) {
            finish();
            return;
        }
        // Only a warning toast; the screen is still built without a network.
        if (!NetworkUtils.isNetworkAvailable(AppConfig.getAppComponent().getContext())) {
            ToastAnimations.makeRes(DetailResources.DetailStrings.network_failed_tip);
        }
        // With a launch photo the data source starts from it; otherwise it starts empty.
        TubeDataSource dataSource = this.photoParam.mPhoto != null ? new TubeDataSource(this.photoParam.mPhoto) : new TubeDataSource();
        // The returned id is stored on the param, and onDestroy uses it to look the fetcher up
        // again and release it.
        String slidePlayId = TubeDetailDataFetcher.create(null, dataSource, "tube", TubeDetailDataFetcher.SlideMediaType.VIDEO);
        this.photoParam.setSlidePlayId(slidePlayId);
        dataSource.setListener(new PageListener() {
            @Override
            public final void onError(boolean isEmpty, Throwable e) {
                // Only a KwaiException carrying error code 30051 shows the tube_offline_tips
                // toast; every other page error is ignored by this listener.
                if ((e instanceof KwaiException) && 30051 == ((KwaiException) e).getErrorCode()) {
                    ToastAnimations.makeRes(DetailResources.DetailStrings.tube_offline_tips);
                }
            }
        });
        // Removed again in onDestroy, so the interceptor never outlives the activity.
        addBackPressInterceptor(this.backPressListener);
        // The hardware volume keys change media volume on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getApplicationContext();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Both music-stream levels are captured once here, after the volume keys were bound to
        // that stream.
        this.maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (this.urlPackage == null) {
            this.urlPackage = null;
        }
        ClientEvent.UrlPackage urlPackage = this.urlPackage;
        System.currentTimeMillis();
        setContentView(DetailResources.LayoutRes.tube_photo_detail_activity);
        StatusBarUtils.setStatusBarColor(this, 0, false);
        // Inset padding is applied only on API 23 and above; older devices keep the layout's own
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsetsUtils.applyInsetsPadding(findViewById(DetailResources.IdRes.photo_detail_back_layout));
            WindowInsetsUtils.applyInsetsPadding(findViewById(DetailResources.IdRes.episode_text));
        }
        // The presenters are created against root_layout before bind is called. Bind hands them
        // the param, the attach state, the swipe state and this activity as shared objects.
        this.presenterManager = new PresenterV2();
        this.presenterManager.add(new SwipeLayoutPresenter());
        this.presenterManager.add(new TubeRecyclerPresenter());
        this.presenterManager.add(new TubeScrollPresenter());
        this.presenterManager.add(new DetailBackPresenter());
        this.presenterManager.add(new DetailLoadPresenter());
        this.presenterManager.add(new FollowStatusPresenter());
        this.presenterManager.create(findViewById(DetailResources.IdRes.root_layout));
        // Both fields are set before bind, so a presenter that reads them during binding finds
        // them filled. flowEndListener is the only path that builds the view pager.
        this.presenterState.detailCallback = this.detailLogger;
        this.presenterState.flowEndListener = () -> initViewPager();
        this.presenterManager.bind(this.photoParam, this.presenterState, this.slidePagerState, this);
        activityHolder.addActivity(this);
        // The same timer key is resumed in onResume, paused in onPause and cleared in onDestroy.
        PluginManager.get(SpringPlugin.class).startTimerTask("eldero_watch_photo");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The support library stores fragment state under this key. Overwriting it with null keeps
        // the old pager fragments from being restored when the activity is recreated.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Sets photoParam and stamps it with the open time, returning true on success. The PHOTO
     * intent extra takes precedence. Without it, saved state is tried, and failing that a new
     * param is built. If the PHOTO extra unwraps to null, the timestamp assignment throws. Any
     * throwable shows an error toast, reports a DSP exit for deeplink params, and returns false so
     * onCreate finishes.
     */
    private boolean parseIntent(Bundle savedInstanceState) {
        try {
            if (getIntent().hasExtra("PHOTO")) {
                this.photoParam = (PhotoDetailActivity.PhotoDetailParam) Parcels.unwrap(getIntent().getParcelableExtra("PHOTO"));
            } else {
                if (savedInstanceState != null) {
                    this.photoParam = (PhotoDetailActivity.PhotoDetailParam) Parcels.unwrap(savedInstanceState.getParcelable("PHOTO"));
                }
                if (this.photoParam == null) {
                    this.photoParam = new PhotoDetailActivity.PhotoDetailParam(this, null);
                }
            }
            this.fromPush = getIntent().getBooleanExtra("kwai_from_push", false);
            this.fromSource = getIntent().getStringExtra("From");
            // Uses the elapsed-realtime clock, the same clock launch writes to
            // key_opened_timestamp.
            this.photoParam.mOpendTimeStamp = SystemClock.elapsedRealtime();
            return true;
        } catch (Throwable e) {
            ToastAnimations.makeErrorRes(DetailResources.DetailStrings.error);
            if (this.photoParam != null && this.photoParam.mIsDspDeeplink) {
                TubeLogger.reportDspUnexpectedExit("handleIntent() error, " + e.getMessage());
            }
            return false;
        }
    }

    /**
     * Runs only through flowEndListener. A param without a photo ends the activity, after
     * reporting a DSP exit for deeplink launches, instead of binding the pager.
     */
    private void initViewPager() {
        if (this.photoParam.mPhoto == null) {
            if (this.photoParam.mIsDspDeeplink) {
                TubeLogger.reportDspUnexpectedExit("mPhoto == null");
            }
            finish();
            return;
        }
        this.viewPager = (TubePlayViewPager) findViewById(DetailResources.IdRes.slide_play_view_pager);
        this.viewPager.bindData(getSupportFragmentManager(), this.photoParam, this.detailLogger, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleHelper.resume();
        activityHolder.putActivity(this);
        PluginManager.get(SpringPlugin.class).resumeTimerTask("eldero_watch_photo");
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: the timer and helper pause before super.onPause, while on resume they
        // start after super.onResume.
        PluginManager.get(SpringPlugin.class).pauseTimerTask("eldero_watch_photo");
        this.lifecycleHelper.pause();
        super.onPause();
    }

    @Override
    public void finish() {
        // A result is sent only when the pager's current item wraps a VideoFeed. Its episode info
        // is pointed at that video's id, and the feed is returned under LAST_SEEN_TUBE with result
        // code -1, which equals Activity.RESULT_OK.
        if (this.viewPager != null && this.viewPager.getCurrPhoto() != null && (this.viewPager.getCurrPhoto().mEntity instanceof VideoFeed)) {
            VideoFeed videoFeed = (VideoFeed) this.viewPager.getCurrPhoto().mEntity;
            Intent intent = new Intent();
            if (videoFeed.mTubeModel != null && videoFeed.mTubeModel.mTubeEpisodeInfo != null) {
                videoFeed.mTubeModel.mTubeEpisodeInfo.mPhotoId = videoFeed.getId();
            }
            intent.putExtra("LAST_SEEN_TUBE", Parcels.wrap(videoFeed));
            setResult(-1, intent);
        }
        if (this.viewPager != null) {
            // Runs whether or not a result was set.
            this.viewPager.syncPendingPosition();
        }
        // The activity leaves the shared cache only after super.finish has run.
        super.finish();
        activityHolder.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        PluginManager.get(SpringPlugin.class).clearTimerTask("eldero_watch_photo");
        removeBackPressInterceptor(this.backPressListener);
        this.detailLogger.release();
        if (this.presenterManager != null) {
            this.presenterManager.destroy();
        }
        if (this.viewPager != null) {
            this.viewPager.pausePlayback();
        }
        System.currentTimeMillis();
        if (this.photoParam != null) {
            // The fetcher is looked up by the id stored in onCreate and may be missing, so the
            // lookup result is checked before release.
            TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.getFetcher(this.photoParam.mSlidePlayId);
            if (fetcher != null) {
                fetcher.release();
            }
        }
        PlayerCacheHelper.cancelPreload();
        super.onDestroy();
    }

    /**
     * Calls resume or pause on every SlidePlayListener registered on the attach state; with none
     * registered it does nothing.
     */
    public final void setPlaybackActive(boolean active) {
        for (SlidePlayListener listener : this.presenterState.attachListeners) {
            if (active) {
                listener.resume();
            } else {
                listener.pause();
            }
        }
    }

    /**
     * Once the pager exists, its current photo is returned even if that is null. Only before the
     * pager is built does this fall back to the launch photo.
     */
    @Nullable
    private QPhoto currentPhoto() {
        if (this.viewPager != null) {
            return this.viewPager.getCurrPhoto();
        }
        if (this.photoParam != null) {
            return this.photoParam.mPhoto;
        }
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Key codes 24 and 25 are KeyEvent.KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN; releasing either
     * records the new music volume. Every key, including these, is still passed to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        double volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (keyCode) {
            case 24:
                this.currentVolume = volume;
                return super.onKeyUp(keyCode, event);
            case 25:
                this.currentVolume = volume;
                return super.onKeyUp(keyCode, event);
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Forwards to the pager's current fragment when that fragment is itself a CommentHost.
     * Otherwise it returns null, which is also the result before the pager exists.
     */
    @Override
    public final CommentListLoader getCommentPresenter() {
        Fragment fragment;
        if (this.viewPager == null || (fragment = this.viewPager.getCurrentFragment()) == null || !(fragment instanceof CommentHost)) {
            return null;
        }
        return ((CommentHost) fragment).getCommentPresenter();
    }

    @Override
    public final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    /**
     * True only when RequestTube2Plugin treats this activity as a series detail screen and the
     * current photo's tube id is non-null and equals the plugin's tube id for this activity.
     * currentPhoto is evaluated again for each check in the chain.
     */
    public final boolean isSeriesTube() {
        return PluginManager.get(RequestTube2Plugin.class).isSeriesDetailActivity(this) && currentPhoto() != null && currentPhoto().getTubeMeta() != null && currentPhoto().getTubeMeta().mTubeInfo != null && currentPhoto().getTubeMeta().mTubeInfo.mTubeId != null && PluginManager.get(RequestTube2Plugin.class).getSeriesDetailActivityTubeId(this).equals(currentPhoto().getTubeMeta().mTubeInfo.mTubeId);
    }

    /**
     * Prepares the param, then starts this activity from param.mActivity. The identity is the
     * launching activity's hash code. When a source view is given, its center is stored as a
     * fraction of the screen, along with its width and height. Example: a 200x300 view at (100,
     * 400) on a 1080x2340 screen has center (200, 550), giving 200/1080 ≈ 0.185 and 550/2340 ≈
     * 0.235.
     */
    public static void launch(@NonNull PhotoDetailActivity.PhotoDetailParam paramsBuilder) {
        if (paramsBuilder.mSourceView != null) {
            paramsBuilder.mSourceView.setTag(DetailResources.IdRes.tag_view_refere, paramsBuilder.mSourceView.getTag(DetailResources.IdRes.tag_view_refere));
        }
        paramsBuilder.setIdentity(paramsBuilder.mActivity.hashCode());
        if (paramsBuilder.mSourceView != null) {
            int[] location = new int[2];
            int sourceW = paramsBuilder.mSourceView.getWidth();
            int sourceH = paramsBuilder.mSourceView.getHeight();
            int screenW = ViewUtils.getScreenWidth(GifshowApp.getAppContext());
            int screenH = ViewUtils.getScreenHeight(GifshowApp.getAppContext());
            paramsBuilder.mSourceView.getLocationOnScreen(location);
            int sourceCenterX = location[0] + (sourceW / 2);
            int sourceCenterY = location[1] + (sourceH / 2);
            // Multiplying by 1.0f makes the division floating point; integer division would
            // truncate every on-screen position to 0.
            paramsBuilder.setPhotoCoorX((sourceCenterX * 1.0f) / screenW).setPhotoCoorY((sourceCenterY * 1.0f) / screenH);
            paramsBuilder.setViewWidth(sourceW);
            paramsBuilder.setViewHeight(sourceH);
        }
        paramsBuilder.mSlidePlayPlan = SlidePlayPlan.PLAN_C;
        Intent intent = new Intent(paramsBuilder.mActivity, TubeDetailActivity.class);
        intent.putExtra("PHOTO", Parcels.wrap(paramsBuilder));
        intent.putExtra("key_opened_timestamp", SystemClock.elapsedRealtime());
        // The preload starts before the activity does, and the new activity's onDestroy cancels it
        // through PlayerCacheHelper.cancelPreload.
        if (PlayerCacheHelper.isVideo(paramsBuilder.mPhoto)) {
            QPhoto photo = paramsBuilder.mPhoto;
            PhotoDetailParamHelper.getStartPosition(paramsBuilder);
            PlayerCacheHelper.preload(photo);
        }
        paramsBuilder.mActivity.startActivity(intent);
    }
}
