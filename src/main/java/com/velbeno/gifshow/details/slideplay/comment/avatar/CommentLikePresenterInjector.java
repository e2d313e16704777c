/*
 * Fills a CommentLikePresenter's injected fields from a source object and clears them again on
 * reset. QComment and PhotoDetailParam are resolved by type and must be present. The fragment, the
 * requesting-like map and the logger are resolved by name and stay unset when missing.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CommentLikePresenterInjector
  implements Injector
{
  /**
   * Names and types this injector resolves: two types and three names, added in the constructor.
   */
  private final Set<String> mAllNames = new HashSet();
  private final Set<Class> mAllTypes = new HashSet();
  
  public CommentLikePresenterInjector()
  {
    this.mAllTypes.add(QComment.class);
    this.mAllNames.add("FRAGMENT");
    this.mAllTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
    this.mAllNames.add("COMMENT_REQUESTING_LIKE_MAP");
    this.mAllNames.add("tube_comment_logger");
  }
  
  @Override
  public final void reset(Object target)
  {
    // Nulls all five injected fields; the view fields and mLastLikeClickTime are left as they are.
    CommentLikePresenter presenter = (CommentLikePresenter)target;
    presenter.mComment = null;
    presenter.mFragment = null;
    presenter.mPhotoDetailParam = null;
    presenter.mRequestingLikeMap = null;
    presenter.mCommentLogger = null;
  }
  
  @Override
  public final void inject(Object target, Object source)
  {
    CommentLikePresenter presenter = (CommentLikePresenter)target;
    // Checks run in order. A missing QComment throws before any field is set. A missing
    // PhotoDetailParam throws after mComment and mFragment have already been assigned. Each
    // message names the missing field.
    Object value = MemberResolverFacade.getByClass(source, QComment.class);
    if (value != null)
    {
      presenter.mComment = ((QComment)value);
      value = MemberResolverFacade.getByName(source, "FRAGMENT");
      if (value != null) {
        presenter.mFragment = ((VisibilityAwareFragment)value);
      }
      value = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
      if (value != null)
      {
        presenter.mPhotoDetailParam = ((PhotoDetailActivity.PhotoDetailParam)value);
        // The map and the logger are optional; when the source lacks either one, the presenter
        // field keeps its prior value.
        value = MemberResolverFacade.getByName(source, "COMMENT_REQUESTING_LIKE_MAP");
        if (value != null) {
          presenter.mRequestingLikeMap = ((Map)value);
        }
        value = MemberResolverFacade.getByName(source, "tube_comment_logger");
        if (value != null) {
          presenter.mCommentLogger = ((CommentLogger)value);
        }
        return;
      }
      throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
    }
    throw new IllegalArgumentException("mComment 不能为空");
  }
}
