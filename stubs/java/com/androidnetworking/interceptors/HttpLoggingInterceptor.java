// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves.
package com.androidnetworking.interceptors;

public final class HttpLoggingInterceptor {
    private HttpLoggingInterceptor() {
    }

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }
}
