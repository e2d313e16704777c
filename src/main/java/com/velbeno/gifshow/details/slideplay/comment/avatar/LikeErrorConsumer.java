/*
 * Handles a failed like request. After the base consumer's handling, it calls unlikeLocally, which
 * lowers the count by one with a floor at zero, and then clears the comment's in-flight flag.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;

// Reverts the local like when the like request fails.
final class LikeErrorConsumer
  extends ErrorToastConsumer
{
  private final CommentLikePresenter mPresenter;
  
  LikeErrorConsumer(CommentLikePresenter presenter)
  {
    this.mPresenter = presenter;
  }
  
  @Override
  public final void accept(Throwable throwable)
  {
    super.accept(throwable);
    this.mPresenter.unlikeLocally();
    this.mPresenter.mRequestingLikeMap.put(this.mPresenter.mComment.getId(), Boolean.FALSE);
  }
}
