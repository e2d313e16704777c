/*
 * Reacts to page-list load flags so that a comment the fragment was opened on can be placed in the
 * loaded list, scrolled to, and replied to. The target may be a reply whose root comment is among
 * the loaded items. In that case it is attached as a sub-comment of that root if it is not already
 * there, the page list and adapter are rebuilt from the copy, and a delayed
 * ScrollToCommentRunnable scrolls to it. With no target or an empty page, it goes straight to the
 * reply attempt.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.paging.PageListener;

import android.text.TextUtils;

import java.util.List;

final class CommentPageListener implements PageListener {
    final SlidePlayCommentFragment fragment;

    CommentPageListener(SlidePlayCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFlags(boolean pending, boolean refresh) {
        // Only the pending flag triggers any work; the refresh flag is ignored.
        if (!pending) {
            return;
        }
        // With no target or an empty page there is nothing to locate, so the fragment only tries
        // to open a reply, and tryReplyToComment itself checks for a target.
        if (this.fragment.targetComment == null || this.fragment.getPageList().isPageEmpty()) {
            this.fragment.tryReplyToComment();
        } else {
            // Hands the target to the adapter before any lookup.
            if (this.fragment.getAdapter() instanceof CommentAdapter) {
                ((CommentAdapter) this.fragment.getAdapter()).setComment(this.fragment.targetComment);
            }
            // indexOf compares using QComment.equals, so the root is found only if that equality
            // holds for a comment that carries just the root id.
            QComment parentComment = new QComment();
            parentComment.mId = this.fragment.targetComment.mRootCommentId;
            List<QComment> loadedComments = this.fragment.getPageList().copyItems();
            // If the root is not among the loaded comments, nothing more happens for this load,
            // not even a reply attempt.
            if (loadedComments.indexOf(parentComment) != -1) {
                boolean rebuild = false;
                if (this.fragment.targetComment.mUser != null) {
                    for (int i = 0; i < loadedComments.size(); i++) {
                        QComment comment = loadedComments.get(i);
                        if (TextUtils.equals(comment.getId(), parentComment.getId())) {
                            // A target whose root id equals its own id is a top-level comment and
                            // needs no attaching.
                            if (!TextUtils.equals(this.fragment.targetComment.mRootCommentId, this.fragment.targetComment.getId())) {
                                // Makes sure the sub-comment holder exists before it is scanned.
                                comment.attemptCreateSubComment();
                                boolean alreadyAdded = false;
                                for (QComment subComment : comment.mSubComment.mComments) {
                                    if (subComment.equals(this.fragment.targetComment)) {
                                        alreadyAdded = true;
                                        break;
                                    }
                                }
                                if (!alreadyAdded) {
                                    this.fragment.targetComment.mParent = comment;
                                    comment.mSubComment.add(this.fragment.targetComment);
                                    rebuild = true;
                                }
                            }
                            // Stops at the first loaded comment that has the root id.
                            break;
                        }
                    }
                }
                // The page list and adapter are replaced only when a sub-comment was actually
                // added, so a target that is already present leaves them untouched.
                if (rebuild) {
                    this.fragment.getPageList().clear();
                    this.fragment.getPageList().addAll(loadedComments);
                    this.fragment.getAdapter().setData(loadedComments);
                    loadedComments.clear();
                }
                // Looks the target up again in the adapter after any rebuild. The cast requires a
                // CommentAdapter.
                int targetPosition = ((CommentAdapter) this.fragment.getAdapter()).indexOfComment(this.fragment.targetComment);
                if (targetPosition >= 0) {
                    // Swaps in the adapter's own instance, so later steps work on the object that
                    // is actually displayed.
                    this.fragment.targetComment = (QComment) this.fragment.getAdapter().getItem(targetPosition);
                    // The scroll is posted on the RecyclerView to run 160 ms later.
                    this.fragment.getRecyclerView().postDelayed(new ScrollToCommentRunnable(this.fragment, targetPosition), 160);
                    return;
                }
                ((CommentAdapter) this.fragment.getAdapter()).setComment(null);
                // The target is not in the adapter, so its marker is cleared and a reply is still
                // attempted.
                this.fragment.tryReplyToComment();
            }
        }
    }

    @Override
    public final void onFlag(boolean hasMore) {
    }

    @Override
    public final void onError(boolean empty, Throwable error) {
    }
}
