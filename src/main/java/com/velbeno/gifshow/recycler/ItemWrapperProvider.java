/*
 * Registers an ItemWrapper with the annotation-provider system. The superclass provider's entries
 * are added first. Then the wrapped data is exposed under the Object class key, and the data's own
 * provider registers entries for its runtime class. Finally, the wrapper itself is exposed under
 * its class key.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.smile.gifshow.annotation.provider.v2.ProviderHelper;

public final class ItemWrapperProvider implements AccessorProvider {
  private AccessorProvider provider;

  @Override
  public final AccessorProvider<ItemWrapper> init() {
    // The super provider is looked up once and cached, so init must run before register.
    if (provider == null) {
      provider = ProviderFactory.getSuperProvider(ItemWrapper.class);
    }

    return this;
  }

  @Override
  public final void register(AccessorRegistry registry, Object target) {
    final ItemWrapper parent = (ItemWrapper) target;

    provider.init().register(registry, parent);

    // Read-only accessor that reads the live field, so a later change to data is seen.
    registry.put(Object.class, new Accessor<Object>() {
      @Override
      public final Object get() {
        return parent.data;
      }
    });

    // The data's provider is registered only when data is non-null at registration time.
    if (parent.data != null) {
      ProviderFactory.getProvider(parent.data.getClass()).register(registry, parent.data);
    }

    try {
      // A rejected class key here raises IllegalArgumentException, which is swallowed so
      // registration still completes.
      registry.put(ItemWrapper.class, new Accessor() {
        @Override
        public final Object get() {
          return parent;
        }
      });
    } catch (IllegalArgumentException e) {
    }
  }

  @Override
  public final AccessorRegistry createRegistry(Object target) {
    return ProviderHelper.createRegistry(this, target);
  }
}
