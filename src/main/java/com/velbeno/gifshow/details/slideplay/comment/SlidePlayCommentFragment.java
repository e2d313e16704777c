/*
 * Shows the comment list for one photo in a slide-in panel. It reads the photo and an optional
 * target comment from the "PHOTO" argument and loads comments from the host activity's loader or
 * from a local one. It also coordinates reply editing, scrolling, and the panel's fade and slide
 * animations. A CommentPageListener on the page list places the target after each load, and
 * tryReplyToComment opens the reply editor through the adapter's comment actions. addCommentAt and
 * resetCommentPosition shift the list up and back so a comment stays above an overlay, and both
 * calls are relayed to registered listeners.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.detail.slideplay.NestedParentRelativeLayout;
import com.velbeno.gifshow.detail.slideplay.SlidePlayCommentExpandIconView;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.details.comment.CommentHost;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.packages.LogPackages;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.presenter.LoadMorePresenter;
import com.velbeno.gifshow.recycler.presenter.PageListTipsPresenter;
import com.velbeno.gifshow.recycler.presenter.RefreshPresenter;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.AnimationCallbacks;
import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.NpaLinearLayoutManager;

import io.reactivex.subjects.PublishSubject;

import org.parceler.Parcels;

import java.util.HashSet;
import java.util.Set;

public class SlidePlayCommentFragment extends com.velbeno.gifshow.recycler.fragment.RecyclerFragment<QComment> implements CommentPresenter.CommentListener {
    /**
     * The panel height is 70% of the screen height, computed once when the class loads; a 2000 px
     * screen gives 1400 px.
     */
    public static final int COMMENT_PANEL_HEIGHT = ViewUtils.getScreenHeight(GifshowApp.getAppContext()) * 70 / 100;
    public com.velbeno.gifshow.details.comment.exposure.CommentExposureTracker commentController;
    CommentLogger commentLogger;
    private View commentHeaderView;
    private View placeholderView;
    private View editorBottomLine;
    private SlidePlayCommentExpandIconView expandIconView;
    private PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    private QPhoto photo;
    /**
     * The comment the fragment was opened on. CommentPageListener may replace it with the
     * adapter's instance, and the reply editor opens on it.
     */
    QComment targetComment;
    /**
     * Set by openCommentInput, so that onPause logs the shown comments once.
     */
    private boolean needsRefresh;
    private PageListener commentListener;
    /**
     * True when the host activity supplied no loader and the fragment built its own; it also
     * decides whether swiping is enabled.
     */
    private boolean usingLocalSource;
    private PresenterV2 presenter;
    /**
     * Handed to the adapter in createAdapter. A replacement set later through SubjectAccessor
     * reaches the adapter only if it happens before the adapter is created.
     */
    PublishSubject<com.velbeno.gifshow.details.comment.model.CommentTag> clickMoreSubject = PublishSubject.create();
    private boolean isTubeMode;

    /**
     * Receivers of addCommentAt and resetCommentPosition. It is a HashSet, so each listener is
     * called once per event, in no fixed order.
     */
    private Set<CommentPresenter.CommentListener> commentListeners;
    private com.velbeno.gifshow.details.comment.pagelist.CommentListLoader commentDataSource;

    private NestedParentRelativeLayout nestedParentLayout;

    public SlidePlayCommentFragment() {
        this.isTubeMode = SlidePlayHelper.isEnabled();
        this.commentListeners = new HashSet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, or with a null unwrapped parameter, photo and targetComment stay
        // null.
        if (getArguments() != null) {
            this.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) Parcels.unwrap(getArguments().getParcelable("PHOTO"));
            if (this.photoDetailParam != null) {
                this.photo = this.photoDetailParam.mPhoto;
                this.targetComment = this.photoDetailParam.mComment;
            }
        }
        // A fresh logger is made each time the view is created. createAdapter passes whatever
        // logger is in this field at that moment.
        this.commentLogger = new CommentLogger(this.photo, false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        // The list fills the panel height minus the tube_play_comment_height dimension.
        recyclerView.getLayoutParams().height = COMMENT_PANEL_HEIGHT - getResources().getDimensionPixelSize(com.velbeno.gifshow.details.DetailResources.DimenRes.tube_play_comment_height);
        this.commentHeaderView = view.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.comment_header);
        this.placeholderView = view.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.comment_placeholder_view);
        this.expandIconView = (SlidePlayCommentExpandIconView) view.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.slide_play_comment_expand_icon_view);
        this.editorBottomLine = view.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.comment_editor_bottom_line);
        this.nestedParentLayout = (NestedParentRelativeLayout) view.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.slide_play_comment_frame);
        // Each top change the nested layout reports becomes the expand icon's move value.
        nestedParentLayout.setOnTopChangeListener(this::updateExpandIcon);
        this.commentController = new com.velbeno.gifshow.details.comment.exposure.CommentExposureTracker(this);
        // Exposure tracking stays off until openCommentInput enables it.
        this.commentController.setEnabled(false);
        this.needsRefresh = false;
        getHeaderAdapter().headerEnabled = true;
        // The page list can outlive the view, so the listener from an earlier view is removed
        // before a new one is added. A recreated view therefore never leaves two listeners on it.
        if (this.commentListener != null) {
            getPageList().removeListener(this.commentListener);
        }
        getPageList().addListener(this.commentListener = new CommentPageListener(this));
        // For a loader from the host, the placeholder is shown if a page exists and hidden if the
        // loader is still loading. A local loader is left alone.
        if (!this.usingLocalSource) {
            if (this.commentDataSource.getPage() != null) {
                this.commentDataSource.showPlaceholder(true, false);
            } else if (this.commentDataSource.loading) {
                this.commentDataSource.hidePlaceholder(true, false);
            }
        }
        // A separate presenter tree for the avatar, bound to the photo parameters and destroyed in
        // onDestroyView.
        this.presenter = new PresenterV2();
        this.presenter.add(new AvatarPresenter());
        this.presenter.create(getView());
        this.presenter.bind(this.photoDetailParam);
    }

    private void updateExpandIcon(int transHeight) {
        if (this.expandIconView != null) {
            this.expandIconView.setMove((float) transHeight);
        }
    }

    @Override
    public final PresenterV2 onCreatePresenter() {
        // Tips, load-more and refresh presenters for the list.
        PresenterV2 comment = new PresenterV2();
        comment.add(new PageListTipsPresenter());
        comment.add(new LoadMorePresenter(this));
        comment.add(new RefreshPresenter(this.emptyHelper, this));
        return comment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.commentController != null) {
            this.commentController.trackVisibleComments();
        }
    }

    @Override
    public void onPause() {
        // Logs the shown comments once per openCommentInput, then clears the flag so that a second
        // pause does not log them again.
        if (this.needsRefresh && this.commentController != null && this.commentLogger != null) {
            CommentLogger.logCommentList(this.commentController.shownComments);
            this.needsRefresh = false;
        }
        super.onPause();
        if (this.commentController != null) {
            this.commentController.flushPendingComments();
        }
    }

    public final CommentActions getCommentPresenter() {
        // The comment actions come from the adapter. The cast throws ClassCastException if the
        // adapter is not a CommentAdapter.
        return ((CommentAdapter) getAdapter()).getContext();
    }

    @Override
    protected final RecyclerAdapter<QComment> createAdapter() {
        CommentAdapter adapter = new CommentAdapter(this, this.photoDetailParam, this.commentLogger);
        // Shares the click-more subject with the adapter, so its click events reach this subject's
        // subscribers.
        adapter.commentSubject = this.clickMoreSubject;
        return adapter;
    }

    @Override
    protected final int getLayoutResId() {
        return com.velbeno.gifshow.details.DetailResources.LayoutRes.tube_comment_fragment;
    }

    @Override
    protected final RecyclerView.LayoutManager createLayoutManager() {
        return new NpaLinearLayoutManager(getContext());
    }

    @Override
    protected LoadStateListener createFooter() {
        return new CommentFooterController(this, this.photoDetailParam);
    }

    @Override
    public final void onLoadFinished(boolean isEmpty, boolean hasMore) {
        super.onLoadFinished(isEmpty, hasMore);
        if (!isEmpty) {
            new LogPackages.PageBuilder(7, 305);
        }
        // When a load ends empty and the page is a CommentResponse, the photo's comment count
        // takes the response's count. An UPDATE CommentsEvent is then posted, keyed by the
        // activity's hash code.
        if (isEmpty && (getPageList().getPage() instanceof CommentResponse)) {
            this.photo.setNumberOfComments(((CommentResponse) getPageList().getPage()).mCommentCount);
            EventBus.instance.post(new CommentsEvent(getActivity().hashCode(), this.photo, this.targetComment, CommentsEvent.Operation.UPDATE));
        }
    }

    final void tryReplyToComment() {
        if (canReplyToComment()) {
            ((CommentAdapter) getAdapter()).getContext().openReplyEditor(this.targetComment, true);
        }
    }

    final boolean canReplyToComment() {
        // A reply is allowed only if the photo allows comments, a target with a user exists, and
        // that user's id differs from GifshowApp.ME.
        return this.photo.isAllowComment() && this.targetComment != null && this.targetComment.mUser != null && !TextUtils.equals(this.targetComment.mUser.getId(), GifshowApp.ME.getId());
    }

    public final void reloadPage(boolean forceReload) {
        getFooterHelper().refresh();
    }

    @Override
    public final boolean isSwipeEnabled() {
        // Swiping is enabled only when the fragment built its own loader.
        return this.usingLocalSource;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending comment held by the comment actions, then detaches this view's page
        // listener from the page list.
        CommentActions commentPresenter = getCommentPresenter();
        if (commentPresenter != null) {
            commentPresenter.removePendingComment();
        }
        if (this.commentListener != null) {
            getPageList().removeListener(this.commentListener);
        }
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public final void addCommentAt(int y, QComment comment) {
        // The comment's adapter position, shifted below by the header count to give its
        // RecyclerView position.
        int position = ((CommentAdapter) getAdapter()).indexOfComment(comment);
        if (position >= 0) {
            position += getHeaderAdapter().getHeaderCount();
            int firstPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
            // Rows above the first visible one are left alone, and listeners are told only when
            // this check passes.
            if (position >= 0 && firstPosition >= 0 && position >= firstPosition) {
                // How far the list may be moved up: the content height minus the panel height.
                float commentOnlyHeight = (float) (ViewUtils.getContentHeight(getActivity()) - COMMENT_PANEL_HEIGHT);
                int childIdx = position - firstPosition;
                // childIdx maps the position to an attached child. If that child is not attached,
                // no shift happens, but listeners are still told.
                if (getRecyclerView().getChildCount() > childIdx) {
                    int screenHeight = ViewUtils.getScreenHeight(getContext());
                    // y is measured up from the screen bottom, so bottom is the screen coordinate
                    // that the row must end above.
                    int bottom = screenHeight - y;
                    View target = getRecyclerView().getChildAt(childIdx);
                    int[] location = new int[2];
                    target.getLocationOnScreen(location);
                    if (location[1] + target.getHeight() > bottom) {
                        // The translation that puts the row's bottom on that line, added to any
                        // existing translation. For example, bottom 1200, row top 1100, height 300
                        // and current translation 0 give -200.
                        float translation = (float) (((bottom - location[1]) - target.getHeight()) + getRecyclerView().getTranslationY());
                        int offset;
                        // Translation is capped at commentOnlyHeight and the excess is scrolled
                        // instead. For example, -500 with a cap of 300 gives a translation of -300
                        // and a scroll of 200.
                        if (-translation > commentOnlyHeight) {
                            offset = (int) (-translation - commentOnlyHeight);
                            translation = -commentOnlyHeight;
                        } else {
                            offset = 0;
                        }
                        getRecyclerView().setTranslationY(translation);
                        getRecyclerView().scrollBy(0, offset);
                        // The header moves with the list so the two stay aligned.
                        if (this.commentHeaderView != null) {
                            this.commentHeaderView.setTranslationY(translation);
                        }
                    }
                }
                for (CommentPresenter.CommentListener listener : this.commentListeners) {
                    listener.addCommentAt(y, comment);
                }
            }
        }
    }

    @Override
    public final void resetCommentPosition(QComment comment) {
        // Reverses the shift. A translation of -300 scrolls by 300, and then the list and header
        // translations are set to zero.
        if (getRecyclerView().getTranslationY() != 0.0f) {
            getRecyclerView().scrollBy(0, (int) (-getRecyclerView().getTranslationY()));
        }
        getRecyclerView().setTranslationY(0.0f);
        if (this.commentHeaderView != null) {
            this.commentHeaderView.setTranslationY(0.0f);
        }
        for (CommentPresenter.CommentListener listener : this.commentListeners) {
            listener.resetCommentPosition(comment);
        }
    }

    public final void openCommentInput() {
        // Does nothing when the fragment is detached. Otherwise it enables exposure tracking and
        // marks the shown comments for logging at the next pause; commentController must already
        // exist from onViewCreated.
        if (isAdded()) {
            this.needsRefresh = true;
            this.commentController.setEnabled(true);
        }
    }

    public final void dismissAfterLayout(View source, Runnable onFinish) {
        // Needs onViewCreated to have run, because commentController is built there. The fade is
        // posted to run later on the view's message queue.
        this.commentController.scheduleExposure();
        getView().post(() -> fadeOutAndRun(source, onFinish));
    }

    private void fadeOutAndRun(View source, Runnable onFinish) {
        // If the view or the placeholder is gone, nothing happens, and onFinish is not called
        // either.
        if (getView() != null && placeholderView != null) {
            source.setTranslationY(0.0f);
            if (expandIconView != null) {
                expandIconView.setMove(0.0f);
            }
            // AnimationCallbacks.fadeTo runs with 0.8f and 450 on the placeholder. Only when that
            // animation ends is the editor bottom line shown again and onFinish run.
            AnimationCallbacks.fadeTo(getView(), placeholderView, 0.8f, true, 450, new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    if (editorBottomLine != null) {
                        editorBottomLine.setVisibility(View.VISIBLE);
                    }
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }
            });
        }

    }

    public final void slideOutView(Runnable onFinish) {
        if (getView() == null) {
            return;
        }

        if (editorBottomLine != null) {
            // The bottom line is hidden for the slide; fadeOutAndRun shows it again.
            editorBottomLine.setVisibility(View.INVISIBLE);
        }

        // Slides the whole view down by its own height over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getView(), "translationY", new float[]{0.0f, (float) getView().getHeight()});
        animator.setDuration(300);
        // On each frame, the expand icon is moved along with the view.
        animator.addUpdateListener(this::updateExpandIconPosition);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // onFinish runs before the translation is reset, so it still sees the view moved
                // off by its height.
                if (onFinish != null) {
                    onFinish.run();
                }
                if (getView() != null) {
                    getView().setTranslationY(0.0f);
                }
            }
        });
        animator.start();
        // The list is disabled as soon as the slide starts.
        getRecyclerView().setEnabled(false);
    }

    private void updateExpandIconPosition(ValueAnimator animation) {
        if (this.nestedParentLayout != null && this.expandIconView != null) {
            // The icon's move is the nested layout's top plus the view's current translation; a
            // top of 50 at translation 120 gives 170.
            float move = ((float) this.nestedParentLayout.getTop()) + (Float) animation.getAnimatedValue();
            this.expandIconView.setMove(move);
        }
    }

    public final com.velbeno.gifshow.details.comment.exposure.CommentExposureTracker getCommentHelper() {
        return this.commentController;
    }

    @Override
    protected DataList createPageList() {
        // The loader is chosen once and kept across view recreation. It is the host activity's
        // loader if the activity is a CommentHost that returns one; otherwise it is a new local
        // CommentListLoader for the photo, which also enables swiping.
        if (this.commentDataSource == null) {
            if (getActivity() instanceof CommentHost) {
                this.commentDataSource = ((CommentHost) getActivity()).getCommentPresenter();
            }
            if (this.commentDataSource == null) {
                this.usingLocalSource = true;
                this.commentDataSource = new CommentListLoader(getContext(), this.photo);
            }
        }
        return this.commentDataSource;
    }
}
