/*
 * Hosts one tube-video detail page inside a slide-play pager. onCreateView unwraps the "PHOTO"
 * argument, inflates either the regular or the random-look layout, and starts a PhotoDetailLogger.
 * onViewCreated then builds a SlidePlayContext holding the comment loader, logger, host swipe
 * state and a DetailControllerImpl, and binds the presenter tree to it. Pager attach/detach
 * callbacks are passed on to every listener in playParams.attachListeners. Playback is paused or
 * resumed by posting PlayEvent on EventBus, and PlayerVolumeEvent sets the player volume. Most
 * callbacks read playParams, so they depend on onViewCreated having run.
 */
package com.velbeno.gifshow.details.slideplay.item.tube2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldero.privateinterface.PrivateStrategyCallback;
import com.eldero.privateinterface.PrivateStrategyPlugin;
import com.kuaishou.android.model.feed.VideoFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.ExpTagUtils;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.PlayProgressPositionManager;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.event.PlayerVolumeEvent;
import com.velbeno.gifshow.detail.controller.DetailControllerImpl;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.CommentHost;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.SlidePlayHostFragment;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.details.slideplay.item.base.BaseProfileFragment;
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubePlayPresenterGroup;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookRootPresenter;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.util.FeedTypeUtils;
import com.velbeno.gifshow.util.WindowInsetsUtils;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.parceler.Parcels;

public class TubePlayFragment extends BaseProfileFragment implements CommentHost {

  private PhotoDetailActivity.PhotoDetailParam detailParam;
  private PresenterV2 presenter;
  QPhoto photo;
  /**
   * Built in onViewCreated and null before it. The EventBus-driven paths and saveStatus check it
   * before use.
   */
  SlidePlayContext playParams;
  private PhotoDetailLogger logger;
  private View controllerView;
  private CommentListLoader commentPresenter;
  /**
   * Mirrors onHiddenChanged so that onResume neither leaves background logging nor resumes
   * playback while the fragment is hidden.
   */
  private boolean hidden = false;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    detailParam = Parcels.unwrap(getArguments().getParcelable("PHOTO"));
    // A missing parameter or photo finishes the activity and returns no view, so Android never
    // calls onViewCreated for this instance.
    if (detailParam == null || detailParam.mPhoto == null) {
      getActivity().finish();
      return null;
    }
    // rootView survives view recreation. The layout is inflated and controllerView looked up only
    // the first time.
    if (rootView == null) {
      if (!detailParam.mIsRandomLookPage) {
        rootView = inflater
            .inflate(DetailResources.Layout2.fragment_slide_play_tube, container, false);
      } else {
        rootView = inflater
            .inflate(DetailResources.Layout2.random_look_play_tube_fragment, container, false);
      }
      controllerView = rootView.findViewById(DetailResources.IdRes.player_controller);
    }
    photo = detailParam.mPhoto;

    photo.setPosition(detailParam.mPhotoIndexByLog);
    // The photo's position and expTag are set before the logger exists, so buildUrlPackage2 in
    // onViewCreated sees the final tag.
    photo.startSyncWithFragment(lifecycleEvents());
    updateExpTag();

    logger = new PhotoDetailLogger();
    logger.logEnterTime();

    logger.setFromH5Info(detailParam.mFromH5Page, detailParam.mFromUtmSource);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    WindowInsetsUtils.applyInsetsPadding(view.findViewById(DetailResources.IdRes.anthology));
    // Volume events are delivered on the main thread, and handleError discards any stream error.
    addDisposable(EventBus.toObservable(PlayerVolumeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
        this::onPlayerVolumeEvent, TubePlayFragment::handleError));

