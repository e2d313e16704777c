/*
 * Stand-in for the ART method-hook engine (native code that swaps the entry point of one method
 * for another's), which is not in the tree. Here no method can be replaced: hook reports that
 * with an exception, which callers such as SystemTraceHooker catch and report as a failed hook.
 */
package kuaishou.perf.util.tool;

import java.lang.reflect.Method;

public final class ArtHookUtil {

    private ArtHookUtil() {
    }

    /**
     * Would make calls of target run replacement instead.
     */
    public static void hook(Method target, Method replacement) {
        throw new UnsupportedOperationException("ART method hooking is not available: " + target);
    }
}
