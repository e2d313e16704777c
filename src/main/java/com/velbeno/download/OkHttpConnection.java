/*
 * Adapts OkHttp to the FileDownloader connection interface. Header and method calls configure a
 * Request.Builder, and execute builds the request once and runs it synchronously. The response
 * then feeds the status code, header and body accessors until ending closes the body and clears
 * both. Bodies are wrapped in ThrottledInputStream, so reads may be slowed according to the shared
 * throttle config. For Content-Disposition it makes up a filename when the server gives none. The
 * nested factory builds one OkHttpClient lazily and shares it across all connections it creates.
 */
package com.velbeno.download;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.velbeno.download.throttle.ThrottleConfig;
import com.velbeno.download.throttle.ThrottledInputStream;
import com.velbeno.utility.NumberFormatter;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpConnection implements com.liulishuo.filedownloader.connection.FileDownloadConnection {
    private final OkHttpClient client;
    private final Request.Builder requestBuilder;
    /**
     * Built lazily by getRequestHeaderFields or execute. Once built, later addHeader calls only
     * reach the builder until ending clears this field.
     */
    private Request request;
    private Response response;
    private final ThrottleConfig throttleConfig;

    /**
     * 根据{@code url}构建一个OkHttp的请求connection
     *
     * @param url            请求的url连接
     * @param client         OkHttpclient
     * @param throttleConfig 限速配置
     */
    private OkHttpConnection(String url, OkHttpClient client, ThrottleConfig throttleConfig) {
        this(new Request.Builder().url(url), client, throttleConfig);
    }

    private OkHttpConnection(Request.Builder builder, OkHttpClient client, ThrottleConfig throttleConfig) {
        this.requestBuilder = builder;
        this.client = client;
        this.throttleConfig = throttleConfig;
    }

    @Override
    public final void addHeader(final String name, final String value) {
        requestBuilder.addHeader(name, value);
    }

    @Override
    public final boolean dispatchAddResumeOffset(final String etag, final long offset) {
        return false;
    }

    @Override
    public final boolean setRequestMethod(final String method) {
        // A null body is fine for GET or HEAD, but OkHttp throws for methods that require a body,
        // such as POST.
        requestBuilder.method(method, null);
        return true;
    }

    @Override
    public final InputStream getInputStream() {
        if (response == null) {
            throw new IllegalStateException("Please invoke #execute first!");
        }

        // request is non-null here because execute builds it before response is set. The throttle
        // allow-list is matched against this URL string.
        return new ThrottledInputStream(response.body().byteStream(), throttleConfig, request.url().toString());
    }

    @Override
    public final Map<String, List<String>> getRequestHeaderFields() {
        if (request == null) {
            request = requestBuilder.build();
        }

        return request.headers().toMultimap();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaderFields() {
        // Before execute this returns null, unlike getResponseCode and getInputStream, which
        // throw.
        if (response == null) {
            return null;
        }

        return response.headers().toMultimap();
    }

    @Override
    public final String getResponseHeaderField(final String name) {
        // Content-Disposition always yields a value, even when the header is missing or unusable.
        if ("Content-Disposition".equals(name)) {
            String disposition = "";
            try {
                // Any exception in this block, including the one from a null response, is
                // swallowed and leaves disposition empty.
                if (!TextUtils.isEmpty(com.liulishuo.filedownloader.util.FileDownloadUtils.parseContentDisposition(response.header(name)))) {
                    // A header that parseContentDisposition can read is returned unchanged.
                    return response.header(name);
                } else {
                    // Otherwise the last path segment of the request behind the response becomes
                    // the candidate filename; after redirects that is the final URL.
                    List<String> paths = response.request().url().pathSegments();
                    disposition = paths.get(paths.size() - 1);
                }
            } catch (Exception e) {
            }
            StringBuilder content = new StringBuilder("attachment; filename=\"");

            // This recursive lookup is for Content-Type, so it takes the plain header path below
            // and returns null before execute.
            String contentType = getResponseHeaderField("Content-Type");
            String extension = NumberFormatter.getFileExtension(disposition);
            // Example: a path ending in "download" with Content-Type "application/pdf" has no
            // extension, so the whole name becomes "<current millis>.pdf". An unmapped MIME type
            // falls back to ".apk".
            if (!TextUtils.isEmpty(contentType) && TextUtils.isEmpty(extension)) {
                contentType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
                disposition = System.currentTimeMillis() + (TextUtils.isEmpty(contentType) ? ".apk" : ("." + contentType));
            } else if (TextUtils.isEmpty(disposition)) {
                disposition = System.currentTimeMillis() + ".apk";
            }
            return content.append(disposition).append("\"").toString();
        }
        if (response == null) {
            return null;
        }
        return response.header(name);
    }

    @Override
    public final void execute() throws java.io.IOException {
        if (request == null) {
            request = requestBuilder.build();
        }

        // Blocks the calling thread. On an IOException, response keeps its previous value.
        response = client.newCall(request).execute();
    }

    @Override
    public final int getResponseCode() {
        if (response == null) {
            throw new IllegalStateException("Please invoke #execute first!");
        }

        return response.code();
    }

    @Override
    public final void ending() {
        // Clearing request makes the next execute rebuild it from the builder, picking up any
        // headers added since.
        request = null;
        if (response != null && response.body() != null) {
            response.body().close();
        }
        response = null;
    }

    /**
     * 通过OKHTTP来构建 {@link OkHttpConnection} 实例.
     */
    public static class OkHttpConnectionFactory implements com.liulishuo.filedownloader.util.FileDownloadHelper.ConnectionCreator {
        /**
         * Used once to build the shared client, then dropped.
         */
        private OkHttpClient.Builder clientBuilder;
        private OkHttpClient client;
        private ThrottleConfig throttleConfig;

        public OkHttpConnectionFactory() {
        }

        public OkHttpConnectionFactory(OkHttpClient.Builder clientBuilder, ThrottleConfig throttleConfig) {
            this.clientBuilder = clientBuilder;
            this.throttleConfig = throttleConfig;
        }

        @Override
        public final com.liulishuo.filedownloader.connection.FileDownloadConnection create(String url) {
            if (client == null) {
                // The lock is on the class, so all factories share one lock even though each keeps
                // its own client.
                synchronized (OkHttpConnectionFactory.class) {
                    if (client == null) {
                        client = clientBuilder != null ? clientBuilder.build() : new OkHttpClient();
                        clientBuilder = null;
                    }
                }
            }
            // Every connection gets the same client and the same ThrottleConfig instance, so
            // config changes affect streams that are already open.
            return new OkHttpConnection(url, client, throttleConfig);
        }
    }
}
