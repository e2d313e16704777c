/*
 * Drives the comment panel for one photo in the tube slide player. The comment button adds a
 * comment fragment to the activity's comment container, and the panel is animated over the page
 * while paging gestures are switched over. A DetailAttachListener added in onCreate ties this to
 * the page's attach state: onAttached registers a back-press interceptor and a fragment-lifecycle
 * callback, and onDetached removes both and tears down an added fragment. The lifecycle callback
 * wires the fragment's header, editor hint and drag handling once its view exists, and finishes an
 * expand that had to wait for the add. EventBus comment and sticker events for the same photo
 * refresh the count and the editor text.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.widget.KwaiSlidingPaneLayout;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.gifshow.activity.GifshowBaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.factory.CommentFestivalConfig;
import com.velbeno.gifshow.detail.comment.loader.CommentListLoader;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.detail.event.PhotoStickerEvent;
import com.velbeno.gifshow.detail.slideplay.DetailAttachAdapter;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.NestedParentRelativeLayout;
import com.velbeno.gifshow.detail.view.IconClickListener;
import com.velbeno.gifshow.listener.backpress.BackPressInterceptor;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActions2;
import com.velbeno.gifshow.tube2.slideplay.comment.TubeCommentEditor;
import com.velbeno.gifshow.tube2.slideplay.comment.TubeSlidePlayCommentFragment;
import com.velbeno.gifshow.tube2.slideplay.global.SlideHolder;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.ThreadHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Fields with no modifier that are never assigned here (photo, commentFragment, commentSession,
 * detailParam, viewPager, slidePlayListeners, the subjects) must be set before onCreate, because
 * onCreate and the listeners dereference them without null checks.
 */
public class TubeSlidePlayCommentPresenter extends PresenterV2 {
    /**
     * Filled by TubeSlidePlayCommentPresenter_ViewBinding through findRequiredView, so the layout
     * must contain this view.
     */
    @BindView(2131492973)
    View mCommentButton;

    @BindView(2131492988)
    View mCommentIcon;

    /**
     * Looked up from the activity in onBind, not from the fragment, so it exists before any
     * comment fragment is added.
     */
    View commentContainer;
    private TextView commentCountView;
    TubeCommentEditor commentEditor;
    TubeSlidePlayCommentFragment commentFragment;
    CommentListLoader commentSession;
    /**
     * True only between onAttached and onDetached; showCommentFragment refuses to add the fragment
     * outside that window, and the view-created callback requests the panel only while it holds.
     */
    private boolean commentsVisible;
    PageLogFragment baseFragment;
    InjectRef<PhotoDetailLogger> photoDetailLogger;
    QPhoto photo;
    /**
     * Set by expandComments and cleared by hideComments; onDetached checks it so a page that
     * leaves with the panel open still gets restoreScreen.
     */
    boolean commentPanelOpen;
    TextView editorHintView;
    /**
     * Both disposables are created in onCreate through RxUtil.replace and disposed in onUnbind.
     */
    private Disposable loadDisposable;
    private Disposable refreshDisposable;
    List<DetailAttachListener> slidePlayListeners;
    private SlideHolder globalConfig;
    private KwaiSlidingPaneLayout slidingLayout;
    private SwipeLayout swipeLayout;
    PublishSubject<Integer> pageIndexSubject;
    PublishSubject<Boolean> keyboardSubject;
    PublishSubject<Boolean> commentPanelSubject;
    PublishSubject<ChangeScreenVisibleEvent> screenVisibleSubject;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    TubePlayViewPager viewPager;
    /**
     * Guards against a second add while one is in flight; it is cleared on attach, on detach and
     * when the add throws, but not when the add succeeds.
     */
    private boolean commentFragmentAdding;
    /**
     * Records that expandComments must run once the fragment's view exists, because expandComments
     * does nothing until the fragment is added.
     */
    private boolean pendingScrollToComment;
    View interceptView;