    playParams = new SlidePlayContext();
    {
      playParams.fragment = this;

      playParams.commentPresenter = new SlidePlayCommentFragment();
      // The same CommentListLoader is the context's comment panel, the value of
      // getCommentPresenter, and the loader started at the end of this method.
      playParams.commentPanel = commentPresenter = new CommentListLoader(getContext(), photo);

      playParams.logger = logger;
      buildUrlPackage2();
      playParams.fromSlide = isFromSlide();
      if (globalParams != null) {
        playParams.detailParams = globalParams.getGlobalParams();
      }

      final Fragment fragment = getParentFragment();

      // The host supplying detail params and swipe state is checked in order: first a
      // TubeDetailActivity, then a parent SlidePlayHostFragment. Any other host throws. For
      // example, a null parent produces "no PhotoDetailGlobalParams find!!null_fragment".
      if (getActivity() instanceof TubeDetailActivity) {
        playParams.detailParams = ((TubeDetailActivity) getActivity()).detailLogger;
        playParams.swipeController = ((TubeDetailActivity) getActivity()).slidePagerState;
      } else if (fragment instanceof SlidePlayHostFragment) {
        playParams.detailParams = ((SlidePlayHostFragment) fragment).detailLifecycle;
        playParams.swipeController = ((SlidePlayHostFragment) fragment).pagerState;
      } else {
        String errorMessages = "";
        if (getActivity() == null) {
          errorMessages += "" + "null_Activity";
        }
        if (fragment == null) {
          errorMessages += "null_fragment";
        }
        throw new RuntimeException("no PhotoDetailGlobalParams find!!" + errorMessages);
      }

      playParams.viewPager = globalParams;

      DetailControllerImpl detailPresenter = new DetailControllerImpl(this, detailParam);
      detailPresenter.setLogger(logger);
      playParams.attachListeners.add(detailPresenter);
      playParams.posterListener = detailPresenter;
      // The presenter tree is created once per fragment and reused. bind runs on every view
      // creation with the current param, context and activity.
      if (presenter == null) {
        presenter = new PresenterV2();
        if (!detailParam.mIsRandomLookPage) {
          presenter.add(new TubePlayPresenterGroup());
        } else {
          presenter.add(new RandomLookRootPresenter());
        }
        presenter.create(getView());
      }
      presenter.bind(detailParam, playParams, getActivity());
    }
    commentPresenter.load();
    onPageViewCreated();
  }

  /**
   * The slide suffix is added for slide entry and removed otherwise. It is reapplied on each
   * attach and removed for good in onDestroyView.
   */
  private void updateExpTag() {
    if (isFromSlide()) {
      photo.setExpTag(ExpTagUtils.addSlideSuffix(photo.getExpTag()));
    } else {
      photo.setExpTag(ExpTagUtils.removeSlideSuffix(photo.getExpTag()));
    }
  }

  @Override
  public final CommentListLoader getCommentPresenter() {
    return commentPresenter;
  }

  private void buildUrlPackage2() {
    logger.setReferUrlPackage(null)
        .setPhoto(photo)
        .setDetailParam(detailParam)
        .buildUrlPackage(this);
  }

  private static void handleError(final Throwable throwable) {
  }

  private void onPlayerVolumeEvent(PlayerVolumeEvent event) {
    // A missing event, context, controller or player makes this a no-op. MUTE sets both channels
    // to 0, UN_MUTE sets both to 1, and other statuses change nothing.
    if (event == null || playParams == null || playParams.posterListener == null || playParams.posterListener.getPlayer() == null) {
      return;
    }
    if (event.status == PlayerVolumeEvent.Status.MUTE) {
      playParams.posterListener.getPlayer().setVolume(0f, 0f);
    } else if (event.status == PlayerVolumeEvent.Status.UN_MUTE) {
      playParams.posterListener.getPlayer().setVolume(1f, 1f);
    }
  }

  @Override
  public final void onPageAttached() {
    super.onPageAttached();

    // Listeners are told about the attach before the logger restarts its session and builds the
    // consume page.
    for (SlidePlayListener listener : playParams.attachListeners) {
      listener.onPageAttached();
    }

    if (isFromSlide()) {
      photo.setShowed(true);
    }

    updateExpTag();
    logger.startLog().logEnterTime().buildPhotoConsumePage(getContext());

    // For a DSP deeplink without accepted privacy terms, a choice dialog is shown. Confirm pauses
    // and cancel resumes, each only while the page is still visible and the context exists.
    if (detailParam.isDspDeeplinkState() && !CommonPreferences.INSTANCE.isAcceptPrivateStrategy()) {
      PluginManager.get(PrivateStrategyPlugin.class)
          .showChooseDialog(getFragmentManager(), "privateStrategy",
              new PrivateStrategyCallback() {
                @Override
                public void onConfirm() {
                  if (!visible || playParams == null) {
                    return;
                  }
                  EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE));
                }

                @Override
                public void onCancel() {
                  if (!visible || playParams == null) {
                    return;
                  }
                  EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.RESUME));
                }
              });
    }
    // A random-look page attached while the cached tab is not "random_look" is paused immediately.
    if (!"random_look".equals(CommonPreferences.getCachedTabId())
        && visible && playParams != null && detailParam.mIsRandomLookPage) {
      EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE));
    }
  }

  @Override
  public final void onPageDetached() {
    super.onPageDetached();

    for (SlidePlayListener listener : playParams.attachListeners) {
      listener.onPageDetached();
    }

    // The outgoing session is completed and status saved before the logger is replaced. The fresh
    // logger is set in both playParams and the detail controller, so the next attach logs a new
    // session.
    logger.fulfillUrlPackage();
    saveStatus();
    playParams.logger = logger = new PhotoDetailLogger();
    playParams.posterListener.setLogger(logger);
    buildUrlPackage2();
  }

  @Override
  public final void onPageAttachCompleted() {
    super.onPageAttachCompleted();

    for (SlidePlayListener listener : playParams.attachListeners) {
      listener.onPageAttachCompleted();
    }
  }

  @Override
  public final void onPageDetachCompleted() {
    super.onPageDetachCompleted();

    for (SlidePlayListener listener : playParams.attachListeners) {
      listener.onPageDetachCompleted();
    }
  }

  @Override
  protected final boolean isPageReady() {
    // Ready only once onViewCreated has produced a context with a controller and the fragment is
    // still attached to an activity.
    return photo != null && playParams != null && playParams.posterListener != null &&
        getActivity() != null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Background exit is logged only for a started session on a fragment that is not hidden.
    // Playback resumes only when the privacy strategy is already accepted.
    if (logger.hasStartLog() && !hidden) {
      logger.exitBackground();
    }
    if (visible && playParams != null && CommonPreferences.INSTANCE.isAcceptPrivateStrategy() && !hidden){
      EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.RESUME));
    }
  }

  @Override
  public void onPause() {
    // The pause is posted before super.onPause. Background entry and leaving comments are logged
    // only if a session has started.
    if (visible && playParams != null) {
      EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE));
    }
    logger.fulfillUrlPackage();
    super.onPause();
    if (logger.hasStartLog()) {
      logger.enterBackground();
      logger.exitStayForComments();
    }
  }

  @Override
  public void onDestroyView() {
    // Presenters are unbound before the view is torn down. Then status is saved, the comment panel
    // is cleared and the slide suffix is stripped from the photo.
    if (presenter != null) {
      presenter.unbind();
    }
    super.onDestroyView();
    saveStatus();
    if (playParams != null) {
      playParams.clearCommentPanel();
    }
    if (photo != null) {
      photo.setExpTag(ExpTagUtils.removeSlideSuffix(photo.getExpTag()));
    }
  }

  private void saveStatus() {
    if (playParams == null) {
      return;
    }
    // posterListener is assumed non-null here, because it is set in the same onViewCreated block
    // that creates playParams.
    logger.setHasUsedEarphone(playParams.useEarphone).setProfileFeedOn(isProfileFeedOn());
    playParams.posterListener.onPageLeave();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    this.hidden = hidden;
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.destroy();
    }
    // Saved playback positions are flushed through the PlayProgressPositionManager singleton when
    // the fragment is destroyed.
    SingletonManager.get(PlayProgressPositionManager.class).savePositions();
    super.onDestroy();
  }

  @Override
  public final String getPageName() {
    // Random-look pages report "FIND" and all others report "TUBE_DETAIL". This reads detailParam,
    // so it assumes onCreateView got a valid argument.
    if (!detailParam.mIsRandomLookPage) {
      return "TUBE_DETAIL";
    }
    return "FIND";
  }

  @Override
  public final Bundle getPageParams() {
    // No params without a photo. "duration" is added only when the feed is a VideoFeed.
    if (photo == null) {
      return null;
    }
    final Bundle bundle = new Bundle();
    bundle.putBoolean("open_screen_play", detailParam.mIsDspDeeplink);
    bundle.putString("photo_id", photo.getPhotoId());
    bundle.putString("tube_id", TubeUtils.getTubeId(photo));
    bundle.putString("tube_name", TubeUtils.getTubeName(photo));
    bundle.putString("photo_type", FeedTypeUtils.getPhotoTypeLabel(photo));
    if (photo.mEntity instanceof VideoFeed) {
      bundle.putLong("duration", ((VideoFeed) photo.mEntity).mVideoModel.mDuration);
    }
    return bundle;
  }

  @Override
  public final String getPageId() {
    if (photo == null) {
      return null;
    }
    return photo.getPhotoId();
  }
}
