/*
 * Shows the commenter's display name. On tap it logs the click and passes the user to the action
 * listener.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class CommentUserNamePresenter extends PresenterV2 {
  CommentActionListener actionListener;
  
  QComment comment;
  
  CommentLogger logger;
  
  FastTextView nameView;
  
  QPhoto photo;
  
  @Override
  protected final void onCreate() {
    super.onCreate();
    this.nameView = (FastTextView)getRootView().findViewById(TubeResources.IdResources.name);
  }
  
  @Override
  protected final void onBind() {
    // A comment without a user clears the text and click listener a recycled row may still hold.
    if (this.comment.getUser() == null) {
      this.nameView.setText("");
      this.nameView.setOnClickListener(null);
      return; 
    }
    this.nameView.setText(this.comment.getUser().getDisplayName());
    // The listener is replaced on each bind, and it reads the presenter's fields at tap time.
    this.nameView.setOnClickListener(view -> onNameClick(view));
  }
  
  private void onNameClick(View view) {
    // Clicks on the photo author's own name are logged separately
    if (this.photo != null && this.photo.getUserId().equals(this.comment.getUser().getId())) {
      CommentLogger.logAuthorNameClick(this.comment);
    } else {
      CommentLogger.logUserNameClick(this.comment);
    } 
    // Runs after logging, for both author and non-author names.
    this.actionListener.followUser(this.comment.getUser());
  }
}
