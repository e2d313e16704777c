/*
 * Handles a failed unlike request. After the base consumer's handling, it calls likeLocally, which
 * raises the count by one, and then clears the comment's in-flight flag so new taps are accepted.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;

// Restores the local like when the unlike request fails.
final class UnlikeErrorConsumer
  extends ErrorToastConsumer
{
  private final CommentLikePresenter mPresenter;
  
  UnlikeErrorConsumer(CommentLikePresenter presenter)
  {
    this.mPresenter = presenter;
  }
  
  @Override
  public final void accept(Throwable throwable)
  {
    super.accept(throwable);
    this.mPresenter.likeLocally();
    this.mPresenter.mRequestingLikeMap.put(this.mPresenter.mComment.getId(), Boolean.FALSE);
  }
}
