/*
 * Wires tap and long-press handling onto the whole comment frame. Both listeners receive this
 * presenter and read its comment, commentLogger and commentListener fields, which must be set
 * before onBind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class TubeCommentClickPresenter extends PresenterV2 {


    @BindView(2131492983)
    View mFrameView;

    QComment comment;
    CommentLogger commentLogger;
    CommentActionListener commentListener;


    @Override
    protected final void onBind() {
        // Both listeners are replaced on every bind, so a reused frame never keeps handlers from
        // an earlier binding.
        mFrameView.setOnClickListener(new TubeCommentClickListener(this));
        mFrameView.setOnLongClickListener(new TubeCommentLongClickListener(this));
    }
}
