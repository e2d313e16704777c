/*
 * Supplies TubeCommentPresenter with its comments fragment and photo, both looked up by type and
 * both required. A missing value throws IllegalArgumentException, and reset nulls both fields so
 * the presenter can be reused.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.comments;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import java.util.HashSet;
import java.util.Set;

public final class TubeCommentPresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  @Override
  public final void reset(Object object) {
    TubeCommentPresenter target = (TubeCommentPresenter) object;
    target.commentsFragment = null;
    target.photo = null;
  }

  @Override
  public final void inject(Object object, Object source) {
    TubeCommentPresenter target = (TubeCommentPresenter) object;
    // The fragment is assigned before the photo lookup, so a missing photo throws with the
    // fragment already set.
    Object commentsFragment = Injector.getByType(source, CommentsFragment.class);
    if (commentsFragment != null) {
      target.commentsFragment = (CommentsFragment) commentsFragment;
    } else {
      throw new IllegalArgumentException("mCommentsFragment 不能为空");
    }
    Object photo = Injector.getByType(source, QPhoto.class);
    if (photo != null) {
      target.photo = (QPhoto) photo;
    } else {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
  }

  /**
   * Records the two type keys that inject looks up.
   */
  public TubeCommentPresenterInjector() {
    this.classKeys.add(CommentsFragment.class);
    this.classKeys.add(QPhoto.class);
  }
}
