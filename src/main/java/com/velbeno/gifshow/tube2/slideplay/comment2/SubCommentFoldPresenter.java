/*
 * Drives the "more" and "fold" controls under a comment's replies. Expanding reveals replies
 * already loaded when the server has no more or the list was collapsed; otherwise it fetches the
 * next page with the stored cursor and appends it. Folding collapses the parent's replies, scrolls
 * the parent back into place and emits a CommentExpandEvent. Every path then rebuilds the adapter
 * items and limits entry animations to visible rows. It also notifies the adapter, flushes the
 * list controller's pending updates on a later loop turn and recomputes which controls and divider
 * lines show.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.mix.QSubComment;
import com.kuaishou.android.toast.ToastUtil;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.event.CommentExpandEvent;
import com.velbeno.gifshow.detail.comment.utils.SubCommentHelper;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.retrofit.consumer.ResponseDataMapper;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SubCommentFoldPresenter extends PresenterV2 {
    // injects
    QComment comment;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    CommentAdapter adapter;
    PublishSubject<CommentExpandEvent> commentEvents;
    CommentsFragment listController;
    CommentLogger logger;

    // fields
    TextView moreButton;
    TextView foldButton;
    View horizontalLine;
    View verticalLine;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View itemView = getRootView();

        moreButton = itemView.findViewById(TubeResources.IdResources.sub_comment_more);
        foldButton = itemView.findViewById(TubeResources.IdResources.sub_comment_fold);
        horizontalLine = itemView.findViewById(TubeResources.IdResources.horizontal_line);
        verticalLine = itemView.findViewById(TubeResources.IdResources.vertical_line);
    }

    @Override
    protected final void onBind() {
        // The bound comment is a reply; all the state read here lives on its parent, mParent.
        updateFoldViews(comment.mParent);
        moreButton.setOnClickListener(this::expandSubComments);
        foldButton.setOnClickListener(this::collapseSubComments);
    }

    private void expandSubComments(View widget) {
        // A collapsed parent already holds loaded replies that are hidden, so in that case, or
        // when the cursor has no more, the replies are shown without a request.
        if (!CursorUtils.hasMore(comment.mParent.mSubComment.mCursor) || comment.mParent.getEntity().mHasCollapseSub) {
            QComment rootComment = comment;
            QComment parent = rootComment.mParent;
            SubCommentHelper.expand(parent.mSubComment);
            parent.getEntity().mHasCollapseSub = false;
            refreshSubCommentList(parent);
            updateFoldViews(parent);
            CommentLogger.logCommentAction(rootComment, "expand_secondary_comment", parent.getId());
            return;
        }
        QComment rootComment = comment;
        QComment parent = rootComment.mParent;
        // The request is tied to the presenter through addDisposable. rootComment is captured at
        // click time, so the response is attached to the clicked comment even if the comment field
        // changes before the response arrives.
        addDisposable(SingletonManager.get(CommentApiService.class).commentSublist(detailParam.mPhoto.getPhotoId(), parent.getId(), parent.mSubComment.mCursor)
                .map(new ResponseDataMapper<>())
                .subscribe(response -> appendSubComments(rootComment, response)));
    }

    private void collapseSubComments(View widget) {
        QComment rootComment = comment;
        QComment parent = rootComment.mParent;

        SubCommentHelper.collapse(parent);
        parent.getEntity().mHasCollapseSub = true;
        refreshSubCommentList(parent);
        updateFoldViews(parent);

        RecyclerView.LayoutManager layoutManager = listController.getRecyclerView().getLayoutManager();
        // The adapter index is offset by the header count to get the RecyclerView position. For
        // example, 2 headers and the parent at index 5 scroll to position 7, placed
        // title_bar_height pixels from the top.
        int currentPositionForScroll = listController.getHeaderFooterAdapter().getHeaderCount() + listController.getAdapter().indexOf(parent);
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(currentPositionForScroll, getResources().getDimensionPixelSize(TubeResources.dimen.title_bar_height));

        CommentLogger.logCommentAction(rootComment, "collapse_secondary_comment", parent.getId());
        // Sends false with the parent id; the expand paths never emit an event.
        commentEvents.onNext(new CommentExpandEvent(false, comment.mParent.getId()));
    }

    private void updateFoldViews(QComment parent) {
        // showMore is true unless three things all hold: every loaded reply is visible, the parent
        // is not collapsed and the cursor has no more. For example, 5 loaded replies with 3
        // visible shows "more"; 5 of 5 visible with no further cursor hides it.
        boolean showMore = !(parent.mSubComment.mComments.size() <= SubCommentHelper.getVisibleCount(parent.mSubComment) && !parent.getEntity().mHasCollapseSub && !CursorUtils.hasMore(parent.mSubComment.mCursor));
        moreButton.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
        // Fold shows once more replies are visible than mShowChildCount and the parent is not
        // collapsed; for example, 4 visible against 2 shows it.
        boolean needFolded = SubCommentHelper.getVisibleCount(parent.mSubComment) > parent.getEntity().mShowChildCount && !parent.getEntity().mHasCollapseSub;
        foldButton.setVisibility(needFolded ? View.VISIBLE : View.GONE);
        // Both divider lines follow showMore. The horizontal one becomes INVISIBLE and keeps its
        // space, while the vertical one becomes GONE.
        horizontalLine.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
        verticalLine.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }

    private void appendSubComments(QComment commentItem, CommentResponse response) {
        List<QComment> newSubComments = response.mSubComments;
        String cursor = response.mCursor;
        QComment parent = commentItem.mParent;
        QSubComment subComment = parent.mSubComment;
        boolean noMore = newSubComments == null || newSubComments.size() == 0;
        // The toast appears only when the page is empty and every loaded reply is already visible.
        if (noMore && SubCommentHelper.getVisibleCount(subComment) == subComment.mComments.size()) {
            ToastUtil.show(R.string.no_more_subcomment_list_hint);
        }

        if (newSubComments != null) {
            for (QComment sub : newSubComments) {
                // New replies are linked to the parent and flagged to animate;
                // refreshSubCommentList later clears the flag for those off screen.
                sub.mParent = parent;
                sub.getEntity().mDoAnim = true;
            }
        }
        if (subComment.mComments == null) {
            subComment.mComments = new ArrayList<>();
        }
        subComment.addAll(newSubComments);
        // The visible count is refreshed after addAll, so the appended replies count as shown.
        SubCommentHelper.refreshVisibleCount(subComment);
        subComment.mCursor = cursor;
        if (!CursorUtils.hasMore(cursor)) {
            // Once the server reports no more, the reply count is set to the number loaded, so the
            // count matches the list.
            parent.mSubCommentCount = parent.mSubComment.mComments.size();
        }
        // Clearing the collapse flag makes updateFoldViews treat the list as expanded.
        parent.getEntity().mHasCollapseSub = false;
        refreshSubCommentList(parent);
        updateFoldViews(parent);
        CommentLogger.logCommentAction(commentItem, "expand_secondary_comment", parent.getId());
    }

    /**
     * 刷新二级评论列表
     * parent有二级评论时，只有可见的二级评论保留动画
     */
    private void refreshSubCommentList(QComment parent) {
        // Rebuilt first, so that indexOfComment below sees the new item order.
        adapter.refreshList();
        if (parent != null && parent.hasSub()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) listController.getRecyclerView().getLayoutManager();
            // first and last are the visible RecyclerView positions minus the header count.
            int first = layoutManager.findFirstVisibleItemPosition() - listController.getHeaderFooterAdapter().getHeaderCount();
            int last = layoutManager.findLastVisibleItemPosition() - listController.getHeaderFooterAdapter().getHeaderCount();
            List<QComment> subs = parent.mSubComment.mComments;
            for (QComment sub : subs) {
                if (sub.getEntity().mDoAnim) {
                    int pos = adapter.indexOfComment(sub);
                    // A reply outside first to last loses its animation flag. For example, with
                    // first 3 and last 9, a reply at 12 does not animate.
                    if (!(pos >= first && pos <= last)) {
                        sub.getEntity().mDoAnim = false;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Posted to the RecyclerView, so the flush runs on a later main-loop turn, after
        // notifyDataSetChanged has returned.
        listController.getRecyclerView().post(() -> flushPendingUpdates());
    }

    private void flushPendingUpdates() {
        listController.getPendingUpdates().flush();
    }
}
