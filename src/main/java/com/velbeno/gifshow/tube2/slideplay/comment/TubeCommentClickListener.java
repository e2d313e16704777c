/*
 * Click listener given to the comment editor fragment; it keeps the editor reference, and its
 * onClick takes no action.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.view.View;

final class TubeCommentClickListener implements View.OnClickListener {
    private final TubeCommentEditor owner;

    TubeCommentClickListener(TubeCommentEditor commentEditor) {
        this.owner = commentEditor;
    }

    @Override
    public final void onClick(View view) {
    }
}
