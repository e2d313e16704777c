/*
 * Injects the comment and the photo detail parameters into a MarqueeAuthorPresenter and nulls them
 * again on reset. Both values are resolved by type, and both must be present.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class MarqueeAuthorPresenterInjector
  implements Injector
{
  /**
   * No names are registered; only the two types are added.
   */
  private final Set<String> mAllNames = new HashSet();
  private final Set<Class> mAllTypes = new HashSet();
  
  public MarqueeAuthorPresenterInjector()
  {
    this.mAllTypes.add(QComment.class);
    this.mAllTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
  }
  
  @Override
  public final void reset(Object target)
  {
    MarqueeAuthorPresenter presenter = (MarqueeAuthorPresenter)target;
    presenter.mComment = null;
    presenter.mPhotoDetailParam = null;
  }
  
  @Override
  public final void inject(Object target, Object source)
  {
    MarqueeAuthorPresenter presenter = (MarqueeAuthorPresenter)target;
    // QComment is checked first. A missing PhotoDetailParam throws after mComment has already been
    // set, so that field stays assigned. Each message names the missing field.
    Object value = MemberResolverFacade.getByClass(source, QComment.class);
    if (value != null)
    {
      presenter.mComment = ((QComment)value);
      value = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
      if (value != null)
      {
        presenter.mPhotoDetailParam = ((PhotoDetailActivity.PhotoDetailParam)value);
        return;
      }
      throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
    }
    throw new IllegalArgumentException("mComment 不能为空");
  }
}
