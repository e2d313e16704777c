/*
 * Fills the injectable fields of a SubCommentFoldPresenter from a lookup object, and clears them
 * again on unbind. bind resolves four required values by class through Injector.getByType, then
 * two optional ones by name through Injector.getByName. unbind nulls all six. The classKeys and
 * stringKeys sets record which class and name keys this injector reads; the constructor fills them
 * once to match the lookups in bind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class CommentDetailPresenterInjector implements FieldInjector {
  /**
   * Name keys read by bind; each must equal the string passed to Injector.getByName.
   */
  private final Set<String> stringKeys = new HashSet();
  private final Set<Class> classKeys = new HashSet();
  
  public CommentDetailPresenterInjector() {
    this.classKeys.add(CommentAdapter.class);
    this.classKeys.add(QComment.class);
    this.classKeys.add(CommentsFragment.class);
    this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    this.stringKeys.add("COMMENT_CLICK_MORE_EVENT");
    this.stringKeys.add("tube_comment_logger");
  }
  
  @Override
  public final void bind(Object target, Object source) {
    SubCommentFoldPresenter presenter = (SubCommentFoldPresenter)target;
    // Required values are checked in the order adapter, comment, list controller, detail param.
    // The first missing one throws IllegalArgumentException: fields checked before it stay
    // assigned and later ones are left untouched.
    Object object = Injector.getByType(source, CommentAdapter.class);
    if (object != null) {
      presenter.adapter = (CommentAdapter)object;
    } else {
      throw new IllegalArgumentException("mAdapter 不能为空");
    }
    object = Injector.getByType(source, QComment.class);
    if (object != null) {
      presenter.comment = (QComment)object;
    } else {
      throw new IllegalArgumentException("mComment 不能为空");
    }
    object = Injector.getByType(source, CommentsFragment.class);
    if (object != null) {
      presenter.listController = (CommentsFragment)object;
    } else {
      throw new IllegalArgumentException("mCommentsFragment 不能为空");
    }
    object = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (object != null) {
      presenter.detailParam = (PhotoDetailActivity.PhotoDetailParam)object;
    } else {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    }
    // The click event subject and the logger are optional. When a lookup returns null the field
    // keeps whatever it held before, so a second bind without unbind in between can leave an
    // earlier subject or logger in place.
    object = Injector.getByName(source, "COMMENT_CLICK_MORE_EVENT");
    if (object != null)
      presenter.commentEvents = (PublishSubject)object; 
    object = Injector.getByName(source, "tube_comment_logger");
    if (object != null)
      presenter.logger = (CommentLogger)object; 
  }
  
  @Override
  public final void unbind(Object target) {
    SubCommentFoldPresenter presenter = (SubCommentFoldPresenter)target;
    // Clears every field bind can set, the optional ones included, so the presenter keeps no
    // adapter, fragment or subject after unbind.
    presenter.adapter = null;
    presenter.comment = null;
    presenter.listController = null;
    presenter.detailParam = null;
    presenter.commentEvents = null;
    presenter.logger = null;
  }
}
