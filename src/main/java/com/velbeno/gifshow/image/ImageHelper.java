package com.velbeno.gifshow.image;

import android.graphics.Bitmap;

import com.facebook.common.internal.Supplier;
import com.kwai.sdk.libkpg.loader.LibLoadListener;
import com.velbeno.gifshow.init.module.ImageManagerInitModule;
import com.velbeno.utility.LibraryLoader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import timber.log.Timber;

/** Pieces the image pipeline set-up plugs into the library. */
public final class ImageHelper {

    private ImageHelper() {
    }

    /** Makes the pipeline's network calls on the configured client. */
    public static final class ClientCallFactory implements Call.Factory {
        private final OkHttpClient client;

        public ClientCallFactory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public Call newCall(Request request) {
            return client.newCall(request);
        }
    }

    /**
     * Bitmap config of decoded images: RGB_565 on low-memory devices, as the request factories
     * ask for, else ARGB_8888. The decoder type is kept for the log of the choice.
     */
    public static final class ConfigSupplier implements Supplier<Bitmap.Config> {
        private final Supplier<Integer> decoderTypeSupplier;

        public ConfigSupplier(Supplier<Integer> decoderTypeSupplier) {
            this.decoderTypeSupplier = decoderTypeSupplier;
        }

        @Override
        public Bitmap.Config get() {
            Bitmap.Config config = ImageManagerInitModule.isLowMemory() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            Timber.i("bitmap config %s, kpg decoder type %s", config, decoderTypeSupplier.get());
            return config;
        }
    }

    /** Loads the Kpg decoder's native libraries through the app's own loader. */
    public static final class NativeLoader implements LibLoadListener {
        @Override
        public void load(String libName) {
            LibraryLoader.load(libName);
        }
    }
}
