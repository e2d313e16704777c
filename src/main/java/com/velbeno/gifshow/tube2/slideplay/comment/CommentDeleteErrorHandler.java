/*
 * Handles a failed comment delete. The base consumer processes the error, the failure is logged
 * with the comment, and the loading dialog opened for the delete is dismissed.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.content.Context;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.progress.ProgressDialog;
import com.velbeno.gifshow.retrofit.error.BaseErrorConsumer;

final class CommentDeleteErrorHandler extends BaseErrorConsumer {
    final CommentPresenter presenter;
    final QComment commentToDelete;
    final ProgressDialog dialog;

    CommentDeleteErrorHandler(CommentPresenter presenter, Context context, QComment comment, ProgressDialog dialog) {
        super(context);
        this.presenter = presenter;
        this.commentToDelete = comment;
        this.dialog = dialog;
    }

    @Override
    public void accept(Throwable throwable) {
        // Every error arrives here and is routed to handleError, so there is a single failure
        // path.
        handleError((Throwable) throwable);
    }

    @Override
    public void handleError(Throwable throwable) {
        // The base handling runs before logging and before the dialog is dismissed.
        super.handleError(throwable);
        CommentLogger commentLogger = presenter.logger;
        CommentLogger.onDeleteFailed(commentToDelete, throwable);
        dialog.dismiss();
    }
}
