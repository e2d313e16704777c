/*
 * Turns a RetrofitConfig into a Retrofit service whose requests carry shared device and user
 * values and whose replies and Observables are shaped in one place. init stores the
 * RetrofitInitConfig in the singleton. create wires three pieces into each Retrofit: an
 * interceptor that reads that config on every request, an ApiResponse converter ahead of plain
 * Gson, and a call adapter that routes Observable calls through the config hook and the method's
 * RetrofitAnnotation. Calling init after services exist still takes effect.
 */
package com.velbeno.retrofit;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbeno.retrofit.annotation.RetrofitAnnotation;
import com.velbeno.retrofit.model.ApiResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on a {@link RetrofitConfig}. Every request gets the common device and
 * user parameters of the {@link RetrofitInitConfig} given to {@link #init} and the config's
 * headers; replies of type {@link ApiResponse} are read from JSON of the form
 * {@code {"result": 1, "error_msg": "...", ...payload fields}}; Observable calls go through the
 * config's {@link RetrofitConfig#buildObservable}.
 */
public final class RetrofitFactory {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();

    /**
     * Volatile because init may run on one thread while interceptors read it on OkHttp's threads;
     * until init it is null and requests carry no common parameters, user agent or language.
     */
    @Nullable private volatile RetrofitInitConfig mInitConfig;

    private RetrofitFactory() {
    }

    public static RetrofitFactory getInstance() {
        return INSTANCE;
    }

    public void init(RetrofitInitConfig initConfig) {
        mInitConfig = initConfig;
    }

    @Nullable
    public RetrofitInitConfig getInitConfig() {
        return mInitConfig;
    }

    public static <T> T create(RetrofitConfig config, Class<T> service) {
        // newBuilder copies the config's client, so the interceptor is added only to this
        // service's client and the config's cached one stays unchanged.
        OkHttpClient client = config.getOkHttpClient().newBuilder()
                .addInterceptor(new CommonParamsInterceptor(config.getCallAdapterFactory()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(new ApiResponseConverterFactory(config.getGson()))
                .addConverterFactory(GsonConverterFactory.create(config.getGson()))
                .addCallAdapterFactory(new ConfigCallAdapterFactory(config))
                .build()
                .create(service);
    }

    /** Adds the common query parameters and the config's headers to each request. */
    static final class CommonParamsInterceptor implements Interceptor {
        @Nullable private final RequestConfig.Params mHeaders;

        CommonParamsInterceptor(@Nullable RequestConfig.Params headers) {
            mHeaders = headers;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            HttpUrl.Builder url = request.url().newBuilder();
            // A parameter already in the service's URL keeps its value; e.g. a request to
            // feed?c=test gets no second c from getChannel, while the other common keys are
            // appended in map order.
            for (Map.Entry<String, String> param : commonParams().entrySet()) {
                if (param.getValue() != null && request.url().queryParameter(param.getKey()) == null) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            RetrofitInitConfig init = getInstance().mInitConfig;
            if (init != null) {
                // Headers are set with replace semantics, so a config header named User-Agent, set
                // after these, overrides the init value; null or empty values are skipped by
                // putHeader.
                putHeader(builder, "User-Agent", init.getUserAgent());
                putHeader(builder, "Accept-Language", init.getAcceptLanguage());
            }
            if (mHeaders != null && mHeaders.getHeaders() != null) {
                for (Map.Entry<String, String> header : mHeaders.getHeaders().entrySet()) {
                    putHeader(builder, header.getKey(), header.getValue());
                }
            }
            return chain.proceed(builder.url(url.build()).build());
        }

        private static void putHeader(Request.Builder builder, String name, @Nullable String value) {
            if (value != null && !value.isEmpty()) {
                builder.header(name, value);
            }
        }

        private static Map<String, String> commonParams() {
            Map<String, String> params = new LinkedHashMap<>();
            RetrofitInitConfig init = getInstance().mInitConfig;
            if (init == null) {
                return params;
            }
            params.put("os", "android");
            params.put("appver", init.getVersion());
            params.put("sys", init.getRelease());
            params.put("mod", init.getManufacturer());
            params.put("did", init.getDeviceId());
            params.put("c", init.getChannel());
            params.put("oc", init.getOriginChannel());
            params.put("net", init.getNetworkType());
            params.put("country_code", init.getCountryIso());
            params.put("lat", init.getLatitude());
            params.put("lon", init.getLongitude());
            // When logged out neither key is put; when logged in, a null id or token is still
            // skipped by the non-null check in intercept.
            if (init.isLoggedIn()) {
                params.put("userId", init.getUserId());
                params.put("token", init.getToken());
            }
            ParamsProvider provider = init.getParamsProvider();
            if (provider != null && provider.getParams() != null) {
                // Provider values are put last, so they replace common ones of the same name, e.g.
                // a provider net=wifi overrides the value from getNetworkType.
                params.putAll(provider.getParams());
            }
            return params;
        }
    }

    /** Reads {@link ApiResponse} replies: result code and message beside the payload fields. */
    static final class ApiResponseConverterFactory extends Converter.Factory {
        private final Gson mGson;

        ApiResponseConverterFactory(Gson gson) {
            mGson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = com.google.gson.reflect.TypeToken.get(type).getRawType();
            // Returning null lets Retrofit ask the next factory, the plain Gson converter, for any
            // reply type that is not an ApiResponse.
            if (!ApiResponse.class.isAssignableFrom(raw)) {
                return null;
            }
            // The payload type is the first type argument, e.g. Foo for ApiResponse<Foo>; a raw
            // ApiResponse gets Object.
            Type bodyType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            return body -> {
                String text = body.string();
                JsonElement json = new JsonParser().parse(text);
                // A missing result reads as 0 and a missing or JSON-null error_msg as null; a
                // reply that is not a JSON object keeps both defaults.
                int result = 0;
                String message = null;
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    if (object.has("result")) {
                        result = object.get("result").getAsInt();
                    }
                    if (object.has("error_msg") && !object.get("error_msg").isJsonNull()) {
                        message = object.get("error_msg").getAsString();
                    }
                }
                // The payload is read from the same whole tree, so its fields sit beside result
                // and error_msg; a String payload gets the raw body text unparsed.
                Object payload = bodyType == String.class ? text : mGson.fromJson(json, bodyType);
                try {
                    return ApiResponse.of(raw, result, message, payload);
                } catch (ReflectiveOperationException e) {
                    // ReflectiveOperationException is checked and convert may only throw
                    // IOException, so it is wrapped.
                    throw new IOException("cannot create " + raw, e);
                }
            };
        }
    }

    /** Puts each Observable call through the config's buildObservable and its retry annotation. */
    static final class ConfigCallAdapterFactory extends CallAdapter.Factory {
        private final RetrofitConfig mConfig;
        private final RxJava2CallAdapterFactory mDelegate = RxJava2CallAdapterFactory.create();

        ConfigCallAdapterFactory(RetrofitConfig config) {
            mConfig = config;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> delegate =
                    (CallAdapter<Object, Object>) mDelegate.get(returnType, annotations, retrofit);
            // Null for return types RxJava2CallAdapterFactory cannot adapt, so Retrofit falls back
            // to its other call adapters.
            if (delegate == null) {
                return null;
            }
            // Only Observable returns are shaped by the config; Single, Flowable and other Rx
            // types pass through as the delegate built them.
            boolean observable = getRawType(returnType) == Observable.class;
            RetrofitAnnotation retry = null;
            for (Annotation annotation : annotations) {
                if (annotation instanceof RetrofitAnnotation) {
                    retry = (RetrofitAnnotation) annotation;
                }
            }
            final RetrofitAnnotation retryPolicy = retry;
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // Delegating keeps the body type the converters see, e.g. ApiResponse<Foo> for
                    // Observable<ApiResponse<Foo>>.
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Object adapted = delegate.adapt(call);
                    if (!observable) {
                        return adapted;
                    }
                    // The config hook runs first, so its retries and schedulers sit inside the
                    // annotation's retryWhen, which resubscribes to the whole chain.
                    Observable<?> result = mConfig.buildObservable((Observable<?>) adapted, call, annotations);
                    if (retryPolicy != null && retryPolicy.primary() > 0) {
                        // Each error is paired with an attempt number from 1 to primary+1; with
                        // primary 2 and secondary 3, the first two IOExceptions each wait 3
                        // seconds and resubscribe, a third is rethrown, and any other error ends
                        // the call at once.
                        result = result.retryWhen(errors -> errors.zipWith(
                                Observable.range(1, retryPolicy.primary() + 1), (e, attempt) -> {
                                    if (!(e instanceof IOException) || attempt > retryPolicy.primary()) {
                                        // The zip function may throw only Exception, so other
                                        // throwables are wrapped in RuntimeException.
                                        throw e instanceof Exception ? (Exception) e : new RuntimeException(e);
                                    }
                                    return attempt;
                                }).flatMap(attempt -> Observable.timer(retryPolicy.secondary(), TimeUnit.SECONDS)));
                    }
                    return result;
                }
            };
        }
    }
}
