/*
 * Wires tap and long-press on the comment frame to the action listener, and logs each tap.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class CommentClickPresenter extends PresenterV2 {
  CommentActionListener actionListener;
  
  QComment comment;
  
  View frameView;
  
  CommentLogger logger;
  
  @Override
  protected final void onCreate() {
    super.onCreate();
    this.frameView = getRootView().findViewById(TubeResources.IdResources.comment_frame);
  }
  
  @Override
  protected final void onBind() {
    // Both listeners are set again on every bind. The lambdas read comment and actionListener when
    // the click happens, not when bind runs.
    this.frameView.setOnClickListener(view -> onFrameClick(view));
    this.frameView.setOnLongClickListener(view -> onFrameLongClick(view));
  }
  
  private void onFrameClick(View view) {
    // Passes false as the second argument; the listener is notified before the click is logged.
    this.actionListener.updateCommentLike(this.comment, false);
    CommentLogger.onCommentClick(this.comment);
  }
  
  private boolean onFrameLongClick(View view) {
    // Returns the listener's result, so the listener decides whether the long press is consumed.
    return this.actionListener.canDeleteComment(this.comment);
  }
}
