/*
 * Drives the "more" and "fold" controls shown under a parent comment's group of replies. The bound
 * comment is a reply, and every action works on its mParent. That parent's mSubComment holds the
 * reply list, a paging cursor and per-reply visibility managed by CommentVisibility, and its
 * entity flag mHasCollapseSub records whether the group is folded. Expanding either reveals hidden
 * replies that are already loaded, or requests the next page from CommentApiService. Folding hides
 * replies and scrolls the parent back into view. Each path then calls refreshSubComments, which
 * notifies the shared adapter, and updateButtons, which recomputes the controls from the parent's
 * state.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.mix.QSubComment;
import com.kuaishou.android.toast.ToastAnimations;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.model.CommentTag;
import com.velbeno.gifshow.details.comment.reply.CommentVisibility;
import com.velbeno.gifshow.details.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.retrofit.consumer.ResponseMapper;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SubCommentFoldPresenter extends PresenterV2 {
    TextView subCommentMoreView;
    TextView subCommentFoldView;
    View horizontalLineView;
    View verticalLineView;
    /**
     * The reply row being bound. Its mParent is the comment whose reply list, cursor and fold flag
     * every action reads and changes.
     */
    QComment comment;
    SlidePlayCommentFragment commentsFragment;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    PublishSubject<CommentTag> commentClickEvent;
    CommentAdapter adapter;
    CommentLogger logger;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View rootView = getRootView();
        subCommentMoreView = (TextView) rootView.findViewById(DetailResources.IdRes.sub_comment_more);
        subCommentFoldView = (TextView) rootView.findViewById(DetailResources.IdRes.sub_comment_fold);
        horizontalLineView = rootView.findViewById(DetailResources.IdRes.horizontal_line);
        verticalLineView = rootView.findViewById(DetailResources.IdRes.vertical_line);
    }

    @Override
    protected final void onBind() {
        // Buttons are computed from the parent before the listeners are attached. Setting the
        // listeners on each bind replaces any listener left from an earlier bind of these views.
        updateButtons(this.comment.mParent);
        subCommentMoreView.setOnClickListener(this::onMoreClick);
        subCommentFoldView.setOnClickListener(this::onFoldClick);
    }

    private void onMoreClick(final View v) {
        // Chooses between local and remote expansion. If the cursor reports no further pages, or
        // the group is currently folded, the replies already loaded are revealed locally.
        // Otherwise the next page is fetched. Example: a folded group whose cursor still has more
        // pages only unfolds on the first click; a second click, now that mHasCollapseSub is
        // false, fetches from the server.
        if (!CursorUtils.hasMore(comment.mParent.mSubComment.mCursor)
                || this.comment.mParent.getEntity().mHasCollapseSub) {
            QComment original = comment;
            QComment moreComment = original.mParent;
            CommentVisibility.revealHiddenSubComments(moreComment.mSubComment);
            // The fold flag is cleared before the refresh and button update, so updateButtons sees
            // the group as unfolded.
            moreComment.getEntity().mHasCollapseSub = false;
            refreshSubComments(moreComment);
            updateButtons(moreComment);
            CommentLogger.logCommentDetail(
                    original, "expand_secondary_comment", moreComment.getId());
        } else {
            final QComment moreComment = comment;
            // The request uses the photo id, the parent id and the parent's current cursor. The
            // subscription is registered with the presenter through addDisposable. Errors go to
            // handleError, so a failed page leaves the reply list, cursor and buttons unchanged.
            final QComment parentComment = moreComment.mParent;
            // 按游标请求下一页回复
            this.addDisposable(
                    SingletonManager.get(CommentApiService.class)
                            .commentSublist(
                                    photoDetailParam.mPhoto.getPhotoId(),
                                    parentComment.getId(),
                                    parentComment.mSubComment.mCursor)
                            .map(new ResponseMapper<>())
                            .subscribe(
                                    commentResponse -> this.onSubCommentsLoaded(moreComment, commentResponse),
                                    SubCommentFoldPresenter::handleError));
        }
    }

    /**
     * Folds the group. It hides replies, sets the fold flag, refreshes, and updates the buttons.
     * It then scrolls the parent row to just below the title bar, logs the collapse, and emits
     * CommentTag(false, parent id) on the click-event subject. The steps run in this order so the
     * scroll position is taken from the already-collapsed list.
     */
    private void onFoldClick(final View v) {
        QComment original = comment;
        QComment moreComment = original.mParent;
        CommentVisibility.hideSubComments(moreComment);
        moreComment.getEntity().mHasCollapseSub = true;
        refreshSubComments(moreComment);
        updateButtons(moreComment);
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.commentsFragment.getRecyclerView().getLayoutManager();
        int position = commentsFragment.getCommentAdapter().indexOf(moreComment);
        // The adapter index is shifted by the header count to get a RecyclerView position.
        // Example: a parent at comment index 5 with one header scrolls to position 6, offset
        // downward by title_bar_height pixels.
        position += this.commentsFragment.getHeaderFooterAdapter().getHeaderCount();
        int titleHeight = getResources().getDimensionPixelSize(
                DetailResources.DimenRes.title_bar_height);
        layoutManager.scrollToPositionWithOffset(position, titleHeight);
        CommentLogger.logCommentDetail(
                original, "collapse_secondary_comment", moreComment.getId());
        commentClickEvent.onNext(new CommentTag(false, comment.mParent.getId()));
    }

    /**
     * The "more" control shows when any loaded reply is hidden, when the group is folded, or when
     * the cursor has more pages. Example: 5 loaded and 2 visible gives 5 > 2, so it shows. The
     * "fold" control shows only when more replies are visible than mShowChildCount and the group
     * is not folded. Example: mShowChildCount 2, 5 visible, not folded gives fold shown. Both
     * connector lines follow the "more" control. The more control and the horizontal line keep
     * their space when hidden (INVISIBLE), while the fold control and the vertical line collapse
     * (GONE).
     */
    private void updateButtons(final QComment parent) {
        int see = parent.mSubComment.mComments.size();
        int visibleCount = CommentVisibility.countVisibleSubComments(parent.mSubComment);
        boolean spreadButton =
                see > visibleCount || parent.getEntity().mHasCollapseSub ||
                        CursorUtils.hasMore(parent.mSubComment.mCursor);
        this.subCommentMoreView.setVisibility(spreadButton ? View.VISIBLE : View.INVISIBLE);
        visibleCount = CommentVisibility.countVisibleSubComments(parent.mSubComment);
        boolean foldButton =
                visibleCount > parent.getEntity().mShowChildCount && !parent.getEntity().mHasCollapseSub;
        this.subCommentFoldView.setVisibility(foldButton ? View.VISIBLE : View.GONE);
        this.horizontalLineView.setVisibility(spreadButton ? View.VISIBLE : View.INVISIBLE);
        this.verticalLineView.setVisibility(spreadButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles a loaded page of replies. Each new reply is linked to the parent and marked mDoAnim.
     * The page is appended, all replies are made visible, and the cursor is advanced. When no
     * further page remains, mSubCommentCount is set to the loaded size. Finally the group is
     * unfolded, the list is refreshed, the buttons are updated and the expansion is logged.
     */
    private void onSubCommentsLoaded(
            final QComment moreComment, final CommentResponse commentResponse) {
        final List<QComment> newComments = commentResponse.mSubComments;
        final String nextCursor = commentResponse.mCursor;
        final QComment parentComment = moreComment.mParent;
        final QSubComment subComment = parentComment.mSubComment;
        // The toast appears only when the page brought nothing and every loaded reply was already
        // visible, meaning the click changed nothing on screen.
        if ((newComments == null || newComments.size() == 0)
                && CommentVisibility.countVisibleSubComments(subComment)
                == subComment.mComments.size()) {
            ToastAnimations.makeRes(AppResources.AppStrings.no_more_subcomment_list_hint);
        }
        if (newComments != null) {
            for (final QComment c : newComments) {
                c.mParent = parentComment;
                c.getEntity().mDoAnim = true;
            }
        }
        // The list is created if absent so the append below has a target.
        if (subComment.mComments == null) {
            subComment.mComments = new ArrayList<>();
        }
        subComment.addAll(newComments);
        CommentVisibility.showAllSubComments(subComment);
        subComment.mCursor = nextCursor;
        // Once the cursor reports no further page, the stored count is pinned to what was loaded.
        // Example: 12 replies loaded and no more pages gives mSubCommentCount 12, whatever the
        // count was before.
        if (!CursorUtils.hasMore(nextCursor)) {
            parentComment.mSubCommentCount = parentComment.mSubComment.mComments.size();
        }
        parentComment.getEntity().mHasCollapseSub = false;
        refreshSubComments(parentComment);
        updateButtons(parentComment);
        CommentLogger.logCommentDetail(
                moreComment, "expand_secondary_comment", parentComment.getId());
    }

    /**
     * prepareDataChange is called before the adapter is notified. The loop variable shadows the
     * comment field, so inside the loop it means each reply of the parent. The refresh of the
     * fragment's list controller is posted to the RecyclerView, so it runs after the current
     * UI-thread work rather than in the middle of this update.
     */
    private void refreshSubComments(final QComment parent) {
        this.adapter.prepareDataChange();
        if (parent != null && parent.hasSub()) {
            // 只保留可见范围内子评论的动画
            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) this.commentsFragment.getRecyclerView().getLayoutManager();
            // Visible RecyclerView positions are converted to comment-adapter indexes by
            // subtracting the header count. Example: first visible 3, last 9, one header gives the
            // range 2 to 8, so a marked reply at index 12 has its animation flag cleared.
            int top = layoutManager.findFirstVisibleItemPosition() - this.commentsFragment.getHeaderFooterAdapter().getHeaderCount();
            int bottom = layoutManager.findLastVisibleItemPosition() - this.commentsFragment.getHeaderFooterAdapter().getHeaderCount();
            for (QComment comment : parent.mSubComment.mComments) {
                if (comment.getEntity().mDoAnim) {
                    int position = this.adapter.indexOf(comment);
                    if (position >= top && position <= bottom) {
                        // 不处理
                    } else {
                        comment.getEntity().mDoAnim = false;
                    }
                }
            }
        }
        this.adapter.notifyDataSetChanged();
        this.commentsFragment.getRecyclerView().post(this::refreshFragment);
    }

    /**
     * Runs from the post in refreshSubComments and tells the fragment's list controller that its
     * data changed.
     */
    private void refreshFragment() {
        commentsFragment.getListController().onDataChanged();
    }

    /**
     * Passing an error consumer means a failed page request is handled here instead of reaching
     * RxJava's handling for undelivered errors.
     */
    private static void handleError(Throwable e) {
        // 加载失败时不做处理
    }
}
