/*
 * Finishes a server-side delete started from the comment menu. It removes the comment and any
 * other row with the same id, resyncs the host's page list and redraws. It then closes the loading
 * dialog, lowers the photo's comment count and posts a DELETE event.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.progress.ProgressDialog;
import com.velbeno.utility.NumberFormatter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

final class CommentDeleteSuccessHandler implements Consumer<Object> {
    final CommentPresenter presenter;
    final QComment commentToDelete;
    final ProgressDialog dialog;

    CommentDeleteSuccessHandler(CommentPresenter presenter,
                                QComment commentToDelete,
                                ProgressDialog loadingDialog) {
        this.presenter = presenter;
        this.commentToDelete = commentToDelete;
        this.dialog = loadingDialog;
    }

    @Override
    public void accept(Object deleteResult) {
        // The deleted comment itself is removed first; sub comments go through their parent's sub
        // list.
        presenter.host.getAdapter().remove(commentToDelete);
        // Then every other row object with the same id is removed too; the loop reads flat
        // positions, steps back after each removal and re-checks the item count.
        for (int i = 0; i < presenter.host.getAdapter().getItemCount(); i++) {
            QComment item = (QComment) presenter.host.getAdapter().getItem(i);
            if (NumberFormatter.isEqual(item.getId(), commentToDelete.getId())
                    && item != commentToDelete) {
                presenter.host.getAdapter().remove(item);
                i--;
            }
        }
        presenter.syncCommentList();
        presenter.notifyAdapterChanged();
        dialog.dismiss();
        CommentLogger commentLogger = presenter.logger;
        CommentLogger.checkCommentDelete(commentToDelete);
        // The count drops by the comment plus its sub comments, so a comment with three replies
        // lowers it by 4.
        int count = commentToDelete.hasSub() ?
                (1 + commentToDelete.mSubComment.mComments.size()) : 1;
        presenter.photo.setNumberOfComments(presenter.photo.numberOfComments() - count);

        CommentsEvent deleteEvent = new CommentsEvent(presenter.activity.hashCode(),
                presenter.photo, commentToDelete, CommentsEvent.Operation.DELETE);
        EventBus.getDefault().post(deleteEvent);
    }
}
