/*
 * Injects the required comment, resolved by type, into the comment field of
 * TubePlayFollowGuidePresenter and nulls that field on reset.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class TubePlayFollowGuidePresenterInjector
  implements Injector
{
  private final Set<String> mAllNames = new HashSet();
  private final Set<Class> mAllTypes = new HashSet();
  
  public TubePlayFollowGuidePresenterInjector()
  {
    // One type is registered and no names.
    this.mAllTypes.add(QComment.class);
  }
  
  @Override
  public final void reset(Object target)
  {
    ((TubePlayFollowGuidePresenter)target).comment = null;
  }
  
  @Override
  public final void inject(Object target, Object source)
  {
    TubePlayFollowGuidePresenter presenter = (TubePlayFollowGuidePresenter)target;
    // source is reused for the lookup result; a null result throws, and the comment field keeps
    // its prior value.
    source = MemberResolverFacade.getByClass(source, QComment.class);
    if (source != null)
    {
      presenter.comment = ((QComment)source);
      return;
    }
    throw new IllegalArgumentException("mComment 不能为空");
  }
}
