/*
 * Fills the comment, photo and detail-param fields of a CommentAuthorTagPresenter from a lookup
 * object, and nulls them on unbind. All three are looked up by class and all are required.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class CommentPhotoPresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet();
  
  private final Set<Class> classKeys = new HashSet();
  
  /**
   * Lists the three types bind resolves. No name keys are used, so stringKeys stays empty.
   */
  public CommentPhotoPresenterInjector() {
    this.classKeys.add(QComment.class);
    this.classKeys.add(QPhoto.class);
    this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
  }
  
  @Override
  public final void bind(Object target, Object source) {
    CommentAuthorTagPresenter presenter = (CommentAuthorTagPresenter)target;
    // Checks run in the order comment, photo, detail param. The first null lookup throws
    // IllegalArgumentException; fields checked before it stay set and later ones are not touched.
    Object object = Injector.getByType(source, QComment.class);
    if (object != null) {
      presenter.comment = (QComment)object;
    } else {
      throw new IllegalArgumentException("mComment 不能为空");
    } 
    object = Injector.getByType(source, QPhoto.class);
    if (object != null) {
      presenter.photo = (QPhoto)object;
    } else {
      throw new IllegalArgumentException("mPhoto 不能为空");
    } 
    object = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (object != null) {
      presenter.detailParam = (PhotoDetailActivity.PhotoDetailParam)object;
    } else {
      throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
    } 
  }
  
  @Override
  public final void unbind(Object target) {
    CommentAuthorTagPresenter presenter = (CommentAuthorTagPresenter)target;
    // Clears all three, so the presenter keeps no comment, photo or detail-param reference after
    // unbind.
    presenter.comment = null;
    presenter.photo = null;
    presenter.detailParam = null;
  }
}
