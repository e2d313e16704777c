/*
 * Stores and reads string session values by key in a private SharedPreferences file named "Quic",
 * through a static Context that must be set before either method has any effect. Both methods
 * ignore an empty key, and the write also ignores an empty value.
 */
package com.kwai.quic;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class QuicEngine {
    /**
     * The app's Context
     */
    private static Context context = null;

    private static volatile boolean initialized = false;

    /**
     * Set the session info
     *
     * @param key:     The session key
     * @param session: The session value
     */
    private static void setSession(final String key, final String session) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(session)) {
            return;
        }
        new StringBuilder()
                .append("QuicEngine set session key = ").append(key)
                .append(", value length = ").append(session.length());



        // With no Context the value is dropped without error; commit writes synchronously, so the
        // value is on disk when the method returns.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("Quic", Context.MODE_PRIVATE);

            SharedPreferences.Editor edit = sp.edit();
            edit.putString(key, session);
            edit.commit();
        };
    }

    /**
     * Get the session info
     *
     * @param key: The session key
     */
    public static String getSession(final String key) {
        String session = null;

        // An empty key returns null; for a non-empty key the result is "" when no value is stored
        // and a Context is set, and null when no Context is set.
        if (!TextUtils.isEmpty(key)) {
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("Quic", Context.MODE_PRIVATE);
                session = sp.getString(key, "");

            }
            new StringBuilder()
                    .append("QuicEngine get session key = ").append(key)
                    .append(", value length = ").append(!TextUtils.isEmpty(session) ? session.length() : 0);
        }
        return session;
    }
}
