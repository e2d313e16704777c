/*
 * Keeps a flat list of display rows built from the adapter's top-level items: each comment, then
 * its visible replies, then an optional placeholder row. Every change (setData, addComment,
 * insertComment, removeComment, clearComments) edits either the top-level items or a parent's
 * reply list, then calls refreshList. refreshList rebuilds the rows and hands them to the subclass
 * through submitList. Position lookups such as getItem, getComment, indexOf and getItemCount read
 * the flat rows, so positions count replies and placeholders too.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.comment.reply.CommentVisibility;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommentAdapter extends RecyclerAdapter<QComment> {
   protected final SlidePlayCommentFragment fragment;
   protected final PhotoDetailActivity.PhotoDetailParam photoDetailParam;
   /**
    * Display rows rebuilt from scratch by refreshList; separate from getItems, which holds only
    * top-level comments.
    */
   protected final List<QComment> comments;
   @Override
   public final BaseRecyclerAdapter remove(Object item) {
      // The cast throws ClassCastException for non-QComment items; going through removeComment
      // keeps the rows in step.
      return this.removeComment((QComment)item);
   }

   @Override
   public final BaseRecyclerAdapter add(@NonNull Object item) {
      return this.addComment((QComment)item);
   }

   @Override
   @Nullable
   public final QComment getItem(int position) {
      // Indexes the flat rows, so the result may be a reply or placeholder; an out-of-range
      // position throws rather than returning null.
      return this.comments.get(position);
   }

   @Override
   public final int indexOf(Object item) {
      QComment comment = (QComment)item;
      return this.comments.indexOf(comment);
   }

   public BaseCommentAdapter(SlidePlayCommentFragment fragment, PhotoDetailActivity.PhotoDetailParam photoDetailParam) {
      this.fragment = fragment;
      this.photoDetailParam = photoDetailParam;
      this.comments = new ArrayList<QComment>();
   }

   protected abstract void submitList(List<QComment> comments);

   @Override
   public int getItemCount() {
      // Counts flattened rows: one comment with two visible replies and a "more" placeholder gives
      // 4.
      return this.comments.size();
   }

   @Nullable
   public final QComment getComment(int position) {
      return this.comments.get(position);
   }

   @Override
   public final void setData(List<QComment> items) {
      super.setData(items);
      // The base class stores the new items, and the rows must then be rebuilt from them.
      this.refreshList();
   }

   public final BaseRecyclerAdapter<QComment, PresenterViewHolder> addComment(@NonNull QComment comment) {
      if(comment.isSub()) {
         // A reply is stored under its parent, so mParent must be set; the sub-comment container
         // is created before the add.
         comment.mParent.attemptCreateSubComment();
         comment.mParent.mSubComment.add(comment);
      } else {
         this.getItems().add(comment);
      }

      this.refreshList();
      return this;
   }

   public final BaseRecyclerAdapter<QComment, PresenterViewHolder> insertComment(int position, @NonNull QComment comment) {
      if(comment.isSub()) {
         comment.mParent.attemptCreateSubComment();
         if(comment.mParent.mSubComment.mComments.size() < 0) {
            return this;
         }

         // The position argument is not used; the comment always goes to the front of its list.
         comment.mParent.mSubComment.add(0, comment);
      } else if(this.getItems().size() >= 0) {
         this.getItems().add(0, comment);
      }

      this.refreshList();
      return this;
   }

   public final BaseRecyclerAdapter<QComment, PresenterViewHolder> removeComment(QComment comment) {
      // A null comment leaves everything unchanged.
      if(comment == null) {
         return this;
      } else {
         if(comment.isSub()) {
            // Without a parent reply container, nothing is removed, but the rows are still
            // rebuilt.
            if(comment.mParent.hasSub()) {
               comment.mParent.mSubComment.mComments.remove(comment);
            }

            this.refreshList();
         } else {
            this.getItems().remove(comment);
            this.refreshList();
         }

         return this;
      }
   }

   @Override
   public final BaseRecyclerAdapter<QComment, PresenterViewHolder> clearComments() {
      // Replies vanish from the rows too, since refreshList rebuilds only from the top-level
      // items.
      this.getItems().clear();
      this.refreshList();
      return this;
   }

   public final int indexOfComment(QComment comment) {
      // Gives -1 for an empty row list or a null comment, otherwise the flat-row index, or -1 if
      // absent.
      return !CollectionUtils.isEmpty(this.comments) && comment != null?this.comments.indexOf(comment):-1;
   }

   // Flattens top-level comments, their visible sub-comments and expand/collapse rows into one list
   public final void refreshList() {
      // Clearing first stops rows from doubling on each refresh.
      this.comments.clear();
      for(QComment comment : this.getItems()) {
         this.comments.add(comment);
         if(comment.hasSub()) {
            CommentVisibility.sortSubComments(comment.mSubComment);
            for(QComment subComment : comment.mSubComment.mComments) {
               // Hidden replies stay in the parent's list but get no row.
               if(!subComment.getEntity().mIsHide) {
                  this.comments.add(subComment);
               }
            }
         }

         QComment placeholder;
         // A collapsed comment with folded replies gets an mIsSubCommentHidedMore row; otherwise
         // an mIsMore row when showExpandOrCollapse is true; otherwise any replies are all shown.
         // Placeholders are new objects on each refresh, linked back through mParent.
         if(!comment.mSubCommentVisible && comment.hasSub() && comment.getEntity().mHasCollapseSub) {
            placeholder = new QComment();
            placeholder.getEntity().mIsSubCommentHidedMore = true;
            placeholder.mParent = comment;
            this.comments.add(placeholder);
         } else if(comment.showExpandOrCollapse()) {
            placeholder = new QComment();
            placeholder.getEntity().mIsMore = true;
            placeholder.mParent = comment;
            this.comments.add(placeholder);
         } else if(comment.hasSub()) {
            CommentVisibility.showAllSubComments(comment.mSubComment);
         }

         comment.getEntity();
      }

      // The same list instance is passed on every refresh.
      this.submitList(this.comments);
   }
}
