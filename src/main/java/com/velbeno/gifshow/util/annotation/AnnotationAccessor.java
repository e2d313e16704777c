/*
 * Looks up injected members of an object through a BindingTarget view, which is the object itself
 * when it already is one and otherwise comes from ProviderFactory.of. Lookups by class, by name
 * and for the holder of a named accessor all go through that view. The set queries return the
 * view's name-accessor keys, its class-accessor keys or its objects.
 */
package com.velbeno.gifshow.util.annotation;

import com.smile.gifmaker.mvps.utils.observable.ObservableReference;
import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.MemberResolver;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;

import java.util.Set;

public final class AnnotationAccessor extends MemberResolver {
    private static <F> BindingTarget resolveProvider(F f) {
        return f instanceof BindingTarget ? (BindingTarget) f : ProviderFactory.of(f);
    }

    @Override
    public final <T> T getByClass(Object obj, Class<T> cls) {
        if (obj == null) {
            return null;
        }
        // When the runtime class matches exactly, obj itself is returned without asking the
        // provider. A request for a supertype or interface goes through the provider's class
        // lookup.
        return obj.getClass() == cls ? (T) obj : resolveProvider(obj).get(cls);
    }

    @Override
    public final <T> T getByName(Object obj, String str) {
        if (obj == null) {
            return null;
        }
        Accessor accessor = resolveProvider(obj).nameAccessors.get(str);
        return accessor == null ? null : (T) accessor.get();
    }

    @Override
    public final Set<String> getFieldNames(Object obj) {
        return resolveProvider(obj).nameAccessors.keySet();
    }

    @Override
    public final Set<Class> getInjectedClasses(Object obj) {
        return resolveProvider(obj).classAccessors.keySet();
    }

    @Override
    public final Set<Object> getInjectedObjects(Object obj) {
        Set<Object> objects = resolveProvider(obj).getAllObjects();
        // The queried object is dropped from the set, so callers get only what is injected into it
        // and not the host itself.
        objects.remove(obj);
        return objects;
    }

    @Override
    public final <R extends Holder> R getHolder(Object obj, String str, Class cls) {
        if (obj == null) {
            return null;
        }
        Accessor accessor = obj instanceof BindingTarget ? ((BindingTarget) obj).getAccessor(str) : ProviderFactory.of(obj).getAccessor(str);
        if (accessor == null) {
            return null;
        }
        // For any requested class other than ObservableReference, the raw accessor is returned as
        // the holder.
        if (cls != ObservableReference.class) {
            return (R) accessor;
        }
        // The observable is created once and stored on the accessor, so later calls that reach the
        // same accessor get the same ObservableReference back.
        if (accessor.getObservable() == null) {
            accessor.observable = new ObservableReference(accessor);
        }
        return (R) accessor.getObservable();
    }
}