    private final DetailAttachListener detailAttachListener = new DetailAttachAdapter() {
        @Override
        public final void onAttached() {
            // Parks the container at commentMaxHeight so the panel starts out of view each time
            // the page attaches.
            TubeSlidePlayCommentPresenter.this.commentContainer.setTranslationY(TubeSlidePlayCommentFragment.commentMaxHeight);
            TubeSlidePlayCommentPresenter.this.interceptView.setVisibility(View.GONE);
            TubeSlidePlayCommentPresenter.this.interceptView.setOnClickListener(new TubeSlidePlayCommentClickListener(this));
            TubeSlidePlayCommentPresenter.this.commentsVisible = true;
            TubeSlidePlayCommentPresenter.this.commentFragmentAdding = false;
            ((GifshowBaseActivity) TubeSlidePlayCommentPresenter.this.getActivity()).addActivityCallback(TubeSlidePlayCommentPresenter.this.backPressInterceptor);
            ((GifshowBaseActivity) TubeSlidePlayCommentPresenter.this.getActivity()).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(TubeSlidePlayCommentPresenter.this.fragmentCallbacks, false);
            // A fragment still added from an earlier attach only needs its panel requested;
            // otherwise a deep-linked comment in detailParam marks a pending expand and posts
            // TubeSlidePlayCommentResetRunnable after 100 ms.
            if (TubeSlidePlayCommentPresenter.this.commentFragment.isAdded()) {
                TubeSlidePlayCommentPresenter.this.commentFragment.requestCommentPanel();
            } else if (TubeSlidePlayCommentPresenter.this.detailParam.mComment != null) {
                TubeSlidePlayCommentPresenter.this.pendingScrollToComment = true;
                ThreadHelper.postDelayed(new TubeSlidePlayCommentResetRunnable(this), 100L);
            }
        }

        @Override
        public final void onDetached() {
            TubeSlidePlayCommentPresenter.this.commentsVisible = false;
            TubeSlidePlayCommentPresenter.this.commentFragmentAdding = false;
            ((GifshowBaseActivity) TubeSlidePlayCommentPresenter.this.getActivity()).removeActivityCallback(TubeSlidePlayCommentPresenter.this.backPressInterceptor);
            // The same fragmentCallbacks instance that onAttached registered must be passed here,
            // or the callback stays registered.
            FragmentManager fragmentManager = ((GifshowBaseActivity) TubeSlidePlayCommentPresenter.this.getActivity()).getSupportFragmentManager();
            fragmentManager.unregisterFragmentLifecycleCallbacks(TubeSlidePlayCommentPresenter.this.fragmentCallbacks);
            TubeSlidePlayCommentFragment commentFragment = TubeSlidePlayCommentPresenter.this.commentFragment;
            // The panel is hidden before the stay-for-comments log is closed, so the logged stay
            // ends with the panel.
            if (commentFragment.isAdded()) {
                commentFragment.commentPanel.setVisible(false);
            }
            TubeSlidePlayCommentPresenter.this.photoDetailLogger.get().exitStayForComments();
            if (TubeSlidePlayCommentPresenter.this.commentFragment.isAdded()) {
                // An IllegalStateException from the transaction is printed and swallowed so that
                // detaching still reaches the screen restore below.
                try {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(TubeSlidePlayCommentPresenter.this.commentFragment);
                    transaction.commitNowAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            // Undoes the gesture and visibility changes made by expandComments if the page leaves
            // while the panel is open.
            if (TubeSlidePlayCommentPresenter.this.commentPanelOpen) {
                TubeSlidePlayCommentPresenter.this.commentPanelOpen = false;
                TubeSlidePlayCommentPresenter.this.restoreScreen();
            }
        }
    };
    /**
     * Registered with the recursive flag false, so it sees only fragments held directly by the
     * activity's support FragmentManager.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            // Other fragments and view-less callbacks are ignored.
            if (f == TubeSlidePlayCommentPresenter.this.commentFragment && v != null) {
                if (TubeSlidePlayCommentPresenter.this.commentsVisible) {
                    TubeSlidePlayCommentPresenter.this.commentFragment.requestCommentPanel();
                }
                // These lookups repeat every time the fragment view is recreated, so the count and
                // hint views always belong to the current view.
                TubeSlidePlayCommentPresenter.this.commentCountView = (TextView) v.findViewById(TubeResources.IdRes.comment_header_count);
                TubeSlidePlayCommentPresenter.this.editorHintView = (TextView) v.findViewById(TubeResources.IdRes.comment_editor_holder_text);
                TubeCommentEditor commentEditor = TubeSlidePlayCommentPresenter.this.commentEditor;
                commentEditor.commentView = TubeSlidePlayCommentPresenter.this.editorHintView;
                // The float background is taken from the activity layout rather than the fragment
                // view.
                commentEditor.panelView = TubeSlidePlayCommentPresenter.this.getActivity()
                        .findViewById(TubeResources.IdRes.slide_play_comment_float_background);
                TubeCommentEditor tubeCommentEditor = TubeSlidePlayCommentPresenter.this.commentEditor;
                int color = ScreenUtils.getColor(TubeResources.ColorRes.tube_play_comment_link_color);
                tubeCommentEditor.emotionTextHelper.setLinkColor(color);
                NestedParentRelativeLayout nestedParentRelativeLayout = (NestedParentRelativeLayout) v.findViewById(TubeResources.IdRes.slide_play_comment_frame);
                // Without the frame or the hint view, all wiring is skipped, including the count
                // update and the pending expand, which leaves pendingScrollToComment set.
                if (nestedParentRelativeLayout != null && TubeSlidePlayCommentPresenter.this.editorHintView != null) {
                    nestedParentRelativeLayout.setOnDragListener(new TubeSlidePlayCommentNestedScrollListener(this));
                    v.findViewById(AppResourceIds.IdRes.comment_header).setOnClickListener(new TubeSlidePlayCommentCloseClickListener(this));
                    TubeSlidePlayCommentPresenter.this.editorHintView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // When comments are not allowed the hint shows comment_limit and gets no click
                    // listener, so tapping it opens nothing.
                    if (!TubeSlidePlayCommentPresenter.this.photo.isAllowComment()) {
                        TubeSlidePlayCommentPresenter.this.editorHintView.setHint(TubeSlidePlayCommentPresenter.this.getString(AppResourceIds.StringRes.comment_limit));
                    } else {
                        TubeSlidePlayCommentPresenter.this.editorHintView.setOnClickListener(new TubeSlidePlayCommentSendClickListener(this));
                    }
                    TubeSlidePlayCommentPresenter.this.updateCommentCount();
                    // Finishes an expand requested by openComments or onAttached before the
                    // fragment had been added.
                    if (TubeSlidePlayCommentPresenter.this.pendingScrollToComment) {
                        TubeSlidePlayCommentPresenter.this.pendingScrollToComment = false;
                        TubeSlidePlayCommentPresenter.this.expandComments();
                    }
                }
            }
        }
    };
    /**
     * Added and removed together with fragmentCallbacks in the attach listener.
     */
    private final BackPressInterceptor backPressInterceptor = new TubeSlidePlayCommentBackPressListener(this);

    @Override
    protected final void onBind() {
        super.onBind();
        this.commentContainer = getActivity().findViewById(TubeResources.IdRes.comment_container);
        this.interceptView = getActivity().findViewById(TubeResources.IdRes.slide_play_comment_intercept_view);
        this.swipeLayout = (SwipeLayout) getActivity().findViewById(TubeResources.IdRes.swipe);
        this.slidingLayout = (KwaiSlidingPaneLayout) getActivity().findViewById(TubeResources.IdRes.sliding_layout);
        if (getActivity() instanceof TubeDetailActivity) {
            this.globalConfig = ((TubeDetailActivity) getActivity()).globalState;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        EventBus.getDefault().unregister(this);
        // Ends the two subscriptions that onCreate started.
        RxUtil.dispose(this.loadDisposable);
        RxUtil.dispose(this.refreshDisposable);
    }

    @Override
    protected final void onCreate() {
        // The editor is built before any listener can fire, so the event handlers and the send and
        // hint paths find it.
        this.commentEditor = new TubeCommentEditor(getActivity(), this.photo, this.commentFragment);
        this.loadDisposable = RxUtil.replace(this.loadDisposable, new TubeSlidePlayCommentSubscribeFunction(this));
        this.refreshDisposable = RxUtil.replace(this.refreshDisposable, new TubeSlidePlayCommentPageSubscribeFunction(this));
        // A disabled icon is shown when the photo does not allow comments, but the button still
        // opens the panel.
        this.mCommentIcon.setBackgroundResource(this.photo.isAllowComment() ? TubeResources.DrawableRes.slide_play_icon_comment : TubeResources.DrawableRes.slide_play_icon_comment_disable);
        this.mCommentButton.setOnClickListener(new IconClickListener(this.mCommentIcon) {
            @Override
            public final void onIconClick(View v) {
                if (v != null) {
                    TubeSlidePlayCommentPresenter.this.openComments();
                    TubeDetailLogger.onPhotoRetry(TubeSlidePlayCommentPresenter.this.photo);
                }
            }
        });
        // From here on the attach listener runs as this photo's page attaches and detaches.
        this.slidePlayListeners.add(this.detailAttachListener);
    }

    /**
     * Refreshes the loader only when it has more and is not already loading, to avoid a second
     * request. An added fragment is expanded at once; otherwise the expand is deferred to the
     * view-created callback.
     */
    void openComments() {
        if (this.commentSession.hasMore() && !this.commentSession.loading) {
            this.commentSession.refresh();
        }
        if (this.commentFragment.isAdded()) {
            expandComments();
        } else {
            this.pendingScrollToComment = true;
            showCommentFragment(false);
        }
    }

    void showCommentFragment(boolean expand) {
        // Adds only when no add is in flight, the fragment is not yet added and the page is
        // attached. If a fragment already carries this photo's id as its tag, nothing is added,
        // yet commentFragmentAdding stays true until the next attach or detach.
        if (!this.commentFragmentAdding && !this.commentFragment.isAdded() && this.commentsVisible) {
            try {
                this.commentFragmentAdding = true;
                String tag = photoId();
                FragmentManager fragmentManager = ((GifshowBaseActivity) getActivity()).getSupportFragmentManager();
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    // Arguments are set only once, with detailParam wrapped by Parceler under the
                    // key "PHOTO".
                    if (this.commentFragment.getArguments() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PHOTO", Parcels.wrap(this.detailParam));
                        this.commentFragment.setArguments(bundle);
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(TubeResources.IdRes.comment_container, this.commentFragment, photoId());
                    // openComments passes false, so that path never makes this extra call.
                    if (expand) {
                        transaction.hide(this.commentFragment);
                    }
                    transaction.commitNowAllowingStateLoss();
                }
            } catch (Exception e) {
                // Clearing the flag lets a later call try the add again; the exception goes to
                // Bugly.
                this.commentFragmentAdding = false;
                Bugly.postCatchedException(e);
            }
        }
    }

    /**
     * Does nothing until the fragment is added. It switches gestures through
     * setSlidingLocked(false), emits a HIDE event of type SHOW_COMMENT, starts the stay log,
     * animates the container, then marks the panel open. If any step throws, the exception goes to
     * Bugly and commentPanelOpen stays unchanged.
     */
    private void expandComments() {
        if (this.commentFragment.isAdded()) {
            try {
                if (!this.commentFragment.isHidden()) {
                    FragmentTransaction transaction = ((GifshowBaseActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    transaction.show(this.commentFragment);
                    transaction.commitAllowingStateLoss();
                }
                setSlidingLocked(false);
                this.screenVisibleSubject.onNext(new ChangeScreenVisibleEvent(this.photo, ChangeScreenVisibleEvent.Operation.HIDE,
                        ChangeScreenVisibleEvent.Type.SHOW_COMMENT));
                this.photoDetailLogger.get().enterStayForComments();
                this.commentFragment.animateOutThen(this.commentContainer, new TubeSlidePlayCommentShowRunnable(this));
                // The random marquee hint is set before updateEditorHint logs it, so the logged
                // text is the new hint.
                if (this.editorHintView != null && this.photo.isAllowComment()) {
                    this.editorHintView.setHint(CommentFestivalConfig.randomMarqueeText());
                    updateEditorHint();
                }
                this.commentPanelOpen = true;
            } catch (Exception e) {
                Bugly.postCatchedException(e);
            }
        }
    }

    /**
     * Clears the open flag before the slide-out starts, so a detach during the animation does not
     * restore the screen twice.
     */
    void hideComments() {
        if (this.commentFragment.isAdded()) {
            this.commentPanelOpen = false;
            this.commentFragment.slideOutPanel(new TubeSlidePlayCommentHideRunnable(this));
            restoreScreen();
        }
    }

    /**
     * Mirrors expandComments: it switches gestures back, closes the stay log, hides the intercept
     * view and emits a SHOW event of the same type.
     */
    private void restoreScreen() {
        setSlidingLocked(true);
        this.photoDetailLogger.get().exitStayForComments();
        this.interceptView.setVisibility(View.GONE);
        this.screenVisibleSubject.onNext(new ChangeScreenVisibleEvent(this.photo, ChangeScreenVisibleEvent.Operation.SHOW,
                ChangeScreenVisibleEvent.Type.SHOW_COMMENT));
    }

    /**
     * Passing true enables key 3 on the slide controller and disables the comment RecyclerView;
     * false does the reverse. The optional layouts and globalConfig are null-checked, but
     * viewPager is used without a check.
     */
    private void setSlidingLocked(boolean locked) {
        this.viewPager.updateEnableState(locked, 5);
        if (this.swipeLayout != null) {
            this.swipeLayout.updateEnableState(locked, 7);
        }
        if (this.slidingLayout != null) {
            this.slidingLayout.setEnabledWithFlag(locked, 3);
        }
        if (this.globalConfig != null) {
            if (locked) {
                this.globalConfig.getSlideController().enable(3);
            } else {
                this.globalConfig.getSlideController().disable(3);
            }
        }
        if (this.commentFragment.getRecyclerView() != null) {
            this.commentFragment.getRecyclerView().setEnabled(!locked);
        }
    }

    /**
     * With comments allowed and, say, 12 comments this shows the comment string followed by " 12";
     * with 0 comments or comments off it shows the plain comment string resource.
     */
    private void updateCommentCount() {
        if (this.commentCountView != null) {
            if (this.photo.isAllowComment() && this.photo.numberOfComments() > 0) {
                this.commentCountView.setText(getResources().getString(TubeResources.StringRes.comment) + " " + this.photo.numberOfComments());
            } else {
                this.commentCountView.setText(AppResourceIds.StringRes.comment);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentsEvent event) {
        if (this.photo != null && this.photo.equals(event.photo) && this.commentEditor != null) {
            updateCommentCount();
            if (event.operation == CommentsEvent.Operation.SEND) {
                this.commentEditor.setCommentText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoStickerEvent event) {
        if (this.photo != null && this.photo.equals(event.photo) && this.commentEditor != null) {
            this.commentEditor.setCommentText(event.tag);
        }
    }

    private String photoId() {
        return this.photo.getPhotoId();
    }

    /**
     * Logs the current hint text on a click, under the same conditions that updateEditorHint uses
     * for its show log.
     */
    void logEditorHintClick() {
        if (this.photo.isAllowComment() && this.commentEditor.getCommentEditor() != null && this.editorHintView != null) {
            String hint = this.editorHintView.getHint().toString();
            CommentActions2.logHintClick(hint);
        }
    }

    private void updateEditorHint() {
        if (this.photo.isAllowComment() && this.commentEditor.getCommentEditor() != null && this.editorHintView != null) {
            String hint = this.editorHintView.getHint().toString();
            CommentActions2.logHintShow(hint);
        }
    }
}
