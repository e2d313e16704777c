/*
 * Drives the expand and fold controls shown under a comment's reply group. onBind sets the
 * controls from the parent comment's state and installs click listeners that hold this presenter,
 * so taps reach expandSubComments or collapseSubComments. Expanding either loads the next page of
 * replies from the server or reveals replies already loaded past the default count; folding hides
 * them and scrolls the parent back into view. Both paths set the parent entity's mHasCollapseSub
 * flag, then call refreshAnimation and updateVisibility, which rebuild the adapter's display list
 * and decide again which controls show.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.factory.SubCommentUtil;
import com.velbeno.gifshow.detail.comment.model.CommentTag;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.TubeCommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.TubeSlidePlayCommentFragment;
import com.velbeno.retrofit.consumer.ItemsExtractor;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.subjects.PublishSubject;

public class TubeCommentSubMoreItemPresenter extends PresenterV2 {
    @BindView(R.id.sub_comment_more)
    TextView mMoreTextView;
    @BindView(R.id.sub_comment_fold)
    TextView mFoldTextView;
    @BindView(R.id.horizontal_line)
    View mHorizontalLineView;
    @BindView(R.id.vertical_line)
    View mVerticalLineView;

    /**
     * Supplies the RecyclerView, the header count and the adapter, which together turn a comment
     * into a layout position for scrolling and animation bounds.
     */
    TubeSlidePlayCommentFragment mRecyclerPresenter;
    /**
     * Receives a CommentTag carrying false and the parent's id each time a group is folded.
     */
    PublishSubject<CommentTag> mCommentSubject;
    PhotoDetailActivity.PhotoDetailParam mPhotoDetailParam;
    QComment mComment;
    CommentLogger mCommentLogger;
    TubeCommentAdapter mCommentHelper;

    @Override
    protected final void onBind() {
        updateVisibility(mComment.mParent);
        this.mMoreTextView.setOnClickListener(new TubeCommentSubMorePrimaryClickListener(this));
        this.mFoldTextView.setOnClickListener(new TubeCommentSubMoreSecondaryClickListener(this));
    }

    final void expandSubComments() {
        QComment targetComment = mComment;
        QComment parentComment = targetComment.mParent;
        // A server fetch happens only when the cursor reports more pages and the group is not
        // folded. A folded group first re-shows the replies it already has and clears the flag, so
        // the next tap is the one that fetches.
        if (CursorUtils.hasMore(parentComment.mSubComment.mCursor)
                && !parentComment.getEntity().mHasCollapseSub) {
            // The response is mapped to its item list and handed to TubeCommentSubCommentsLoader
            // with the tapped row's comment; addDisposable registers the subscription with this
            // presenter.
            addDisposable(SingletonManager.get(CommentApiService.class).commentSublist(mPhotoDetailParam.mPhoto.getPhotoId(),
                    parentComment.getId(), parentComment.mSubComment.mCursor)
                    .map(new ItemsExtractor<>())
                    .subscribe(new TubeCommentSubCommentsLoader(this, targetComment)));
        } else {
            // Sorting comes before counting so the first defaultShowCount entries are the ones
            // that stay shown. Example: 5 loaded replies with a default count of 2 unhide indices
            // 2, 3 and 4 and mark them to animate.
            SubCommentUtil.sortSubComments(parentComment.mSubComment);
            int defaultShowCount =
                    SubCommentUtil.getParentShowChildCount(parentComment.mSubComment);
            if (parentComment.mSubComment.mComments != null &&
                    parentComment.mSubComment.mComments.size() > defaultShowCount) {
                for (int i = defaultShowCount; i < parentComment.mSubComment.mComments.size(); i++) {
                    parentComment.mSubComment.mComments.get(i).getEntity().mIsHide = false;
                    parentComment.mSubComment.mComments.get(i).getEntity().mDoAnim = true;
                }
            }

            // The flag is cleared before updateVisibility, which reads it to decide between the
            // more and fold buttons.
            parentComment.getEntity().mHasCollapseSub = false;
            refreshAnimation(parentComment);
            updateVisibility(parentComment);
            CommentLogger.logCommentAction(targetComment, "expand_secondary_comment",
                    parentComment.getId());
        }
    }

    final void collapseSubComments() {
        QComment targetComment = mComment;
        QComment parentComment = targetComment.mParent;
        // If the group has replies but mSubCommentVisible is off, every reply is hidden and none
        // animates. Otherwise only replies past the default count are hidden and animated, and the
        // first few stay visible.
        if (parentComment.hasSub() && !parentComment.mSubCommentVisible) {
            SubCommentUtil.sortSubComments(parentComment.mSubComment);
            if (!CollectionUtils.isEmpty(parentComment.mSubComment.mComments)) {
                for (int i = 0; i < parentComment.mSubComment.mComments.size(); i++) {
                    parentComment.mSubComment.mComments.get(i).getEntity().mIsHide = true;
                }
            }
        } else {
            SubCommentUtil.sortSubComments(parentComment.mSubComment);
            int defaultShowCount =
                    SubCommentUtil.getParentShowChildCount(parentComment.mSubComment);
            if (parentComment.mSubComment.mComments != null &&
                    parentComment.mSubComment.mComments.size() > defaultShowCount) {
                for (int i = defaultShowCount; i < parentComment.mSubComment.mComments.size(); i++) {
                    parentComment.mSubComment.mComments.get(i).getEntity().mIsHide = true;
                    parentComment.mSubComment.mComments.get(i).getEntity().mDoAnim = true;
                }
            }
        }
        parentComment.getEntity().mHasCollapseSub = true;
        refreshAnimation(parentComment);
        updateVisibility(parentComment);

        // After folding, the list scrolls so the parent row sits just below the title bar. The
        // position is the header count plus the parent's adapter index: 1 header and index 3 give
        // position 4, offset by title_bar_height pixels.
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) (mRecyclerPresenter.getRecyclerView().getLayoutManager());
        int parentPosition = mRecyclerPresenter.getRecyclerLayout().getHeaderCount()
                + mRecyclerPresenter.getAdapter().indexOf(parentComment);
        int titleBarHeight =
                getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        layoutManager.scrollToPositionWithOffset(parentPosition, titleBarHeight);

        CommentLogger.logCommentAction(targetComment, "collapse_secondary_comment",
                parentComment.getId());

        // Tells subscribers that this parent's group is now folded.
        mCommentSubject.onNext(new CommentTag(false, mComment.mParent.getId()));
    }

    /**
     * The more button shows when loaded replies outnumber visible ones, when the group is folded,
     * or when the cursor has more pages; 5 loaded with 2 visible shows it. The fold button shows
     * only when visible replies exceed mShowChildCount and the group is not folded. Both lines
     * follow the more button, and INVISIBLE versus GONE decides whether each keeps its layout
     * space.
     */
    void updateVisibility(QComment parentComment) {
        boolean moreButtonVisible =
                parentComment.mSubComment.mComments.size()
                        > SubCommentUtil.countVisibleSubComments(parentComment.mSubComment)
                        || parentComment.getEntity().mHasCollapseSub
                        || CursorUtils.hasMore(parentComment.mSubComment.mCursor);
        mMoreTextView.setVisibility(moreButtonVisible ? View.VISIBLE : View.INVISIBLE);
        boolean foldTextShowed =
                SubCommentUtil.countVisibleSubComments(parentComment.mSubComment)
                        > parentComment.getEntity().mShowChildCount
                        && !parentComment.getEntity().mHasCollapseSub;
        mFoldTextView.setVisibility(foldTextShowed ? View.VISIBLE : View.GONE);
        mHorizontalLineView.setVisibility(moreButtonVisible ? View.VISIBLE : View.INVISIBLE);
        mVerticalLineView.setVisibility(moreButtonVisible ? View.VISIBLE : View.GONE);
    }

    void refreshAnimation(QComment parent) {
        // Only sub comments that are currently on screen keep their animation flag
        mCommentHelper.rebuildDisplayList();
        // The display list is rebuilt first so indexOfComment below sees positions that already
        // reflect the new hide flags.
        if (parent != null && parent.hasSub()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerPresenter.getRecyclerView()
                    .getLayoutManager();
            // Both bounds are the first and last visible positions minus the header rows, which
            // puts them in the same index space as indexOfComment.
            int firstShowPosition = layoutManager.findFirstVisibleItemPosition() - mRecyclerPresenter.getRecyclerLayout().getHeaderCount();
            int lastShowPosition = layoutManager.findLastVisibleItemPosition() - mRecyclerPresenter.getRecyclerLayout().getHeaderCount();
            for (QComment comment : parent.mSubComment.mComments) {
                if (comment.getEntity().mDoAnim) {
                    int adapterPosition = mCommentHelper.indexOfComment(comment);
                    if (adapterPosition < firstShowPosition || adapterPosition > lastShowPosition) {
                        comment.getEntity().mDoAnim = false;
                    }
                }
            }
        }
        // The adapter is notified only after the flags are trimmed. TubeCommentSubMoreLoadTask is
        // then posted, so it runs on the view's message queue after this call returns.
        mCommentHelper.notifyCommentsChanged();

        mRecyclerPresenter.getRecyclerView().post(new TubeCommentSubMoreLoadTask(this));
    }
}
