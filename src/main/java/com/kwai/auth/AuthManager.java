/*
 * Singleton that owns one AuthSession and fans that session's results out to registered listeners.
 * init must run before getSession returns anything other than null; it builds the session on the
 * application context and gives it the static dispatcher. The dispatcher forwards each onSuccess
 * or onError to every listener in the shared static set. Listeners are added and removed through
 * the instance but stored statically, so all callers share one set.
 */
package com.kwai.auth;

import android.content.Context;
import androidx.annotation.NonNull;
import com.kwai.auth.callback.AuthResponse;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

/**
 * Manager of authorization management.
 */
public final class AuthManager {

    /**
     * Static set shared across the process; a CopyOnWriteArraySet ignores a listener added twice, so each
     * listener is notified once per result.
     */
    private static final Set<AuthListener> listeners = new CopyOnWriteArraySet<AuthListener>();
    private static final AuthListener dispatcher;

    static {
        // Created once at class load; each callback walks the set as it stands when the result is
        // delivered.
        dispatcher = new AuthListener() {
            @Override
            public final void onSuccess(AuthResponse response) {
                for (AuthListener l : listeners) {
                    l.onSuccess(response);
                }
            }

            @Override
            public final void onError(String errCode, int resultCode, String state) {
                for (AuthListener l : listeners) {
                    l.onError(errCode, resultCode, state);
                }
            }
        };
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, relying on class
     * initialization to create it only once.
     */
    private static final class InstanceHolder {

        private static final AuthManager INSTANCE = new AuthManager();
    }

    /**
     * Get instance of AuthManager.
     *
     * @return instance
     */
    public static AuthManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AuthSession session;

    private AuthManager() {
    }

    /**
     * Init this manager with application context.
     *
     * @param context application context
     */
    public final void init(Context context) {
        context = context.getApplicationContext();
        // Calling init again replaces the session, so a result must arrive on the session that is
        // current at that time.
        this.session = new AuthSession(context);
        this.session.setListener(this.dispatcher);
    }

    /**
     * Get current authorization session
     *
     * @return auth session
     */
    public final AuthSession getSession() {
        return this.session;
    }

    /**
     * Add a listener when auth session finished them.
     *
     * @param listener AuthListener
     */
    public final synchronized void addListener(@NonNull AuthListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Remove a listener when you don't need monitor auth session.
     *
     * @param listener AuthListener
     */
    public final synchronized void removeListener(@NonNull AuthListener listener) {
        this.listeners.remove(listener);
    }

}
