/*
 * Shows the author-praise label on a comment row only when the comment is marked as praised by the
 * author. For each comment it also makes a one-time CommentLogger call.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class AuthorPraisePresenter extends PresenterV2 {
  QComment comment;
  
  CommentLogger logger;
  
  QPhoto photo;
  
  TextView praiseView;
  
  @Override
  protected final void onCreate() {
    super.onCreate();
    this.praiseView = (TextView)getRootView().findViewById(TubeResources.IdResources.author_praise_tv);
  }
  
  @Override
  protected final void onBind() {
    QPhoto qPhoto = this.photo;
    if (this.comment.mIsAuthorPraised) {
      this.praiseView.setVisibility(View.VISIBLE);
      // mAuthorPraiseLogged is stored on the comment itself, so the call runs once per comment
      // object, however many times rows rebind to it.
      if (!this.comment.mAuthorPraiseLogged) {
        CommentLogger.checkCommentRemove(this.comment);
        this.comment.mAuthorPraiseLogged = true;
      } 
    } else {
      this.praiseView.setVisibility(View.GONE);
    } 
  }
}
