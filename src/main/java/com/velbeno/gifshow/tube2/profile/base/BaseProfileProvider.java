/*
 * Exposes a BaseProfileFragment's objects to a BindingTarget by type. The accessors of a delegate
 * provider built for BaseProfileFragment are registered first, then the fragment's Typeface, its
 * UserViewModel and the fragment itself. Each accessor reads the fragment on every get call rather
 * than caching the value. initProvider must be called before registerAccessors, because the
 * delegate is only created there.
 */
package com.velbeno.gifshow.tube2.profile.base;

import android.graphics.Typeface;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;

// 向 BindingTarget 提供 BaseProfileFragment 的字体、视图模型及其自身
public final class BaseProfileProvider implements ObjectProvider {
  /**
   * Delegate provider, created lazily by initProvider and null until then.
   */
  private ObjectProvider provider;

  @Override
  public final void registerAccessors(BindingTarget target, Object object)
  {
    final BaseProfileFragment presenter = (BaseProfileFragment) object;
    this.provider.initProvider().registerAccessors(target, presenter);
    target.register(Typeface.class, new Accessor()
    {
      @Override
      public final Object get()
      {
        return presenter.getTypeface();
      }
    });
    target.register(com.velbeno.gifshow.tube2.profile.UserViewModel.class, new Accessor()
    {
      @Override
      public final Object get()
      {
        return presenter.getUserViewModel();
      }
    });
    // An IllegalArgumentException from registering the fragment type is swallowed, so the method
    // returns normally either way. The Typeface and UserViewModel registrations above are not
    // guarded like this.
    try
    {
      target.register(BaseProfileFragment.class, new Accessor()
      {
        @Override
        public final Object get()
        {
          return presenter;
        }
      });
      return;
    }
    catch (IllegalArgumentException e)
    {
      return;
    }

  }

  @Override
  public final ObjectProvider<BaseProfileFragment> initProvider()
  {
    // Repeated calls keep the first delegate and simply return this.
    if (this.provider != null) {
      return this;
    }
    this.provider = ProviderFactory.create(BaseProfileFragment.class);
    return this;
  }

}
