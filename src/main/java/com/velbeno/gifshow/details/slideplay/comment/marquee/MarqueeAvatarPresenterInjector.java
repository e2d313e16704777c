/*
 * Supplies the single required field of MarqueeAvatarPresenter, the comment resolved by type, and
 * clears it on reset.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class MarqueeAvatarPresenterInjector
  implements Injector
{
  private final Set<String> mAllNames = new HashSet();
  private final Set<Class> mAllTypes = new HashSet();
  
  public MarqueeAvatarPresenterInjector()
  {
    this.mAllTypes.add(QComment.class);
  }
  
  @Override
  public final void reset(Object target)
  {
    ((MarqueeAvatarPresenter)target).mComment = null;
  }
  
  @Override
  public final void inject(Object target, Object source)
  {
    MarqueeAvatarPresenter presenter = (MarqueeAvatarPresenter)target;
    // The source parameter is reused to hold the lookup result. A null result means no QComment
    // was found, and injection throws with a message naming mComment.
    source = MemberResolverFacade.getByClass(source, QComment.class);
    if (source != null)
    {
      presenter.mComment = ((QComment)source);
      return;
    }
    throw new IllegalArgumentException("mComment 不能为空");
  }
}
