/*
 * Exposes the fields of a PresenterHolder.ViewHolderExtras to the annotation-provider system as
 * named accessors. register first lets the superclass provider add its entries. It then adds
 * string-keyed get/set accessors for data position, extras, fragment host, page list, payloads and
 * adapter position, plus a class-keyed accessor returning the extras object itself. The extras map
 * is also registered through the provider for its runtime class. init must run before register,
 * because register dereferences the provider that init sets.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.smile.gifshow.annotation.provider.v2.ProviderHelper;
import com.velbeno.gifshow.page.PageList;

import java.util.List;
import java.util.Map;

public final class HolderStateProvider implements AccessorProvider {
  private AccessorProvider provider;

  @Override
  public final AccessorProvider<PresenterHolder.ViewHolderExtras> init() {
    // The super provider is looked up once and cached on this instance.
    if (provider == null) {
      provider = ProviderFactory.getSuperProvider(PresenterHolder.ViewHolderExtras.class);
    }

    return this;
  }

  @Override
  public final void register(AccessorRegistry registry, Object target) {
    final PresenterHolder.ViewHolderExtras parent = (PresenterHolder.ViewHolderExtras) target;

    // Superclass entries go in first, before this class adds its own keys.
    provider.init().register(registry, parent);

    // The accessors close over the target, so reads and writes go straight to the live extras
    // object rather than a snapshot.
    registry.put("DATA_POSITION", new Accessor() {
      @Override
      public final Object get() {
        return parent.dataPosition;
      }

      @Override
      public final void set(Object value) {
        // The value must be an Integer; any other type throws ClassCastException, and null fails
        // on unboxing.
        Integer intValue = (Integer) value;

        parent.dataPosition = intValue;
      }
    });

    registry.put("EXTRAS", new Accessor() {
      @Override
      public final Object get() {
        return parent.extras;
      }

      @Override
      public final void set(Object value) {
        Map<String, Object> mapValue = (Map<String, Object>) value;

        parent.extras = mapValue;
      }
    });

    if (parent.extras != null) {
      // Registered only when the map is non-null at registration time; a map assigned later
      // through EXTRAS is not registered.
      ProviderFactory.getProvider(parent.extras.getClass()).register(registry, parent.extras);
    }

    registry.put("FRAGMENT", new Accessor() {
      @Override
      public final Object get() {
        return parent.fragmentHost;
      }

      @Override
      public final void set(Object value) {
        FragmentHost objectValue = (FragmentHost) value;

        parent.fragmentHost = objectValue;
      }
    });

    registry.put("DETAIL_PAGE_LIST", new Accessor() {
      @Override
      public final Object get() {
        return parent.pageList;
      }

      @Override
      public final void set(Object value) {
        PageList objectValue = (PageList) value;

        parent.pageList = objectValue;
      }
    });

    registry.put("PAYLOADS", new Accessor() {
      @Override
      public final Object get() {
        return parent.payloads;
      }

      @Override
      public final void set(Object value) {
        List<Object> objectList = (List<Object>) value;

        parent.payloads = objectList;
      }
    });

    registry.put("ADAPTER_POSITION", new Accessor() {
      @Override
      public final Object get() {
        return parent.adapterPosition;
      }

      @Override
      public final void set(Object value) {
        Integer intValue = (Integer) value;

        parent.adapterPosition = intValue;
      }
    });

    try {
      // An IllegalArgumentException from this put is swallowed, so registration still completes
      // when the class key is rejected.
      registry.put(PresenterHolder.ViewHolderExtras.class, new Accessor() {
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
    // Registry creation delegates to ProviderHelper with this provider and the target.
    return ProviderHelper.createRegistry(this, target);
  }
}
