/*
 * Binds getIntent to PendingIntent's method of that name; because the class is passed directly,
 * TYPE is never null.
 */
package kuaishou.perf.util.reflect.app;

import android.content.Intent;

import kuaishou.perf.util.reflect.RefClass;
import kuaishou.perf.util.reflect.RefMethod;

/** Mirror of android.app.PendingIntent's hidden members. */
public final class PendingIntent {
    public static final Class<?> TYPE = RefClass.load(PendingIntent.class, android.app.PendingIntent.class);

    public static RefMethod<Intent> getIntent;
}
