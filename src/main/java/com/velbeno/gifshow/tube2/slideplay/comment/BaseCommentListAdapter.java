/*
 * Adapts a two-level comment tree to a flat RecyclerView list. The base item list holds only
 * top-level comments, and their sub-comments hang off each parent. Every add, insert, remove,
 * clear or reset edits that tree and then calls rebuildDisplayList, which flattens it into
 * comments and hands the result to the subclass through submitList. Item count, lookup and
 * indexing all read the flattened list, so positions count sub-comments and synthetic rows too.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.factory.SubCommentUtil;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter used to show nested sub-comments in the display list.
 */
public abstract class BaseCommentListAdapter extends RecyclerAdapter<QComment> {

    protected final TubeSlidePlayCommentFragment fragment2;
    protected final PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    /**
     * Flattened rows in display order, cleared and refilled on each rebuild; the same list object
     * is passed to submitList every time.
     */
    protected final List<QComment> comments;

    public BaseCommentListAdapter(TubeSlidePlayCommentFragment fragment2, PhotoDetailActivity.PhotoDetailParam photoDetailParam) {
        this.fragment2 = fragment2;
        this.photoDetailParam = photoDetailParam;
        comments = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return comments.size();
    }

    /**
     * i is a position in the flattened list, so it may land on a sub-comment or a synthetic row
     * rather than a top-level comment.
     */
    public final QComment getComment(int i) {
        return comments.get(i);
    }

    @Override
    public final QComment getItem(int i) {
        return getComment(i);
    }

    @Override
    public final void setList(List<QComment> items) {
        // The base class stores the new top-level comments; the display list stays stale until it
        // is rebuilt.
        super.setList(items);
        rebuildDisplayList();
    }

    @Override
    public final int indexOf(QComment item) {
        return comments.indexOf(item);
    }

    @Override
    public final BaseRecyclerAdapter<QComment, PresenterViewHolder> add(@NonNull QComment comment) {
        return addComment(comment);
    }

    /**
     * Add a single comment or sub-comment to the comment list.
     */
    public final BaseRecyclerAdapter<QComment, PresenterViewHolder> addComment(@NonNull QComment comment) {
        // A sub-comment goes into its parent's sub list, which is created on demand, instead of
        // the top-level list.
        if (comment.isSub()) {
            comment.mParent.attemptCreateSubComment();
            comment.mParent.mSubComment.add(comment);
        } else {
            getItems().add(comment);
        }
        rebuildDisplayList();
        return this;
    }

    /**
     * Insert a single comment or sub-comment at the head of its list.
     */
    public final BaseRecyclerAdapter<QComment, PresenterViewHolder> insertComment(int pos, @NonNull QComment comment) {
        if (comment.isSub()) {
            comment.mParent.attemptCreateSubComment();
            if (comment.mParent.mSubComment.mComments.size() < 0)
                return this;
            comment.mParent.mSubComment.add(0, comment);
        } else {
            if (getItems().size() >= 0)
                getItems().add(0, comment);
        }
        rebuildDisplayList();
        return this;
    }

    @Override
    public final BaseRecyclerAdapter<QComment, PresenterViewHolder> removeAt(int idx) {
        // idx is a display position, resolved to the comment at that position before removal.
        return removeComment(getComment(idx));
    }


    @Override
    public final BaseRecyclerAdapter<QComment, PresenterViewHolder> remove(QComment item) {
        return removeComment(item);
    }

    /**
     * Remove a single comment or sub-comment from the comment list
     * and rebuild the display list.
     */
    public final BaseRecyclerAdapter<QComment, PresenterViewHolder> removeComment(QComment comment) {
        if (comment == null)
            return this;
        if (comment.isSub()) {
            // A parent with no sub list has nothing to remove, but the list is still rebuilt.
            if (comment.mParent.hasSub()) {
                comment.mParent.mSubComment.mComments.remove(comment);
            }
            rebuildDisplayList();
        } else {
            getItems().remove(comment);
            rebuildDisplayList();
        }
        return this;
    }

    @Override
    public final BaseRecyclerAdapter<QComment, PresenterViewHolder> clear() {
        getItems().clear();
        rebuildDisplayList();
        return this;
    }

    /**
     * Find the comment index from the display list.
     */
    public final int indexOfComment(QComment target) {
        // Unlike indexOf, returns -1 early for a null target or an empty display list.
        if (CollectionUtils.isEmpty(comments) || target == null)
            return -1;
        return comments.indexOf(target);
    }

    /**
     * Rebuild the comment display list and submit it.
     */
    public final void rebuildDisplayList() {
        comments.clear();
        // Each parent is followed by its sorted, non-hidden sub-comments and at most one synthetic
        // row pointing back to it. Example: parent A has sub-comments s1 and hidden s2,
        // showExpandOrCollapse is true and the collapse branch does not apply, which yields A, s1,
        // then a row flagged mIsMore.
        for (QComment qComment : getItems()) {
            comments.add(qComment);
            if (qComment.hasSub()) {
                SubCommentUtil.sortSubComments(qComment.mSubComment);
                for (QComment comment : qComment.mSubComment.mComments) {
                    if (!comment.getEntity().mIsHide)
                        comments.add(comment);
                }
            }
            // A parent that has sub-comments, is not showing them and has mHasCollapseSub set gets
            // a row flagged mIsSubCommentHidedMore. This check runs first, so such a parent never
            // also gets an mIsMore row.
            if (!qComment.mSubCommentVisible && qComment.hasSub() && qComment.getEntity().mHasCollapseSub) {
                QComment view = new QComment();
                view.getEntity().mIsSubCommentHidedMore = true;
                view.mParent = qComment;
                comments.add(view);
            } else if (qComment.showExpandOrCollapse()) {
                QComment view = new QComment();
                view.getEntity().mIsMore = true;
                view.mParent = qComment;
                comments.add(view);
            } else if (qComment.hasSub()){
                SubCommentUtil.showAllSubComments(qComment.mSubComment);
            }
            qComment.getEntity();
        }
        submitList(comments);
    }

    /**
     * Submit our display list.
     */
    protected abstract void submitList(List<QComment> items);

}
