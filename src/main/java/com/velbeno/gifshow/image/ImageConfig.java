package com.velbeno.gifshow.image;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.producers.Producer;
import com.velbeno.gifshow.image.common.CacheKeyOptions;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/**
 * Settings the image pipeline is built from. The network defaults are a plain OkHttp client whose
 * dispatcher threads also run request cancellation, as Fresco does by default.
 */
public final class ImageConfig {

    /** Extra request listeners; the set is live, so later additions are seen by the builder. */
    public final Set<RequestListener> listeners = new HashSet<>();
    public Logger logger;
    /** Kpg decoder type; 2 turns the Qy265 decoder on. */
    public int decoderType;
    public CacheKeyOptions cacheKeyOptions;
    /** Decoder type asked for when the bitmap config is chosen. */
    public Supplier<Integer> decoderTypeSupplier;
    /** Builds the producer that replaces the local video thumbnail producer. */
    public ThreadHandoffFactory threadHandoffFactory;
    public OkHttpClient networkClient = new OkHttpClient();
    public Executor fetchExecutor = networkClient.dispatcher().executorService();
    public boolean disableNetworkCache;

    /** Reports a named event of the image set-up. */
    public interface Logger {
        void logCustomEvent(String key, String value);
    }

    public interface ThreadHandoffFactory {
        Producer build(Executor executor);
    }
}
