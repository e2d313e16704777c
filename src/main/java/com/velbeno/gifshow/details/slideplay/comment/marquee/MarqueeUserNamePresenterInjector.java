/*
 * Supplies MarqueeUserNamePresenter with its single required field, the photo resolved by type,
 * and clears it on reset.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class MarqueeUserNamePresenterInjector
  implements Injector
{
  private final Set<String> mAllNames = new HashSet();
  private final Set<Class> mAllTypes = new HashSet();
  
  public MarqueeUserNamePresenterInjector()
  {
    this.mAllTypes.add(QPhoto.class);
  }
  
  @Override
  public final void reset(Object target)
  {
    ((MarqueeUserNamePresenter)target).mPhoto = null;
  }
  
  @Override
  public final void inject(Object target, Object source)
  {
    MarqueeUserNamePresenter presenter = (MarqueeUserNamePresenter)target;
    // source is overwritten with the lookup result; when no QPhoto is found the call throws, and
    // mPhoto keeps its prior value.
    source = MemberResolverFacade.getByClass(source, QPhoto.class);
    if (source != null)
    {
      presenter.mPhoto = ((QPhoto)source);
      return;
    }
    throw new IllegalArgumentException("mPhoto 不能为空");
  }
}
