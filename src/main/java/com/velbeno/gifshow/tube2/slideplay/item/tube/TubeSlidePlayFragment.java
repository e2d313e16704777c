/*
 * A pager page that plays one tube photo. It reads the photo parameters from its arguments when
 * the view is created. In onActivityCreated it builds a SlidePlayCallerContext holding the comment
 * list, logger, detail controller and listeners, and binds a TubePlayItemPresenter to it. The
 * pager's attach, detach and scroll-end callbacks are forwarded to every SlidePlayListener in that
 * context, the detail controller among them. A PhotoDetailLogger is shared by the fragment, the
 * context and the controller, and a new one replaces it on every detach. EventBus carries volume
 * events in and play or pause events out.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.android.model.feed.VideoFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.ExpTagUtils;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.PlayProgressPositionManager;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.detail.controller.DetailControllerImpl;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.event.PlayerVolumeEvent;
import com.velbeno.gifshow.detail.provider.CommentPageListProvider;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.gifshow.tube2.slideplay.item.base.TubeSlideItemBaseFragment;
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.TubePlayItemPresenter;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.tube2.utils.ViewInsetsUtils;
import com.velbeno.gifshow.util.FeedTypeUtils;
import com.velbeno.utility.singleton.SingletonManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import java.util.Iterator;

public class TubeSlidePlayFragment extends TubeSlideItemBaseFragment implements CommentPageListProvider {
    private CommentPageList commentViewModel;
    private QPhoto photo;
    private PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    private PhotoDetailLogger photoLogger;
    private View playerControllerView;
    private PresenterV2 presenter;
    private SlidePlayCallerContext slidePlayContext;

    @Override
    public final void becomesAttached() {
        // Listeners are told first, then the photo is marked shown and a log session starts on the
        // current logger, which after a detach is the fresh one.
        Iterator<SlidePlayListener> it = this.slidePlayContext.slidePlayListeners.iterator();
        while (it.hasNext()) {
            it.next().becomesAttached();
        }
        // Only the selected page counts as shown; a page attached beside the selected one is not
        // marked.
        if (isPageSelected()) {
            this.photo.setShowed(true);
        }
        refreshExpTag();
        this.photoLogger.startLog().logEnterTime().buildPhotoConsumePage(getContext());
    }

    @Override
    public final void becomesDetached() {
        Iterator<SlidePlayListener> it = this.slidePlayContext.slidePlayListeners.iterator();
        while (it.hasNext()) {
            it.next().becomesDetached();
        }
        // Order matters: the old logger is completed and finished through the controller before a
        // new one replaces it in the context, the controller and this fragment, so the next attach
        // does not reuse a finished log.
        this.photoLogger.fulfillUrlPackage();
        saveLogState();
        this.slidePlayContext.logger = new PhotoDetailLogger();
        this.photoLogger = this.slidePlayContext.logger;
        this.slidePlayContext.detailController.setLogger(this.photoLogger);
        buildReferUrlPackage();
    }

    @Override
    public final void attachedOnScrollEnd() {
        Iterator<SlidePlayListener> it = this.slidePlayContext.slidePlayListeners.iterator();
        while (it.hasNext()) {
            it.next().attachedOnScrollEnd();
        }
    }

    @Override
    public final void detachedOnScrollEnd() {
        Iterator<SlidePlayListener> it = this.slidePlayContext.slidePlayListeners.iterator();
        while (it.hasNext()) {
            it.next().detachedOnScrollEnd();
        }
    }

    @Override
    public final String getPhotoId() {
        // Null before onCreateView has read the photo; getPageParams also returns null in that
        // case.
        if (this.photo == null) {
            return null;
        }
        return this.photo.getPhotoId();
    }

    @Override
    public final String getPageName() {
        return "TUBE_DETAIL";
    }

    @Override
    public final Bundle getPageParams() {
        if (this.photo == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("photo_id", this.photo.getPhotoId());
        bundle.putString("tube_id", TubeUtils.getTubeId(this.photo));
        bundle.putString("tube_name", TubeUtils.getTubeName(this.photo));
        bundle.putString("photo_type", FeedTypeUtils.getPhotoTypeLabel(this.photo));
        // Duration is added only for video entities; other photo types get the four string fields
        // only.
        if (this.photo.mEntity instanceof VideoFeed) {
            bundle.putLong("duration", ((VideoFeed) this.photo.mEntity).mVideoModel.mDuration);
        }
        return bundle;
    }

    @Override
    public final CommentPageList getCommentPageList() {
        return this.commentViewModel;
    }

    private void saveLogState() {
        // Null until onActivityCreated runs, in which case nothing is recorded.
        if (this.slidePlayContext == null) {
            return;
        }
        this.photoLogger.setHasUsedEarphone(this.slidePlayContext.hasUsedEarphone).setProfileFeedOn(isProfileFeedOn());
        this.slidePlayContext.detailController.reportPlayDuration();
    }

    @Override
    protected final boolean isReady() {
        // Ready only once the photo, the context with its detail controller and the activity all
        // exist, that is after onActivityCreated has built the controller.
        return (this.photo == null || this.slidePlayContext == null || this.slidePlayContext.detailController == null || getActivity() == null) ? false : true;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Guarded because onCreateView can run again for the same instance, and EventBus throws
        // when an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflates only when no root view exists yet, so an existing one is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_slide_play_tube, container, false);
            this.playerControllerView = rootView.findViewById(R.id.player_controller);
        }
        this.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) Parcels.unwrap(getArguments().getParcelable("PHOTO"));
        if (this.photoDetailParam == null || this.photoDetailParam.mPhoto == null) {
            this.photoLogger = new PhotoDetailLogger();
            getActivity().finish();
            return rootView;
        }
        this.photo = this.photoDetailParam.mPhoto;
        // The photo's position comes from the log index in the parameters, and its sync is tied to
        // this fragment's lifecycle.
        this.photo.setPosition(this.photoDetailParam.mPhotoIndexByLog);
        this.photo.startSyncWithFragment(lifecycle());
        refreshExpTag();
        // The fragment's own logger, shared with the context in onActivityCreated and replaced on
        // each detach.
        this.photoLogger = new PhotoDetailLogger();
        this.photoLogger.logEnterTime();
        this.photoLogger.setFromH5Info(this.photoDetailParam.mFromH5Page, this.photoDetailParam.mFromUtmSource);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInsetsUtils.fitSystemWindows(view.findViewById(R.id.anthology));
    }

    private void refreshExpTag() {
        // Selected pages carry the suffixed exp tag and others the plain one; onDestroyView also
        // strips the suffix.
        if (isPageSelected()) {
            this.photo.setExpTag(ExpTagUtils.addSuffix(this.photo.getExpTag()));
        } else {
            this.photo.setExpTag(ExpTagUtils.removeSuffix(this.photo.getExpTag()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.photo == null) {
            return;
        }
        this.slidePlayContext = new SlidePlayCallerContext();
        this.slidePlayContext.fragment = this;
        this.slidePlayContext.commentsFragment = new CommentsFragment();
        CommentPageList commentPageList = new CommentPageList(getContext(), this.photo);
        this.commentViewModel = commentPageList;
        this.slidePlayContext.commentPageList = commentPageList;
        this.slidePlayContext.logger = this.photoLogger;
        buildReferUrlPackage();
        this.slidePlayContext.selected = isPageSelected();
        // Global params from the caller context are overwritten just below by the activity's own,
        // and any activity other than TubeDetailActivity ends in the RuntimeException at the end.
        if (callerContext != null) {
            this.slidePlayContext.globalParams = callerContext.getGlobalParams();
        }
        if (getActivity() instanceof TubeDetailActivity) {
            this.slidePlayContext.globalParams = ((TubeDetailActivity) getActivity()).getDetailListeners();
            this.slidePlayContext.activitySlideContext = ((TubeDetailActivity) getActivity()).getSlidePlayContext();
            this.slidePlayContext.callerContext = callerContext;
            DetailControllerImpl detailControllerImpl = new DetailControllerImpl(this, this.photoDetailParam);
            detailControllerImpl.setLogger(this.photoLogger);
            // Added to the listeners so the controller receives the same attach, detach and
            // scroll-end calls as the other listeners.
            this.slidePlayContext.slidePlayListeners.add(detailControllerImpl);
            this.slidePlayContext.detailController = detailControllerImpl;
            // The presenter is created only once per fragment and destroyed only in onDestroy, but
            // it is bound again with the new context each time this runs.
            if (this.presenter == null) {
                this.presenter = new PresenterV2();
                this.presenter.add(new TubePlayItemPresenter());
                this.presenter.create(getView());
            }
            this.presenter.bind(this.photoDetailParam, this.slidePlayContext, ((TubeDetailActivity) getActivity()).getPagerState(), getActivity());
            this.commentViewModel.load();
            notifyInitialized();
            return;
        }
        throw new RuntimeException("no PhotoDetailGlobalParams find!!");
    }

    private void buildReferUrlPackage() {
        this.photoLogger.setReferUrlPackage(null).setPhoto(this.photo).setDetailParam(this.photoDetailParam).buildUrlPackage(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayerVolumeEvent event) {
        if (event != null && this.slidePlayContext != null && this.slidePlayContext.detailController != null && this.slidePlayContext.detailController.getPlayer() != null) {
            // MUTE sets both channels to 0 and UN_MUTE sets them to 1; any other status leaves the
            // volume unchanged.
            if (event.status == PlayerVolumeEvent.Status.MUTE) {
                this.slidePlayContext.detailController.getPlayer().setVolume(0.0f, 0.0f);
            } else if (event.status == PlayerVolumeEvent.Status.UN_MUTE) {
                this.slidePlayContext.detailController.getPlayer().setVolume(1.0f, 1.0f);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Background time is tracked only after startLog has run, which happens in
        // becomesAttached.
        if (this.photoLogger.hasStartLog()) {
            this.photoLogger.exitBackground();
        }
        // Play events go out only when the page is active and the context has been built.
        if (this.isActive && this.slidePlayContext != null) {
            EventBus.getDefault().post(new PlayEvent(this.photo.mEntity, PlayEvent.Status.RESUME));
        }
    }

    @Override
    public void onPause() {
        if (this.isActive && this.slidePlayContext != null) {
            EventBus.getDefault().post(new PlayEvent(this.photo.mEntity, PlayEvent.Status.PAUSE));
        }
        // The url package is filled before super.onPause; background and comment-stay tracking
        // follow afterwards, and only for a started log.
        this.photoLogger.fulfillUrlPackage();
        super.onPause();
        if (this.photoLogger.hasStartLog()) {
            this.photoLogger.enterBackground();
            this.photoLogger.exitStayForComments();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here, matching the registration in onCreateView, so a recreated view
        // registers again.
        EventBus.getDefault().unregister(this);
        saveLogState();
        if (this.slidePlayContext != null) {
            this.slidePlayContext.release();
        }
        if (this.photo != null) {
            this.photo.setExpTag(ExpTagUtils.removeSuffix(this.photo.getExpTag()));
        }
    }

    @Override
    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.destroy();
        }
        SingletonManager.get(PlayProgressPositionManager.class).savePositions();
        super.onDestroy();
    }
}
