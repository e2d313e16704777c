package com.kuaishou.android.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.MixTypeAdapterFactory;
import com.kuaishou.android.model.user.UserInfo;
import com.kuaishou.android.model.user.UserInfoTypeAdapterFactory;
import com.velbeno.gifshow.models.Gift;
import com.velbeno.gifshow.models.GiftAdapter;

import java.util.HashMap;

public final class TypeAdapterRegistry {
    /**
     * Picks a type adapter factory by the package of the requested type.
     * <p>
     * Factories are created lazily and cached. The package of each known model class is recorded
     * while probing, so later lookups of the same package go straight to its factory.
     *
     * @see TypeAdapterFactory
     */
    public static final class RegistryTypeAdapterFactory implements TypeAdapterFactory {
        /**
         * Maps a package name to its factory slot; the map never grows past the three probed model
         * packages.
         */
        private final HashMap<String, Integer> indexByName = new HashMap<>(3);
        private final TypeAdapterFactory[] factories = new TypeAdapterFactory[3];

        /**
         * Returns null for a class in the default package, whose name has no dot.
         */
        private static <T> String packageOf(Class<T> type) {
            String name = type.getName();
            int lastIndex = name.lastIndexOf('.');
            if (-1 == lastIndex) {
                return null;
            }
            return name.substring(0, lastIndex);
        }

        /**
         * Lazy create (and cache) a factory in {@link #factories}
         */
        private TypeAdapterFactory factoryAt(int index) {
            TypeAdapterFactory cached = factories[index];
            if (null == cached) {
                // An index outside 0..2 stays null and is stored back, so it is retried on every
                // call.
                switch (index) {
                    case 0:
                        cached = new MixTypeAdapterFactory();
                        break;
                    case 1:
                        cached = new GiftAdapter();
                        break;
                    case 2:
                        cached = new UserInfoTypeAdapterFactory();
                        break;
                    default:
                        cached = null;
                }
                factories[index] = cached;
            }
            return cached;
        }

        private TypeAdapterFactory tryFactory(Class<?> type, String klass, int index) {
            String cause = packageOf(type);
            // The probed package is recorded whether it matches or not; the map size marks how far
            // probing has got.
            indexByName.put(cause, index);
            // Compares whole package names, so a subpackage of a model's package does not match.
            if (klass.equals(cause)) {
                return factoryAt(index);
            }
            return null;
        }

        /**
         * Returns the factory registered for the given package name, or null.
         */
        private synchronized TypeAdapterFactory factoryFor(String klass) {
            // A known package returns its factory without probing.
            Integer cached = indexByName.get(klass);
            if (cached != null) {
                return factoryAt(cached);
            }

            // probe only the packages that have not been recorded yet
            switch (indexByName.size()) {
                case 0:
                    TypeAdapterFactory with_A = tryFactory(PhotoMeta.class, klass, 0);
                    if (with_A != null) {
                        return with_A;
                    }
                case 1:
                    TypeAdapterFactory with_B = tryFactory(Gift.class, klass, 1);
                    if (with_B != null) {
                        return with_B;
                    }
                case 2:
                    TypeAdapterFactory with_C = tryFactory(UserInfo.class, klass, 2);
                    if (with_C != null) {
                        return with_C;
                    }
            }
            return null;
        }

        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Only the raw type's package is used, so all types in a matched package go to the
            // same factory, which may itself return null.
            String klass = packageOf(type.getRawType());
            if (klass == null) {
                return null; // types in the default package are not handled
            }
            TypeAdapterFactory factory = factoryFor(klass);
            if (factory != null) {
                return factory.create(gson, type);
            }
            return null;
        }
    }
}
