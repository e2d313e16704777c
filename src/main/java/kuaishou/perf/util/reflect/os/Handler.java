/*
 * Binds mCallback to the framework Handler's private field of that name, so a handler's callback
 * can be read or replaced.
 */
package kuaishou.perf.util.reflect.os;

import kuaishou.perf.util.reflect.RefClass;
import kuaishou.perf.util.reflect.RefObject;

/** Mirror of android.os.Handler's hidden members. */
public final class Handler {
    public static final Class<?> TYPE = RefClass.load(Handler.class, android.os.Handler.class);

    public static RefObject<android.os.Handler.Callback> mCallback;
}
