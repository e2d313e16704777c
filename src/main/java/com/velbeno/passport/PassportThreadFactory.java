/*
 * Creates each executor thread in a new thread group named passport; the private constructor keeps
 * the shared factory unique.
 */
package com.velbeno.passport;

import java.util.concurrent.ThreadFactory;

final class PassportThreadFactory implements ThreadFactory {

    static final ThreadFactory factory = new PassportThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new ThreadGroup("passport"), runnable);
    }

    private PassportThreadFactory() {
    }
}
