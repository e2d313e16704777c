/*
 * Exposes a RecyclerViewHolder.BaseBuilder's fields to a binding target. bind first delegates to a
 * generated provider for BaseBuilder. It then registers named accessors that read and write the
 * builder directly, binds the extras map's own provider when extras is set, and registers the
 * builder itself by class. The provider field is filled lazily by getProvider, and bind depends on
 * that having happened.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.paging.DataList;

import java.util.Map;

public final class ViewHolderBinder implements ObjectProvider {

    private ObjectProvider provider;

    @Override
    public void bind(BindingTarget target, Object object) {
        final RecyclerViewHolder.BaseBuilder builder = (RecyclerViewHolder.BaseBuilder) object;

        // provider starts null and is filled only in getProvider(), so getProvider() must have
        // been called on this binder before bind.
        this.provider.getProvider().bind(target, builder);

        // Each accessor captures builder, so a set writes straight into the holder's params;
        // setting DATA_POSITION to 3 makes later gets return 3. set casts to Integer, so a value
        // of another type throws ClassCastException.
        target.addAccessor("DATA_POSITION", new Accessor() {
            @Override
            public void set(Object dataPosition) {
                builder.dataPosition = (Integer) dataPosition;
            }

            @Override
            public Object get() {
                return builder.dataPosition;
            }
        });

        target.addAccessor("EXTRAS", new Accessor() {
            @Override
            public void set(Object map) {
                builder.extras = (Map) map;
            }

            @Override
            public Object get() {
                return builder.extras;
            }
        });

        // Extras are bound by their own class only if non-null at bind time; a map set later
        // through the EXTRAS accessor is not bound this way.
        if (builder.extras != null) {
            ProviderFactory.forClass(builder.extras.getClass()).bind(target, builder.extras);
        }

        target.addAccessor("FRAGMENT", new Accessor() {
            @Override
            public void set(Object fragmentHost) {
                builder.fragment = (FragmentHost) fragmentHost;
            }

            @Override
            public Object get() {
                return builder.fragment;
            }
        });

        target.addAccessor("DETAIL_PAGE_LIST", new Accessor() {
            @Override
            public void set(Object dataList) {
                builder.pageList = (DataList) dataList;
            }

            @Override
            public Object get() {
                return builder.pageList;
            }
        });

        target.addAccessor("ADAPTER_POSITION", new Accessor() {
            @Override
            public void set(Object position) {
                builder.position = (Integer) position;
            }

            @Override
            public Object get() {
                return builder.position;
            }
        });

        // An IllegalArgumentException from the class-keyed registration is swallowed, so bind
        // still finishes with the named accessors in place.
        try {
            target.addAccessor(RecyclerViewHolder.BaseBuilder.class, new Accessor() {
                @Override
                public Object get() {
                    return builder;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public ObjectProvider<RecyclerViewHolder.BaseBuilder> getProvider() {
        // Both branches return this rather than the created provider; the first call creates the
        // BaseBuilder provider and later calls reuse it.
        if (this.provider != null) {
            return this;
        }
        this.provider = ProviderFactory.createProvider(RecyclerViewHolder.BaseBuilder.class);
        return this;
    }
}
