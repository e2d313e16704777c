/*
 * Keeps two lists of comments. The tree is the base adapter's list: top-level comments, each
 * holding its sub comments in mSubComment. The flat display list, comments, is what refreshList
 * rebuilds from that tree. Every mutation (setList, addComment, insertComment, removeComment,
 * clear) edits the tree and then calls refreshList. That call flattens the tree, adds placeholder
 * rows and hands the result to onItemsChanged. The position-based accessors (getItem, indexOf,
 * getItemCount) read the flat list, so positions count sub comments and placeholder rows as well
 * as top-level comments.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.utils.SubCommentHelper;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentListAdapter extends RecyclerAdapter<QComment> {
  /**
   * Flat display list derived from the tree; refreshList clears it first, so any change made to it
   * directly is lost on the next refresh.
   */
  protected final List<QComment> comments;
  protected final CommentsFragment host;
  protected final PhotoDetailActivity.PhotoDetailParam photoParam;

  @Override
  public final int indexOf(QComment item) {
    QComment qComment = (QComment) item;
    return comments.indexOf(qComment);
  }

  @Override
  @Nullable
  public final QComment getItem(int posi) {
    return getCommentAt(posi);
  }

  @Override
  public final BaseRecyclerAdapter<QComment, PresenterViewHolder> add(@NonNull QComment comment) {
    return addComment((QComment) comment);
  }

  @Override
  public final BaseRecyclerAdapter<QComment, PresenterViewHolder> remove(QComment item) {
    return removeComment((QComment) item);
  }

  public CommentListAdapter(CommentsFragment host, PhotoDetailActivity.PhotoDetailParam param) {
    this.host = host;
    this.photoParam = param;
    this.comments = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return comments.size();
  }

  @Nullable
  public final QComment getCommentAt(int posi) {
    // An out-of-range position throws IndexOutOfBoundsException rather than returning null.
    return comments.get(posi);
  }

  @Override
  public final void setList(List<QComment> newComments) {
    // The base list is replaced first so that refreshList flattens the new data.
    super.setList(newComments);
    refreshList();
  }

  public final BaseRecyclerAdapter<QComment, PresenterViewHolder> addComment(
      @NonNull QComment comment) {
    // A sub comment goes into its parent's sub list, which is created on demand, instead of the
    // top-level list, so mParent must already be set. It reaches the flat list only through the
    // refreshList that follows.
    if (comment.isSub()) {
      comment.mParent.attemptCreateSubComment();
      comment.mParent.mSubComment.add(comment);
    } else {
      getList().add(comment);
    }
    refreshList();
    return this;
  }

  public final BaseRecyclerAdapter<QComment, PresenterViewHolder> insertComment(int index,
      @NonNull QComment comment) {
    if (comment.isSub()) {
      comment.mParent.attemptCreateSubComment();
      if (comment.mParent.mSubComment.mComments.size() < 0) {
        return this;
      }
      // Both branches insert at position 0 whatever index is passed.
      comment.mParent.mSubComment.add(0, comment);
    } else {
      if (getList().size() >= 0) {
        getList().add(0, comment);
      }
    }
    refreshList();
    return this;
  }

  public final BaseRecyclerAdapter<QComment, PresenterViewHolder> removeComment(QComment comment) {
    if (comment == null) {
      return this;
    }
    if (comment.isSub()) {
      // When the parent has no sub list, removing a sub comment only triggers a refresh.
      if (comment.mParent.hasSub()) {
        comment.mParent.mSubComment.mComments.remove(comment);
      }
      refreshList();
    } else {
      getList().remove(comment);
      refreshList();
    }
    return this;
  }

  @Override
  public final BaseRecyclerAdapter<QComment, PresenterViewHolder> clear() {
    getList().clear();
    refreshList();
    return this;
  }

  public final int indexOfComment(QComment comment) {
    // Returns -1 for a null comment or an empty flat list, the same value List.indexOf uses for
    // not found.
    if (CollectionUtils.isEmpty(comments) || comment == null) {
      return -1;
    }
    return comments.indexOf(comment);
  }

  /**
   * Rebuilds the flat list: each top-level comment, its visible sub comments and,
   * where needed, a placeholder item for the "more" / collapsed row.
   */
  public final void refreshList() {
    comments.clear();
    for (QComment comment : getList()) {
      comments.add(comment);
      if (comment.hasSub()) {
        // Visibility is updated before the loop so that mIsHide reflects the current expand state;
        // hidden sub comments get no row.
        SubCommentHelper.updateSubCommentVisibility(comment.mSubComment);
        for (QComment sc : comment.mSubComment.mComments) {
          if (!sc.getEntity().mIsHide) {
            comments.add(sc);
          }
        }
      }

      // A collapsed comment whose entity reports collapsed subs gets a placeholder row flagged
      // mIsSubCommentHidedMore, placed after its visible rows and linked back through mParent.
      if (!comment.mSubCommentVisible && comment.hasSub() && comment.getEntity().mHasCollapseSub) {
        QComment moreComment = new QComment();
        moreComment.getEntity().mIsSubCommentHidedMore = true;
        moreComment.mParent = comment;
        comments.add(moreComment);
      } else if (comment.showExpandOrCollapse()) {
        QComment moreComment = new QComment();
        moreComment.getEntity().mIsMore = true;
        moreComment.mParent = comment;
        comments.add(moreComment);
      } else if (comment.hasSub()) {
        // With neither placeholder, the sub list's visibility is reset.
        SubCommentHelper.resetSubCommentVisibility(comment.mSubComment);
      }
      comment.getEntity();
    }
    onItemsChanged(comments);
  }

  /**
   * Receives the same list object the adapter keeps, so a later refreshList clears and refills it
   * in place unless the subclass copies it.
   */
  protected abstract void onItemsChanged(List<QComment> comments);
}
