/*
 * Dismiss listener for the comment editor. It first forwards the event to an optional wrapped
 * listener and then sets the editor's panelView to GONE (8), undoing the VISIBLE state set when
 * the editor was shown.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.content.DialogInterface;
import android.view.View;

import com.velbeno.utility.ViewUtils;

final class CommentDismissListener implements DialogInterface.OnDismissListener {
    private final TubeCommentEditor owner;
    private final DialogInterface.OnDismissListener listener;

    CommentDismissListener(TubeCommentEditor commentEditor, DialogInterface.OnDismissListener onDismissListener) {
        this.owner = commentEditor;
        this.listener = onDismissListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TubeCommentEditor tubeCommentEditor = this.owner;
        DialogInterface.OnDismissListener onDismissListener = this.listener;
        // A null wrapped listener (a caller that passed none) is skipped.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
        if (tubeCommentEditor.panelView != null) {
            ViewUtils.setVisibility(tubeCommentEditor.panelView, View.GONE, true);
        }
    }
}
