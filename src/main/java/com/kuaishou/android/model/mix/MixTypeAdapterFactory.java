/*
 * Gson factory that returns the mix package's adapters for four model classes. It matches on the
 * exact raw class, so subclasses are not covered. Every other type gets null, which Gson treats as
 * not handled and passes to later factories.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class MixTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        TypeAdapter<T> adapter;
        TypeAdapter<T> fallback = ((TypeAdapter<T>)null);
        Class<? super T> rawType = typeToken.getRawType();
        // Each call builds a new adapter around the given Gson instance.
        if (rawType == PhotoMeta.class) {
            adapter = (TypeAdapter<T>) new PhotoMetaTypeAdapter(gson);
        } else if (rawType == Distance.class) {
            adapter = (TypeAdapter<T>) new DistanceTypeAdapter(gson);
        } else if (rawType == CoverMeta.class) {
            adapter = (TypeAdapter<T>) new CoverMetaTypeAdapter(gson);
        } else if (rawType == CoverSize.class) {
            adapter = (TypeAdapter<T>) new CoverSizeTypeAdapter(gson);
        } else {
            adapter = fallback;
        }
        return adapter;
    }
}
