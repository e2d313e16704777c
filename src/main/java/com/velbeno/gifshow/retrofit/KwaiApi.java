package com.velbeno.gifshow.retrofit;

/** Constants of the app's requests. */
public final class KwaiApi {
    /** The User-Agent every request sends. */
    public static final String USER_AGENT = "eldero-android";

    private KwaiApi() {
    }
}
